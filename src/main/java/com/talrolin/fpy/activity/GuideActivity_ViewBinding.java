/*
 * Binds GuideActivity's views with Butter Knife: the pager, four indicator dots, the start button
 * and the dot row. Each one is written into the activity's field, and only start gets a debouncing
 * click listener that calls onViewClicked. unbind clears every field and detaches that listener,
 * and throws if it is called twice.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Holds the only view given a listener here, so unbind can remove it later.
   */
  private View startView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Binds against the decor view, so the content view must be set first; GuideActivity calls
    // bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.guideViwepager = Utils.findRequiredViewAsType(source, R.id.guide_viwepager, "field 'guideViwepager'", ViewPager.class);
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", TextView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point2, "field 'point2'", TextView.class);
    target.point3 = Utils.findRequiredViewAsType(source, R.id.point3, "field 'point3'", TextView.class);
    target.point4 = Utils.findRequiredViewAsType(source, R.id.point4, "field 'point4'", TextView.class);
    // start is both a field and a click target, so the view is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linerPoint = Utils.findRequiredViewAsType(source, R.id.liner_point, "field 'linerPoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A null target means the bindings are already cleared, so a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideViwepager = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.point4 = null;
    target.start = null;
    target.linerPoint = null;

    // Detaching the listener drops its captured reference to the activity.
    startView.setOnClickListener(null);
    startView = null;
  }
}
