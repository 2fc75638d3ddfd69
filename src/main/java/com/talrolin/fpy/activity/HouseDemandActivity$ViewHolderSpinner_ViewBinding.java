/*
 * Connects the itemSpinner field of a HouseDemandActivity.ViewHolderSpinner to the item_spinner
 * TextView found under the given row view, and clears it again in unbind.
 * Utils.findRequiredViewAsType fails with the quoted field description if the view is missing or
 * has another type. A second unbind throws IllegalStateException.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class HouseDemandActivity$ViewHolderSpinner_ViewBinding implements Unbinder {
  private HouseDemandActivity.ViewHolderSpinner target;

  public HouseDemandActivity$ViewHolderSpinner_ViewBinding(HouseDemandActivity.ViewHolderSpinner target,
      View source) {
    this.target = target;

    target.itemSpinner = Utils.findRequiredViewAsType(source, R.id.item_spinner, "field 'itemSpinner'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDemandActivity.ViewHolderSpinner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSpinner = null;
  }
}
