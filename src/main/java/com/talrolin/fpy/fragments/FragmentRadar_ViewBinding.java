/*
 * Copies the five views of the radar screen layout into FragmentRadar's fields and clears them
 * again. The constructor looks up each view by id under the root and checks its type. unbind nulls
 * the fields and drops the fragment, and it may be called only once.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRadar_ViewBinding implements Unbinder {
  private FragmentRadar target;

  @UiThread
  public FragmentRadar_ViewBinding(FragmentRadar target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws an exception that names the quoted field,
    // so the layout must contain all five views.
    target.radarRecycle = Utils.findRequiredViewAsType(source, R.id.radar_recycle, "field 'radarRecycle'", RecyclerView.class);
    target.radarRefresh = Utils.findRequiredViewAsType(source, R.id.radar_refresh, "field 'radarRefresh'", SmartRefreshLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRadar target = this.target;
    // target is cleared before the fields are nulled, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarRecycle = null;
    target.radarRefresh = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;
  }
}
