/*
 * Binds MessageIntelligentActivity's list, empty-state views and refresh layout to its fields, and
 * sends back clicks to onViewClicked. ButterKnife.bind(this) in onCreate creates it with the
 * activity as target. Missing or mistyped views make the constructor throw, and unbind clears
 * everything once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageIntelligentActivity_ViewBinding implements Unbinder {
  private MessageIntelligentActivity target;

  private View backView;

  /**
   * Searches the decor view, so setContentView must run first, as it does in onCreate.
   */
  public MessageIntelligentActivity_ViewBinding(MessageIntelligentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageIntelligentActivity_ViewBinding(final MessageIntelligentActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycleMessage = Utils.findRequiredViewAsType(source, R.id.recycle_message, "field 'recycleMessage'", RecyclerView.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // A click that arrives before the previous one has been processed is dropped, so fast repeat
    // taps on back do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageIntelligentActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleMessage = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;
    target.srlMsg = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
