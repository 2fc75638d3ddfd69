/*
 * Binds the views of a PotentialInfoFragment's layout to the fragment's fields, and sends clicks
 * on four of those views to the fragment's onViewClicked handler. The constructor looks up each
 * view by id in source, casts it to the field's type and stores it on target. unbind later undoes
 * each of these steps. Views that carry a click listener are also kept in this class's own fields,
 * because unbind must clear their listeners after the target's fields are already null. The
 * constructor binds once, and only one unbind may follow; a second unbind throws.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;

public class PotentialInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; the constructor sets it and unbind clears it, so null here means the
   * bindings are already released.
   */
  private PotentialInfoFragment target;

  /**
   * This field and the next three hold the clickable views apart from the fragment's fields, so
   * unbind can still reach them to remove their click listeners.
   */
  private View editDemandView;

  private View callPhoneSqView;

  private View callPhoneBzView;

  private View editView;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType call throws an exception naming the quoted
   * field when the id is missing from source or the view has another type, so the layout must
   * contain all of these ids.
   */
  @UiThread
  public PotentialInfoFragment_ViewBinding(final PotentialInfoFragment target, View source) {
    this.target = target;

    View view;
    target.infoCompany = Utils.findRequiredViewAsType(source, R.id.info_company, "field 'infoCompany'", TextView.class);
    target.infoPosition = Utils.findRequiredViewAsType(source, R.id.info_position, "field 'infoPosition'", TextView.class);
    target.infoArea = Utils.findRequiredViewAsType(source, R.id.info_area, "field 'infoArea'", TextView.class);
    target.infoBirthday = Utils.findRequiredViewAsType(source, R.id.info_birthday, "field 'infoBirthday'", TextView.class);
    target.infoRemarks = Utils.findRequiredViewAsType(source, R.id.info_remarks, "field 'infoRemarks'", TextView.class);
    target.demandCity = Utils.findRequiredViewAsType(source, R.id.demand_city, "field 'demandCity'", TextView.class);
    target.demandArea = Utils.findRequiredViewAsType(source, R.id.demand_area, "field 'demandArea'", TextView.class);
    target.demandBudget = Utils.findRequiredViewAsType(source, R.id.demand_budget, "field 'demandBudget'", TextView.class);
    target.demandSize = Utils.findRequiredViewAsType(source, R.id.demand_size, "field 'demandSize'", TextView.class);
    target.demandVillage = Utils.findRequiredViewAsType(source, R.id.demand_village, "field 'demandVillage'", TextView.class);
    target.demandBusiness = Utils.findRequiredViewAsType(source, R.id.demand_business, "field 'demandBusiness'", TextView.class);
    target.loanIntention = Utils.findRequiredViewAsType(source, R.id.loan_intention, "field 'loanIntention'", TextView.class);
    target.loanMarriage = Utils.findRequiredViewAsType(source, R.id.loan_marriage, "field 'loanMarriage'", TextView.class);
    target.loanEducation = Utils.findRequiredViewAsType(source, R.id.loan_education, "field 'loanEducation'", TextView.class);
    target.loanCompany = Utils.findRequiredViewAsType(source, R.id.loan_company, "field 'loanCompany'", TextView.class);
    target.loanPost = Utils.findRequiredViewAsType(source, R.id.loan_post, "field 'loanPost'", TextView.class);
    target.loanIncome = Utils.findRequiredViewAsType(source, R.id.loan_income, "field 'loanIncome'", TextView.class);
    target.loanHouseNum = Utils.findRequiredViewAsType(source, R.id.loan_house_num, "field 'loanHouseNum'", TextView.class);
    target.loanSituation = Utils.findRequiredViewAsType(source, R.id.loan_situation, "field 'loanSituation'", TextView.class);
    target.loanSurplusMoneyConsumption = Utils.findRequiredViewAsType(source, R.id.loan_surplus_money_consumption, "field 'loanSurplusMoneyConsumption'", TextView.class);
    target.loanSurplusMoneyCar = Utils.findRequiredViewAsType(source, R.id.loan_surplus_money_car, "field 'loanSurplusMoneyCar'", TextView.class);
    target.loanGuarantee = Utils.findRequiredViewAsType(source, R.id.loan_guarantee, "field 'loanGuarantee'", TextView.class);
    target.loanMingzu = Utils.findRequiredViewAsType(source, R.id.loan_mingzu, "field 'loanMingzu'", TextView.class);
    target.llNeedCustomers = Utils.findRequiredViewAsType(source, R.id.ll_need_customers, "field 'llNeedCustomers'", LinearLayout.class);
    target.demandDoorModel = Utils.findRequiredViewAsType(source, R.id.demand_door_model, "field 'demandDoorModel'", TextView.class);
    // For a clickable view, the raw view is fetched first, then cast for the field, then stored
    // and given a listener. The quoted description names both the field and the handler, so an
    // error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.edit_demand, "field 'editDemand' and method 'onViewClicked'");
    target.editDemand = Utils.castView(view, R.id.edit_demand, "field 'editDemand'", TextView.class);
    editDemandView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once. The handler receives the clicked view and can tell the four
    // sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoPhoneSq = Utils.findRequiredViewAsType(source, R.id.info_phone_sq, "field 'infoPhoneSq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_phone_sq, "field 'callPhoneSq' and method 'onViewClicked'");
    target.callPhoneSq = Utils.castView(view, R.id.call_phone_sq, "field 'callPhoneSq'", TextView.class);
    callPhoneSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoPhoneBz = Utils.findRequiredViewAsType(source, R.id.info_phone_bz, "field 'infoPhoneBz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_phone_bz, "field 'callPhoneBz' and method 'onViewClicked'");
    target.callPhoneBz = Utils.castView(view, R.id.call_phone_bz, "field 'callPhoneBz'", TextView.class);
    callPhoneBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit view has no field on the fragment, only a click handler, so it is kept only in
    // editView and never cast.
    view = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PotentialInfoFragment target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released even if a later step throws.
    this.target = null;

    // Dropping the view references stops the fragment from holding the old views after its view
    // hierarchy is gone.
    target.infoCompany = null;
    target.infoPosition = null;
    target.infoArea = null;
    target.infoBirthday = null;
    target.infoRemarks = null;
    target.demandCity = null;
    target.demandArea = null;
    target.demandBudget = null;
    target.demandSize = null;
    target.demandVillage = null;
    target.demandBusiness = null;
    target.loanIntention = null;
    target.loanMarriage = null;
    target.loanEducation = null;
    target.loanCompany = null;
    target.loanPost = null;
    target.loanIncome = null;
    target.loanHouseNum = null;
    target.loanSituation = null;
    target.loanSurplusMoneyConsumption = null;
    target.loanSurplusMoneyCar = null;
    target.loanGuarantee = null;
    target.loanMingzu = null;
    target.llNeedCustomers = null;
    target.demandDoorModel = null;
    target.editDemand = null;
    target.infoPhoneSq = null;
    target.callPhoneSq = null;
    target.infoPhoneBz = null;
    target.callPhoneBz = null;

    // Listeners are removed through the saved views, since the matching target fields were nulled
    // above; this stops clicks from reaching the released fragment.
    editDemandView.setOnClickListener(null);
    editDemandView = null;
    callPhoneSqView.setOnClickListener(null);
    callPhoneSqView = null;
    callPhoneBzView.setOnClickListener(null);
    callPhoneBzView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
