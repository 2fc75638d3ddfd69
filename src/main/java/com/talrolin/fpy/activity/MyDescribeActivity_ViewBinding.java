/*
 * Binds MyDescribeActivity's text input, size label, title and confirm view, and sends head_back
 * and head_sure clicks through debounced listeners to onViewClicked. unbind clears the four
 * activity fields, then detaches both listeners, and throws if called again.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class MyDescribeActivity_ViewBinding implements Unbinder {
  private MyDescribeActivity target;

  /**
   * head_back has no activity field, so headBackView is unbind's only way to reach it;
   * headSureView holds the same view as target.headSure, which unbind nulls first.
   */
  private View headBackView;

  private View headSureView;

  /**
   * Must run after the content view is set, as the lookups search the window's decor view.
   */
  public MyDescribeActivity_ViewBinding(MyDescribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDescribeActivity_ViewBinding(final MyDescribeActivity target, View source) {
    this.target = target;

    View view;
    target.describeEd = Utils.findRequiredViewAsType(source, R.id.describe_ed, "field 'describeEd'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head_sure is both a field and a click source: the raw view gets the listener and the
    // RelativeLayout cast goes to headSure.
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
    MyDescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.describeEd = null;
    target.tvSize = null;
    target.headTitle = null;
    target.headSure = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    headSureView.setOnClickListener(null);
    headSureView = null;
  }
}
