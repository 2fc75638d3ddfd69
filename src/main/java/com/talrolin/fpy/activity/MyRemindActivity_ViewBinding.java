/*
 * Looks up MyRemindActivity's two CheckedTextView tabs and its edit RelativeLayout, stores them in
 * the activity's fields and sends clicks on those three and on back to the activity's one onClick,
 * which must tell them apart by view id. The four View fields keep the clicked views only so
 * unbind can detach their listeners. unbind clears the activity's fields and its own, and may run
 * only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the two tabs and the edit button; all of them and back route to onClick.
 */
public class MyRemindActivity_ViewBinding implements Unbinder {
  private MyRemindActivity target;

  private View backView;
  private View resultFpfyView;
  private View resultXqView;
  private View editView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public MyRemindActivity_ViewBinding(MyRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRemindActivity_ViewBinding(final MyRemindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root; the quoted description only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.result_fpfy, "field 'resultFpfy' and method 'onClick'");
    target.resultFpfy = Utils.castView(view, R.id.result_fpfy, "field 'resultFpfy'", CheckedTextView.class);
    resultFpfyView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_xq, "field 'resultXq' and method 'onClick'");
    target.resultXq = Utils.castView(view, R.id.result_xq, "field 'resultXq'", CheckedTextView.class);
    resultXqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", RelativeLayout.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back gets a listener but no activity field, so only backView remembers it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRemindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultFpfy = null;
    target.resultXq = null;
    target.edit = null;

    // Removing each listener drops the views' references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    resultFpfyView.setOnClickListener(null);
    resultFpfyView = null;
    resultXqView.setOnClickListener(null);
    resultXqView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
