/*
 * Binds SelectDialog's list holder field itemSpinner to the required item_spinner TextView,
 * failing at bind time if the view is absent, and clears it again on unbind.
 */
package com.talrolin.fpy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class SelectDialog$ViewHolderSpinner_ViewBinding implements Unbinder {
  private SelectDialog.ViewHolderSpinner target;

  public SelectDialog$ViewHolderSpinner_ViewBinding(SelectDialog.ViewHolderSpinner target,
      View source) {
    this.target = target;

    target.itemSpinner = Utils.findRequiredViewAsType(source, R.id.item_spinner, "field 'itemSpinner'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDialog.ViewHolderSpinner target = this.target;
    // unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSpinner = null;
  }
}
