/*
 * Connects a FragmentBusinessCard to the views of its inflated layout. The constructor looks up
 * each required view by resource id and stores it in a field of the fragment. It also attaches
 * debounced click listeners, and every one of them calls the fragment's single onViewClicked
 * method. The binding keeps its own references to the thirteen clickable views so that unbind can
 * later detach their listeners, clear every fragment field it set and drop the fragment reference.
 * Construction must therefore come before unbind, and unbind may run only once. The fragment has
 * to tell clicks apart by the view it receives, because every listener forwards to the same
 * method.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.OvalImageView;
import com.talrolin.fpy.view.OvalImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance serves one fragment and one view hierarchy, and it is spent once unbind has run.
 */
public class FragmentBusinessCard_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that clearing
   * already happened and throws on a second call.
   */
  private FragmentBusinessCard target;

  /**
   * Each of these thirteen fields holds a view that gets a click listener in the constructor.
   * Eleven of them are stored nowhere on the fragment, so these references are the only way unbind
   * can reach those views to remove their listeners.
   */
  private View cardNoHouseView;
  private View houseMoreView;
  private View cardInformationView;
  private View shareCardView;
  private View cardPosterView;
  private View linerMyVoiceView;
  private View linerMyHometownView;
  private View linerMyEducationView;
  private View linerMyDescribeView;
  private View linerMyLabelView;
  private View addMyPhotosView;
  private View addMyPhotoView;
  private View playVideoView;

  /**
   * Looks up views under source, the root of the fragment's inflated layout. An absent id makes
   * the ButterKnife lookup throw, and a view of the wrong class makes the cast fail, so the layout
   * must contain every id below with a compatible type. If a lookup throws partway, the fields
   * assigned before it stay set on the fragment, but no binding object is returned, so there is
   * nothing to unbind.
   */
  public FragmentBusinessCard_ViewBinding(final FragmentBusinessCard target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener; it is copied into the matching
    // field before the next lookup overwrites it.
    View view;
    // The quoted text only feeds the error message raised when the id is missing or of the wrong
    // type; it has no effect on a successful lookup.
    target.linerCard1 = Utils.findRequiredViewAsType(source, R.id.liner_card1, "field 'linerCard1'", LinearLayout.class);
    target.linerCard2 = Utils.findRequiredViewAsType(source, R.id.liner_card2, "field 'linerCard2'", LinearLayout.class);
    target.linerCard3 = Utils.findRequiredViewAsType(source, R.id.liner_card3, "field 'linerCard3'", RelativeLayout.class);
    target.linerCard4 = Utils.findRequiredViewAsType(source, R.id.liner_card4, "field 'linerCard4'", RelativeLayout.class);
    target.linerCard5 = Utils.findRequiredViewAsType(source, R.id.liner_card5, "field 'linerCard5'", RelativeLayout.class);
    // The five card heads use different image view classes: two oval variants, a circle view, and
    // further down a rounded view for cards three and four. Changing a head's class in the layout
    // means changing the class argument here to match.
    target.card1Head = Utils.findRequiredViewAsType(source, R.id.card1_head, "field 'card1Head'", OvalImageView.class);
    target.card2Head = Utils.findRequiredViewAsType(source, R.id.card2_head, "field 'card2Head'", OvalImageView2.class);
    target.card5Head = Utils.findRequiredViewAsType(source, R.id.card5_head, "field 'card5Head'", CircleImageView.class);
    target.card1Name = Utils.findRequiredViewAsType(source, R.id.card1_name, "field 'card1Name'", TextView.class);
    target.card1Position = Utils.findRequiredViewAsType(source, R.id.card1_position, "field 'card1Position'", TextView.class);
    target.card1Phone = Utils.findRequiredViewAsType(source, R.id.card1_phone, "field 'card1Phone'", TextView.class);
    target.card2Name = Utils.findRequiredViewAsType(source, R.id.card2_name, "field 'card2Name'", TextView.class);
    target.card2Position = Utils.findRequiredViewAsType(source, R.id.card2_position, "field 'card2Position'", TextView.class);
    target.card2Phone = Utils.findRequiredViewAsType(source, R.id.card2_phone, "field 'card2Phone'", TextView.class);
    target.card2Address = Utils.findRequiredViewAsType(source, R.id.card2_address, "field 'card2Address'", TextView.class);
    target.card2Company = Utils.findRequiredViewAsType(source, R.id.card2_company, "field 'card2Company'", TextView.class);
    target.card3Name = Utils.findRequiredViewAsType(source, R.id.card3_name, "field 'card3Name'", TextView.class);
    target.card3Position = Utils.findRequiredViewAsType(source, R.id.card3_position, "field 'card3Position'", TextView.class);
    target.card3Phone = Utils.findRequiredViewAsType(source, R.id.card3_phone, "field 'card3Phone'", TextView.class);
    target.card3Company = Utils.findRequiredViewAsType(source, R.id.card3_company, "field 'card3Company'", TextView.class);
    target.card3Address = Utils.findRequiredViewAsType(source, R.id.card3_address, "field 'card3Address'", TextView.class);
    target.card4Name = Utils.findRequiredViewAsType(source, R.id.card4_name, "field 'card4Name'", TextView.class);
    target.card4Position = Utils.findRequiredViewAsType(source, R.id.card4_position, "field 'card4Position'", TextView.class);
    target.card4Company = Utils.findRequiredViewAsType(source, R.id.card4_company, "field 'card4Company'", TextView.class);
    target.card4Phone = Utils.findRequiredViewAsType(source, R.id.card4_phone, "field 'card4Phone'", TextView.class);
    target.card4Address = Utils.findRequiredViewAsType(source, R.id.card4_address, "field 'card4Address'", TextView.class);
    target.card5Name = Utils.findRequiredViewAsType(source, R.id.card5_name, "field 'card5Name'", TextView.class);
    target.card5Position = Utils.findRequiredViewAsType(source, R.id.card5_position, "field 'card5Position'", TextView.class);
    target.card5Phone = Utils.findRequiredViewAsType(source, R.id.card5_phone, "field 'card5Phone'", TextView.class);
    target.card5Address = Utils.findRequiredViewAsType(source, R.id.card5_address, "field 'card5Address'", TextView.class);
    target.card5Company = Utils.findRequiredViewAsType(source, R.id.card5_company, "field 'card5Company'", TextView.class);
    target.myHometown = Utils.findRequiredViewAsType(source, R.id.my_hometown, "field 'myHometown'", TextView.class);
    target.addMyHometown = Utils.findRequiredViewAsType(source, R.id.add_my_hometown, "field 'addMyHometown'", TextView.class);
    target.myEducation = Utils.findRequiredViewAsType(source, R.id.my_education, "field 'myEducation'", TextView.class);
    target.addMyEducation = Utils.findRequiredViewAsType(source, R.id.add_my_education, "field 'addMyEducation'", TextView.class);
    target.voiceHead = Utils.findRequiredViewAsType(source, R.id.voice_head, "field 'voiceHead'", ImageView.class);
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    target.relVoice = Utils.findRequiredViewAsType(source, R.id.rel_voice, "field 'relVoice'", RelativeLayout.class);
    target.addMyRecording = Utils.findRequiredViewAsType(source, R.id.add_my_recording, "field 'addMyRecording'", TextView.class);
    target.myDescribe = Utils.findRequiredViewAsType(source, R.id.my_describe, "field 'myDescribe'", TextView.class);
    target.addMyDescribe = Utils.findRequiredViewAsType(source, R.id.add_my_describe, "field 'addMyDescribe'", TextView.class);
    target.myLabel = Utils.findRequiredViewAsType(source, R.id.my_label, "field 'myLabel'", TagFlowLayout.class);
    target.addMyLabel = Utils.findRequiredViewAsType(source, R.id.add_my_label, "field 'addMyLabel'", TextView.class);
    target.cardRefresh = Utils.findRequiredViewAsType(source, R.id.card_refresh, "field 'cardRefresh'", SmartRefreshLayout.class);
    // The recycler and the refresh layout are only stored here; any adapter or refresh callbacks
    // have to be set up by the fragment after binding.
    target.cardRecycleHouse = Utils.findRequiredViewAsType(source, R.id.card_recycle_house, "field 'cardRecycleHouse'", RecyclerView.class);
    // For a view that is both a field and a click target, the lookup and the cast are separate
    // steps so the same untyped reference can also be kept for the listener. The description names
    // both uses, so an error message points at either one.
    view = Utils.findRequiredView(source, R.id.card_no_house, "field 'cardNoHouse' and method 'onViewClicked'");
    target.cardNoHouse = Utils.castView(view, R.id.card_no_house, "field 'cardNoHouse'", LinearLayout.class);
    // Saved before the listener is set so that unbind can remove it later.
    cardNoHouseView = view;
    // The ButterKnife debouncing base class drops a click that arrives before a runnable it posted
    // after the previous click has re-enabled clicks, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, passed on unchanged; the fragment must branch on its id
        // because all thirteen listeners call this same method.
        target.onViewClicked(p0);
      }
    });
    // Photo and video views are plain fields; only the add and play triggers further down get
    // click listeners.
    target.relNoPhoto = Utils.findRequiredViewAsType(source, R.id.rel_no_photo, "field 'relNoPhoto'", RelativeLayout.class);
    target.bgPhotos = Utils.findRequiredViewAsType(source, R.id.bg_photos, "field 'bgPhotos'", BGASortableNinePhotoLayout.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    target.relCard = Utils.findRequiredViewAsType(source, R.id.rel_card, "field 'relCard'", RelativeLayout.class);
    target.shareBp1 = Utils.findRequiredViewAsType(source, R.id.share_bp1, "field 'shareBp1'", RelativeLayout.class);
    target.shareBp2 = Utils.findRequiredViewAsType(source, R.id.share_bp2, "field 'shareBp2'", RelativeLayout.class);
    // Same pattern as the empty-house view: houseMore is needed both as a TextView field on the
    // fragment and as a click target.
    view = Utils.findRequiredView(source, R.id.house_more, "field 'houseMore' and method 'onViewClicked'");
    target.houseMore = Utils.castView(view, R.id.house_more, "field 'houseMore'", TextView.class);
    houseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup reads from source independently, so binding these two heads after the click
    // wiring above changes nothing.
    target.card3Head = Utils.findRequiredViewAsType(source, R.id.card3_head, "field 'card3Head'", NiceImageView.class);
    target.card4Head = Utils.findRequiredViewAsType(source, R.id.card4_head, "field 'card4Head'", NiceImageView.class);
    // Views bound only for clicks skip the cast, so any View subclass with this id is accepted,
    // and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.card_information, "method 'onViewClicked'");
    cardInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_card, "method 'onViewClicked'");
    shareCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_poster, "method 'onViewClicked'");
    cardPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_my_voice, "method 'onViewClicked'");
    linerMyVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_my_hometown, "method 'onViewClicked'");
    linerMyHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_my_education, "method 'onViewClicked'");
    linerMyEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_my_describe, "method 'onViewClicked'");
    linerMyDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_my_label, "method 'onViewClicked'");
    linerMyLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_my_photos, "method 'onViewClicked'");
    addMyPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_my_photo, "method 'onViewClicked'");
    addMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding; once it is done, every required field is set and all thirteen listeners
    // are attached.
    view = Utils.findRequiredView(source, R.id.play_video, "method 'onViewClicked'");
    playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor; it may run at most once, and a second call throws instead of silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    // The fragment is read into a local so the field can be nulled right away while the local
    // still lets the fragment's fields be cleared below.
    FragmentBusinessCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the reference is cleared before any field is touched, any later call to unbind fails
    // at the check above instead of clearing the fragment again.
    this.target = null;

    // Nulls every fragment field the constructor assigned, so the fragment no longer holds views
    // from a layout that may be destroyed. Fragment code that touches these fields after unbind
    // will see null.
    target.linerCard1 = null;
    target.linerCard2 = null;
    target.linerCard3 = null;
    target.linerCard4 = null;
    target.linerCard5 = null;
    target.card1Head = null;
    target.card2Head = null;
    target.card5Head = null;
    target.card1Name = null;
    target.card1Position = null;
    target.card1Phone = null;
    target.card2Name = null;
    target.card2Position = null;
    target.card2Phone = null;
    target.card2Address = null;
    target.card2Company = null;
    target.card3Name = null;
    target.card3Position = null;
    target.card3Phone = null;
    target.card3Company = null;
    target.card3Address = null;
    target.card4Name = null;
    target.card4Position = null;
    target.card4Company = null;
    target.card4Phone = null;
    target.card4Address = null;
    target.card5Name = null;
    target.card5Position = null;
    target.card5Phone = null;
    target.card5Address = null;
    target.card5Company = null;
    target.myHometown = null;
    target.addMyHometown = null;
    target.myEducation = null;
    target.addMyEducation = null;
    target.voiceHead = null;
    target.voiceTime = null;
    target.relVoice = null;
    target.addMyRecording = null;
    target.myDescribe = null;
    target.addMyDescribe = null;
    target.myLabel = null;
    target.addMyLabel = null;
    target.cardRefresh = null;
    target.cardRecycleHouse = null;
    target.cardNoHouse = null;
    target.relNoPhoto = null;
    target.bgPhotos = null;
    target.videoCover = null;
    target.relCard = null;
    target.shareBp1 = null;
    target.shareBp2 = null;
    target.houseMore = null;
    target.card3Head = null;
    target.card4Head = null;

    // Each listener is removed before its reference is dropped. Every anonymous listener captures
    // the fragment parameter, so a listener left attached would keep the fragment reachable from
    // its view.
    cardNoHouseView.setOnClickListener(null);
    cardNoHouseView = null;
    houseMoreView.setOnClickListener(null);
    houseMoreView = null;
    cardInformationView.setOnClickListener(null);
    cardInformationView = null;
    shareCardView.setOnClickListener(null);
    shareCardView = null;
    cardPosterView.setOnClickListener(null);
    cardPosterView = null;
    linerMyVoiceView.setOnClickListener(null);
    linerMyVoiceView = null;
    linerMyHometownView.setOnClickListener(null);
    linerMyHometownView = null;
    linerMyEducationView.setOnClickListener(null);
    linerMyEducationView = null;
    linerMyDescribeView.setOnClickListener(null);
    linerMyDescribeView = null;
    linerMyLabelView.setOnClickListener(null);
    linerMyLabelView = null;
    addMyPhotosView.setOnClickListener(null);
    addMyPhotosView = null;
    addMyPhotoView.setOnClickListener(null);
    addMyPhotoView = null;
    playVideoView.setOnClickListener(null);
    // After this the binding holds no views and no fragment.
    playVideoView = null;
  }
}
