package com.talrolin.fpy.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the region name of one row in the area list.
 */
public class BaseScreenActivity$ViewHolderArea_ViewBinding implements Unbinder {
  private BaseScreenActivity.ViewHolderArea target;

  public BaseScreenActivity$ViewHolderArea_ViewBinding(BaseScreenActivity.ViewHolderArea target, View source) {
    this.target = target;

    target.itemArea = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'itemArea'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenActivity.ViewHolderArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemArea = null;
  }
}
