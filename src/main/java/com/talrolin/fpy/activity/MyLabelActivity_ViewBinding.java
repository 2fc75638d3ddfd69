/*
 * Connects a MyLabelActivity to the views of its layout: the constructor finds each required view
 * by id, fills four of the activity's view fields and gives three views click listeners that all
 * call onViewClicked with the clicked view. unbind undoes this and may run only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyLabelActivity_ViewBinding implements Unbinder {
  private MyLabelActivity target;

  private View headSureView;

  /**
   * headBack and addLabel have no field in the activity, so these references are the only handle
   * unbind has to detach their listeners.
   */
  private View headBackView;

  private View addLabelView;

  public MyLabelActivity_ViewBinding(MyLabelActivity target) {
    // This form searches the whole window, so it can only succeed after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyLabelActivity_ViewBinding(final MyLabelActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_sure, "field 'headSure' and method 'onViewClicked'");
    target.headSure = Utils.castView(view, R.id.head_sure, "field 'headSure'", RelativeLayout.class);
    headSureView = view;
    // Each listener captures the final target, which is why unbind detaches them all; otherwise
    // the views would keep the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TagFlowLayout.class);
    target.referenceLabel = Utils.findRequiredViewAsType(source, R.id.reference_label, "field 'referenceLabel'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_label, "method 'onViewClicked'");
    addLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLabelActivity target = this.target;
    // Target is cleared before any view is touched, so a second unbind fails here rather than on
    // the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headSure = null;
    target.selectLabel = null;
    target.referenceLabel = null;

    headSureView.setOnClickListener(null);
    headSureView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    addLabelView.setOnClickListener(null);
    addLabelView = null;
  }
}
