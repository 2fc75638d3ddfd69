/*
 * Finds the five item views of an EncyclopediasFragment.ViewHolder inside a row view, stores them
 * in the holder's fields, and sets those fields back to null on unbind. The constructor looks up
 * each view by id with Utils.findRequiredViewAsType, which fails and names the field in its
 * message when a view is missing or has the wrong type. unbind works once: it clears target first,
 * so a second call throws IllegalStateException.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class EncyclopediasFragment$ViewHolder_ViewBinding implements Unbinder {
  private EncyclopediasFragment.ViewHolder target;

  public EncyclopediasFragment$ViewHolder_ViewBinding(EncyclopediasFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemBrowseNum = Utils.findRequiredViewAsType(source, R.id.item_browse_num, "field 'itemBrowseNum'", TextView.class);
    target.itemFabulousNum = Utils.findRequiredViewAsType(source, R.id.item_fabulous_num, "field 'itemFabulousNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EncyclopediasFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.itemCover = null;
    target.itemTitle = null;
    target.itemTime = null;
    target.itemBrowseNum = null;
    target.itemFabulousNum = null;
  }
}
