/*
 * Binds RecommendHouseActivity's title and houseSize texts, its RecyclerView, its
 * SmartRefreshLayout and the three no-data views, and forwards back clicks to onViewClicked. The
 * back view is stored in view7f0805aa only so unbind can detach its listener. unbind nulls the
 * seven activity fields and throws on a second call.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds RecommendHouseActivity's layout and routes back to onViewClicked.
 */
public class RecommendHouseActivity_ViewBinding implements Unbinder {
  private RecommendHouseActivity target;

  /**
   * Holds the back view looked up below; it has no matching activity field.
   */
  private View view7f0805aa;

  /**
   * Searches the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public RecommendHouseActivity_ViewBinding(RecommendHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendHouseActivity_ViewBinding(final RecommendHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.houseSize = Utils.findRequiredViewAsType(source, R.id.house_size, "field 'houseSize'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.srlHouse = Utils.findRequiredViewAsType(source, R.id.srl_house, "field 'srlHouse'", SmartRefreshLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // back is bound for its click only; onViewClicked receives the view and can check its id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0805aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendHouseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.houseSize = null;
    target.recycle = null;
    target.srlHouse = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;

    // Removing the listener breaks the view's reference to the activity.
    view7f0805aa.setOnClickListener(null);
    view7f0805aa = null;
  }
}
