/*
 * Fills the item time and content text fields of a MessageIntelligentActivity list row from that
 * row's own item view, and clears them in unbind.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class MessageIntelligentActivity$ViewHolder_ViewBinding implements Unbinder {
  private MessageIntelligentActivity.ViewHolder target;

  /**
   * There is no decor-view constructor, because a row holder is bound to the view passed in rather
   * than to a window.
   */
  public MessageIntelligentActivity$ViewHolder_ViewBinding(MessageIntelligentActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageIntelligentActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTime = null;
    target.itemContent = null;
  }
}
