/*
 * Binds the date label and nested list of an ExclusiveHouseFragment.ViewHolder to views found by
 * id in a day row, and releases both on unbind. A missing or mistyped view makes construction
 * fail.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class ExclusiveHouseFragment$ViewHolder_ViewBinding implements Unbinder {
  private ExclusiveHouseFragment.ViewHolder target;

  public ExclusiveHouseFragment$ViewHolder_ViewBinding(ExclusiveHouseFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'itemRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExclusiveHouseFragment.ViewHolder target = this.target;
    // Unbind may run only once per binding; a second call throws because this.target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDate = null;
    target.itemRecycle = null;
  }
}
