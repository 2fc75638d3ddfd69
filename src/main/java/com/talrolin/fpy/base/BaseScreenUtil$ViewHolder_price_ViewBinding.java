/*
 * Wires a ViewHolder_price to its views. The price RecyclerView is stored on the target. The
 * unlimited and confirm buttons get debounced listeners that both call target.onClick, which
 * receives the clicked view and so can tell the two apart. unbind clears the field and both
 * listeners, and it throws if run twice.
 */
package com.talrolin.fpy.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the price panel (house_price) and routes its unlimited and confirm clicks to onClick.
 */
public class BaseScreenUtil$ViewHolder_price_ViewBinding implements Unbinder {
  private BaseScreenUtil.ViewHolder_price target;

  /**
   * Kept only for unbind, which detaches the listeners on unlimited_price and sure_price.
   */
  private View view7f080604;

  private View view7f080605;

  public BaseScreenUtil$ViewHolder_price_ViewBinding(final BaseScreenUtil.ViewHolder_price target, View source) {
    this.target = target;

    View view;
    target.recyclePrice = Utils.findRequiredViewAsType(source, R.id.recycle_price, "field 'recyclePrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.unlimited_price, "method 'onClick'");
    view7f080604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_price, "method 'onClick'");
    view7f080605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseScreenUtil.ViewHolder_price target = this.target;
    // target also serves as the bound flag: null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclePrice = null;

    view7f080604.setOnClickListener(null);
    view7f080604 = null;
    view7f080605.setOnClickListener(null);
    view7f080605 = null;
  }
}
