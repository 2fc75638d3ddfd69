/*
 * Looks up nine views inside one row's root and assigns them to the fields of
 * SearchResultActivity.ViewHolderVillage. No listeners are attached, so unbind only nulls those
 * fields and throws if called twice. There is no one-argument constructor: the caller must supply
 * the row's item view, and a missing id or a view of the wrong class makes the constructor throw.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the views of one village row (item_village).
 */
public class SearchResultActivity$ViewHolderVillage_ViewBinding implements Unbinder {
  private SearchResultActivity.ViewHolderVillage target;

  /**
   * source is the row's own view, so lookups stay within that row.
   */
  public SearchResultActivity$ViewHolderVillage_ViewBinding(SearchResultActivity.ViewHolderVillage target, View source) {
    this.target = target;

    // Each required lookup both finds the view and checks it against the requested class.
    target.xzk = Utils.findRequiredViewAsType(source, R.id.xzk, "field 'xzk'", CheckedTextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.relXzk = Utils.findRequiredViewAsType(source, R.id.rel_xzk, "field 'relXzk'", RelativeLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.itemYear = Utils.findRequiredViewAsType(source, R.id.item_year, "field 'itemYear'", TextView.class);
    target.itemVillage = Utils.findRequiredViewAsType(source, R.id.item_village, "field 'itemVillage'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity.ViewHolderVillage target = this.target;
    // A second unbind throws, marking the holder's bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so any later unbind fails fast.
    this.target = null;

    target.xzk = null;
    target.itemImage = null;
    target.relXzk = null;
    target.itemTitle = null;
    target.itemNum = null;
    target.tvLine = null;
    target.itemYear = null;
    target.itemVillage = null;
    target.itemPrice = null;
  }
}
