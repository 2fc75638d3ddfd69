/*
 * Connects the seven view fields of NewsActivity.ViewHolder to the views of one news row. The
 * constructor looks up each id in the row view and stores the typed result, and unbind() later
 * nulls the same fields. The binding holds its target only between these two calls.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class NewsActivity$ViewHolder_ViewBinding implements Unbinder {
  private NewsActivity.ViewHolder target;

  /**
   * Every lookup is required. If an id is missing or its view has another class, Utils throws with
   * the field name in its message, so the row layout must contain all seven ids.
   */
  public NewsActivity$ViewHolder_ViewBinding(NewsActivity.ViewHolder target, View source) {
    this.target = target;

    target.itemHeadImage = Utils.findRequiredViewAsType(source, R.id.item_head_image, "field 'itemHeadImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemLinkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'itemLinkContent'", TextView.class);
    target.itemLinkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'itemLinkPhoto'", ImageView.class);
    target.itemLinerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'itemLinerLink'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsActivity.ViewHolder target = this.target;
    // A second unbind() call is rejected because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadImage = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemContent = null;
    target.itemLinkContent = null;
    target.itemLinkPhoto = null;
    target.itemLinerLink = null;
  }
}
