/*
 * Fills CustomerActivity's copyWechatNum TextView and customerImage ImageView from the layout.
 * Clicks on back and save_image go to onViewClicked through debouncing listeners. unbind reverses
 * all of this, so activity code that runs afterwards must not dereference either view field.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the WeChat text and the QR image; back and save_image route to onViewClicked.
 */
public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  private View backView;
  private View saveImageView;

  public CustomerActivity_ViewBinding(CustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws during construction if an id is missing or holds another view
    // class. A layout mismatch therefore fails as soon as the screen binds, not on first use.
    target.copyWechatNum = Utils.findRequiredViewAsType(source, R.id.copy_wechat_num, "field 'copyWechatNum'", TextView.class);
    target.customerImage = Utils.findRequiredViewAsType(source, R.id.customer_image, "field 'customerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share one handler, so onViewClicked has to switch on the view id.
    view = Utils.findRequiredView(source, R.id.save_image, "method 'onViewClicked'");
    saveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local and the field is cleared first, so the binding already counts
    // as cleared while the rest of this method nulls the activity's fields.
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyWechatNum = null;
    target.customerImage = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener captures target.
    backView.setOnClickListener(null);
    backView = null;
    saveImageView.setOnClickListener(null);
    saveImageView = null;
  }
}
