/*
 * Wires LoginActivity's views for ButterKnife: the constructor looks up the three fields by id and
 * casts them to their types. It routes clicks on the four buttons through debouncing listeners
 * into onViewClicked, and keeps each clicked view so that unbind can detach its listener.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginSendView;
  private View backView;
  private View loginView;
  private View loginWeChatView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    // login_send is both a field and a click target, so the one view found here is cast into
    // loginSend and also gets a listener.
    view = Utils.findRequiredView(source, R.id.login_send, "field 'loginSend' and method 'onViewClicked'");
    target.loginSend = Utils.castView(view, R.id.login_send, "field 'loginSend'", TextView.class);
    loginSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    // The back, login and WeChat views are bound only for clicks and are not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_we_chat, "method 'onViewClicked'");
    loginWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginSend = null;
    target.loginCode = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it referenced.
    loginSendView.setOnClickListener(null);
    loginSendView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginWeChatView.setOnClickListener(null);
    loginWeChatView = null;
  }
}
