/*
 * Copies the top and bottom image views of GuideFourFragment's layout into its fields and clears
 * them on unbind. Each lookup throws if its id is missing or the view is not an ImageView.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class GuideFourFragment_ViewBinding implements Unbinder {
  private GuideFourFragment target;

  @UiThread
  public GuideFourFragment_ViewBinding(GuideFourFragment target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFourFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.bottom = null;
  }
}
