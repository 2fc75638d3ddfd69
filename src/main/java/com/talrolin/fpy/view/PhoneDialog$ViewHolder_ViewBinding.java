/*
 * Fills the phone row holder's itemName field from the item_name view in the row, and nulls it on
 * unbind.
 */
package com.talrolin.fpy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class PhoneDialog$ViewHolder_ViewBinding implements Unbinder {
  private PhoneDialog.ViewHolder target;

  public PhoneDialog$ViewHolder_ViewBinding(PhoneDialog.ViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneDialog.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
