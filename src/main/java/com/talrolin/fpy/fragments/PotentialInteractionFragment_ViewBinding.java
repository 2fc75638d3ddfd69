/*
 * Binds the fragment's list, refresh layout and empty-state views (image, message and container)
 * to PotentialInteractionFragment's fields, and nulls them in unbind. The fragment checks refresh
 * for null in its network callbacks, so after unbind a late response is dropped instead of
 * touching released views.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PotentialInteractionFragment_ViewBinding implements Unbinder {
  private PotentialInteractionFragment target;

  @UiThread
  public PotentialInteractionFragment_ViewBinding(PotentialInteractionFragment target,
      View source) {
    this.target = target;

    target.interactionRecycle = Utils.findRequiredViewAsType(source, R.id.interaction_recycle, "field 'interactionRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PotentialInteractionFragment target = this.target;
    // A second unbind throws, since the first cleared target; each lookup in the constructor
    // throws if its id is missing or the view has another type.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interactionRecycle = null;
    target.refresh = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;
  }
}
