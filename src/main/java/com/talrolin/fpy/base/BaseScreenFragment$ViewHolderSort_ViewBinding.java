/*
 * Finds item_sort in a sort row and assigns it to itemSort, which unbind sets back to null.
 */
package com.talrolin.fpy.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the label of one sort row.
 */
public class BaseScreenFragment$ViewHolderSort_ViewBinding implements Unbinder {
  private BaseScreenFragment.ViewHolderSort target;

  public BaseScreenFragment$ViewHolderSort_ViewBinding(BaseScreenFragment.ViewHolderSort target, View source) {
    this.target = target;

    target.itemSort = Utils.findRequiredViewAsType(source, R.id.item_sort, "field 'itemSort'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenFragment.ViewHolderSort target = this.target;
    // A second unbind throws IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSort = null;
  }
}
