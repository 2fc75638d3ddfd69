/*
 * Connects ExclusiveCustomerInfoActivity to its layout. The constructor looks up each view by id
 * and stores it in the matching activity field. For each of the nine clickable views it attaches a
 * listener that forwards to onViewClicked, and keeps the view in its own field. unbind nulls the
 * activity fields, removes those listeners and can run only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExclusiveCustomerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings were already released.
   */
  private ExclusiveCustomerInfoActivity target;

  /**
   * These nine fields each hold one clickable view so unbind can remove its listener; views bound
   * only to activity fields need no such reference.
   */
  private View view7f080114;

  private View view7f080116;

  private View view7f080115;

  private View view7f080113;

  private View view7f080117;

  private View view7f0801b3;

  private View view7f080112;

  private View view7f08010b;

  private View view7f0804bc;

  /**
   * Uses the window's decor view as the root, so the lookup covers the activity's whole view
   * hierarchy.
   */
  public ExclusiveCustomerInfoActivity_ViewBinding(ExclusiveCustomerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExclusiveCustomerInfoActivity_ViewBinding(final ExclusiveCustomerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has the wrong type; the quoted
    // text names the field or method in that error.
    target.customerNickName = Utils.findRequiredViewAsType(source, R.id.customer_nick_name, "field 'customerNickName'", TextView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.customerHead = Utils.findRequiredViewAsType(source, R.id.customer_head, "field 'customerHead'", CircleImageView.class);
    // A view that is both a field and a click target is found once, cast into the field, then kept
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.customer_tab_gjjl, "field 'customerTabGjjl' and method 'onViewClicked'");
    target.customerTabGjjl = Utils.castView(view, R.id.customer_tab_gjjl, "field 'customerTabGjjl'", TextView.class);
    view7f080114 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_tab_khxx, "field 'customerTabKhxx' and method 'onViewClicked'");
    target.customerTabKhxx = Utils.castView(view, R.id.customer_tab_khxx, "field 'customerTabKhxx'", TextView.class);
    view7f080116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_tab_hdjl, "field 'customerTabHdjl' and method 'onViewClicked'");
    target.customerTabHdjl = Utils.castView(view, R.id.customer_tab_hdjl, "field 'customerTabHdjl'", TextView.class);
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_tab_fyjl, "field 'customerTabFyjl' and method 'onViewClicked'");
    target.customerTabFyjl = Utils.castView(view, R.id.customer_tab_fyjl, "field 'customerTabFyjl'", TextView.class);
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_write, "field 'customerWrite' and method 'onViewClicked'");
    target.customerWrite = Utils.castView(view, R.id.customer_write, "field 'customerWrite'", TextView.class);
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
    target.rlCustomerWrite = Utils.findRequiredViewAsType(source, R.id.rl_customer_write, "field 'rlCustomerWrite'", RelativeLayout.class);
    target.llTvCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_tvCustomerService, "field 'llTvCustomerService'", LinearLayout.class);
    // These four views are click targets only, with no activity field, so only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_send_wx, "method 'onViewClicked'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_edit, "method 'onViewClicked'");
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    view7f0804bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExclusiveCustomerInfoActivity target = this.target;
    // Setting target to null straight after this check makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its references to the bound views.
    target.customerNickName = null;
    target.fragment = null;
    target.customerHead = null;
    target.customerTabGjjl = null;
    target.customerTabKhxx = null;
    target.customerTabHdjl = null;
    target.customerTabFyjl = null;
    target.customerWrite = null;
    target.tvPlaceholder = null;
    target.rlCustomerWrite = null;
    target.llTvCustomerService = null;

    // Removing each listener frees the anonymous listeners, which hold the target captured by the
    // constructor.
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
    view7f0804bc.setOnClickListener(null);
    view7f0804bc = null;
  }
}
