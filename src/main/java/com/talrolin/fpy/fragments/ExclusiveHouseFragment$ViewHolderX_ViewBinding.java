/*
 * Fills the three view fields of an ExclusiveHouseFragment.ViewHolderX from a child row's view by
 * resource id, and clears them again on unbind. A view that is missing or has the wrong type makes
 * construction fail.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class ExclusiveHouseFragment$ViewHolderX_ViewBinding implements Unbinder {
  private ExclusiveHouseFragment.ViewHolderX target;

  public ExclusiveHouseFragment$ViewHolderX_ViewBinding(ExclusiveHouseFragment.ViewHolderX target,
      View source) {
    this.target = target;

    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", WebView.class);
    target.itemLine = Utils.findRequiredViewAsType(source, R.id.item_line, "field 'itemLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExclusiveHouseFragment.ViewHolderX target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTime = null;
    target.itemDesc = null;
    target.itemLine = null;
  }
}
