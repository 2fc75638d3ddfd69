/*
 * Wires ChangeNicknameActivity to its layout. The nickname EditText and the clear_all
 * RelativeLayout are written into the activity's fields. Clicks on clear_all, back and save all go
 * to one onClick, which has to tell them apart by view id. unbind nulls both fields and removes
 * the listeners, so activity code that runs after unbinding must not touch nickname or clearAll.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

/**
 * Binds the nickname field and the clear button; back, save and clear_all route to onClick.
 */
public class ChangeNicknameActivity_ViewBinding implements Unbinder {
  private ChangeNicknameActivity target;

  /**
   * These view references exist only so unbind can reach and clear each listener.
   */
  private View backView;
  private View saveView;
  private View clearAllView;

  public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNicknameActivity_ViewBinding(final ChangeNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    // clear_all is looked up once and used twice: it is cast to RelativeLayout for the field and
    // also gets the click listener. castView throws if the layout puts another view type under
    // that id.
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onClick'");
    target.clearAll = Utils.castView(view, R.id.clear_all, "field 'clearAll'", RelativeLayout.class);
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNicknameActivity target = this.target;
    // Guards against a second unbind: after the first call target is null, so a repeat throws
    // instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.clearAll = null;

    // Removing each listener also drops the anonymous listener that captures target, so the views
    // no longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    clearAllView.setOnClickListener(null);
    clearAllView = null;
  }
}
