/*
 * Connects Fragment2's house-list screen to its fields: the list and its refresh layout, four
 * DropdownButton filter triggers with their DropdownColumnView panels, the app bar, a mask view,
 * the no-data views, a count label and a second RecyclerView. fra_search and house_search both
 * send debounced clicks to onViewClicked. There is no one-argument constructor, so the fragment
 * must pass its inflated root. unbind nulls all fields and listeners, once.
 */
package com.talrolin.fpy.activity.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrolin.fpy.R;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;

/**
 * Binds the list, filter bar, filter columns and no-data views of Fragment2; both search views are
 * routed to onViewClicked.
 */
public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  private View fraSearchView;
  private View houseSearchView;

  /**
   * source must be the fragment's own root view. Every id below is required in it, and a missing
   * id or a wrong type throws during construction.
   */
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", XRecyclerView.class);
    // Buttons and columns come in pairs named area, price, more and sort. The binding does not
    // link a button to its column; it only stores both.
    target.dbArea = Utils.findRequiredViewAsType(source, R.id.db_area, "field 'dbArea'", DropdownButton.class);
    target.dbPrice = Utils.findRequiredViewAsType(source, R.id.db_price, "field 'dbPrice'", DropdownButton.class);
    target.dbMore = Utils.findRequiredViewAsType(source, R.id.db_more, "field 'dbMore'", DropdownButton.class);
    target.dbSort = Utils.findRequiredViewAsType(source, R.id.db_sort, "field 'dbSort'", DropdownButton.class);
    target.dcArea = Utils.findRequiredViewAsType(source, R.id.dc_area, "field 'dcArea'", DropdownColumnView.class);
    target.dcPrice = Utils.findRequiredViewAsType(source, R.id.dc_price, "field 'dcPrice'", DropdownColumnView.class);
    target.dcMore = Utils.findRequiredViewAsType(source, R.id.dc_more, "field 'dcMore'", DropdownColumnView.class);
    target.dcSort = Utils.findRequiredViewAsType(source, R.id.dc_sort, "field 'dcSort'", DropdownColumnView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    // mask is bound as a plain View, so no type check applies to it.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.houseSize = Utils.findRequiredViewAsType(source, R.id.house_size, "field 'houseSize'", TextView.class);
    target.recTable = Utils.findRequiredViewAsType(source, R.id.rec_table, "field 'recTable'", RecyclerView.class);
    // The two search views get listeners but no fields. onViewClicked receives the tapped view and
    // must branch on its id.
    view = Utils.findRequiredView(source, R.id.fra_search, "method 'onViewClicked'");
    fraSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_search, "method 'onViewClicked'");
    houseSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment2 target = this.target;
    // target is nulled first, so a second call throws instead of clearing an already cleared
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no reference to these views after unbind.
    target.recycle = null;
    target.dbArea = null;
    target.dbPrice = null;
    target.dbMore = null;
    target.dbSort = null;
    target.dcArea = null;
    target.dcPrice = null;
    target.dcMore = null;
    target.dcSort = null;
    target.mAppBarLayout = null;
    target.mask = null;
    target.refreshLayout = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;
    target.houseSize = null;
    target.recTable = null;

    // The search views are reached through the binder's fields, which exist only for this step.
    fraSearchView.setOnClickListener(null);
    fraSearchView = null;
    houseSearchView.setOnClickListener(null);
    houseSearchView = null;
  }
}
