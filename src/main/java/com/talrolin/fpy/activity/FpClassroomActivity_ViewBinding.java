/*
 * Binds FpClassroomActivity's two CheckedTextView tabs and its FrameLayout fragment container.
 * Clicks on both tabs and on back go to onViewClicked through debouncing listeners. unbind nulls
 * the three fields, detaches all three listeners, and may be called only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the two tabs and the fragment container; the tabs and back route to onViewClicked.
 */
public class FpClassroomActivity_ViewBinding implements Unbinder {
  private FpClassroomActivity target;

  private View backView;
  private View encyclopediasView;
  private View famousTeacherView;

  public FpClassroomActivity_ViewBinding(FpClassroomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FpClassroomActivity_ViewBinding(final FpClassroomActivity target, View source) {
    this.target = target;

    View view;
    // Each tab is both a field and a click target, so one lookup serves both: it is cast to
    // CheckedTextView for the field and given the listener. castView throws if the layout uses
    // another view class.
    view = Utils.findRequiredView(source, R.id.famous_teacher, "field 'famousTeacher' and method 'onViewClicked'");
    target.famousTeacher = Utils.castView(view, R.id.famous_teacher, "field 'famousTeacher'", CheckedTextView.class);
    famousTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both tabs and back share onViewClicked, so the activity must tell the tabs apart by view id.
    view = Utils.findRequiredView(source, R.id.encyclopedias, "field 'encyclopedias' and method 'onViewClicked'");
    target.encyclopedias = Utils.castView(view, R.id.encyclopedias, "field 'encyclopedias'", CheckedTextView.class);
    encyclopediasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is only assigned to a field and gets no listener, so unbind just nulls it.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // back is not a field; the View is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FpClassroomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famousTeacher = null;
    target.encyclopedias = null;
    target.fragment = null;

    // Clearing each listener drops the anonymous listener that captures target, so the views no
    // longer keep the activity reachable after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    encyclopediasView.setOnClickListener(null);
    encyclopediasView = null;
    famousTeacherView.setOnClickListener(null);
    famousTeacherView = null;
  }
}
