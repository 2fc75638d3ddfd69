/*
 * Connects an EncyclopediasFragment to its layout. The four CheckedTextView tabs all, novice,
 * strategy and info are stored on the target. Each tab gets a debounced listener that calls
 * target.onViewClicked. The list, the refresh layout and the no-data views are looked up by id.
 * unbind sets every field to null, removes the four listeners, and throws if called a second time.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.CheckedTextView;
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
 * Binds the four type tabs, the list and its refresh layout and the no-data panel. The tabs route to
 * onViewClicked.
 */
public class EncyclopediasFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the flag that blocks a second call.
   */
  private EncyclopediasFragment target;

  /**
   * The raw tab views are kept apart from the typed fields so that unbind can still remove their
   * listeners after it has cleared those fields.
   */
  private View ctInfoView;
  private View ctNoviceView;
  private View ctStrategyView;
  private View ctAllView;

  public EncyclopediasFragment_ViewBinding(final EncyclopediasFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view once, for both the field and the listener. castView then
    // checks that it is a CheckedTextView. Either step throws an exception with the quoted
    // description if it fails.
    view = Utils.findRequiredView(source, R.id.ct_all, "field 'ctAll' and method 'onViewClicked'");
    target.ctAll = Utils.castView(view, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
    ctAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs share onViewClicked, which receives the clicked view and so can tell the
        // tabs apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_novice, "field 'ctNovice' and method 'onViewClicked'");
    target.ctNovice = Utils.castView(view, R.id.ct_novice, "field 'ctNovice'", CheckedTextView.class);
    ctNoviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_strategy, "field 'ctStrategy' and method 'onViewClicked'");
    target.ctStrategy = Utils.castView(view, R.id.ct_strategy, "field 'ctStrategy'", CheckedTextView.class);
    ctStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_info, "field 'ctInfo' and method 'onViewClicked'");
    target.ctInfo = Utils.castView(view, R.id.ct_info, "field 'ctInfo'", CheckedTextView.class);
    ctInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain field bindings with no listener, so unbind only sets them to null.
    target.recycleEncyclopedias = Utils.findRequiredViewAsType(source, R.id.recycle_encyclopedias, "field 'recycleEncyclopedias'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linerData = Utils.findRequiredViewAsType(source, R.id.liner_data, "field 'linerData'", LinearLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EncyclopediasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctAll = null;
    target.ctNovice = null;
    target.ctStrategy = null;
    target.ctInfo = null;
    target.recycleEncyclopedias = null;
    target.refreshLayout = null;
    target.linerData = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;

    // Detaching the listeners ends the tab views' hold on the fragment through the anonymous
    // classes.
    ctInfoView.setOnClickListener(null);
    ctInfoView = null;
    ctNoviceView.setOnClickListener(null);
    ctNoviceView = null;
    ctStrategyView.setOnClickListener(null);
    ctStrategyView = null;
    ctAllView.setOnClickListener(null);
    ctAllView = null;
  }
}
