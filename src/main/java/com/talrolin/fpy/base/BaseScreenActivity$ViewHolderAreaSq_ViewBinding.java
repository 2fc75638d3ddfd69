package com.talrolin.fpy.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the name of one row in the business district list.
 */
public class BaseScreenActivity$ViewHolderAreaSq_ViewBinding implements Unbinder {
  private BaseScreenActivity.ViewHolderAreaSq target;

  public BaseScreenActivity$ViewHolderAreaSq_ViewBinding(BaseScreenActivity.ViewHolderAreaSq target, View source) {
    this.target = target;

    target.itemAreaSq = Utils.findRequiredViewAsType(source, R.id.item_area_sq, "field 'itemAreaSq'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenActivity.ViewHolderAreaSq target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAreaSq = null;
  }
}
