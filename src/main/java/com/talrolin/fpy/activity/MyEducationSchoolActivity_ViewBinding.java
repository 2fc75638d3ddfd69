/*
 * Binds MyEducationSchoolActivity's title, search field, list, refresh layout and empty-data
 * label, and forwards head_back and school_search clicks to onViewClicked. The search input is
 * looked up as EditTextWithDel and the refresh layout as SmartRefreshLayout, so the layout must
 * hold views of those types or the lookup throws. unbind nulls the fields, detaches the two
 * listeners and can run only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.EditTextWithDel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyEducationSchoolActivity's layout and routes back and search to onViewClicked.
 */
public class MyEducationSchoolActivity_ViewBinding implements Unbinder {
  private MyEducationSchoolActivity target;

  /**
   * Holds the head_back view and the next field holds school_search; neither has an activity
   * field, so unbind relies on these to remove the listeners.
   */
  private View view7f08063a;

  private View view7f0805cc;

  /**
   * Searches the window's decor view, so call it only once the content view is set.
   */
  public MyEducationSchoolActivity_ViewBinding(MyEducationSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEducationSchoolActivity_ViewBinding(final MyEducationSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.schoolSearchEd = Utils.findRequiredViewAsType(source, R.id.school_search_ed, "field 'schoolSearchEd'", EditTextWithDel.class);
    target.schoolRecycle = Utils.findRequiredViewAsType(source, R.id.school_recycle, "field 'schoolRecycle'", RecyclerView.class);
    target.schoolRefresh = Utils.findRequiredViewAsType(source, R.id.school_refresh, "field 'schoolRefresh'", SmartRefreshLayout.class);
    target.tvNotData = Utils.findRequiredViewAsType(source, R.id.tv_not_data, "field 'tvNotData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    view7f08063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on school_search only reaches onViewClicked; the text in schoolSearchEd is not read
    // here.
    view = Utils.findRequiredView(source, R.id.school_search, "method 'onViewClicked'");
    view7f0805cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEducationSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.schoolSearchEd = null;
    target.schoolRecycle = null;
    target.schoolRefresh = null;
    target.tvNotData = null;

    // Listeners are removed after the fields are cleared, through the private view copies, which
    // are then nulled.
    view7f08063a.setOnClickListener(null);
    view7f08063a = null;
    view7f0805cc.setOnClickListener(null);
    view7f0805cc = null;
  }
}
