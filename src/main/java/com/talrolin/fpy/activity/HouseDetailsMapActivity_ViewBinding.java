/*
 * Wires HouseDetailsMapActivity's map screen: it stores views in the activity's fields and sends
 * clicks from back, the unfold image, six category tabs and the positioning view to the single
 * onViewClicked, which has to tell them apart by the view it receives. Each of those nine
 * clickable views is also kept in a private field so unbind can detach its listener. unbind may
 * run once; after it the activity's fields are null and the views no longer hold listeners that
 * reference the activity.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.talrolin.fpy.R;

public class HouseDetailsMapActivity_ViewBinding implements Unbinder {
  private HouseDetailsMapActivity target;

  /**
   * The private view fields exist for unbind; positioningView has no activity field at all, so
   * this class holds the only reference that can detach its listener.
   */
  private View backView;

  private View imgUnfoldView;

  private View tvBusView;

  private View tvSubwayView;

  private View tvEducationView;

  private View tvFoodView;

  private View tvShoppingView;

  private View tvHospitalView;

  private View positioningView;

  /**
   * The one-argument form searches the window's decor view, so it must run after the activity's
   * content view is set, or the required lookups throw.
   */
  public HouseDetailsMapActivity_ViewBinding(HouseDetailsMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailsMapActivity_ViewBinding(final HouseDetailsMapActivity target, View source) {
    this.target = target;

    // Where one view is both a field and a click source, the raw view goes to backView and the
    // listener while the cast view goes to target.back; the description string appears in the
    // exception if the id is missing or the type differs.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its re-enable step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // map gets no listener here, so unbind only nulls the field.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_unfold, "field 'imgUnfold' and method 'onViewClicked'");
    target.imgUnfold = Utils.castView(view, R.id.img_unfold, "field 'imgUnfold'", ImageView.class);
    imgUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six tab views share one handler; onViewClicked gets the tapped view as p0 and must
    // branch on it to know which tab was pressed.
    view = Utils.findRequiredView(source, R.id.tv_bus, "field 'tvBus' and method 'onViewClicked'");
    target.tvBus = Utils.castView(view, R.id.tv_bus, "field 'tvBus'", TextView.class);
    tvBusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subway, "field 'tvSubway' and method 'onViewClicked'");
    target.tvSubway = Utils.castView(view, R.id.tv_subway, "field 'tvSubway'", TextView.class);
    tvSubwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food, "field 'tvFood' and method 'onViewClicked'");
    target.tvFood = Utils.castView(view, R.id.tv_food, "field 'tvFood'", TextView.class);
    tvFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onViewClicked'");
    target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    tvShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    tvHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recSearch = Utils.findRequiredViewAsType(source, R.id.rec_search, "field 'recSearch'", RecyclerView.class);
    // positioning is bound for clicks only, so castView is skipped and the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.positioning, "method 'onViewClicked'");
    positioningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseDetailsMapActivity target = this.target;
    // Checking and clearing this.target first makes a repeated unbind throw IllegalStateException
    // before any view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.map = null;
    target.imgUnfold = null;
    target.tvBus = null;
    target.tvSubway = null;
    target.tvEducation = null;
    target.tvFood = null;
    target.tvShopping = null;
    target.tvHospital = null;
    target.recSearch = null;

    // Removing each listener drops the view's reference to an anonymous listener that captures
    // target, so a view kept alive elsewhere no longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    imgUnfoldView.setOnClickListener(null);
    imgUnfoldView = null;
    tvBusView.setOnClickListener(null);
    tvBusView = null;
    tvSubwayView.setOnClickListener(null);
    tvSubwayView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvFoodView.setOnClickListener(null);
    tvFoodView = null;
    tvShoppingView.setOnClickListener(null);
    tvShoppingView = null;
    tvHospitalView.setOnClickListener(null);
    tvHospitalView = null;
    positioningView.setOnClickListener(null);
    positioningView = null;
  }
}
