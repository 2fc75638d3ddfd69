/*
 * Binds HouseDemandActivity's views with Butter Knife and routes clicks to its onViewClicked. Ten
 * views, including the location label, four recycler lists, three filter labels, the scroll view
 * and the village spinner, are written into activity fields. Eight views get a debouncing click
 * listener. Only villageSpinner is both a field and a click target; the other seven are found just
 * to attach listeners and are not stored on the activity. unbind clears the ten fields and
 * detaches the eight listeners, and throws if called a second time.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class HouseDemandActivity_ViewBinding implements Unbinder {
  private HouseDemandActivity target;

  /**
   * These eight View fields hold the views that got click listeners, so unbind can remove them.
   */
  private View villageSpinnerView;

  private View backView;

  private View relUnlimitedView;

  private View relVillageView;

  private View relBusinessDistrictView;

  private View demandSubmitView;

  private View moreCityView;

  private View shareView;

  @UiThread
  public HouseDemandActivity_ViewBinding(HouseDemandActivity target) {
    // Binds against the window's decor view, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDemandActivity_ViewBinding(final HouseDemandActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type, so a layout change shows up at bind time.
    target.locationCity = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'locationCity'", TextView.class);
    target.recycleDemandArea = Utils.findRequiredViewAsType(source, R.id.recycle_demand_area, "field 'recycleDemandArea'", RecyclerView.class);
    target.recycleTotalBudget = Utils.findRequiredViewAsType(source, R.id.recycle_total_budget, "field 'recycleTotalBudget'", RecyclerView.class);
    target.recycleIdealArea = Utils.findRequiredViewAsType(source, R.id.recycle_ideal_area, "field 'recycleIdealArea'", RecyclerView.class);
    target.recycleDoorModel = Utils.findRequiredViewAsType(source, R.id.recycle_door_model, "field 'recycleDoorModel'", RecyclerView.class);
    target.demandUnlimited = Utils.findRequiredViewAsType(source, R.id.demand_unlimited, "field 'demandUnlimited'", TextView.class);
    target.demandVillage = Utils.findRequiredViewAsType(source, R.id.demand_village, "field 'demandVillage'", TextView.class);
    target.demandBusinessDistrict = Utils.findRequiredViewAsType(source, R.id.demand_business_district, "field 'demandBusinessDistrict'", TextView.class);
    target.demandScroll = Utils.findRequiredViewAsType(source, R.id.demand_scroll, "field 'demandScroll'", ScrollView.class);
    // The spinner is found once and used both as the typed field and as the click source; its
    // description names both so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.village_spinner, "field 'villageSpinner' and method 'onViewClicked'");
    target.villageSpinner = Utils.castView(view, R.id.village_spinner, "field 'villageSpinner'", TextView.class);
    villageSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description mentions only the method, because this view is not written into any activity
    // field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_unlimited, "method 'onViewClicked'");
    relUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_village, "method 'onViewClicked'");
    relVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_business_district, "method 'onViewClicked'");
    relBusinessDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_submit, "method 'onViewClicked'");
    demandSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_city, "method 'onViewClicked'");
    moreCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // share is the last of the eight listener views; all of them send clicks to the same
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is nulled; a second call
    // finds null and throws IllegalStateException.
    HouseDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationCity = null;
    target.recycleDemandArea = null;
    target.recycleTotalBudget = null;
    target.recycleIdealArea = null;
    target.recycleDoorModel = null;
    target.demandUnlimited = null;
    target.demandVillage = null;
    target.demandBusinessDistrict = null;
    target.demandScroll = null;
    target.villageSpinner = null;

    // Each listener captures the activity, so it is removed from its view before the reference
    // here is dropped.
    villageSpinnerView.setOnClickListener(null);
    villageSpinnerView = null;
    backView.setOnClickListener(null);
    backView = null;
    relUnlimitedView.setOnClickListener(null);
    relUnlimitedView = null;
    relVillageView.setOnClickListener(null);
    relVillageView = null;
    relBusinessDistrictView.setOnClickListener(null);
    relBusinessDistrictView = null;
    demandSubmitView.setOnClickListener(null);
    demandSubmitView = null;
    moreCityView.setOnClickListener(null);
    moreCityView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
