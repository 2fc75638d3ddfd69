/*
 * Fills the view fields of a HouseDetailsDialog.ViewHolder from a row's view tree, and releases
 * them again. The constructor looks up each of the ten views by resource id and casts it to the
 * declared widget type. unbind drops the holder reference and nulls those same fields, so each
 * binding can be unbound only once.
 */
package com.talrolin.fpy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class HouseDetailsDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private HouseDetailsDialog.ViewHolder target;

  public HouseDetailsDialog$ViewHolder_ViewBinding(HouseDetailsDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemDetails = Utils.findRequiredViewAsType(source, R.id.item_details, "field 'itemDetails'", TextView.class);
    target.itemArea = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'itemArea'", TextView.class);
    target.itemDanwei = Utils.findRequiredViewAsType(source, R.id.item_danwei, "field 'itemDanwei'", TextView.class);
    target.itemDiscount = Utils.findRequiredViewAsType(source, R.id.item_discount, "field 'itemDiscount'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the holder's views are still
    // reachable for nulling below.
    HouseDetailsDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemTitle = null;
    target.itemPrice = null;
    target.itemDetails = null;
    target.itemArea = null;
    target.itemDanwei = null;
    target.itemDiscount = null;
    target.itemNum = null;
    target.itemType = null;
    target.tvLine = null;
  }
}
