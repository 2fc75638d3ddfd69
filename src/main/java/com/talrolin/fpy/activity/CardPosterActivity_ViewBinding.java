/*
 * Connects CardPosterActivity to its inflated views. The constructor looks up each bound ID under
 * a root view, stores it in the matching activity field, and attaches click handlers for the back
 * and save buttons that forward to onViewClicked. unbind reverses this by clearing every field and
 * both listeners. Each instance can be unbound only once; a second unbind call throws
 * IllegalStateException.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.OvalImageView;
import com.talrolin.fpy.view.OvalImageView2;
import com.talrolin.fpy.view.ShadowRelativeLayout;
import com.shehuan.niv.NiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardPosterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already cleared.
   */
  private CardPosterActivity target;

  /**
   * Kept only so unbind can remove the listener attached to it; savePosterView below serves the
   * same purpose.
   */
  private View headBackView;

  private View savePosterView;

  /**
   * Uses the window's decor view as the root, so every ID is searched across the whole activity
   * window. The window must already hold the content view, as it does after setContentView.
   */
  public CardPosterActivity_ViewBinding(CardPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws an exception naming the field when the ID is absent or
   * the view has a different type. A layout change that drops or retypes one of these views
   * therefore fails when binding runs rather than at first use.
   */
  public CardPosterActivity_ViewBinding(final CardPosterActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.card1Head = Utils.findRequiredViewAsType(source, R.id.card1_head, "field 'card1Head'", OvalImageView.class);
    target.linerCard1 = Utils.findRequiredViewAsType(source, R.id.liner_card1, "field 'linerCard1'", LinearLayout.class);
    target.card2Head = Utils.findRequiredViewAsType(source, R.id.card2_head, "field 'card2Head'", OvalImageView2.class);
    target.linerCard2 = Utils.findRequiredViewAsType(source, R.id.liner_card2, "field 'linerCard2'", LinearLayout.class);
    target.linerCard3 = Utils.findRequiredViewAsType(source, R.id.liner_card3, "field 'linerCard3'", RelativeLayout.class);
    target.linerCard4 = Utils.findRequiredViewAsType(source, R.id.liner_card4, "field 'linerCard4'", RelativeLayout.class);
    target.card5Head = Utils.findRequiredViewAsType(source, R.id.card5_head, "field 'card5Head'", CircleImageView.class);
    target.linerCard5 = Utils.findRequiredViewAsType(source, R.id.liner_card5, "field 'linerCard5'", RelativeLayout.class);
    target.savePhotoPoster = Utils.findRequiredViewAsType(source, R.id.save_photo_poster, "field 'savePhotoPoster'", LinearLayout.class);
    target.card1PosterName = Utils.findRequiredViewAsType(source, R.id.card1_poster_name, "field 'card1PosterName'", TextView.class);
    target.card1PosterPosition = Utils.findRequiredViewAsType(source, R.id.card1_poster_position, "field 'card1PosterPosition'", TextView.class);
    target.card1PosterPhone = Utils.findRequiredViewAsType(source, R.id.card1_poster_phone, "field 'card1PosterPhone'", TextView.class);
    target.card2PosterName = Utils.findRequiredViewAsType(source, R.id.card2_poster_name, "field 'card2PosterName'", TextView.class);
    target.card2PosterPosition = Utils.findRequiredViewAsType(source, R.id.card2_poster_position, "field 'card2PosterPosition'", TextView.class);
    target.card2PosterPhone = Utils.findRequiredViewAsType(source, R.id.card2_poster_phone, "field 'card2PosterPhone'", TextView.class);
    target.card2PosterAddress = Utils.findRequiredViewAsType(source, R.id.card2_poster_address, "field 'card2PosterAddress'", TextView.class);
    target.card2PosterCompany = Utils.findRequiredViewAsType(source, R.id.card2_poster_company, "field 'card2PosterCompany'", TextView.class);
    target.card3PosterName = Utils.findRequiredViewAsType(source, R.id.card3_poster_name, "field 'card3PosterName'", TextView.class);
    target.card3PosterPosition = Utils.findRequiredViewAsType(source, R.id.card3_poster_position, "field 'card3PosterPosition'", TextView.class);
    target.card3PosterPhone = Utils.findRequiredViewAsType(source, R.id.card3_poster_phone, "field 'card3PosterPhone'", TextView.class);
    target.card3PosterCompany = Utils.findRequiredViewAsType(source, R.id.card3_poster_company, "field 'card3PosterCompany'", TextView.class);
    target.card3PosterAddress = Utils.findRequiredViewAsType(source, R.id.card3_poster_address, "field 'card3PosterAddress'", TextView.class);
    target.card4PosterName = Utils.findRequiredViewAsType(source, R.id.card4_poster_name, "field 'card4PosterName'", TextView.class);
    target.card4PosterPosition = Utils.findRequiredViewAsType(source, R.id.card4_poster_position, "field 'card4PosterPosition'", TextView.class);
    target.card4PosterPhone = Utils.findRequiredViewAsType(source, R.id.card4_poster_phone, "field 'card4PosterPhone'", TextView.class);
    target.card4PosterAddress = Utils.findRequiredViewAsType(source, R.id.card4_poster_address, "field 'card4PosterAddress'", TextView.class);
    target.card4PosterCompany = Utils.findRequiredViewAsType(source, R.id.card4_poster_company, "field 'card4PosterCompany'", TextView.class);
    target.card5PosterName = Utils.findRequiredViewAsType(source, R.id.card5_poster_name, "field 'card5PosterName'", TextView.class);
    target.card5PosterPosition = Utils.findRequiredViewAsType(source, R.id.card5_poster_position, "field 'card5PosterPosition'", TextView.class);
    target.card5PosterPhone = Utils.findRequiredViewAsType(source, R.id.card5_poster_phone, "field 'card5PosterPhone'", TextView.class);
    target.card5PosterAddress = Utils.findRequiredViewAsType(source, R.id.card5_poster_address, "field 'card5PosterAddress'", TextView.class);
    target.card5PosterCompany = Utils.findRequiredViewAsType(source, R.id.card5_poster_company, "field 'card5PosterCompany'", TextView.class);
    target.posterDesc = Utils.findRequiredViewAsType(source, R.id.poster_desc, "field 'posterDesc'", TextView.class);
    target.srlBg = Utils.findRequiredViewAsType(source, R.id.srl_bg, "field 'srlBg'", ShadowRelativeLayout.class);
    target.card4Head = Utils.findRequiredViewAsType(source, R.id.card4_head, "field 'card4Head'", NiceImageView.class);
    target.card3Head = Utils.findRequiredViewAsType(source, R.id.card3_head, "field 'card3Head'", NiceImageView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    // The description string names the handler method and appears in the error if head_back is
    // missing. DebouncingOnClickListener suppresses repeated clicks that arrive in quick
    // succession, so a fast double tap reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons forward to the same handler, and onViewClicked tells them apart by view ID.
    view = Utils.findRequiredView(source, R.id.save_poster, "method 'onViewClicked'");
    savePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call hits the
    // null check and throws.
    CardPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity, so any field read after unbind
    // sees null.
    target.headTitle = null;
    target.card1Head = null;
    target.linerCard1 = null;
    target.card2Head = null;
    target.linerCard2 = null;
    target.linerCard3 = null;
    target.linerCard4 = null;
    target.card5Head = null;
    target.linerCard5 = null;
    target.savePhotoPoster = null;
    target.card1PosterName = null;
    target.card1PosterPosition = null;
    target.card1PosterPhone = null;
    target.card2PosterName = null;
    target.card2PosterPosition = null;
    target.card2PosterPhone = null;
    target.card2PosterAddress = null;
    target.card2PosterCompany = null;
    target.card3PosterName = null;
    target.card3PosterPosition = null;
    target.card3PosterPhone = null;
    target.card3PosterCompany = null;
    target.card3PosterAddress = null;
    target.card4PosterName = null;
    target.card4PosterPosition = null;
    target.card4PosterPhone = null;
    target.card4PosterAddress = null;
    target.card4PosterCompany = null;
    target.card5PosterName = null;
    target.card5PosterPosition = null;
    target.card5PosterPhone = null;
    target.card5PosterAddress = null;
    target.card5PosterCompany = null;
    target.posterDesc = null;
    target.srlBg = null;
    target.card4Head = null;
    target.card3Head = null;
    target.imgCode = null;

    // The listeners are detached from the views too, because each anonymous listener references
    // the activity through target.
    headBackView.setOnClickListener(null);
    headBackView = null;
    savePosterView.setOnClickListener(null);
    savePosterView = null;
  }
}
