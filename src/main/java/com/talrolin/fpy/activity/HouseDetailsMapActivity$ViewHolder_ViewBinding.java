/*
 * Binds the name and mileage text views of HouseDetailsMapActivity.ViewHolder from the view passed
 * in and clears them on unbind, which throws if called a second time.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class HouseDetailsMapActivity$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailsMapActivity.ViewHolder target;

  public HouseDetailsMapActivity$ViewHolder_ViewBinding(HouseDetailsMapActivity.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in source as TextViews, or construction throws with the quoted field
    // name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailsMapActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMileage = null;
  }
}
