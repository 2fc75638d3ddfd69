/*
 * Connects a BindingPhoneActivity to its layout. The constructor fills bindingPhone, bindingSend
 * and bindingCode from the view tree. It also routes clicks on binding_send, back and binding to
 * onViewClicked through debounced listeners. unbind clears those fields and listeners, and may run
 * only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View view7f080093;

  private View view7f08008a;

  private View view7f080090;

  /**
   * Searches the whole window's decor view, so the activity's layout must be set before this runs.
   */
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    target.bindingPhone = Utils.findRequiredViewAsType(source, R.id.binding_phone, "field 'bindingPhone'", EditText.class);
    View view;
    // binding_send is both a field and a click target. It is looked up once, cast to TextView for
    // the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.binding_send, "field 'bindingSend' and method 'onViewClicked'");
    target.bindingSend = Utils.castView(view, R.id.binding_send, "field 'bindingSend'", TextView.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindingCode = Utils.findRequiredViewAsType(source, R.id.binding_code, "field 'bindingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingPhone = null;
    target.bindingSend = null;
    target.bindingCode = null;

    // Each stored click view has its listener removed so it no longer refers to the activity.
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
