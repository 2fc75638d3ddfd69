/*
 * Binds the card-style screen's views to fields of a BusinessCardStyleActivity and routes the
 * clicks of nine views to its single onViewClicked method. The constructor looks up every view by
 * resource id in one pass and stores each result straight into the activity's fields. The
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * later. unbind is the only way to release these references and can be called once per instance.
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
import com.shehuan.niv.NiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCardStyleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, and the null check there
   * relies on that.
   */
  private BusinessCardStyleActivity target;

  /**
   * Each of these nine fields holds one clickable view so unbind can remove its listener,
   * including views the activity never keeps a field for.
   */
  private View relCardStyle1View;

  private View relCardStyle2View;

  private View relCardStyle3View;

  private View relCardStyle4View;

  private View relCardStyle5View;

  private View uploadPhotoView;

  private View headSureView;

  private View headBackView;

  private View itemDeleteView;

  /**
   * Searches the activity's window decor view, so every id must be somewhere in the content the
   * activity has already set.
   */
  public BusinessCardStyleActivity_ViewBinding(BusinessCardStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source; a missing id or a view of the wrong class throws during binding
   * rather than later. The activity has to be the one whose layout contains all these ids.
   */
  public BusinessCardStyleActivity_ViewBinding(final BusinessCardStyleActivity target,
      View source) {
    this.target = target;

    // Temporary for the views that need both a field and a click listener; each one reuses it
    // before its reference is copied into a field.
    View view;
    // The five card containers are bound by type only: cards 1 and 2 as LinearLayout, cards 3 to 5
    // as RelativeLayout, so changing the layout's container type needs a matching change here.
    target.linerCard1 = Utils.findRequiredViewAsType(source, R.id.liner_card1, "field 'linerCard1'", LinearLayout.class);
    target.linerCard2 = Utils.findRequiredViewAsType(source, R.id.liner_card2, "field 'linerCard2'", LinearLayout.class);
    target.linerCard3 = Utils.findRequiredViewAsType(source, R.id.liner_card3, "field 'linerCard3'", RelativeLayout.class);
    target.linerCard4 = Utils.findRequiredViewAsType(source, R.id.liner_card4, "field 'linerCard4'", RelativeLayout.class);
    target.linerCard5 = Utils.findRequiredViewAsType(source, R.id.liner_card5, "field 'linerCard5'", RelativeLayout.class);
    // Binds in two steps: findRequiredView gets the plain View for the listener, and castView
    // checks it is a RelativeLayout before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.rel_card_style1, "field 'relCardStyle1' and method 'onViewClicked'");
    target.relCardStyle1 = Utils.castView(view, R.id.rel_card_style1, "field 'relCardStyle1'", RelativeLayout.class);
    relCardStyle1View = view;
    // All clickable views share one handler, so onViewClicked must tell them apart by the view's
    // id. The debouncing listener drops a second click that arrives before the main thread has run
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_card_style2, "field 'relCardStyle2' and method 'onViewClicked'");
    target.relCardStyle2 = Utils.castView(view, R.id.rel_card_style2, "field 'relCardStyle2'", RelativeLayout.class);
    relCardStyle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_card_style3, "field 'relCardStyle3' and method 'onViewClicked'");
    target.relCardStyle3 = Utils.castView(view, R.id.rel_card_style3, "field 'relCardStyle3'", RelativeLayout.class);
    relCardStyle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_card_style4, "field 'relCardStyle4' and method 'onViewClicked'");
    target.relCardStyle4 = Utils.castView(view, R.id.rel_card_style4, "field 'relCardStyle4'", RelativeLayout.class);
    relCardStyle4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_card_style5, "field 'relCardStyle5' and method 'onViewClicked'");
    target.relCardStyle5 = Utils.castView(view, R.id.rel_card_style5, "field 'relCardStyle5'", RelativeLayout.class);
    relCardStyle5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload entry uses the same click handler as the style tiles.
    view = Utils.findRequiredView(source, R.id.upload_photo, "field 'uploadPhoto' and method 'onViewClicked'");
    target.uploadPhoto = Utils.castView(view, R.id.upload_photo, "field 'uploadPhoto'", RelativeLayout.class);
    uploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views, with no listener, so nothing for them is stored for unbind.
    target.showPhoto = Utils.findRequiredViewAsType(source, R.id.show_photo, "field 'showPhoto'", RelativeLayout.class);
    target.imagePost = Utils.findRequiredViewAsType(source, R.id.image_post, "field 'imagePost'", ImageView.class);
    // The head images for cards 1, 2 and 5 come from three different classes, and each
    // findRequiredViewAsType checks its own class.
    target.card1Head = Utils.findRequiredViewAsType(source, R.id.card1_head, "field 'card1Head'", OvalImageView.class);
    target.card2Head = Utils.findRequiredViewAsType(source, R.id.card2_head, "field 'card2Head'", OvalImageView2.class);
    target.card5Head = Utils.findRequiredViewAsType(source, R.id.card5_head, "field 'card5Head'", CircleImageView.class);
    // The confirm button is bound like the style tiles: a field, a stored view and the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.head_sure, "field 'headSure' and method 'onViewClicked'");
    target.headSure = Utils.castView(view, R.id.head_sure, "field 'headSure'", RelativeLayout.class);
    headSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields differ per card: card 1 has name, position and phone, while cards 2 to 5
    // also have company and address.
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
    // Cards 3 and 4 share one head image class, unlike the other three cards.
    target.card3Head = Utils.findRequiredViewAsType(source, R.id.card3_head, "field 'card3Head'", NiceImageView.class);
    target.card4Head = Utils.findRequiredViewAsType(source, R.id.card4_head, "field 'card4Head'", NiceImageView.class);
    target.llImg1 = Utils.findRequiredViewAsType(source, R.id.ll_img1, "field 'llImg1'", LinearLayout.class);
    target.llImg2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'llImg2'", LinearLayout.class);
    target.llImg3 = Utils.findRequiredViewAsType(source, R.id.ll_img3, "field 'llImg3'", LinearLayout.class);
    target.llImg4 = Utils.findRequiredViewAsType(source, R.id.ll_img4, "field 'llImg4'", LinearLayout.class);
    target.llImg5 = Utils.findRequiredViewAsType(source, R.id.ll_img5, "field 'llImg5'", LinearLayout.class);
    // Back and delete get a listener only, with no activity field, so only headBackView and
    // itemDeleteView refer to them.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if it throws, the listeners already set on the earlier views stay attached.
    view = Utils.findRequiredView(source, R.id.item_delete, "method 'onViewClicked'");
    itemDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference made in the constructor; after it returns, the activity's bound
   * fields are all null.
   */
  @Override
  public void unbind() {
    BusinessCardStyleActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeat call fails at the check above even if something
    // below throws.
    this.target = null;

    // Nulls the activity's fields in the same order they were bound; code that reads these fields
    // after unbind gets null.
    target.linerCard1 = null;
    target.linerCard2 = null;
    target.linerCard3 = null;
    target.linerCard4 = null;
    target.linerCard5 = null;
    target.relCardStyle1 = null;
    target.relCardStyle2 = null;
    target.relCardStyle3 = null;
    target.relCardStyle4 = null;
    target.relCardStyle5 = null;
    target.uploadPhoto = null;
    target.showPhoto = null;
    target.imagePost = null;
    target.card1Head = null;
    target.card2Head = null;
    target.card5Head = null;
    target.headSure = null;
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
    target.card3Head = null;
    target.card4Head = null;
    target.llImg1 = null;
    target.llImg2 = null;
    target.llImg3 = null;
    target.llImg4 = null;
    target.llImg5 = null;

    // Each listener holds the activity, so setting it to null breaks the view-to-activity
    // reference before the stored view is dropped.
    relCardStyle1View.setOnClickListener(null);
    relCardStyle1View = null;
    relCardStyle2View.setOnClickListener(null);
    relCardStyle2View = null;
    relCardStyle3View.setOnClickListener(null);
    relCardStyle3View = null;
    relCardStyle4View.setOnClickListener(null);
    relCardStyle4View = null;
    relCardStyle5View.setOnClickListener(null);
    relCardStyle5View = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
    headSureView.setOnClickListener(null);
    headSureView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    itemDeleteView.setOnClickListener(null);
    itemDeleteView = null;
  }
}
