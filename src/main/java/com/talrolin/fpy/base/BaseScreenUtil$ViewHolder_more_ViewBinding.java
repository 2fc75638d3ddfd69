/*
 * Wires a ViewHolder_more to the views under a source view. The constructor looks up six
 * RecyclerViews, a TextView, a RelativeLayout and a ScrollView by id and stores them on the
 * target. It then attaches debounced click listeners to the reset and confirm buttons, and both
 * listeners call target.onClick. unbind reverses this by clearing the holder's fields and the two
 * listeners, and it throws if it is called a second time.
 */
package com.talrolin.fpy.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the more panel (house_more) and routes its reset and confirm clicks to onClick.
 */
public class BaseScreenUtil$ViewHolder_more_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that the listeners and the cleanup can reach the holder; null marks the
   * binding as already cleared.
   */
  private BaseScreenUtil.ViewHolder_more target;

  /**
   * Kept so that unbind can detach the listener set on the more_reset view.
   */
  private View view7f0805ff;

  /**
   * Kept so that unbind can detach the listener set on the more_sure view.
   */
  private View view7f080600;

  public BaseScreenUtil$ViewHolder_more_ViewBinding(final BaseScreenUtil.ViewHolder_more target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has a different type, so the layout must contain every one of these ids.
    target.recycleState = Utils.findRequiredViewAsType(source, R.id.recycle_state, "field 'recycleState'", RecyclerView.class);
    target.recycleCharacteristicProperties = Utils.findRequiredViewAsType(source, R.id.recycle_characteristic_properties, "field 'recycleCharacteristicProperties'", RecyclerView.class);
    target.recycleDiscount = Utils.findRequiredViewAsType(source, R.id.recycle_discount, "field 'recycleDiscount'", RecyclerView.class);
    target.recycleStage = Utils.findRequiredViewAsType(source, R.id.recycle_stage, "field 'recycleStage'", RecyclerView.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycle_type, "field 'recycleType'", RecyclerView.class);
    target.recycleDoorModel = Utils.findRequiredViewAsType(source, R.id.recycle_door_model, "field 'recycleDoorModel'", RecyclerView.class);
    target.tvCharacteristicProperties = Utils.findRequiredViewAsType(source, R.id.tv_characteristic_properties, "field 'tvCharacteristicProperties'", TextView.class);
    target.viewCharacteristicProperties = Utils.findRequiredViewAsType(source, R.id.view_characteristic_properties, "field 'viewCharacteristicProperties'", RelativeLayout.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.more_reset, "method 'onClick'");
    view7f0805ff = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // burst of rapid taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_sure, "method 'onClick'");
    view7f080600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseScreenUtil.ViewHolder_more target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleState = null;
    target.recycleCharacteristicProperties = null;
    target.recycleDiscount = null;
    target.recycleStage = null;
    target.recycleType = null;
    target.recycleDoorModel = null;
    target.tvCharacteristicProperties = null;
    target.viewCharacteristicProperties = null;
    target.svView = null;

    // Removing the listeners drops the anonymous classes' reference to the holder, so the buttons
    // no longer keep it reachable.
    view7f0805ff.setOnClickListener(null);
    view7f0805ff = null;
    view7f080600.setOnClickListener(null);
    view7f080600 = null;
  }
}
