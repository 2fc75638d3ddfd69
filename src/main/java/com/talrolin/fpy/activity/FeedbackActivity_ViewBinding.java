/*
 * Wires FeedbackActivity to its layout. It looks up the grid, the image area, the upload button
 * and the text field. It attaches debounced click listeners to upload_photo, back and
 * feedback_submit, each of which forwards the clicked view to the activity's onClick. unbind nulls
 * those fields and removes the listeners, and a second unbind call throws IllegalStateException.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Each of these holds a clicked view, so that unbind can remove its listener after the target is
   * dropped.
   */
  private View view7f080510;

  private View view7f08008a;

  private View view7f080196;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The one-argument form searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.recycleImage = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recycleImage'", RecyclerView.class);
    target.relImage = Utils.findRequiredViewAsType(source, R.id.rel_image, "field 'relImage'", RelativeLayout.class);
    // upload_photo is both a field and a click source, so it is found once, cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.upload_photo, "field 'uploadPhoto' and method 'onClick'");
    target.uploadPhoto = Utils.castView(view, R.id.upload_photo, "field 'uploadPhoto'", RelativeLayout.class);
    view7f080510 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, which keeps
    // a double tap on submit from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onClick'");
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleImage = null;
    target.relImage = null;
    target.uploadPhoto = null;
    target.feedbackContent = null;

    // The listeners are removed so that the views no longer call into the released activity.
    view7f080510.setOnClickListener(null);
    view7f080510 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
  }
}
