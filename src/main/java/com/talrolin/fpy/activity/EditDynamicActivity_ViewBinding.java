/*
 * Binds EditDynamicActivity's text editor, its sortable nine-photo grid and its size label. Clicks
 * on the header back and confirm buttons go to onViewClicked through debouncing listeners. unbind
 * nulls the three fields and detaches both listeners, and a second call throws.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

public class EditDynamicActivity_ViewBinding implements Unbinder {
  private EditDynamicActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View headBackView;

  private View headSureView;

  public EditDynamicActivity_ViewBinding(EditDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDynamicActivity_ViewBinding(final EditDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws during construction if its id is missing or holds a different view class,
    // so a layout mismatch fails when the screen binds.
    target.dynamicEd = Utils.findRequiredViewAsType(source, R.id.dynamic_ed, "field 'dynamicEd'", EditText.class);
    target.addPhotos = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'addPhotos'", BGASortableNinePhotoLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and confirm share one handler, so onViewClicked must distinguish them by view id.
    view = Utils.findRequiredView(source, R.id.head_sure, "method 'onViewClicked'");
    headSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicEd = null;
    target.addPhotos = null;
    target.tvSize = null;

    // Clearing the listeners drops the anonymous listeners that capture target, so the views stop
    // holding the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    headSureView.setOnClickListener(null);
    headSureView = null;
  }
}
