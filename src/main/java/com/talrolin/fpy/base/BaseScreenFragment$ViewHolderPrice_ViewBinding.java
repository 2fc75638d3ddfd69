/*
 * Looks up item_price in a price row and stores it in ViewHolderPrice.itemPrice; the lookup throws
 * with the field name if the id is absent or is not a TextView.
 */
package com.talrolin.fpy.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the label of one price chip.
 */
public class BaseScreenFragment$ViewHolderPrice_ViewBinding implements Unbinder {
  private BaseScreenFragment.ViewHolderPrice target;

  public BaseScreenFragment$ViewHolderPrice_ViewBinding(BaseScreenFragment.ViewHolderPrice target, View source) {
    this.target = target;

    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenFragment.ViewHolderPrice target = this.target;
    // Only the first unbind succeeds, because it leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPrice = null;
  }
}
