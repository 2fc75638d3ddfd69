/*
 * Binds and releases the item_content TextView for MapScreenDialog.ViewHolder: the constructor
 * looks it up in the row view, and unbind nulls it again.
 */
package com.talrolin.fpy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class MapScreenDialog$ViewHolder_ViewBinding implements Unbinder {
  private MapScreenDialog.ViewHolder target;

  public MapScreenDialog$ViewHolder_ViewBinding(MapScreenDialog.ViewHolder target, View source) {
    this.target = target;

    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MapScreenDialog.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
  }
}
