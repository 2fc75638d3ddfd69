/*
 * Binds the three text views of a follow-up list row holder by id, failing if any view is missing
 * or has the wrong type, and clears those fields again on unbind.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class ExclusiveFollowUpFragment$ViewHolder_ViewBinding implements Unbinder {
  private ExclusiveFollowUpFragment.ViewHolder target;

  public ExclusiveFollowUpFragment$ViewHolder_ViewBinding(ExclusiveFollowUpFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ExclusiveFollowUpFragment.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemTime = null;
    target.itemDesc = null;
  }
}
