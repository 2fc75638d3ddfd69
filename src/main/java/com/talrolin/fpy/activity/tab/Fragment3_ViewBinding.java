/*
 * Connects a Fragment3 to its inflated layout. The constructor looks up nine TextViews by resource
 * id and stores them in the fragment's fields. It then gives three container views click listeners
 * that all forward to the fragment's single onViewClicked handler, which must tell them apart by
 * the view passed in. unbind runs once, after the fragment's view is gone, and releases the
 * references to the layout held here and in the fragment.
 */
package com.talrolin.fpy.activity.tab;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class Fragment3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private Fragment3 target;

  private View znxfView;
  private View xtxxView;
  private View chooseRoomMessageView;

  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted text only names the field in that error.
    target.znfyNum = Utils.findRequiredViewAsType(source, R.id.znfy_num, "field 'znfyNum'", TextView.class);
    target.znxfTime = Utils.findRequiredViewAsType(source, R.id.znxf_time, "field 'znxfTime'", TextView.class);
    target.znxfContent = Utils.findRequiredViewAsType(source, R.id.znxf_content, "field 'znxfContent'", TextView.class);
    target.xtxxNum = Utils.findRequiredViewAsType(source, R.id.xtxx_num, "field 'xtxxNum'", TextView.class);
    target.xtxxTime = Utils.findRequiredViewAsType(source, R.id.xtxx_time, "field 'xtxxTime'", TextView.class);
    target.xtxxContent = Utils.findRequiredViewAsType(source, R.id.xtxx_content, "field 'xtxxContent'", TextView.class);
    target.tvChooseRoomMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_room_message_num, "field 'tvChooseRoomMessageNum'", TextView.class);
    target.tvChooseRoomMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_room_message_time, "field 'tvChooseRoomMessageTime'", TextView.class);
    target.tvChooseRoomMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_choose_room_message_content, "field 'tvChooseRoomMessageContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.znxf, "method 'onViewClicked'");
    znxfView = view;
    // The debouncing listener filters out rapid repeated taps, so onViewClicked sees one click per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtxx, "method 'onViewClicked'");
    xtxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_choose_room_message, "method 'onViewClicked'");
    chooseRoomMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the field be cleared first while the fragment's views are
    // still reachable for nulling.
    Fragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.znfyNum = null;
    target.znxfTime = null;
    target.znxfContent = null;
    target.xtxxNum = null;
    target.xtxxTime = null;
    target.xtxxContent = null;
    target.tvChooseRoomMessageNum = null;
    target.tvChooseRoomMessageTime = null;
    target.tvChooseRoomMessageContent = null;

    // Removing the listeners drops each anonymous listener, and with it the captured fragment,
    // from the views.
    znxfView.setOnClickListener(null);
    znxfView = null;
    xtxxView.setOnClickListener(null);
    xtxxView = null;
    chooseRoomMessageView.setOnClickListener(null);
    chooseRoomMessageView = null;
  }
}
