/*
 * Fills the four history text fields of HouseDetailsActivity.ViewHolder from the view passed in
 * and nulls them again on unbind; no listeners are attached, so unbind has nothing else to undo.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class HouseDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailsActivity.ViewHolder target;

  public HouseDetailsActivity$ViewHolder_ViewBinding(HouseDetailsActivity.ViewHolder target, View source) {
    this.target = target;

    // Ids are resolved against source rather than the activity, so these views must be inside the
    // layout passed in; a missing one throws at construction.
    target.itemHistoryTitle = Utils.findRequiredViewAsType(source, R.id.item_history_title, "field 'itemHistoryTitle'", TextView.class);
    target.itemHistoryPrice = Utils.findRequiredViewAsType(source, R.id.item_history_price, "field 'itemHistoryPrice'", TextView.class);
    target.itemHistoryStart = Utils.findRequiredViewAsType(source, R.id.item_history_start, "field 'itemHistoryStart'", TextView.class);
    target.itemHistoryEnd = Utils.findRequiredViewAsType(source, R.id.item_history_end, "field 'itemHistoryEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailsActivity.ViewHolder target = this.target;
    // Once target has been cleared, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHistoryTitle = null;
    target.itemHistoryPrice = null;
    target.itemHistoryStart = null;
    target.itemHistoryEnd = null;
  }
}
