/*
 * Connects FragmentCustomer to its layout. Three fields receive the drop-down menu, the refresh
 * layout and the search box, and the tv_talk view gets a click listener that forwards to
 * target.onViewClicked. The tv_talk view is kept only so unbind can remove that listener. unbind
 * then nulls the fields and can run just once per binding.
 */
package com.talrolin.fpy.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrolin.fpy.R;
import com.talrolin.fpy.view.EditTextWithDel;
import com.talrolin.fpy.view.dropDownView.DropDownMenu;

public class FragmentCustomer_ViewBinding implements Unbinder {
  private FragmentCustomer target;

  /**
   * No fragment field points at this view. It is held only so unbind can detach the click listener
   * set on it.
   */
  private View tvTalkView;

  @UiThread
  public FragmentCustomer_ViewBinding(final FragmentCustomer target, View source) {
    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.customerRefresh = Utils.findRequiredViewAsType(source, R.id.customer_refresh, "field 'customerRefresh'", SmartRefreshLayout.class);
    target.customerSearch = Utils.findRequiredViewAsType(source, R.id.customer_search, "field 'customerSearch'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_talk, "method 'onViewClicked'");
    tvTalkView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCustomer target = this.target;
    // After the first unbind target is null, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.customerRefresh = null;
    target.customerSearch = null;

    // The anonymous listener captures target, so clearing it releases the fragment from the view.
    tvTalkView.setOnClickListener(null);
    tvTalkView = null;
  }
}
