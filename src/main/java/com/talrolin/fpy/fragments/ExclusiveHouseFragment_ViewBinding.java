/*
 * Fills the five view fields of ExclusiveHouseFragment from its inflated layout by id, and fails
 * if any view is missing or has another type. On unbind it sets all of them back to null. The
 * fragment's request callbacks depend on that: they test refresh for null to skip their work once
 * onDestroy has unbound.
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

public class ExclusiveHouseFragment_ViewBinding implements Unbinder {
  private ExclusiveHouseFragment target;

  public ExclusiveHouseFragment_ViewBinding(ExclusiveHouseFragment target, View source) {
    this.target = target;

    target.interactionRecycle = Utils.findRequiredViewAsType(source, R.id.interaction_recycle, "field 'interactionRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExclusiveHouseFragment target = this.target;
    // Only one unbind is allowed; target is nulled first, so a repeated call throws rather than
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interactionRecycle = null;
    target.refresh = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;
  }
}
