/*
 * Connects FragmentDynamic to its layout by filling the list, empty-text and refresh fields. It
 * also routes clicks on add_dynamic to target.onViewClicked. The add_dynamic view is remembered
 * only so unbind can clear its listener. unbind nulls the fields and may run just once.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentDynamic_ViewBinding implements Unbinder {
  private FragmentDynamic target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for it.
   */
  private View addDynamicView;

  public FragmentDynamic_ViewBinding(final FragmentDynamic target, View source) {
    this.target = target;

    View view;
    target.dynamicRecycle = Utils.findRequiredViewAsType(source, R.id.dynamic_recycle, "field 'dynamicRecycle'", RecyclerView.class);
    target.noDynamic = Utils.findRequiredViewAsType(source, R.id.no_dynamic, "field 'noDynamic'", TextView.class);
    target.dynamicRefresh = Utils.findRequiredViewAsType(source, R.id.dynamic_refresh, "field 'dynamicRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_dynamic, "method 'onViewClicked'");
    addDynamicView = view;
    // Repeat clicks in quick succession are dropped by the debouncing listener before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentDynamic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicRecycle = null;
    target.noDynamic = null;
    target.dynamicRefresh = null;

    // Detaching the listener drops the captured target reference held by the view.
    addDynamicView.setOnClickListener(null);
    addDynamicView = null;
  }
}
