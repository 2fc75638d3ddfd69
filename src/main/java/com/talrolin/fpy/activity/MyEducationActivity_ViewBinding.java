/*
 * Connects MyEducationActivity to its layout. The constructor looks up the labelled views and
 * stores them in the activity's fields. It also attaches a debouncing click listener to five
 * clickable views, each forwarding to onViewClicked, and keeps those views so unbind can remove
 * the listeners and null every field it set. unbind may run only once.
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

public class MyEducationActivity_ViewBinding implements Unbinder {
  private MyEducationActivity target;

  private View headSureView;
  private View headBackView;
  private View schoolNameView;
  private View educationView;
  private View schoolHoursView;

  public MyEducationActivity_ViewBinding(MyEducationActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyEducationActivity_ViewBinding(final MyEducationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the quoted text names the
    // field in the message.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
    target.majorName = Utils.findRequiredViewAsType(source, R.id.major_name, "field 'majorName'", EditText.class);
    target.schoolHours = Utils.findRequiredViewAsType(source, R.id.school_hours, "field 'schoolHours'", TextView.class);
    // head_sure is both stored as the headSure field and made clickable, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.head_sure, "field 'headSure' and method 'onViewClicked'");
    target.headSure = Utils.castView(view, R.id.head_sure, "field 'headSure'", RelativeLayout.class);
    headSureView = view;
    // The debouncing listener keeps rapid repeat taps from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other four clickable views have no field in the activity; they are kept here only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_school_name, "method 'onViewClicked'");
    schoolNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_education, "method 'onViewClicked'");
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_school_hours, "method 'onViewClicked'");
    schoolHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEducationActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.schoolName = null;
    target.education = null;
    target.majorName = null;
    target.schoolHours = null;
    target.headSure = null;

    // Listeners are removed so these views no longer reach the activity after unbinding.
    headSureView.setOnClickListener(null);
    headSureView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    schoolNameView.setOnClickListener(null);
    schoolNameView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    schoolHoursView.setOnClickListener(null);
    schoolHoursView = null;
  }
}
