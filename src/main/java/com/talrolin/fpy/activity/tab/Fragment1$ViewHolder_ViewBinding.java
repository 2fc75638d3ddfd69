/*
 * Attaches a Fragment1.ViewHolder to its row layout. The constructor looks up fourteen child views
 * of the source view by id and stores each one in the matching holder field. unbind later sets
 * every one of those fields back to null.
 */
package com.talrolin.fpy.activity.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class Fragment1$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind clears it, and unbind uses the
   * null value to detect a second call.
   */
  private Fragment1.ViewHolder target;

  public Fragment1$ViewHolder_ViewBinding(Fragment1.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing from source or the view has another class. So the row layout must contain every one
    // of these ids with the declared widget type.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemDiscount = Utils.findRequiredViewAsType(source, R.id.item_discount, "field 'itemDiscount'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemStartPrice = Utils.findRequiredViewAsType(source, R.id.item_start_price, "field 'itemStartPrice'", TextView.class);
    target.itemAssessmentPrice = Utils.findRequiredViewAsType(source, R.id.item_assessment_price, "field 'itemAssessmentPrice'", TextView.class);
    target.itemSize = Utils.findRequiredViewAsType(source, R.id.item_size, "field 'itemSize'", TextView.class);
    target.itemFloor = Utils.findRequiredViewAsType(source, R.id.item_floor, "field 'itemFloor'", TextView.class);
    target.itemCellName = Utils.findRequiredViewAsType(source, R.id.item_cell_name, "field 'itemCellName'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemLastLine = Utils.findRequiredViewAsType(source, R.id.item_last_line, "field 'itemLastLine'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local before clearing it lets the method reject a repeat call and
    // still reach the holder to null its fields.
    Fragment1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views once the binding is
    // released.
    target.itemTitle = null;
    target.itemImage = null;
    target.itemDiscount = null;
    target.itemNum = null;
    target.itemType = null;
    target.itemStartPrice = null;
    target.itemAssessmentPrice = null;
    target.itemSize = null;
    target.itemFloor = null;
    target.itemCellName = null;
    target.itemState = null;
    target.itemTime = null;
    target.itemLastLine = null;
    target.tvUnit = null;
  }
}
