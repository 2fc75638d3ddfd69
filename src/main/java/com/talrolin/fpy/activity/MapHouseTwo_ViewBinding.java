/*
 * Wires the MapHouseTwo screen's views into its fields and routes clicks on five views to the
 * single onViewClicked handler, then undoes all of that in unbind. The constructor looks up each
 * view in source by id, and throws if a required view is absent or has the wrong type. It keeps
 * its own reference to every clicked view so unbind can detach the listeners. A binding is used
 * once: unbind clears the fields and listeners and throws if called again.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.talrolin.fpy.R;

public class MapHouseTwo_ViewBinding implements Unbinder {
  private MapHouseTwo target;

  private View metroView;

  private View businessView;

  private View dwView;

  private View backView;

  private View screenView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public MapHouseTwo_ViewBinding(MapHouseTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapHouseTwo_ViewBinding(final MapHouseTwo target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.linerScreen = Utils.findRequiredViewAsType(source, R.id.liner_screen, "field 'linerScreen'", LinearLayout.class);
    // The metro, business and tv_dw views are each stored in a field and also given a click
    // listener, so each is looked up once and then cast, with a description that names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.metro, "field 'metro' and method 'onViewClicked'");
    target.metro = Utils.castView(view, R.id.metro, "field 'metro'", TextView.class);
    metroView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. All five listeners pass the clicked view along, so onViewClicked can tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metroLine = Utils.findRequiredViewAsType(source, R.id.metro_line, "field 'metroLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onViewClicked'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", TextView.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessLine = Utils.findRequiredViewAsType(source, R.id.business_line, "field 'businessLine'", TextView.class);
    target.tvFuzts = Utils.findRequiredViewAsType(source, R.id.tv_fyzts, "field 'tvFuzts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dw, "field 'tvDw' and method 'onViewClicked'");
    target.tvDw = Utils.castView(view, R.id.tv_dw, "field 'tvDw'", TextView.class);
    dwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and screen have no field, so backView and screenView are the only references this
    // binding keeps to them for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "method 'onViewClicked'");
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapHouseTwo target = this.target;
    // Clearing this.target first makes a second unbind fail at this check instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.linerScreen = null;
    target.metro = null;
    target.metroLine = null;
    target.business = null;
    target.businessLine = null;
    target.tvFuzts = null;
    target.tvDw = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    metroView.setOnClickListener(null);
    metroView = null;
    businessView.setOnClickListener(null);
    businessView = null;
    dwView.setOnClickListener(null);
    dwView = null;
    backView.setOnClickListener(null);
    backView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
