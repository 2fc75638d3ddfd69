/*
 * Wires the itemName field of an AreaDialog.ViewHolderCity to the TextView with id item_name,
 * failing if that view is absent. unbind clears the reference and throws when called a second
 * time.
 */
package com.talrolin.fpy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class AreaDialog$ViewHolderCity_ViewBinding implements Unbinder {
  private AreaDialog.ViewHolderCity target;

  public AreaDialog$ViewHolderCity_ViewBinding(AreaDialog.ViewHolderCity target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaDialog.ViewHolderCity target = this.target;
    // The target is nulled after the first unbind, so a repeated call reaches this check and
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
