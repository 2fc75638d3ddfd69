/*
 * Connects a BaseHouseActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches debounced click listeners,
 * and all of them forward to target.onViewClicked. The three clickable views are kept in fields so
 * that unbind can later detach their listeners. unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseHouseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private BaseHouseActivity target;

  /**
   * The back, search_ed and search views are each kept in one of these three fields solely so
   * unbind can remove their click listeners.
   */
  private View view7f08008a;

  private View view7f080414;

  private View view7f08040f;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; setContentView must already have run or the required lookups throw.
   */
  public BaseHouseActivity_ViewBinding(BaseHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseHouseActivity_ViewBinding(final BaseHouseActivity target, View source) {
    this.target = target;

    // Each findRequiredView call throws if the id is absent or the view has the wrong type; the
    // quoted string names the field in that error.
    target.dbArea = Utils.findRequiredViewAsType(source, R.id.db_area, "field 'dbArea'", DropdownButton.class);
    target.dbPrice = Utils.findRequiredViewAsType(source, R.id.db_price, "field 'dbPrice'", DropdownButton.class);
    target.dbMore = Utils.findRequiredViewAsType(source, R.id.db_more, "field 'dbMore'", DropdownButton.class);
    target.dbSort = Utils.findRequiredViewAsType(source, R.id.db_sort, "field 'dbSort'", DropdownButton.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.dcArea = Utils.findRequiredViewAsType(source, R.id.dc_area, "field 'dcArea'", DropdownColumnView.class);
    target.dcPrice = Utils.findRequiredViewAsType(source, R.id.dc_price, "field 'dcPrice'", DropdownColumnView.class);
    target.dcMore = Utils.findRequiredViewAsType(source, R.id.dc_more, "field 'dcMore'", DropdownColumnView.class);
    target.dcSort = Utils.findRequiredViewAsType(source, R.id.dc_sort, "field 'dcSort'", DropdownColumnView.class);
    target.recycleHouse = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycleHouse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.houseCenter = Utils.findRequiredViewAsType(source, R.id.house_center, "field 'houseCenter'", LinearLayout.class);
    target.houseSize = Utils.findRequiredViewAsType(source, R.id.house_size, "field 'houseSize'", TextView.class);
    View view;
    // One local is reused for each click target, and the same onViewClicked receives all three, so
    // that method must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f08008a = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been
    // released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ed, "method 'onViewClicked'");
    view7f080414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view7f08040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing again.
    BaseHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dbArea = null;
    target.dbPrice = null;
    target.dbMore = null;
    target.dbSort = null;
    target.mask = null;
    target.dcArea = null;
    target.dcPrice = null;
    target.dcMore = null;
    target.dcSort = null;
    target.recycleHouse = null;
    target.refreshLayout = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;
    target.houseCenter = null;
    target.houseSize = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f080414.setOnClickListener(null);
    view7f080414 = null;
    view7f08040f.setOnClickListener(null);
    view7f08040f = null;
  }
}
