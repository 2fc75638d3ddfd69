/*
 * Wires the row holder's itemName field to the item_name view found in the row, and clears that
 * field again on unbind.
 */
package com.talrolin.fpy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class MyHometownDialog$ViewHolderCity_ViewBinding implements Unbinder {
  private MyHometownDialog.ViewHolderCity target;

  public MyHometownDialog$ViewHolderCity_ViewBinding(MyHometownDialog.ViewHolderCity target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHometownDialog.ViewHolderCity target = this.target;
    // A second unbind throws, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
