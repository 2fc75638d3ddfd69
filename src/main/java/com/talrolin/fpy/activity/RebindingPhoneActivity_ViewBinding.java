/*
 * Connects RebindingPhoneActivity to its form: the phone and code EditTexts, the send-code and
 * binding TextViews and the selectAll CheckedTextView. Send-code, selectAll, binding and back all
 * forward clicks to onViewClicked, which distinguishes them by view id. Each clickable view is
 * also kept in a private field so unbind can remove its listener. unbind nulls the five activity
 * fields and throws on a second call.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the new-phone form of RebindingPhoneActivity; its four clickable views route to onViewClicked.
 */
public class RebindingPhoneActivity_ViewBinding implements Unbinder {
  private RebindingPhoneActivity target;

  private View backView;
  private View bindingView;
  private View bindingSendCodeView;
  private View selectAllView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public RebindingPhoneActivity_ViewBinding(RebindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RebindingPhoneActivity_ViewBinding(final RebindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The EditTexts are only stored, with no listener; the activity reads them itself.
    target.bindingPhone = Utils.findRequiredViewAsType(source, R.id.binding_phone, "field 'bindingPhone'", EditText.class);
    // Views that are both a field and a click target are looked up once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.binding_send_code, "field 'bindingSendCode' and method 'onViewClicked'");
    target.bindingSendCode = Utils.castView(view, R.id.binding_send_code, "field 'bindingSendCode'", TextView.class);
    bindingSendCodeView = view;
    // Rapid repeat clicks are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindingCode = Utils.findRequiredViewAsType(source, R.id.binding_code, "field 'bindingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", CheckedTextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding, "field 'binding' and method 'onViewClicked'");
    target.binding = Utils.castView(view, R.id.binding, "field 'binding'", TextView.class);
    bindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back gets a listener but no activity field.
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
    RebindingPhoneActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingPhone = null;
    target.bindingSendCode = null;
    target.bindingCode = null;
    target.selectAll = null;
    target.binding = null;

    // Each listener is removed so the views stop holding the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    bindingView.setOnClickListener(null);
    bindingView = null;
    bindingSendCodeView.setOnClickListener(null);
    bindingSendCodeView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
