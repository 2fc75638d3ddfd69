/*
 * Connects SearchResultActivity to its layout: four DropdownButtons with four DropdownColumnViews,
 * a mask view, two RecyclerViews with their RelativeLayout containers, the refresh layout, the
 * houseSize text, the houseCenter layout and three no-data views. Five views, the search box, the
 * search button, back and the resultFpfy and resultXq tabs, forward clicks to onViewClicked, which
 * tells them apart by id. Each clickable view is also kept in a view7f… field so unbind can remove
 * its listener. unbind nulls the twenty-two activity fields and throws if called twice.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SearchResultActivity's layout and routes back, search box, search and the two tabs to onViewClicked.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Holds the searchEd view for unbinding.
   */
  private View view7f080628;

  /**
   * Holds the resultFpfy tab view for unbinding.
   */
  private View view7f0805d2;

  /**
   * Holds the resultXq tab view for unbinding.
   */
  private View view7f0805d3;

  /**
   * Holds the back view, which has no activity field.
   */
  private View view7f0805aa;

  /**
   * Holds the search view, which also has no activity field.
   */
  private View view7f080629;

  /**
   * Searches the decor view, so the content view must be set before this runs.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The db* buttons and the dc* column views are bound separately; matching a button to its
    // column is left to the activity.
    target.dbArea = Utils.findRequiredViewAsType(source, R.id.db_area, "field 'dbArea'", DropdownButton.class);
    target.dbPrice = Utils.findRequiredViewAsType(source, R.id.db_price, "field 'dbPrice'", DropdownButton.class);
    target.dbMore = Utils.findRequiredViewAsType(source, R.id.db_more, "field 'dbMore'", DropdownButton.class);
    target.dbSort = Utils.findRequiredViewAsType(source, R.id.db_sort, "field 'dbSort'", DropdownButton.class);
    // searchEd is bound as a plain TextView with a click listener, so a tap on it goes to
    // onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.search_ed, "field 'searchEd' and method 'onViewClicked'");
    target.searchEd = Utils.castView(view, R.id.search_ed, "field 'searchEd'", TextView.class);
    view7f080628 = view;
    // Rapid repeat clicks are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two tabs are CheckedTextViews, so the activity can keep a checked state on whichever tab
    // it selects.
    view = Utils.findRequiredView(source, R.id.result_fpfy, "field 'resultFpfy' and method 'onViewClicked'");
    target.resultFpfy = Utils.castView(view, R.id.result_fpfy, "field 'resultFpfy'", CheckedTextView.class);
    view7f0805d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_xq, "field 'resultXq' and method 'onViewClicked'");
    target.resultXq = Utils.castView(view, R.id.result_xq, "field 'resultXq'", CheckedTextView.class);
    view7f0805d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dcArea = Utils.findRequiredViewAsType(source, R.id.dc_area, "field 'dcArea'", DropdownColumnView.class);
    target.dcPrice = Utils.findRequiredViewAsType(source, R.id.dc_price, "field 'dcPrice'", DropdownColumnView.class);
    target.dcMore = Utils.findRequiredViewAsType(source, R.id.dc_more, "field 'dcMore'", DropdownColumnView.class);
    target.dcSort = Utils.findRequiredViewAsType(source, R.id.dc_sort, "field 'dcSort'", DropdownColumnView.class);
    // mask is looked up without a class check and stored as a plain View.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.recycleFpfy = Utils.findRequiredViewAsType(source, R.id.recycle_fpfy, "field 'recycleFpfy'", RecyclerView.class);
    target.recycleXq = Utils.findRequiredViewAsType(source, R.id.recycle_xq, "field 'recycleXq'", RecyclerView.class);
    target.houseSize = Utils.findRequiredViewAsType(source, R.id.house_size, "field 'houseSize'", TextView.class);
    target.houseCenter = Utils.findRequiredViewAsType(source, R.id.house_center, "field 'houseCenter'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relFpfy = Utils.findRequiredViewAsType(source, R.id.rel_fpfy, "field 'relFpfy'", RelativeLayout.class);
    target.relXq = Utils.findRequiredViewAsType(source, R.id.rel_xq, "field 'relXq'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    // back and search get listeners only, with no activity fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0805aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view7f080629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws rather than touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dbArea = null;
    target.dbPrice = null;
    target.dbMore = null;
    target.dbSort = null;
    target.searchEd = null;
    target.resultFpfy = null;
    target.resultXq = null;
    target.dcArea = null;
    target.dcPrice = null;
    target.dcMore = null;
    target.dcSort = null;
    target.mask = null;
    target.recycleFpfy = null;
    target.recycleXq = null;
    target.houseSize = null;
    target.houseCenter = null;
    target.refreshLayout = null;
    target.relFpfy = null;
    target.relXq = null;
    target.noData = null;
    target.imageNoData = null;
    target.tipsNoData = null;

    // Each of the five listeners is removed so the views stop referencing the activity.
    view7f080628.setOnClickListener(null);
    view7f080628 = null;
    view7f0805d2.setOnClickListener(null);
    view7f0805d2 = null;
    view7f0805d3.setOnClickListener(null);
    view7f0805d3 = null;
    view7f0805aa.setOnClickListener(null);
    view7f0805aa = null;
    view7f080629.setOnClickListener(null);
    view7f080629 = null;
  }
}
