/*
 * Binds RecommendActivity's recommendImage and forwards back clicks to its onClick. unbind nulls
 * the image field, detaches the back listener and throws if run twice.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the recommend image; back routes to onClick.
 */
public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  private View backView;

  /**
   * Searches the decor view, so the layout must already be set.
   */
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    target.recommendImage = Utils.findRequiredViewAsType(source, R.id.recommend_image, "field 'recommendImage'", ImageView.class);
    // back has only a listener, kept in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendImage = null;

    // Clearing the listener drops the view's link to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
