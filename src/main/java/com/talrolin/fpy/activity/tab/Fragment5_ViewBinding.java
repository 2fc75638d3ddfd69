/*
 * Connects Fragment5's ViewPager and five tab labels to its fields. Each tab also gets a debounced
 * listener that calls target.onViewClicked with the tapped tab. The tabs are stored twice: once on
 * the fragment, and once in the binder so their listeners can be released. unbind nulls all six
 * fields, removes the five listeners and throws if called again.
 */
package com.talrolin.fpy.activity.tab;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class Fragment5_ViewBinding implements Unbinder {
  private Fragment5 target;

  /**
   * Binder-side copies of the tab views. unbind needs them because it nulls target's tab fields
   * before removing the listeners.
   */
  private View tabRadarView;

  private View tabCustomerView;

  private View tabBusinessCardView;

  private View tabDynamicView;

  private View tabFileView;

  /**
   * source is the fragment's root view; there is no decor-view constructor here.
   */
  public Fragment5_ViewBinding(final Fragment5 target, View source) {
    this.target = target;

    View view;
    target.workbenchViewpager = Utils.findRequiredViewAsType(source, R.id.workbench_viewpager, "field 'workbenchViewpager'", ViewPager.class);
    // findRequiredView then castView: the first ensures the id exists, the second that the view is
    // a TextView, and each fails with a message naming tabRadar.
    view = Utils.findRequiredView(source, R.id.tab_radar, "field 'tabRadar' and method 'onViewClicked'");
    target.tabRadar = Utils.castView(view, R.id.tab_radar, "field 'tabRadar'", TextView.class);
    tabRadarView = view;
    // onViewClicked gets the tab view itself, so it can compare its id against these five tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_customer, "field 'tabCustomer' and method 'onViewClicked'");
    target.tabCustomer = Utils.castView(view, R.id.tab_customer, "field 'tabCustomer'", TextView.class);
    tabCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_business_card, "field 'tabBusinessCard' and method 'onViewClicked'");
    target.tabBusinessCard = Utils.castView(view, R.id.tab_business_card, "field 'tabBusinessCard'", TextView.class);
    tabBusinessCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_dynamic, "field 'tabDynamic' and method 'onViewClicked'");
    target.tabDynamic = Utils.castView(view, R.id.tab_dynamic, "field 'tabDynamic'", TextView.class);
    tabDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_file, "field 'tabFile' and method 'onViewClicked'");
    target.tabFile = Utils.castView(view, R.id.tab_file, "field 'tabFile'", TextView.class);
    tabFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment5 target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRadar = null;
    target.tabCustomer = null;
    target.tabBusinessCard = null;
    target.tabDynamic = null;
    target.tabFile = null;
    // workbenchViewpager is nulled last among the fields though bound first. The order has no
    // effect, since each assignment is independent.
    target.workbenchViewpager = null;

    tabRadarView.setOnClickListener(null);
    tabRadarView = null;
    tabCustomerView.setOnClickListener(null);
    tabCustomerView = null;
    tabBusinessCardView.setOnClickListener(null);
    tabBusinessCardView = null;
    tabDynamicView.setOnClickListener(null);
    tabDynamicView = null;
    tabFileView.setOnClickListener(null);
    tabFileView = null;
  }
}
