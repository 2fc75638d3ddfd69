/*
 * Binds the five text and image views of one order row to a MyOrderActivity.ViewHolder by looking
 * each up by id in the row view, and clears them again in unbind.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class MyOrderActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderActivity.ViewHolder target;

  /**
   * There is no window-based constructor because the row view is handed in by the holder's own
   * bind call. A missing id makes the lookup throw rather than leave a null field.
   */
  public MyOrderActivity$ViewHolder_ViewBinding(MyOrderActivity.ViewHolder target, View source) {
    this.target = target;

    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'orderImage'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.orderImage = null;
    target.orderName = null;
    target.orderPrice = null;
    target.orderTime = null;
  }
}
