/*
 * Connects a HouseDemandActivity.ViewHolder's itemDemand TextView and rlDemand RelativeLayout to
 * the item_demand and rl_demand views under the given row view. Each lookup fails with its quoted
 * field description if the view is absent or of another type. unbind nulls both fields and may run
 * only once; a second call throws IllegalStateException.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class HouseDemandActivity$ViewHolder_ViewBinding implements Unbinder {
  private HouseDemandActivity.ViewHolder target;

  public HouseDemandActivity$ViewHolder_ViewBinding(HouseDemandActivity.ViewHolder target, View source) {
    this.target = target;

    target.itemDemand = Utils.findRequiredViewAsType(source, R.id.item_demand, "field 'itemDemand'", TextView.class);
    target.rlDemand = Utils.findRequiredViewAsType(source, R.id.rl_demand, "field 'rlDemand'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HouseDemandActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDemand = null;
    target.rlDemand = null;
  }
}
