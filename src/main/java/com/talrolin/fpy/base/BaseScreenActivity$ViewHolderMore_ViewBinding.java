package com.talrolin.fpy.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the label of one chip in the "more" panel.
 */
public class BaseScreenActivity$ViewHolderMore_ViewBinding implements Unbinder {
  private BaseScreenActivity.ViewHolderMore target;

  public BaseScreenActivity$ViewHolderMore_ViewBinding(BaseScreenActivity.ViewHolderMore target, View source) {
    this.target = target;

    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenActivity.ViewHolderMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPrice = null;
  }
}
