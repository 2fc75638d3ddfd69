/*
 * Connects SetActivity's views to its fields and click handler, and undoes that in unbind. The
 * constructor looks up cache_size into target.cacheSize and gives six rows a
 * DebouncingOnClickListener that calls target.onViewClicked with the clicked view, so that method
 * must tell the rows apart by id. Each clickable view is kept in a field only so unbind can remove
 * its listener. unbind can run only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the cache-size label; every settings row routes to onViewClicked.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View backView;
  private View toScoreView;
  private View recommendView;
  private View userAgreementView;
  private View clearCacheView;
  private View privacyPolicyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so the layout and the field type must stay in step.
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_score, "method 'onViewClicked'");
    toScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend, "method 'onViewClicked'");
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheSize = null;

    // Each listener captured target, so removing it also drops the view's path back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    toScoreView.setOnClickListener(null);
    toScoreView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
