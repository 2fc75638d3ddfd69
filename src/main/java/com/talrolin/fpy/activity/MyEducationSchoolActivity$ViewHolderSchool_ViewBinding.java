/*
 * Binds the ViewHolderSchool row holder's itemName field to the row's item_name view, in the form
 * ButterKnife expects. ButterKnife.bind(this, view) in the holder's constructor finds this class
 * by its name.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class MyEducationSchoolActivity$ViewHolderSchool_ViewBinding implements Unbinder {
  private MyEducationSchoolActivity.ViewHolderSchool target;

  @UiThread
  public MyEducationSchoolActivity$ViewHolderSchool_ViewBinding(
      MyEducationSchoolActivity.ViewHolderSchool target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the row layout has no item_name TextView.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEducationSchoolActivity.ViewHolderSchool target = this.target;
    // Each binding can be unbound once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
