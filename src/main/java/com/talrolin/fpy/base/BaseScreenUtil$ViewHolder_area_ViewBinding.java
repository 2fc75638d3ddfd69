/*
 * Assigns the area panel's two RecyclerViews and two ScrollViews to a
 * BaseScreenUtil.ViewHolder_area and routes area_sure and area_reset clicks to its onClick. The
 * clicked view is passed along, so the handler can branch on its id. Confirm is wired before reset
 * here, the reverse of the fragment's area binding, but each button has its own listener, so the
 * order does not change behaviour. unbind nulls all four fields and both listeners; a second call
 * throws.
 */
package com.talrolin.fpy.base;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the area panel (house_area) and routes its confirm and reset clicks to onClick.
 */
public class BaseScreenUtil$ViewHolder_area_ViewBinding implements Unbinder {
  private BaseScreenUtil.ViewHolder_area target;

  /**
   * Holds the area_sure view so unbind can remove its listener.
   */
  private View view7f0805f6;

  /**
   * Holds the area_reset view, for the same reason.
   */
  private View view7f0805f5;

  public BaseScreenUtil$ViewHolder_area_ViewBinding(final BaseScreenUtil.ViewHolder_area target, View source) {
    this.target = target;

    View view;
    target.recycleArea = Utils.findRequiredViewAsType(source, R.id.recycle_area, "field 'recycleArea'", RecyclerView.class);
    target.recycleVillage = Utils.findRequiredViewAsType(source, R.id.recycle_village, "field 'recycleVillage'", RecyclerView.class);
    target.svArea = Utils.findRequiredViewAsType(source, R.id.sv_area, "field 'svArea'", ScrollView.class);
    target.svVillage = Utils.findRequiredViewAsType(source, R.id.sv_village, "field 'svVillage'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.area_sure, "method 'onClick'");
    view7f0805f6 = view;
    // Debounced, so a rapid double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_reset, "method 'onClick'");
    view7f0805f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseScreenUtil.ViewHolder_area target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleArea = null;
    target.recycleVillage = null;
    target.svArea = null;
    target.svVillage = null;

    // Detaching both listeners lets the buttons drop their reference to the holder.
    view7f0805f6.setOnClickListener(null);
    view7f0805f6 = null;
    view7f0805f5.setOnClickListener(null);
    view7f0805f5 = null;
  }
}
