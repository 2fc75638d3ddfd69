/*
 * Binds the sort panel's single view, recycleSort, onto a ViewHolder_sort; unbind clears it and
 * throws on a second call.
 */
package com.talrolin.fpy.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the sort panel (house_sort).
 */
public class BaseScreenUtil$ViewHolder_sort_ViewBinding implements Unbinder {
  private BaseScreenUtil.ViewHolder_sort target;

  public BaseScreenUtil$ViewHolder_sort_ViewBinding(BaseScreenUtil.ViewHolder_sort target, View source) {
    this.target = target;

    // Throws if source has no RecyclerView with id recycle_sort, so the inflated layout must
    // provide it.
    target.recycleSort = Utils.findRequiredViewAsType(source, R.id.recycle_sort, "field 'recycleSort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseScreenUtil.ViewHolder_sort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleSort = null;
  }
}
