/*
 * Connects a HouseDetailsActivity to its layout. The constructor finds each required view by
 * resource id and stores it in a field of the activity. It also attaches click listeners that all
 * forward to the activity's onViewClicked handler. Views that get a listener are kept in this
 * object's own View fields as well, so that unbind can later remove those listeners. The order of
 * use is fixed: construct once after the layout exists, then call unbind exactly once, which
 * clears every activity field set here.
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

import com.baidu.mapapi.map.MapView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.view.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Holds the bound activity until unbind, plus one reference to each view that received a click
 * listener from this binder.
 */
public class HouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private HouseDetailsActivity target;

  /**
   * Each View field below holds a view whose click listener this binder set, so that unbind can
   * detach it. For the back, share, recommend, map and conditions views, these fields are the only
   * references kept, because the activity gets no field for them.
   */
  private View remindView;

  private View xqView;

  private View fdjsqView;

  private View detailsAddressView;

  private View mapView;

  private View tabJbxxView;

  private View tabWzzbView;

  private View tabLspmView;

  private View tabCjlsView;

  private View tabFjfyView;

  private View collectView;

  private View jyptView;

  private View llJyptView;

  private View backView;

  private View backBlackView;

  private View recommendView;

  private View shareView;

  private View blackShareView;

  private View llMapView;

  private View llConditionsView;

  private View tvBgView;

  private View srlConditionsView;

  /**
   * Binds against the window's decor view, so any view in the activity's window can be found. The
   * layout must already be inflated, or the first required lookup throws.
   */
  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each listener-bearing view goes through the same steps: find the raw view once, cast it for
   * the activity field, keep the raw reference, then attach the listener. A missing id or a wrong
   * type throws IllegalStateException, whose message uses the quoted description, and the activity
   * is then left only partly bound.
   */
  public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
    this.target = target;

    // Plain fields use findRequiredViewAsType, which finds and casts in one call. The quoted
    // string only appears in the error message when the lookup fails.
    target.houseBanner = Utils.findRequiredViewAsType(source, R.id.house_banner, "field 'houseBanner'", Banner.class);
    target.houseAddress = Utils.findRequiredViewAsType(source, R.id.house_address, "field 'houseAddress'", TextView.class);
    target.houseTabDiscount = Utils.findRequiredViewAsType(source, R.id.house_tab_discount, "field 'houseTabDiscount'", TextView.class);
    target.houseTabNum = Utils.findRequiredViewAsType(source, R.id.house_tab_num, "field 'houseTabNum'", TextView.class);
    target.houseTabType = Utils.findRequiredViewAsType(source, R.id.house_tab_type, "field 'houseTabType'", TextView.class);
    target.houseStartPrice = Utils.findRequiredViewAsType(source, R.id.house_start_price, "field 'houseStartPrice'", TextView.class);
    target.houseAssessmentPrice = Utils.findRequiredViewAsType(source, R.id.house_assessment_price, "field 'houseAssessmentPrice'", TextView.class);
    target.housedHx = Utils.findRequiredViewAsType(source, R.id.house_dhx, "field 'housedHx'", TextView.class);
    target.housedLc = Utils.findRequiredViewAsType(source, R.id.house_dlc, "field 'housedLc'", TextView.class);
    target.houseJzmj = Utils.findRequiredViewAsType(source, R.id.house_jzmj, "field 'houseJzmj'", TextView.class);
    target.houseCountDown = Utils.findRequiredViewAsType(source, R.id.house_count_down, "field 'houseCountDown'", TextView.class);
    // The local variable view is reused for every listener-bearing lookup. Its value is copied
    // into a dedicated field right away, because the next lookup overwrites it.
    View view = Utils.findRequiredView(source, R.id.house_remind, "field 'houseRemind' and method 'onViewClicked'");
    target.houseRemind = Utils.castView(view, R.id.house_remind, "field 'houseRemind'", TextView.class);
    remindView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before its re-enable has been
    // posted, so a fast double tap calls doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single shared handler tell the many click sources
        // apart, for example by checking the view's id.
        target.onViewClicked(p0);
      }
    });
    target.houseBzj = Utils.findRequiredViewAsType(source, R.id.house_bzj, "field 'houseBzj'", TextView.class);
    target.houseDj = Utils.findRequiredViewAsType(source, R.id.house_dj, "field 'houseDj'", TextView.class);
    target.houseNd = Utils.findRequiredViewAsType(source, R.id.house_nd, "field 'houseNd'", TextView.class);
    target.houseZx = Utils.findRequiredViewAsType(source, R.id.house_zx, "field 'houseZx'", TextView.class);
    target.housePmlc = Utils.findRequiredViewAsType(source, R.id.house_pmlc, "field 'housePmlc'", TextView.class);
    target.houseYt = Utils.findRequiredViewAsType(source, R.id.house_yt, "field 'houseYt'", TextView.class);
    target.houseJjfd = Utils.findRequiredViewAsType(source, R.id.house_jjfd, "field 'houseJjfd'", TextView.class);
    target.houseMj = Utils.findRequiredViewAsType(source, R.id.house_mj, "field 'houseMj'", TextView.class);
    target.houseLc = Utils.findRequiredViewAsType(source, R.id.house_lc, "field 'houseLc'", TextView.class);
    target.houseHx = Utils.findRequiredViewAsType(source, R.id.house_hx, "field 'houseHx'", TextView.class);
    target.houseZkl = Utils.findRequiredViewAsType(source, R.id.house_zkl, "field 'houseZkl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_xq, "field 'houseXq' and method 'onViewClicked'");
    target.houseXq = Utils.castView(view, R.id.house_xq, "field 'houseXq'", TextView.class);
    xqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_fdjsq, "field 'houseFdjsq' and method 'onViewClicked'");
    target.houseFdjsq = Utils.castView(view, R.id.house_fdjsq, "field 'houseFdjsq'", TextView.class);
    fdjsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_details_address, "field 'houseDetailsAddress' and method 'onViewClicked'");
    target.houseDetailsAddress = Utils.castView(view, R.id.house_details_address, "field 'houseDetailsAddress'", TextView.class);
    detailsAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_map, "field 'houseMap' and method 'onViewClicked'");
    // house_map is bound both as a typed MapView field and as a click source. castView throws if
    // that id is not a MapView in the layout.
    target.houseMap = Utils.castView(view, R.id.house_map, "field 'houseMap'", MapView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    target.imageRecommend = Utils.findRequiredViewAsType(source, R.id.image_recommend, "field 'imageRecommend'", ImageView.class);
    target.houseTy = Utils.findRequiredViewAsType(source, R.id.house_ty, "field 'houseTy'", TextView.class);
    target.houseState = Utils.findRequiredViewAsType(source, R.id.house_state, "field 'houseState'", TextView.class);
    // Bound with the custom ObservableScrollView type, so a plain ScrollView under this id would
    // fail the cast and throw.
    target.houseScrollview = Utils.findRequiredViewAsType(source, R.id.house_scrollview, "field 'houseScrollview'", ObservableScrollView.class);
    target.linerHead = Utils.findRequiredViewAsType(source, R.id.liner_head, "field 'linerHead'", LinearLayout.class);
    target.linerTab = Utils.findRequiredViewAsType(source, R.id.liner_tab, "field 'linerTab'", LinearLayout.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.linerStartHead = Utils.findRequiredViewAsType(source, R.id.liner_start_head, "field 'linerStartHead'", LinearLayout.class);
    target.linerHeadTitle = Utils.findRequiredViewAsType(source, R.id.liner_head_title, "field 'linerHeadTitle'", TextView.class);
    // The five tab views share the one handler. Their matching section containers, linerJbxx,
    // linerWzzb, linerLspm, linerCjls and linerFjfy, are bound further down as plain fields
    // without listeners.
    view = Utils.findRequiredView(source, R.id.tab_jbxx, "field 'tabJbxx' and method 'onViewClicked'");
    target.tabJbxx = Utils.castView(view, R.id.tab_jbxx, "field 'tabJbxx'", TextView.class);
    tabJbxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_wzzb, "field 'tabWzzb' and method 'onViewClicked'");
    target.tabWzzb = Utils.castView(view, R.id.tab_wzzb, "field 'tabWzzb'", TextView.class);
    tabWzzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_lspm, "field 'tabLspm' and method 'onViewClicked'");
    target.tabLspm = Utils.castView(view, R.id.tab_lspm, "field 'tabLspm'", TextView.class);
    tabLspmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_cjls, "field 'tabCjls' and method 'onViewClicked'");
    target.tabCjls = Utils.castView(view, R.id.tab_cjls, "field 'tabCjls'", TextView.class);
    tabCjlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_fjfy, "field 'tabFjfy' and method 'onViewClicked'");
    target.tabFjfy = Utils.castView(view, R.id.tab_fjfy, "field 'tabFjfy'", TextView.class);
    tabFjfyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Recycler views are bound only as fields. No adapter or layout manager is set here, so the
    // activity has to attach them before any items can appear.
    target.recycleHistory = Utils.findRequiredViewAsType(source, R.id.recycle_history, "field 'recycleHistory'", RecyclerView.class);
    target.recycleVillageHistory = Utils.findRequiredViewAsType(source, R.id.recycle_village_history, "field 'recycleVillageHistory'", RecyclerView.class);
    target.linerWzzb = Utils.findRequiredViewAsType(source, R.id.liner_wzzb, "field 'linerWzzb'", LinearLayout.class);
    target.linerLspm = Utils.findRequiredViewAsType(source, R.id.liner_lspm, "field 'linerLspm'", LinearLayout.class);
    target.linerCjls = Utils.findRequiredViewAsType(source, R.id.liner_cjls, "field 'linerCjls'", LinearLayout.class);
    target.linerFjfy = Utils.findRequiredViewAsType(source, R.id.liner_fjfy, "field 'linerFjfy'", LinearLayout.class);
    target.linerJbxx = Utils.findRequiredViewAsType(source, R.id.liner_jbxx, "field 'linerJbxx'", LinearLayout.class);
    target.recycleNearby = Utils.findRequiredViewAsType(source, R.id.recycle_nearby, "field 'recycleNearby'", RecyclerView.class);
    target.auctionType = Utils.findRequiredViewAsType(source, R.id.auction_type, "field 'auctionType'", TextView.class);
    target.houseCzdw = Utils.findRequiredViewAsType(source, R.id.house_czdw, "field 'houseCzdw'", TextView.class);
    target.imgExamineHouse = Utils.findRequiredViewAsType(source, R.id.img_examine_house, "field 'imgExamineHouse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.house_collect, "field 'houseCollect' and method 'onViewClicked'");
    // The click target for collect is this RelativeLayout container. imageCollect is bound
    // separately and has no listener.
    target.houseCollect = Utils.castView(view, R.id.house_collect, "field 'houseCollect'", RelativeLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClinchDealPrice = Utils.findRequiredViewAsType(source, R.id.tv_clinch_deal_price, "field 'tvClinchDealPrice'", TextView.class);
    target.llClinchDeal = Utils.findRequiredViewAsType(source, R.id.ll_clinch_deal, "field 'llClinchDeal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.house_jypt, "field 'houseJypt' and method 'onViewClicked'");
    target.houseJypt = Utils.castView(view, R.id.house_jypt, "field 'houseJypt'", TextView.class);
    jyptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jypt, "field 'llJypt' and method 'onViewClicked'");
    target.llJypt = Utils.castView(view, R.id.ll_jypt, "field 'llJypt'", LinearLayout.class);
    llJyptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener in this binder, this one calls the no-argument onViewClicked
        // overload. The handler therefore receives no view when llJypt is tapped.
        target.onViewClicked();
      }
    });
    // From here on, views get a listener but no activity field, so the description names only the
    // method. backView and the fields after it are the only references kept to these views.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_back_black, "method 'onViewClicked'");
    backBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_recommend, "method 'onViewClicked'");
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_black_share, "method 'onViewClicked'");
    blackShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onViewClicked'");
    llMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_conditions, "method 'onViewClicked'");
    llConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView returns a plain View, so the type of tv_bg is never checked; only its
    // presence is required.
    view = Utils.findRequiredView(source, R.id.tv_bg, "method 'onViewClicked'");
    tvBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. Once it succeeds, every field that unbind reads is non-null, and unbind
    // relies on that.
    view = Utils.findRequiredView(source, R.id.srl_conditions, "method 'onViewClicked'");
    srlConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before the field is cleared, so the rest of the method can still
    // reach the activity after this binder stops referencing it.
    HouseDetailsActivity target = this.target;
    // A second call finds null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its view references. Any activity code that
    // reads these fields after unbind gets null.
    target.houseBanner = null;
    target.houseAddress = null;
    target.houseTabDiscount = null;
    target.houseTabNum = null;
    target.houseTabType = null;
    target.houseStartPrice = null;
    target.houseAssessmentPrice = null;
    target.housedHx = null;
    target.housedLc = null;
    target.houseJzmj = null;
    target.houseCountDown = null;
    target.houseRemind = null;
    target.houseBzj = null;
    target.houseDj = null;
    target.houseNd = null;
    target.houseZx = null;
    target.housePmlc = null;
    target.houseYt = null;
    target.houseJjfd = null;
    target.houseMj = null;
    target.houseLc = null;
    target.houseHx = null;
    target.houseZkl = null;
    target.houseXq = null;
    target.houseFdjsq = null;
    target.houseDetailsAddress = null;
    target.houseMap = null;
    target.imageCollect = null;
    target.imageRecommend = null;
    target.houseTy = null;
    target.houseState = null;
    target.houseScrollview = null;
    target.linerHead = null;
    target.linerTab = null;
    target.relHead = null;
    target.linerStartHead = null;
    target.linerHeadTitle = null;
    target.tabJbxx = null;
    target.tabWzzb = null;
    target.tabLspm = null;
    target.tabCjls = null;
    target.tabFjfy = null;
    target.recycleHistory = null;
    target.recycleVillageHistory = null;
    target.linerWzzb = null;
    target.linerLspm = null;
    target.linerCjls = null;
    target.linerFjfy = null;
    target.linerJbxx = null;
    target.recycleNearby = null;
    target.auctionType = null;
    target.houseCzdw = null;
    target.imgExamineHouse = null;
    target.houseCollect = null;
    target.tvClinchDealPrice = null;
    target.llClinchDeal = null;
    target.houseJypt = null;
    target.llJypt = null;

    // Removing the listeners matters because each anonymous listener captures the activity. A view
    // that outlives unbind would otherwise keep the activity reachable through its listener.
    remindView.setOnClickListener(null);
    remindView = null;
    xqView.setOnClickListener(null);
    xqView = null;
    fdjsqView.setOnClickListener(null);
    fdjsqView = null;
    detailsAddressView.setOnClickListener(null);
    detailsAddressView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    tabJbxxView.setOnClickListener(null);
    tabJbxxView = null;
    tabWzzbView.setOnClickListener(null);
    tabWzzbView = null;
    tabLspmView.setOnClickListener(null);
    tabLspmView = null;
    tabCjlsView.setOnClickListener(null);
    tabCjlsView = null;
    tabFjfyView.setOnClickListener(null);
    tabFjfyView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    jyptView.setOnClickListener(null);
    jyptView = null;
    llJyptView.setOnClickListener(null);
    llJyptView = null;
    // backView and the views after it have no activity field, so this is the only place their
    // listeners are released.
    backView.setOnClickListener(null);
    backView = null;
    backBlackView.setOnClickListener(null);
    backBlackView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    blackShareView.setOnClickListener(null);
    blackShareView = null;
    llMapView.setOnClickListener(null);
    llMapView = null;
    llConditionsView.setOnClickListener(null);
    llConditionsView = null;
    tvBgView.setOnClickListener(null);
    tvBgView = null;
    // After this, the binder holds no references to the activity or its views.
    srlConditionsView.setOnClickListener(null);
    srlConditionsView = null;
  }
}
