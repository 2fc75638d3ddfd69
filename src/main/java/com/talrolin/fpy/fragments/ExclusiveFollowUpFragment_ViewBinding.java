/*
 * Finds the fragment's list, refresh layout and empty-state views in the inflated layout and
 * assigns them to its fields, failing if any is missing or has the wrong type. On unbind it nulls
 * those fields so the fragment no longer holds the views, and the fragment's request callbacks
 * test refresh for null to skip work after this has run.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExclusiveFollowUpFragment_ViewBinding implements Unbinder {
  private ExclusiveFollowUpFragment target;

  public ExclusiveFollowUpFragment_ViewBinding(ExclusiveFollowUpFragment target, View source) {
    this.target = target;

    target.interactionRecycle = Utils.findRequiredViewAsType(source, R.id.interaction_recycle, "field 'interactionRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExclusiveFollowUpFragment target = this.target;
    // Unbinding is allowed only once; the target field also records whether it has already
    // happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interactionRecycle = null;
    target.refresh = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;
  }
}
