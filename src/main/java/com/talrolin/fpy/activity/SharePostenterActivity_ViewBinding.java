/*
 * Connects SharePostenterActivity's poster-card layout to its fields and to its click handler.
 * Most views are only looked up and stored. back, tv_save_card and tv_share_card_poster are both
 * stored as fields and given a DebouncingOnClickListener that calls target.onViewClicked. unbind
 * nulls every field, removes the three listeners and may be called only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class SharePostenterActivity_ViewBinding implements Unbinder {
  private SharePostenterActivity target;

  /**
   * Same view as target.back. A separate reference is needed because unbind nulls target.back
   * before it removes this view's listener.
   */
  private View backView;

  private View tvSaveCardView;

  private View tvShareCardPosterView;

  public SharePostenterActivity_ViewBinding(SharePostenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view tree searched for every id; the one-argument constructor passes the
   * window's decor view.
   */
  public SharePostenterActivity_ViewBinding(final SharePostenterActivity target, View source) {
    this.target = target;

    // findRequiredView throws with a message naming this field and method if the id is absent.
    // castView then checks that the view has the type the field needs.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these views are stored but get no listener here. Each must exist in the
    // layout with the stated type, or construction throws.
    target.tvCardState = Utils.findRequiredViewAsType(source, R.id.tv_card_state, "field 'tvCardState'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    target.tvCardTimeState = Utils.findRequiredViewAsType(source, R.id.tv_card_time_state, "field 'tvCardTimeState'", TextView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvHallRoom = Utils.findRequiredViewAsType(source, R.id.tv_hall_room, "field 'tvHallRoom'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPartition = Utils.findRequiredViewAsType(source, R.id.tv_partition, "field 'tvPartition'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    // Same pattern as back: one view serves as both a field and a click source, so its reference
    // is kept twice.
    view = Utils.findRequiredView(source, R.id.tv_save_card, "field 'tvSaveCard' and method 'onViewClicked'");
    target.tvSaveCard = Utils.castView(view, R.id.tv_save_card, "field 'tvSaveCard'", TextView.class);
    tvSaveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_card_poster, "field 'tvShareCardPoster' and method 'onViewClicked'");
    target.tvShareCardPoster = Utils.castView(view, R.id.tv_share_card_poster, "field 'tvShareCardPoster'", TextView.class);
    tvShareCardPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SharePostenterActivity target = this.target;
    // target is cleared before anything else, so a repeated call throws rather than running on
    // half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvCardState = null;
    target.tvCardTime = null;
    target.tvCardTimeState = null;
    target.tvCommunityName = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvHallRoom = null;
    target.tvArea = null;
    target.tvPartition = null;
    target.tvDescribe = null;
    target.llCard = null;
    target.tvAgentName = null;
    target.tvAgentPhone = null;
    target.imgCode = null;
    target.tvSaveCard = null;
    target.tvShareCardPoster = null;
    target.etDescribe = null;
    target.tvNumber = null;

    // Listeners are removed through the binder's own references, since the matching target fields
    // were already nulled above.
    backView.setOnClickListener(null);
    backView = null;
    tvSaveCardView.setOnClickListener(null);
    tvSaveCardView = null;
    tvShareCardPosterView.setOnClickListener(null);
    tvShareCardPosterView = null;
  }
}
