/*
 * Wires DoubleSideBarActivity's two bound fields to their views when constructed, and nulls them
 * again on unbind.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.DoubleSlideSeekBar;

public class DoubleSideBarActivity_ViewBinding implements Unbinder {
  private DoubleSideBarActivity target;

  public DoubleSideBarActivity_ViewBinding(DoubleSideBarActivity target) {
    // With only the activity given, its window decor view is used as the root in which the ids are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleSideBarActivity_ViewBinding(DoubleSideBarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has a different type.
    target.doubleslideWithoutrule = Utils.findRequiredViewAsType(source, R.id.doubleslide_withoutrule, "field 'doubleslideWithoutrule'", DoubleSlideSeekBar.class);
    target.priceRange = Utils.findRequiredViewAsType(source, R.id.price_range, "field 'priceRange'", TextView.class);
  }

  @Override
  public void unbind() {
    DoubleSideBarActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind fails fast.
    this.target = null;

    target.doubleslideWithoutrule = null;
    target.priceRange = null;
  }
}
