/*
 * Binds nine views of DemandPosterActivity: text labels, images, three LinearLayouts and an
 * SCardView. Clicks on back, save card and share poster go to onViewClicked through debouncing
 * listeners. The constructor must find every id under the source root. unbind nulls all nine
 * activity fields and detaches the three listeners, and it may run only once.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.talrolin.fpy.R;

public class DemandPosterActivity_ViewBinding implements Unbinder {
  /**
   * The binding's only link to the activity. unbind sets it to null and uses that null as the
   * marker that bindings are already cleared.
   */
  private DemandPosterActivity target;

  private View backView;

  private View tvSaveCardView;

  private View tvShareCardPosterView;

  public DemandPosterActivity_ViewBinding(DemandPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id below. Any view passed in place of the decor view
   * must still contain all of them, or construction throws.
   */
  public DemandPosterActivity_ViewBinding(final DemandPosterActivity target, View source) {
    this.target = target;

    target.imgAnnotations = Utils.findRequiredViewAsType(source, R.id.img_annotations, "field 'imgAnnotations'", TextView.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.tvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.viewInfo = Utils.findRequiredViewAsType(source, R.id.view_info, "field 'viewInfo'", LinearLayout.class);
    target.viewCard = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'viewCard'", LinearLayout.class);
    target.scvView = Utils.findRequiredViewAsType(source, R.id.scv_view, "field 'scvView'", SCardView.class);
    target.viewInfos = Utils.findRequiredViewAsType(source, R.id.view_infos, "field 'viewInfos'", LinearLayout.class);
    // This one local is reused for each clickable view in turn; its value is copied into a field
    // before it is reassigned.
    View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Saving the card and sharing the poster go to the same handler as back, so onViewClicked must
    // branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_save_card, "method 'onViewClicked'");
    tvSaveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_card_poster, "method 'onViewClicked'");
    tvShareCardPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no references to its bound views, so any later access to
    // them would hit null.
    target.imgAnnotations = null;
    target.imgCard = null;
    target.tvAgentPhone = null;
    target.tvAgentName = null;
    target.imgCode = null;
    target.viewInfo = null;
    target.viewCard = null;
    target.scvView = null;
    target.viewInfos = null;

    // Removing each listener drops the anonymous listener that captures target, so the retained
    // views stop keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    tvSaveCardView.setOnClickListener(null);
    tvSaveCardView = null;
    tvShareCardPosterView.setOnClickListener(null);
    tvShareCardPosterView = null;
  }
}
