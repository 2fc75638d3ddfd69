/*
 * Connects Fragment4's profile header (an avatar, a nickname and a description line) to its
 * fields. It gives thirteen entries a DebouncingOnClickListener that calls target.onClick. None of
 * the entries is stored on the fragment; the binder keeps its own reference to each so unbind can
 * remove the listener, and unbind also nulls the three header fields. A second unbind throws.
 */
package com.talrolin.fpy.activity.tab;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile header of the me tab and sends every entry's click to onClick.
 */
public class Fragment4_ViewBinding implements Unbinder {
  private Fragment4 target;

  /**
   * One reference per clickable entry, held only by this binder and used only by unbind. Adding an
   * entry means a field here, a lookup in the constructor and a release in unbind.
   */
  private View mineServiceView;
  private View mineSetView;
  private View mineFeedbackView;
  private View mineAboutView;
  private View mineShareView;
  private View mineFollowView;
  private View mineRemindView;
  private View mineFootprintView;
  private View mineOrderView;
  private View houseDemandView;
  private View mineCustomerView;
  private View mineTestMapView;
  private View linerUserView;

  /**
   * There is no one-argument constructor: the caller passes the fragment's root as source, and
   * each id must exist there or construction throws.
   */
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    View view;
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
    // userHead must be a CircleImageView in the layout; findRequiredViewAsType checks the type and
    // throws on a mismatch.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    // Each entry gets its own listener instance, but all of them call the same onClick, which has
    // to branch on the view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.mine_service, "method 'onClick'");
    mineServiceView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set, "method 'onClick'");
    mineSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onClick'");
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'onClick'");
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_share, "method 'onClick'");
    mineShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow, "method 'onClick'");
    mineFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_remind, "method 'onClick'");
    mineRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_footprint, "method 'onClick'");
    mineFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "method 'onClick'");
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_demand, "method 'onClick'");
    houseDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_customer, "method 'onClick'");
    mineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_test_map, "method 'onClick'");
    mineTestMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linerUserView is bound last and released last. The order among these releases does not
    // matter, since each touches only its own view.
    view = Utils.findRequiredView(source, R.id.liner_user, "method 'onClick'");
    linerUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment4 target = this.target;
    // target is cleared first, so a repeated unbind throws rather than calling setOnClickListener
    // on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only three fields are set on the fragment, so only three are nulled here.
    target.userDesc = null;
    target.userHead = null;
    target.nickName = null;

    // Every listener captured target, so removing each one breaks the path from the views back to
    // the fragment.
    mineServiceView.setOnClickListener(null);
    mineServiceView = null;
    mineSetView.setOnClickListener(null);
    mineSetView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineShareView.setOnClickListener(null);
    mineShareView = null;
    mineFollowView.setOnClickListener(null);
    mineFollowView = null;
    mineRemindView.setOnClickListener(null);
    mineRemindView = null;
    mineFootprintView.setOnClickListener(null);
    mineFootprintView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    houseDemandView.setOnClickListener(null);
    houseDemandView = null;
    mineCustomerView.setOnClickListener(null);
    mineCustomerView = null;
    mineTestMapView.setOnClickListener(null);
    mineTestMapView = null;
    linerUserView.setOnClickListener(null);
    linerUserView = null;
  }
}
