/*
 * Connects an IntelligenceActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id, checks its type and stores it in the activity's
 * fields. It also routes clicks on four views to the activity's single onViewClicked(View).
 * unbind() reverses this by nulling those fields and detaching the listeners. The binder keeps its
 * own references to the four clickable views, so their listeners can still be removed after the
 * activity's fields are cleared. The expected order is one construction followed by at most one
 * unbind.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;

public class IntelligenceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared, which unbind checks.
   */
  private IntelligenceActivity target;

  /**
   * These are kept apart from the target's fields because the back view has no target field, and
   * unbind needs all four to remove their listeners.
   */
  private View viewHouseAll;
  private View viewHouseIntelligence;
  private View viewSet;
  private View viewBack;

  public IntelligenceActivity_ViewBinding(IntelligenceActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content. The activity must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  public IntelligenceActivity_ViewBinding(final IntelligenceActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or the view has the wrong type. The
    // quoted string names the field in that error message.
    target.dbArea = Utils.findRequiredViewAsType(source, R.id.db_area, "field 'dbArea'", DropdownButton.class);
    target.dbPrice = Utils.findRequiredViewAsType(source, R.id.db_price, "field 'dbPrice'", DropdownButton.class);
    target.dbMore = Utils.findRequiredViewAsType(source, R.id.db_more, "field 'dbMore'", DropdownButton.class);
    target.dbSort = Utils.findRequiredViewAsType(source, R.id.db_sort, "field 'dbSort'", DropdownButton.class);
    target.dbArea1 = Utils.findRequiredViewAsType(source, R.id.db_area1, "field 'dbArea1'", DropdownButton.class);
    target.dbPrice1 = Utils.findRequiredViewAsType(source, R.id.db_price1, "field 'dbPrice1'", DropdownButton.class);
    target.dbMore1 = Utils.findRequiredViewAsType(source, R.id.db_more1, "field 'dbMore1'", DropdownButton.class);
    target.dbSort1 = Utils.findRequiredViewAsType(source, R.id.db_sort1, "field 'dbSort1'", DropdownButton.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.dcArea = Utils.findRequiredViewAsType(source, R.id.dc_area, "field 'dcArea'", DropdownColumnView.class);
    target.dcPrice = Utils.findRequiredViewAsType(source, R.id.dc_price, "field 'dcPrice'", DropdownColumnView.class);
    target.dcMore = Utils.findRequiredViewAsType(source, R.id.dc_more, "field 'dcMore'", DropdownColumnView.class);
    target.dcSort = Utils.findRequiredViewAsType(source, R.id.dc_sort, "field 'dcSort'", DropdownColumnView.class);
    target.dcArea1 = Utils.findRequiredViewAsType(source, R.id.dc_area1, "field 'dcArea1'", DropdownColumnView.class);
    target.dcPrice1 = Utils.findRequiredViewAsType(source, R.id.dc_price1, "field 'dcPrice1'", DropdownColumnView.class);
    target.dcMore1 = Utils.findRequiredViewAsType(source, R.id.dc_more1, "field 'dcMore1'", DropdownColumnView.class);
    target.dcSort1 = Utils.findRequiredViewAsType(source, R.id.dc_sort1, "field 'dcSort1'", DropdownColumnView.class);
    // One lookup serves both a field and a click handler, so the description names both. castView
    // then checks the type separately.
    View view = Utils.findRequiredView(source, R.id.house_all, "field 'houseAll' and method 'onViewClicked'");
    target.houseAll = Utils.castView(view, R.id.house_all, "field 'houseAll'", CheckedTextView.class);
    viewHouseAll = view;
    // All four listeners forward to the same onViewClicked, which must tell the views apart by the
    // view it is passed. The debouncing listener filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_intelligence, "field 'houseIntelligence' and method 'onViewClicked'");
    target.houseIntelligence = Utils.castView(view, R.id.house_intelligence, "field 'houseIntelligence'", CheckedTextView.class);
    viewHouseIntelligence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setSrc = Utils.findRequiredViewAsType(source, R.id.set_src, "field 'setSrc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set, "field 'set' and method 'onViewClicked'");
    target.set = Utils.castView(view, R.id.set, "field 'set'", RelativeLayout.class);
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.includeAll = Utils.findRequiredView(source, R.id.include_all, "field 'includeAll'");
    target.includeIntelligence = Utils.findRequiredView(source, R.id.include_intelligence, "field 'includeIntelligence'");
    // The back view is bound only for its click, so no field of the target receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntelligenceActivity target = this.target;
    // A second unbind, or one after clearing, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees null in the check above.
    this.target = null;

    target.dbArea = null;
    target.dbPrice = null;
    target.dbMore = null;
    target.dbSort = null;
    target.dbArea1 = null;
    target.dbPrice1 = null;
    target.dbMore1 = null;
    target.dbSort1 = null;
    target.mask = null;
    target.dcArea = null;
    target.dcPrice = null;
    target.dcMore = null;
    target.dcSort = null;
    target.dcArea1 = null;
    target.dcPrice1 = null;
    target.dcMore1 = null;
    target.dcSort1 = null;
    target.houseAll = null;
    target.houseIntelligence = null;
    target.setSrc = null;
    target.set = null;
    target.fragment = null;
    target.includeAll = null;
    target.includeIntelligence = null;

    // Removing the anonymous listeners, which hold the target, means the activity is no longer
    // reachable through these views.
    viewHouseAll.setOnClickListener(null);
    viewHouseAll = null;
    viewHouseIntelligence.setOnClickListener(null);
    viewHouseIntelligence = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
