/*
 * Copies the views of one radar list row into a FragmentRadar.ViewHolder and clears them again
 * later. The constructor looks up each view by id under the row's root view, checks its type and
 * writes it into the matching holder field. unbind then nulls every one of those fields and drops
 * the holder. Construction and unbind pair one to one: unbind must follow construction exactly
 * once, and a second call throws.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.ShadowRelativeLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentRadar$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private FragmentRadar.ViewHolder target;

  /**
   * Runs when the holder's constructor calls ButterKnife.bind, before any row data is bound.
   */
  @UiThread
  public FragmentRadar$ViewHolder_ViewBinding(FragmentRadar.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row layout or the
    // view is not of the given class. So every row must contain all fourteen views, including the
    // header views that only row 0 shows.
    target.newNumber = Utils.findRequiredViewAsType(source, R.id.new_number, "field 'newNumber'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    target.newNumberPotential = Utils.findRequiredViewAsType(source, R.id.new_number_potential, "field 'newNumberPotential'", TextView.class);
    target.totalNumPotential = Utils.findRequiredViewAsType(source, R.id.total_num_potential, "field 'totalNumPotential'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.house_banner, "field 'banner'", Banner.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", ShadowRelativeLayout.class);
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemSend = Utils.findRequiredViewAsType(source, R.id.item_send, "field 'itemSend'", TextView.class);
    target.itemLll = Utils.findRequiredViewAsType(source, R.id.item_lll, "field 'itemLll'", TextView.class);
    target.srlCard = Utils.findRequiredViewAsType(source, R.id.srl_card, "field 'srlCard'", ShadowRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRadar.ViewHolder target = this.target;
    // The holder is copied to a local and the field is cleared before the views are nulled, so a
    // second call finds null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newNumber = null;
    target.totalNum = null;
    target.newNumberPotential = null;
    target.totalNumPotential = null;
    target.banner = null;
    target.srlView = null;
    target.cvView = null;
    target.itemHead = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemDesc = null;
    target.itemSend = null;
    target.itemLll = null;
    target.srlCard = null;
  }
}
