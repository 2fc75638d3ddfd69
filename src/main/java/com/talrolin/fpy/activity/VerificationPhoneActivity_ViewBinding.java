/*
 * Connects VerificationPhoneActivity's annotated fields and click handler to the views of its
 * layout. The one-argument constructor uses the window's decor view as the source, and the
 * two-argument one looks up each required view by id, assigns the typed fields and routes clicks
 * on send_code, verification and back to target.onClick through debouncing listeners. The three
 * clickable views are kept in fields so unbind can detach their listeners; unbind also nulls the
 * target's fields and may run only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private VerificationPhoneActivity target;

  private View view7f080420;

  private View view7f080517;

  private View view7f08008a;

  public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationPhoneActivity_ViewBinding(final VerificationPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.vPhone = Utils.findRequiredViewAsType(source, R.id.v_phone, "field 'vPhone'", TextView.class);
    target.vCode = Utils.findRequiredViewAsType(source, R.id.v_code, "field 'vCode'", EditText.class);
    // The send_code view both fills sendCode and receives a click listener, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view7f080420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification, "field 'verification' and method 'onClick'");
    target.verification = Utils.castView(view, R.id.verification, "field 'verification'", TextView.class);
    view7f080517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity, only a click route, so it is held here only so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationPhoneActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPhone = null;
    target.vCode = null;
    target.sendCode = null;
    target.verification = null;

    view7f080420.setOnClickListener(null);
    view7f080420 = null;
    view7f080517.setOnClickListener(null);
    view7f080517 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
