/*
 * Binds the card-information screen's ten display views to fields of a CardInformationActivity and
 * sends clicks on the back and style views to its onViewClicked. The constructor finds each id
 * under a source view, and unbind reverses all of it once. The two clickable views are kept here
 * only so their listeners can be removed.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class CardInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CardInformationActivity target;

  /**
   * The back and style views have no activity field, so these are the only references to them.
   */
  private View headBackView;

  private View cardStyleView;

  /**
   * Uses the window's decor view as the search root, so the layout must be set before binding.
   */
  public CardInformationActivity_ViewBinding(CardInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required id that is missing, or a view that is not of the expected class, throws during
   * construction.
   */
  public CardInformationActivity_ViewBinding(final CardInformationActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tvCardStyle = Utils.findRequiredViewAsType(source, R.id.tv_card_style, "field 'tvCardStyle'", TextView.class);
    target.imgCardStyle = Utils.findRequiredViewAsType(source, R.id.img_card_style, "field 'imgCardStyle'", ImageView.class);
    target.infoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'infoPhone'", TextView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.infoCompany = Utils.findRequiredViewAsType(source, R.id.info_company, "field 'infoCompany'", TextView.class);
    target.infoPosition = Utils.findRequiredViewAsType(source, R.id.info_position, "field 'infoPosition'", TextView.class);
    target.infoAddress = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'infoAddress'", TextView.class);
    target.infoEwm = Utils.findRequiredViewAsType(source, R.id.info_ewm, "field 'infoEwm'", ImageView.class);
    target.infoStore = Utils.findRequiredViewAsType(source, R.id.info_store, "field 'infoStore'", TextView.class);
    // Both clickable views call the same method, which switches on the clicked view's id; the
    // debouncing listener ignores a repeat click that comes before the main thread runs again.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_style, "method 'onViewClicked'");
    cardStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this the activity's view fields are null and neither view calls back into it.
   */
  @Override
  public void unbind() {
    CardInformationActivity target = this.target;
    // Throws if called twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvCardStyle = null;
    target.imgCardStyle = null;
    target.infoPhone = null;
    target.infoName = null;
    target.infoCompany = null;
    target.infoPosition = null;
    target.infoAddress = null;
    target.infoEwm = null;
    target.infoStore = null;

    // The listeners hold the activity, so clearing them drops those references along with the
    // stored views.
    headBackView.setOnClickListener(null);
    headBackView = null;
    cardStyleView.setOnClickListener(null);
    cardStyleView = null;
  }
}
