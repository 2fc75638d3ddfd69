/*
 * Looks up recycleDemand and ck1 for MyDemandActivity and attaches one debounced listener per
 * clickable view, each forwarding the tapped view to onViewClicked. The clickable views are kept
 * only in private fields, as the activity has no fields for them; unbind nulls the two activity
 * fields, detaches the five listeners and can run only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds MyDemandActivity's layout and routes add, back, push switch, description and share to onViewClicked.
 */
public class MyDemandActivity_ViewBinding implements Unbinder {
  private MyDemandActivity target;

  /**
   * These five fields hold, in declaration order, the add_demand, back, rel_ck1, description and
   * share views, and exist only so unbind can remove their listeners.
   */
  private View view7f0805ca;

  private View view7f0805aa;

  private View view7f0805c6;

  private View view7f0805c7;

  private View view7f0805af;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public MyDemandActivity_ViewBinding(MyDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDemandActivity_ViewBinding(final MyDemandActivity target, View source) {
    this.target = target;

    View view;
    target.recycleDemand = Utils.findRequiredViewAsType(source, R.id.recycle_demand, "field 'recycleDemand'", RecyclerView.class);
    // ck1 is only a field, not a click source; its clicks come through rel_ck1.
    target.ck1 = Utils.findRequiredViewAsType(source, R.id.ck1, "field 'ck1'", ImageView.class);
    // Click-only views skip castView, and the description names just the method if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.add_demand, "method 'onViewClicked'");
    view7f0805ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0805aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_ck1, "method 'onViewClicked'");
    view7f0805c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.description, "method 'onViewClicked'");
    view7f0805c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view7f0805af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDemand = null;
    target.ck1 = null;

    // Each listener is detached before its field is nulled, since that field is the only reference
    // this class has to the view.
    view7f0805ca.setOnClickListener(null);
    view7f0805ca = null;
    view7f0805aa.setOnClickListener(null);
    view7f0805aa = null;
    view7f0805c6.setOnClickListener(null);
    view7f0805c6 = null;
    view7f0805c7.setOnClickListener(null);
    view7f0805c7 = null;
    view7f0805af.setOnClickListener(null);
    view7f0805af = null;
  }
}
