package com.talrolin.fpy.base;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the lists of the "more" panel and routes reset and confirm to onClick.
 */
public class BaseScreenActivity$ViewHolder_more_ViewBinding implements Unbinder {
  private BaseScreenActivity.ViewHolder_more target;

  private View moreResetView;
  private View moreSureView;

  public BaseScreenActivity$ViewHolder_more_ViewBinding(final BaseScreenActivity.ViewHolder_more target, View source) {
    this.target = target;

    View view;
    target.recycleState = Utils.findRequiredViewAsType(source, R.id.recycle_state, "field 'recycleState'", RecyclerView.class);
    target.recycleDiscount = Utils.findRequiredViewAsType(source, R.id.recycle_discount, "field 'recycleDiscount'", RecyclerView.class);
    target.recycleStage = Utils.findRequiredViewAsType(source, R.id.recycle_stage, "field 'recycleStage'", RecyclerView.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycle_type, "field 'recycleType'", RecyclerView.class);
    target.recycleDoorModel = Utils.findRequiredViewAsType(source, R.id.recycle_door_model, "field 'recycleDoorModel'", RecyclerView.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.more_reset, "method 'onClick'");
    moreResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_sure, "method 'onClick'");
    moreSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseScreenActivity.ViewHolder_more target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleState = null;
    target.recycleDiscount = null;
    target.recycleStage = null;
    target.recycleType = null;
    target.recycleDoorModel = null;
    target.svView = null;

    moreResetView.setOnClickListener(null);
    moreResetView = null;
    moreSureView.setOnClickListener(null);
    moreSureView = null;
  }
}
