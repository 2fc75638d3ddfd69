/*
 * Binds the seven views of a FragmentBusinessCard.ViewHolder from one item view, and clears them
 * again. The constructor finds each view by id in source, checks its type and writes it into the
 * holder's field. unbind nulls the same fields and the stored target, so each binding can be
 * released only once.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class FragmentBusinessCard$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which also marks the binding as already released.
   */
  private FragmentBusinessCard.ViewHolder target;

  public FragmentBusinessCard$ViewHolder_ViewBinding(FragmentBusinessCard.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error. So the item layout must contain every id bound
    // here.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    // includeSelves and includeNotSelves are typed as plain View, so any view type is accepted for
    // them.
    target.includeSelves = Utils.findRequiredViewAsType(source, R.id.include_selves, "field 'includeSelves'", View.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemEndTime = Utils.findRequiredViewAsType(source, R.id.item_end_time, "field 'itemEndTime'", TextView.class);
    target.itemDescribe = Utils.findRequiredViewAsType(source, R.id.item_describe, "field 'itemDescribe'", TextView.class);
    target.includeNotSelves = Utils.findRequiredViewAsType(source, R.id.include_not_selves, "field 'includeNotSelves'", View.class);
  }

  @Override
  public void unbind() {
    FragmentBusinessCard.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.includeSelves = null;
    target.itemTitle = null;
    target.itemPrice = null;
    target.itemEndTime = null;
    target.itemDescribe = null;
    target.includeNotSelves = null;
  }
}
