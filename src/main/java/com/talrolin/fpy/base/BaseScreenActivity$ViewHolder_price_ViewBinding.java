package com.talrolin.fpy.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the price chip list and routes "unlimited" and confirm to onClick.
 */
public class BaseScreenActivity$ViewHolder_price_ViewBinding implements Unbinder {
  private BaseScreenActivity.ViewHolder_price target;

  private View unlimitedPriceView;
  private View surePriceView;

  public BaseScreenActivity$ViewHolder_price_ViewBinding(final BaseScreenActivity.ViewHolder_price target, View source) {
    this.target = target;

    View view;
    target.recyclePrice = Utils.findRequiredViewAsType(source, R.id.recycle_price, "field 'recyclePrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.unlimited_price, "method 'onClick'");
    unlimitedPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_price, "method 'onClick'");
    surePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseScreenActivity.ViewHolder_price target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclePrice = null;

    unlimitedPriceView.setOnClickListener(null);
    unlimitedPriceView = null;
    surePriceView.setOnClickListener(null);
    surePriceView = null;
  }
}
