/*
 * Connects LoginTransitionActivity's three annotated view fields and its single onClick handler to
 * views found in the layout, and undoes those links in unbind.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class LoginTransitionActivity_ViewBinding implements Unbinder {
  /**
   * The activity is held until unbind, which sets it to null so that a second unbind can be
   * detected.
   */
  private LoginTransitionActivity target;

  /**
   * View references are kept only so unbind can remove their click listeners.
   */
  private View agreeView;
  private View loginTypeView;
  private View backView;
  private View phoneView;
  private View rlLoginView;
  private View weChatView;

  public LoginTransitionActivity_ViewBinding(LoginTransitionActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginTransitionActivity_ViewBinding(final LoginTransitionActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or has the wrong type, and the
    // quoted description names the field in the error.
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    agreeView = view;
    // Each listener ignores rapid repeat clicks and forwards the rest to the activity's shared
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type, "field 'loginType' and method 'onClick'");
    target.loginType = Utils.castView(view, R.id.login_type, "field 'loginType'", TextView.class);
    loginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, phone, rl_login and we_chat views have no field, only a listener that routes to
    // onClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onClick'");
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat, "method 'onClick'");
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginTransitionActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreement = null;
    target.agree = null;
    target.loginType = null;

    // Clearing listeners stops the views from keeping a reference to the activity after unbinding.
    agreeView.setOnClickListener(null);
    agreeView = null;
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
  }
}
