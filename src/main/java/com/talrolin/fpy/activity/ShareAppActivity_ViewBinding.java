/*
 * Connects ShareAppActivity's app_image view to its appImage field and routes debounced clicks on
 * back to onViewClicked. unbind reverses both and throws if called again.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the shared app image; back routes to onViewClicked.
 */
public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  private View backView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field and back's listener are cleared, so after unbind the activity holds no view and
    // the view no longer reaches the activity.
    target.appImage = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
