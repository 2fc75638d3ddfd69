/*
 * Binds the views of the ShareFileListAreaActivity layout to the activity's fields and routes taps
 * on four views to its click handlers. The constructor looks up each required view by id under the
 * source view and casts it to the declared type. For each of the four clickable views it installs
 * a debouncing listener that calls the activity's onViewClicked, and keeps the view in a field so
 * unbind can reach it later. unbind nulls every bound field and detaches those listeners; it may
 * run only once per binding.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.ShadowRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareFileListAreaActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private ShareFileListAreaActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; the other bound views need
   * no such reference.
   */
  private View view7f08032a;

  private View view7f08008a;

  private View view7f0804eb;

  private View view7f0804ee;

  /**
   * Binds against the window's decor view, so every id in the activity's content is reachable; the
   * content view must already be set or the required lookups throw.
   */
  @UiThread
  public ShareFileListAreaActivity_ViewBinding(ShareFileListAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFileListAreaActivity_ViewBinding(final ShareFileListAreaActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator'", MagicIndicator.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LinearLayout.class);
    target.recArea = Utils.findRequiredViewAsType(source, R.id.rec_area, "field 'recArea'", RecyclerView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
    target.imgAnnotations = Utils.findRequiredViewAsType(source, R.id.img_annotations, "field 'imgAnnotations'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", ShadowRelativeLayout.class);
    target.viewInfo = Utils.findRequiredViewAsType(source, R.id.view_info, "field 'viewInfo'", LinearLayout.class);
    target.viewFill = Utils.findRequiredViewAsType(source, R.id.view_fill, "field 'viewFill'", LinearLayout.class);
    target.svData = Utils.findRequiredViewAsType(source, R.id.sv_data, "field 'svData'", ScrollView.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    target.tipsNoData1 = Utils.findRequiredViewAsType(source, R.id.tips_no_data1, "field 'tipsNoData1'", TextView.class);
    // no_data is both a field and a click target, so it is looked up once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.no_data, "field 'noData', method 'onViewClicked', and method 'onViewClicked'");
    target.noData = Utils.castView(view, R.id.no_data, "field 'noData'", LinearLayout.class);
    view7f08032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A tap on no_data calls two overloads in order: first onViewClicked with the tapped view,
        // then the no-argument onViewClicked.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vice_title, "field 'tvViceTitle'", TextView.class);
    // back, tv_save_card and tv_share_card_poster get no field; each is looked up only so a
    // listener can be attached.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_card, "method 'onViewClicked'");
    view7f0804eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_card_poster, "method 'onViewClicked'");
    view7f0804ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first means any later unbind call fails at the null check instead of nulling
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareFileListAreaActivity target = this.target;
    // A second call lands here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewTitle = null;
    target.recArea = null;
    target.tvAgentName = null;
    target.tvAgentPhone = null;
    target.imgAnnotations = null;
    target.imgCode = null;
    target.srlView = null;
    target.viewInfo = null;
    target.viewFill = null;
    target.svData = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.tipsNoData1 = null;
    target.noData = null;
    target.tvTitle = null;
    target.tvViceTitle = null;

    // Each listener is an anonymous class that captures target, so it is removed from its view
    // before the reference is dropped.
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f0804eb.setOnClickListener(null);
    view7f0804eb = null;
    view7f0804ee.setOnClickListener(null);
    view7f0804ee = null;
  }
}
