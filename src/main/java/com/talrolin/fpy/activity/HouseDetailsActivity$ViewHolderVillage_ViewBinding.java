/*
 * Looks up eight views inside the view passed in and stores them in the fields of
 * HouseDetailsActivity.ViewHolderVillage, then nulls those same fields on unbind. All lookups
 * happen in the constructor, and unbind may run only once after it.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class HouseDetailsActivity$ViewHolderVillage_ViewBinding implements Unbinder {
  private HouseDetailsActivity.ViewHolderVillage target;

  public HouseDetailsActivity$ViewHolderVillage_ViewBinding(HouseDetailsActivity.ViewHolderVillage target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if source lacks the id or holds a view that is
    // not of the requested type, so the layout given as source must contain all eight ids.
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemDiscount = Utils.findRequiredViewAsType(source, R.id.item_discount, "field 'itemDiscount'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.itemAveragePrice = Utils.findRequiredViewAsType(source, R.id.item_average_price, "field 'itemAveragePrice'", TextView.class);
    target.itemSize = Utils.findRequiredViewAsType(source, R.id.item_size, "field 'itemSize'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailsActivity.ViewHolderVillage target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemState = null;
    target.itemImage = null;
    target.itemTitle = null;
    target.itemDiscount = null;
    target.tvLine = null;
    target.itemAveragePrice = null;
    target.itemSize = null;
    target.itemPrice = null;
  }
}
