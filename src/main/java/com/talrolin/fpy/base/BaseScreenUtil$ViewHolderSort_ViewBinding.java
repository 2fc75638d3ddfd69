/*
 * Stores the row's item_sort text view in itemSort, and unbind clears it again.
 */
package com.talrolin.fpy.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the one text view of a panel row.
 */
public class BaseScreenUtil$ViewHolderSort_ViewBinding implements Unbinder {
  private BaseScreenUtil.ViewHolderSort target;

  public BaseScreenUtil$ViewHolderSort_ViewBinding(BaseScreenUtil.ViewHolderSort target, View source) {
    this.target = target;

    target.itemSort = Utils.findRequiredViewAsType(source, R.id.item_sort, "field 'itemSort'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenUtil.ViewHolderSort target = this.target;
    // Throws when called after a previous unbind, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSort = null;
  }
}
