/*
 * Binds MyHometownActivity's title, hometown chooser and confirm view, and routes clicks on back,
 * the chooser and confirm through debounced listeners to onViewClicked. chooseHometown and
 * headSure are both fields and click sources, so each view is stored twice: cast in the activity
 * and raw here for listener removal. unbind clears the three fields, detaches the three listeners
 * and fails on a second call.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class MyHometownActivity_ViewBinding implements Unbinder {
  private MyHometownActivity target;

  private View headBackView;

  private View chooseHometownView;

  private View headSureView;

  /**
   * Looks in the window's decor view, so setContentView has to come first.
   */
  public MyHometownActivity_ViewBinding(MyHometownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHometownActivity_ViewBinding(final MyHometownActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If choose_hometown is not a TextView, castView throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.choose_hometown, "field 'chooseHometown' and method 'onViewClicked'");
    target.chooseHometown = Utils.castView(view, R.id.choose_hometown, "field 'chooseHometown'", TextView.class);
    chooseHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_sure, "field 'headSure' and method 'onViewClicked'");
    target.headSure = Utils.castView(view, R.id.head_sure, "field 'headSure'", RelativeLayout.class);
    headSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHometownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headSure = null;
    target.chooseHometown = null;

    // Removing the listeners releases the views' references to anonymous listeners that capture
    // target.
    headBackView.setOnClickListener(null);
    headBackView = null;
    chooseHometownView.setOnClickListener(null);
    chooseHometownView = null;
    headSureView.setOnClickListener(null);
    headSureView = null;
  }
}
