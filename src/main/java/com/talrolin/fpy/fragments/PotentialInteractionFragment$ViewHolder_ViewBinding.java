/*
 * Binds the date label and the nested RecyclerView of one day group's row to a ViewHolder, and
 * nulls them again in unbind.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class PotentialInteractionFragment$ViewHolder_ViewBinding implements Unbinder {
  private PotentialInteractionFragment.ViewHolder target;

  @UiThread
  public PotentialInteractionFragment$ViewHolder_ViewBinding(PotentialInteractionFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    // item_recycle must be a RecyclerView in the layout; the fragment later gives it its own
    // layout manager and an adapter for that day's children.
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'itemRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PotentialInteractionFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDate = null;
    target.itemRecycle = null;
  }
}
