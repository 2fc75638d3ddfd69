/*
 * Butter Knife binder for CancellationActivity. The constructor finds the back and cancellation
 * views under the given root and sends both to the activity's single onClick through debouncing
 * listeners. unbind removes those listeners. No activity fields are assigned.
 */
package com.talrolin.fpy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Routes back and cancellation clicks to CancellationActivity.onClick. There are no fields.
 */
public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  private View backView;
  private View cancellationView;

  /**
   * Uses the window's decor view as the root, so it has to run after setContentView; otherwise
   * findRequiredView throws on the missing ids.
   */
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener stops a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation, "method 'onClick'");
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // unbind works once only; a second call finds target already null and throws instead of
    // dereferencing the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
  }
}
