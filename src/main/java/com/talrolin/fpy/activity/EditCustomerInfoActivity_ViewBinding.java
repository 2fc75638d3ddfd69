/*
 * Binds EditCustomerInfoActivity's bound fields and routes clicks on four views to its
 * onViewClicked method, then undoes both on unbind. infoArea and infoBirthday are both fields and
 * click targets, while head_back and head_sure are only click targets. The clickable views are
 * kept in their own fields so unbind can detach their listeners even after the target's fields
 * have been cleared.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class EditCustomerInfoActivity_ViewBinding implements Unbinder {
  private EditCustomerInfoActivity target;

  /**
   * References to the clicked views are held here only so unbind can remove their listeners.
   */
  private View infoAreaView;

  private View infoBirthdayView;

  private View headBackView;

  private View headSureView;

  public EditCustomerInfoActivity_ViewBinding(EditCustomerInfoActivity target) {
    // With only the activity given, its window decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EditCustomerInfoActivity_ViewBinding(final EditCustomerInfoActivity target, View source) {
    this.target = target;

    View view;
    target.infoCompany = Utils.findRequiredViewAsType(source, R.id.info_company, "field 'infoCompany'", EditText.class);
    target.infoPosition = Utils.findRequiredViewAsType(source, R.id.info_position, "field 'infoPosition'", EditText.class);
    // The view is fetched once as a plain View, so it can serve both as the typed field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.info_area, "field 'infoArea' and method 'onViewClicked'");
    // castView throws, naming the field, if the view found under info_area is not a TextView.
    target.infoArea = Utils.castView(view, R.id.info_area, "field 'infoArea'", TextView.class);
    infoAreaView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap on save cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_birthday, "field 'infoBirthday' and method 'onViewClicked'");
    target.infoBirthday = Utils.castView(view, R.id.info_birthday, "field 'infoBirthday'", TextView.class);
    infoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoRemarks = Utils.findRequiredViewAsType(source, R.id.info_remarks, "field 'infoRemarks'", EditText.class);
    target.infoPhoneSq = Utils.findRequiredViewAsType(source, R.id.info_phone_sq, "field 'infoPhoneSq'", TextView.class);
    target.infoPhoneBz = Utils.findRequiredViewAsType(source, R.id.info_phone_bz, "field 'infoPhoneBz'", EditText.class);
    // head_back and head_sure get only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_sure, "method 'onViewClicked'");
    headSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCustomerInfoActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoCompany = null;
    target.infoPosition = null;
    target.infoArea = null;
    target.infoBirthday = null;
    target.infoRemarks = null;
    target.infoPhoneSq = null;
    target.infoPhoneBz = null;

    // Listeners are removed before the references are dropped, so later clicks cannot reach the
    // released activity.
    infoAreaView.setOnClickListener(null);
    infoAreaView = null;
    infoBirthdayView.setOnClickListener(null);
    infoBirthdayView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    headSureView.setOnClickListener(null);
    headSureView = null;
  }
}
