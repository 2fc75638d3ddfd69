/*
 * Connects PotentialCustomerInfoActivity to its layout. It looks up five views into the activity's
 * fields and wires six clickable views so that each click lands in the activity's single
 * onViewClicked, which tells them apart by view id. The clicked views are also kept in private
 * fields so unbind can detach their listeners later. Binding needs the views to be in place first,
 * and unbind may run only once, because a second call throws.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PotentialCustomerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks that the bindings
   * are gone.
   */
  private PotentialCustomerInfoActivity target;

  /**
   * Each of these six fields holds one clicked view. This class reads them only in unbind, to
   * remove their listeners.
   */
  private View view7f080116;

  private View view7f080115;

  private View view7f0801b3;

  private View view7f080112;

  private View view7f08010b;

  private View view7f0804bc;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public PotentialCustomerInfoActivity_ViewBinding(PotentialCustomerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PotentialCustomerInfoActivity_ViewBinding(final PotentialCustomerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only labels the failure message.
    target.customerNickName = Utils.findRequiredViewAsType(source, R.id.customer_nick_name, "field 'customerNickName'", TextView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.customerHead = Utils.findRequiredViewAsType(source, R.id.customer_head, "field 'customerHead'", CircleImageView.class);
    // Tab views are both stored on the activity and given a click listener, so this uses
    // findRequiredView plus castView instead of a single typed lookup.
    view = Utils.findRequiredView(source, R.id.customer_tab_khxx, "field 'customerTabKhxx' and method 'onViewClicked'");
    target.customerTabKhxx = Utils.castView(view, R.id.customer_tab_khxx, "field 'customerTabKhxx'", TextView.class);
    view7f080116 = view;
    // DebouncingOnClickListener ignores clicks that follow an earlier one too quickly, so a burst
    // of taps reaches onViewClicked once.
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
    // These four views are only clickable; the activity keeps no field for them.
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
    PotentialCustomerInfoActivity target = this.target;
    // A second unbind finds target already null and fails fast rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

    target.customerNickName = null;
    target.fragment = null;
    target.customerHead = null;
    target.customerTabKhxx = null;
    target.customerTabHdjl = null;

    // Listeners are removed so that views which may outlive this binding no longer hold anonymous
    // listeners that reference the activity.
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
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
