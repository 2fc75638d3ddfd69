/*
 * Binds MyFollowActivity's views from a root view and routes clicks on four of them to the
 * activity's onViewClicked, then undoes both in unbind. The two-argument constructor looks up each
 * required view by id and assigns it to the activity's field after a type check. It also keeps the
 * four clickable views in its own fields so unbind can detach their listeners. The one-argument
 * constructor uses the activity window's decor view as the root. unbind works only once: it clears
 * target, so a second call throws IllegalStateException.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFollowActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyFollowActivity target;

  /**
   * Keeps the view bound to R.id.edit so its listener can be removed in unbind; the three view
   * fields below do the same for select_all, tv_delete and back.
   */
  private View view7f080163;

  private View view7f08041c;

  private View view7f0804bd;

  private View view7f08008a;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws with this description in its
    // message, so binding fails at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", RelativeLayout.class);
    view7f080163 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // rapid double tap reaches the handler once; all four listeners pass the clicked view p0 to
    // the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleFollow = Utils.findRequiredViewAsType(source, R.id.recycle_follow, "field 'recycleFollow'", RecyclerView.class);
    target.relFollow = Utils.findRequiredViewAsType(source, R.id.rel_follow, "field 'relFollow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", CheckedTextView.class);
    view7f08041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0804bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linerDelete = Utils.findRequiredViewAsType(source, R.id.liner_delete, "field 'linerDelete'", LinearLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.followRefresh = Utils.findRequiredViewAsType(source, R.id.follow_refresh, "field 'followRefresh'", SmartRefreshLayout.class);
    // The back view is wired only to the click handler; no activity field receives it, so it is
    // held only in view7f08008a.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    // Clearing this.target right after this check makes any later unbind hit the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.recycleFollow = null;
    target.relFollow = null;
    target.selectAll = null;
    target.tvDelete = null;
    target.linerDelete = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;
    target.followRefresh = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f08041c.setOnClickListener(null);
    view7f08041c = null;
    view7f0804bd.setOnClickListener(null);
    view7f0804bd = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
