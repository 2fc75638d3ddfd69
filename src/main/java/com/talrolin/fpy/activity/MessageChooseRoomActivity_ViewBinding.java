/*
 * Connects the MessageChooseRoomActivity layout to its fields: a list, its refresh container and
 * the empty-state views. Clicks on the back view go to onViewClicked. Lookups throw when a
 * required view is missing or has another type, and unbind reverses the binding once and throws on
 * a second call.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageChooseRoomActivity_ViewBinding implements Unbinder {
  private MessageChooseRoomActivity target;

  private View backView;

  /**
   * Uses the decor view as the search root, so this works only after the content view is in place.
   */
  public MessageChooseRoomActivity_ViewBinding(MessageChooseRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageChooseRoomActivity_ViewBinding(final MessageChooseRoomActivity target,
      View source) {
    this.target = target;

    View view;
    target.recMessage = Utils.findRequiredViewAsType(source, R.id.rec_message, "field 'recMessage'", RecyclerView.class);
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SmartRefreshLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noLogin = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'noLogin'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The listener filters out rapid repeat clicks. Only the back view is clickable here, so
    // backView is the one listener kept to detach.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageChooseRoomActivity target = this.target;
    // Reached when unbind runs twice, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recMessage = null;
    target.srlMsg = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noLogin = null;
    target.noData = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
