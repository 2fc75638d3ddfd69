/*
 * Assigns the row's item_price view to ViewHolderMore.itemPrice, and unbind sets it back to null.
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
public class BaseScreenUtil$ViewHolderMore_ViewBinding implements Unbinder {
  private BaseScreenUtil.ViewHolderMore target;

  public BaseScreenUtil$ViewHolderMore_ViewBinding(BaseScreenUtil.ViewHolderMore target, View source) {
    this.target = target;

    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenUtil.ViewHolderMore target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPrice = null;
  }
}
