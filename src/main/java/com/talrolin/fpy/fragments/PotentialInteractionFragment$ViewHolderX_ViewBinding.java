/*
 * Binds the three views of one child row in the interaction list to a ViewHolderX: a time label, a
 * WebView for the description and a divider image. unbind nulls them again.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class PotentialInteractionFragment$ViewHolderX_ViewBinding implements Unbinder {
  private PotentialInteractionFragment.ViewHolderX target;

  @UiThread
  public PotentialInteractionFragment$ViewHolderX_ViewBinding(PotentialInteractionFragment.ViewHolderX target,
      View source) {
    this.target = target;

    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", WebView.class);
    target.itemLine = Utils.findRequiredViewAsType(source, R.id.item_line, "field 'itemLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    PotentialInteractionFragment.ViewHolderX target = this.target;
    // A second unbind throws because the first one nulled target; each lookup in the constructor
    // throws if its id is missing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTime = null;
    target.itemDesc = null;
    target.itemLine = null;
  }
}
