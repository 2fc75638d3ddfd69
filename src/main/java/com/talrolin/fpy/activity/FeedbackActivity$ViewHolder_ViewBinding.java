/*
 * Looks up the row's picture and delete-button ImageViews inside the item view and assigns them to
 * a FeedbackActivity.ViewHolder. unbind later nulls both fields and drops the stored target.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds a feedback image row: the picture and its delete button.
 */
public class FeedbackActivity$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackActivity.ViewHolder target;

  public FeedbackActivity$ViewHolder_ViewBinding(FeedbackActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and the
    // message names the field.
    target.itemFeedbackBg = Utils.findRequiredViewAsType(source, R.id.item_feedback_bg, "field 'itemFeedbackBg'", ImageView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity.ViewHolder target = this.target;
    // Clearing target first means a second unbind call lands here and throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeedbackBg = null;
    target.itemDelete = null;
  }
}
