/*
 * Puts the row's item_area view into itemArea, and unbind nulls it again.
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
public class BaseScreenUtil$ViewHolderArea_ViewBinding implements Unbinder {
  private BaseScreenUtil.ViewHolderArea target;

  public BaseScreenUtil$ViewHolderArea_ViewBinding(BaseScreenUtil.ViewHolderArea target, View source) {
    this.target = target;

    target.itemArea = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'itemArea'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenUtil.ViewHolderArea target = this.target;
    // A null target means the row was already unbound, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemArea = null;
  }
}
