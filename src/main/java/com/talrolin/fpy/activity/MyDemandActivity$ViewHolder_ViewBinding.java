/*
 * ButterKnife binder for MyDemandActivity.ViewHolder. The constructor looks up the five row views
 * in the item view and stores them in the holder's fields. unbind clears them again and may run
 * only once; a second call throws.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class MyDemandActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyDemandActivity.ViewHolder target;

  /**
   * Each lookup is required and typed, so a missing id or a view of another class fails here at
   * construction rather than later when a row is bound.
   */
  public MyDemandActivity$ViewHolder_ViewBinding(MyDemandActivity.ViewHolder target, View source) {
    this.target = target;

    target.itemEdit = Utils.findRequiredViewAsType(source, R.id.item_edit, "field 'itemEdit'", RelativeLayout.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", RelativeLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDemandActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind stop at the check above.
    this.target = null;

    target.itemEdit = null;
    target.itemDelete = null;
    target.itemName = null;
    target.itemPrice = null;
    target.itemDesc = null;
  }
}
