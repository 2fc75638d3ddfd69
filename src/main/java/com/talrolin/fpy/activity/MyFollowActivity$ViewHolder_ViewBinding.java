/*
 * Binds the two alternative item layouts of MyFollowActivity.ViewHolder from the row view by id,
 * and a missing id fails at construction. unbind nulls both fields once and throws
 * IllegalStateException if it is called a second time.
 */
package com.talrolin.fpy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class MyFollowActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyFollowActivity.ViewHolder target;

  public MyFollowActivity$ViewHolder_ViewBinding(MyFollowActivity.ViewHolder target, View source) {
    this.target = target;

    target.includeNotSelves = Utils.findRequiredView(source, R.id.include_not_selves, "field 'includeNotSelves'");
    target.includeSelves = Utils.findRequiredView(source, R.id.include_selves, "field 'includeSelves'");
  }

  @Override
  public void unbind() {
    MyFollowActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the views is what makes a repeated unbind reach
    // the exception above.
    this.target = null;

    target.includeNotSelves = null;
    target.includeSelves = null;
  }
}
