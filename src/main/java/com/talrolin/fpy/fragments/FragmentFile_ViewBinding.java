/*
 * Links FragmentFile's list, refresh layout and empty-state views to its fields, and sends clicks
 * on tv_house_list to onViewClicked. unbind nulls the fields, removes the click listener and can
 * run only once.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentFile_ViewBinding implements Unbinder {
  private FragmentFile target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View tvHouseList;

  public FragmentFile_ViewBinding(final FragmentFile target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view has another class.
    target.fileRecycle = Utils.findRequiredViewAsType(source, R.id.file_recycle, "field 'fileRecycle'", RecyclerView.class);
    target.fileRefresh = Utils.findRequiredViewAsType(source, R.id.file_refresh, "field 'fileRefresh'", SmartRefreshLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_house_list, "method 'onViewClicked'");
    tvHouseList = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely, then
    // forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentFile target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileRecycle = null;
    target.fileRefresh = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;

    // Clearing the listener drops the fragment reference that the anonymous listener captured.
    tvHouseList.setOnClickListener(null);
    tvHouseList = null;
  }
}
