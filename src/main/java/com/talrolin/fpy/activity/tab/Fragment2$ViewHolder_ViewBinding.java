/*
 * Binds the two alternative row layouts that Fragment2 switches between by an item's is_shelf
 * value, and nulls them on unbind. A second unbind throws, because the stored target is cleared
 * first.
 */
package com.talrolin.fpy.activity.tab;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class Fragment2$ViewHolder_ViewBinding implements Unbinder {
  private Fragment2.ViewHolder target;

  public Fragment2$ViewHolder_ViewBinding(Fragment2.ViewHolder target, View source) {
    this.target = target;

    target.includeNotSelves = Utils.findRequiredView(source, R.id.include_not_selves, "field 'includeNotSelves'");
    target.includeSelves = Utils.findRequiredView(source, R.id.include_selves, "field 'includeSelves'");
  }

  @Override
  public void unbind() {
    Fragment2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeNotSelves = null;
    target.includeSelves = null;
  }
}
