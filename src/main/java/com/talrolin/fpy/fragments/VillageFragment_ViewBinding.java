/*
 * Binds a VillageFragment's reminder list, its container, a delete button and the empty-state
 * views, and sends debounced clicks on the delete button to the fragment's onClick. unbind nulls
 * every field, then removes the button's listener through the view kept apart.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class VillageFragment_ViewBinding implements Unbinder {
  private VillageFragment target;

  private View deleteVillageView;

  @UiThread
  public VillageFragment_ViewBinding(final VillageFragment target, View source) {
    this.target = target;

    View view;
    target.recycleRemind = Utils.findRequiredViewAsType(source, R.id.recycle_remind_village, "field 'recycleRemind'", RecyclerView.class);
    target.relRemind = Utils.findRequiredViewAsType(source, R.id.rel_remind_village, "field 'relRemind'", RelativeLayout.class);
    // The view is fetched, cast for the delete field and also kept in deleteVillageView, so unbind
    // can reach it after target.delete is nulled.
    view = Utils.findRequiredView(source, R.id.delete_village, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete_village, "field 'delete'", TextView.class);
    deleteVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VillageFragment target = this.target;
    // Calling unbind a second time throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleRemind = null;
    target.relRemind = null;
    target.delete = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;

    // Removing the listener stops later clicks from calling onClick on the released fragment.
    deleteVillageView.setOnClickListener(null);
    deleteVillageView = null;
  }
}
