/*
 * Stores the row's item_area_sq text view in itemAreaSq; unbind nulls that field and the target
 * reference.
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
public class BaseScreenUtil$ViewHolderAreaSq_ViewBinding implements Unbinder {
  private BaseScreenUtil.ViewHolderAreaSq target;

  public BaseScreenUtil$ViewHolderAreaSq_ViewBinding(BaseScreenUtil.ViewHolderAreaSq target, View source) {
    this.target = target;

    target.itemAreaSq = Utils.findRequiredViewAsType(source, R.id.item_area_sq, "field 'itemAreaSq'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenUtil.ViewHolderAreaSq target = this.target;
    // A repeated unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAreaSq = null;
  }
}
