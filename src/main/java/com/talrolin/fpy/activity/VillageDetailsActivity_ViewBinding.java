/*
 * Connects a VillageDetailsActivity to the views of its layout. The constructor looks up each
 * required view by id, stores it in an activity field, and hooks two views to the activity's
 * onViewClicked; unbind later reverses all of this. Binding must happen after the layout is set,
 * because every lookup is required and the Utils helpers throw when a view is missing or has the
 * wrong type. The target field and the two saved clickable views are the state that unbind uses to
 * detach listeners and clear references.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class VillageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private VillageDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the village_demand view.
   */
  private View view4;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view5;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public VillageDetailsActivity_ViewBinding(VillageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains all the listed ids can serve as source, since each id is looked up
   * beneath it.
   */
  public VillageDetailsActivity_ViewBinding(final VillageDetailsActivity target, View source) {
    this.target = target;

    target.villageImage = Utils.findRequiredViewAsType(source, R.id.village_image, "field 'villageImage'", ImageView.class);
    target.villageName = Utils.findRequiredViewAsType(source, R.id.village_name, "field 'villageName'", TextView.class);
    // village_demand is both a field and a click target. It is found once as a plain View and then
    // cast, and that same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.village_demand, "field 'villageDemand' and method 'onViewClicked'");
    target.villageDemand = Utils.castView(view, R.id.village_demand, "field 'villageDemand'", ImageView.class);
    view4 = view;
    // The debounced listener forwards the click to onViewClicked, which must tell its two targets
    // apart by the view it is handed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.villageAddress = Utils.findRequiredViewAsType(source, R.id.village_address, "field 'villageAddress'", TextView.class);
    target.villagePrice = Utils.findRequiredViewAsType(source, R.id.village_price, "field 'villagePrice'", TextView.class);
    target.villageAllNum = Utils.findRequiredViewAsType(source, R.id.village_all_num, "field 'villageAllNum'", TextView.class);
    target.villagePmNum = Utils.findRequiredViewAsType(source, R.id.village_pm_num, "field 'villagePmNum'", TextView.class);
    target.villageEndNum = Utils.findRequiredViewAsType(source, R.id.village_end_num, "field 'villageEndNum'", TextView.class);
    target.villageJznd = Utils.findRequiredViewAsType(source, R.id.village_jznd, "field 'villageJznd'", TextView.class);
    target.villageRjl = Utils.findRequiredViewAsType(source, R.id.village_rjl, "field 'villageRjl'", TextView.class);
    target.villageWyf = Utils.findRequiredViewAsType(source, R.id.village_wyf, "field 'villageWyf'", TextView.class);
    target.villageTcw = Utils.findRequiredViewAsType(source, R.id.village_tcw, "field 'villageTcw'", TextView.class);
    target.villageLhl = Utils.findRequiredViewAsType(source, R.id.village_lhl, "field 'villageLhl'", TextView.class);
    target.villageKfs = Utils.findRequiredViewAsType(source, R.id.village_kfs, "field 'villageKfs'", TextView.class);
    target.villageWygs = Utils.findRequiredViewAsType(source, R.id.village_wygs, "field 'villageWygs'", TextView.class);
    target.noHouse = Utils.findRequiredViewAsType(source, R.id.no_house, "field 'noHouse'", TextView.class);
    target.recycleHouse = Utils.findRequiredViewAsType(source, R.id.recycle_house, "field 'recycleHouse'", RecyclerView.class);
    target.relHouse = Utils.findRequiredViewAsType(source, R.id.rel_house, "field 'relHouse'", RelativeLayout.class);
    target.villageJzlx = Utils.findRequiredViewAsType(source, R.id.village_jzlx, "field 'villageJzlx'", TextView.class);
    target.villageLdzs = Utils.findRequiredViewAsType(source, R.id.village_ldzs, "field 'villageLdzs'", TextView.class);
    target.villageFwzs = Utils.findRequiredViewAsType(source, R.id.village_fwzs, "field 'villageFwzs'", TextView.class);
    target.villageJyqx = Utils.findRequiredViewAsType(source, R.id.village_jyqx, "field 'villageJyqx'", TextView.class);
    target.villageYslx = Utils.findRequiredViewAsType(source, R.id.village_yslx, "field 'villageYslx'", TextView.class);
    target.villageYdlx = Utils.findRequiredViewAsType(source, R.id.village_ydlx, "field 'villageYdlx'", TextView.class);
    target.villageGnlx = Utils.findRequiredViewAsType(source, R.id.village_gnlx, "field 'villageGnlx'", TextView.class);
    target.villageRqfy = Utils.findRequiredViewAsType(source, R.id.village_rqfy, "field 'villageRqfy'", TextView.class);
    target.villageZjmj = Utils.findRequiredViewAsType(source, R.id.village_zjmj, "field 'villageZjmj'", TextView.class);
    target.villageZhs = Utils.findRequiredViewAsType(source, R.id.village_zhs, "field 'villageZhs'", TextView.class);
    target.villageXgxx = Utils.findRequiredViewAsType(source, R.id.village_xgxx, "field 'villageXgxx'", TextView.class);
    target.villageSssq = Utils.findRequiredViewAsType(source, R.id.village_sssq, "field 'villageSssq'", TextView.class);
    // back has no field and is bound only for its click. The reused local variable now points at
    // it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    VillageDetailsActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.villageImage = null;
    target.villageName = null;
    target.villageDemand = null;
    target.villageAddress = null;
    target.villagePrice = null;
    target.villageAllNum = null;
    target.villagePmNum = null;
    target.villageEndNum = null;
    target.villageJznd = null;
    target.villageRjl = null;
    target.villageWyf = null;
    target.villageTcw = null;
    target.villageLhl = null;
    target.villageKfs = null;
    target.villageWygs = null;
    target.noHouse = null;
    target.recycleHouse = null;
    target.relHouse = null;
    target.villageJzlx = null;
    target.villageLdzs = null;
    target.villageFwzs = null;
    target.villageJyqx = null;
    target.villageYslx = null;
    target.villageYdlx = null;
    target.villageGnlx = null;
    target.villageRqfy = null;
    target.villageZjmj = null;
    target.villageZhs = null;
    target.villageXgxx = null;
    target.villageSssq = null;

    // Listeners are removed so these views no longer hold anonymous classes that refer back to the
    // activity.
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
