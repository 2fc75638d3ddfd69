/*
 * Connects WriteFollowUpActivity's content editor and title_size label to its fields. Debounced
 * clicks on the header's back and confirm views go to onViewClicked, which must tell them apart by
 * id. unbind clears the fields and listeners and throws if called twice.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class WriteFollowUpActivity_ViewBinding implements Unbinder {
  private WriteFollowUpActivity target;

  private View headBackView;

  private View headSureView;

  /**
   * UiThread marks that binding must happen on the main thread, where views are touched. The decor
   * view is the search root.
   */
  @UiThread
  public WriteFollowUpActivity_ViewBinding(WriteFollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteFollowUpActivity_ViewBinding(final WriteFollowUpActivity target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.titleSize = Utils.findRequiredViewAsType(source, R.id.title_size, "field 'titleSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_sure, "method 'onViewClicked'");
    headSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this one, so these fields and
   * listeners are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    WriteFollowUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.titleSize = null;

    // The two header views are released through the binder's own references.
    headBackView.setOnClickListener(null);
    headBackView = null;
    headSureView.setOnClickListener(null);
    headSureView = null;
  }
}
