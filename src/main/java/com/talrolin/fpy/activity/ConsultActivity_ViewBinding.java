/*
 * Connects ConsultActivity's annotated fields to views by id and routes the back button's clicks
 * to its onClick. The constructor looks up every view from the given root and keeps the back view.
 * unbind reverses this: it nulls the fields, detaches the listener, and may be called only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class ConsultActivity_ViewBinding implements Unbinder {
  private ConsultActivity target;

  /**
   * Kept so unbind can take the listener off the back button.
   */
  private View view7f08008a;

  public ConsultActivity_ViewBinding(ConsultActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultActivity_ViewBinding(final ConsultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // name only labels that error.
    target.recycleConsult = Utils.findRequiredViewAsType(source, R.id.recycle_consult, "field 'recycleConsult'", RecyclerView.class);
    target.relConsult = Utils.findRequiredViewAsType(source, R.id.rel_consult, "field 'relConsult'", RelativeLayout.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f08008a = view;
    // A debouncing listener ignores a second click that comes right after the first, so a double
    // tap finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than clear the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleConsult = null;
    target.relConsult = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;

    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
