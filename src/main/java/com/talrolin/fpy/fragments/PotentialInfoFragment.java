/*
 * Loads one customer's record from the remote customer service by the id given to setId and fills
 * the contact, housing-demand and loan text views from it. The flow is: initView binds the views,
 * registers the fragment on EventBus and calls initData(true). initData's result arrives on the
 * main thread in onSuccess, which caches the record and its contact fields and passes the customer
 * part to the host listener. Later reloads come from setExclusive with isrefresh set, or from an
 * UpDataCustomer event, and both call initData(false), which shows no loading indicator. Clicks
 * use the cached fields to open the edit screen or the dialer, or to fetch the demand and open the
 * demand screen.
 */
package com.talrolin.fpy.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.EditCustomerInfoActivity;
import com.talrolin.fpy.activity.HouseDemandActivity;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.CustomerInfo;
import com.talrolin.fpy.model.DemandDetails;
import com.talrolin.fpy.model.UpDataCustomer;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 潜在
 */
public class PotentialInfoFragment extends BaseFragment {


    /**
     * ButterKnife binds these view fields in initView, and they stay usable only until
     * unbinder.unbind() runs in onDestroy.
     */
    @BindView(R.id.call_phone_sq)
    TextView callPhoneSq;
    @BindView(R.id.info_phone_sq)
    TextView infoPhoneSq;
    /**
     * This is the handle returned by ButterKnife.bind and is released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.call_phone_bz)
    TextView callPhoneBz;
    @BindView(R.id.info_phone_bz)
    TextView infoPhoneBz;
    @BindView(R.id.info_company)
    TextView infoCompany;
    @BindView(R.id.info_position)
    TextView infoPosition;
    @BindView(R.id.info_area)
    TextView infoArea;
    @BindView(R.id.info_birthday)
    TextView infoBirthday;
    @BindView(R.id.info_remarks)
    TextView infoRemarks;
    @BindView(R.id.demand_city)
    TextView demandCity;
    @BindView(R.id.demand_area)
    TextView demandArea;
    @BindView(R.id.demand_budget)
    TextView demandBudget;
    @BindView(R.id.demand_size)
    TextView demandSize;
    @BindView(R.id.demand_door_model)
    TextView demandDoorModel;
    @BindView(R.id.demand_business)
    TextView demandBusiness;
    @BindView(R.id.demand_village)
    TextView demandVillage;
    @BindView(R.id.loan_intention)
    TextView loanIntention;
    @BindView(R.id.loan_marriage)
    TextView loanMarriage;
    @BindView(R.id.loan_education)
    TextView loanEducation;
    @BindView(R.id.loan_company)
    TextView loanCompany;
    @BindView(R.id.loan_post)
    TextView loanPost;
    @BindView(R.id.loan_income)
    TextView loanIncome;
    @BindView(R.id.loan_situation)
    TextView loanSituation;
    @BindView(R.id.loan_surplus_money_consumption)
    TextView loanSurplusMoneyConsumption;
    @BindView(R.id.loan_surplus_money_car)
    TextView loanSurplusMoneyCar;
    @BindView(R.id.loan_guarantee)
    TextView loanGuarantee;
    @BindView(R.id.loan_house_num)
    TextView loanHouseNum;
    @BindView(R.id.loan_mingzu)
    TextView loanMingzu;
    @BindView(R.id.edit_demand)
    TextView editDemand;
    /**
     * This container is made visible only when isExclusive is true at the time a load completes.
     */
    @BindView(R.id.ll_need_customers)
    LinearLayout llNeedCustomers;

    /**
     * Holds the last record that loaded. It stays null until the first onSuccess, and
     * getUserDemand reads the customer user id from it.
     */
    private CustomerInfo.DataBean info;
    /**
     * Sent as agent_user_id by initData, so it must be set before initView runs the first load.
     */
    private int id;
    /**
     * Decides whether the demand section is shown and whether its text views are filled on each
     * load.
     */
    private boolean isExclusive;
    /**
     * This is the host activity, set in onAttach and cleared in onDetach. Every successful load
     * hands it the customer bean.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * These cached contact fields start as empty strings, so the edit bundle and dial URIs have
     * values before any load. Each successful load overwrites them from the customer bean.
     */
    private String phone = "";
    private String remarkPhone = "";
    private String company = "";
    private String position = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String birthday = "";
    private String remark = "";


    public void setId(int id) {
        this.id = id;
    }

    /**
     * 是否是独家客户
     * exclusive true 是 false 否
     */
    public void setExclusive(boolean exclusive, boolean isrefresh) {
        // When isrefresh is false, the new flag only takes effect on the next load. When it is
        // true, a reload runs at once without the loading indicator.
        isExclusive = exclusive;
        if (isrefresh) {
            initData(false);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_potential, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard prevents a second registration, which EventBus rejects with an exception if
        // initView runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first load shows the loading indicator. Later refreshes pass false.
        initData(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Each case reads only cached state, so these actions reflect the most recent completed load.
     */
    @OnClick({R.id.edit, R.id.call_phone_sq, R.id.call_phone_bz, R.id.edit_demand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit:
                // Passes the cached fields under keys that match their field names, plus the
                // customer id, so the edit screen can prefill its form.
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("phone", phone);
                bundle.putString("remarkPhone", remarkPhone);
                bundle.putString("company", company);
                bundle.putString("position", position);
                bundle.putString("province", province);
                bundle.putString("city", city);
                bundle.putString("area", area);
                bundle.putString("birthday", birthday);
                bundle.putString("remark", remark);
                goToActivity(EditCustomerInfoActivity.class, bundle);
                break;
            case R.id.call_phone_sq:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // For example, phone "13800000000" gives the URI "tel:13800000000".
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                dialIntent.setData(data);
                startActivity(dialIntent);
                break;
            case R.id.call_phone_bz:
                Intent bzDialIntent = new Intent(Intent.ACTION_DIAL);
                Uri bzData = Uri.parse("tel:" + remarkPhone);
                bzDialIntent.setData(bzData);
                startActivity(bzDialIntent);
                break;
            case R.id.edit_demand:
                // Shows the loading indicator and opens the demand screen only after the demand
                // request returns.
                getUserDemand();
                break;
        }
    }

    /**
     * 根据客户id查询需求
     */
    private void getUserDemand() {
        // The indicator shown here is hidden in onSuccess or onCodeError.
        showLoading(getString(R.string.loading));
        Map<String, String> params = new HashMap<>();
        // Reads the user id from info, so this needs a load to have completed first.
        params.put("user_id", info.getCust().getUser_id() + "");
        BaseRequest.getInstance(getContext()).getApiServise(Url.MY_DEMAND_URL)
                .getUserDemandDetails(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<DemandDetails.DataBean>>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<List<DemandDetails.DataBean>> response) {
                        // The response data is serialised back to JSON and parsed into a list of
                        // DataBean. Only the first element is used, and an empty list just hides
                        // the loading indicator without opening anything.
                        List<DemandDetails.DataBean> details = JsonUtils.jsonToArrayList(JsonUtils.setJson(response.getData()), DemandDetails.DataBean.class);
                        hideLoading();
                        if (details.size() > 0) {
                            DemandDetails.DataBean dataBean = details.get(0);
                            Bundle bundle = new Bundle();
                            // These keys carry the first demand entry to HouseDemandActivity.
                            // List-valued sections are joined into single strings by
                            // OftenUtils.listToString.
                            bundle.putBoolean("is_help_fill", true);
                            bundle.putString("user_id", info.getCust().getUser_id() + "");
                            bundle.putString("city", dataBean.getInfo_city_info().getName());
                            bundle.putString("city_code", dataBean.getInfo_city_info().getCity_code());
                            // The area codes are the city_code of each area-info entry, collected
                            // by getAreaCode.
                            bundle.putString("area_code", OftenUtils.listToString(getAreaCode(dataBean.getInfo_area_info())));
                            bundle.putString("price_key", OftenUtils.listToString(dataBean.getInfo_price_section()));
                            bundle.putString("area_key", OftenUtils.listToString(dataBean.getInfo_area_section()));
                            bundle.putString("door_model_key", OftenUtils.listToString(dataBean.getInfo_door_section()));
                            bundle.putInt("ck_type", dataBean.getInfo_type());
                            bundle.putString("ck_name", dataBean.getInfo_business_or_community());
                            bundle.putString("ck_code", dataBean.getInfo_business_or_community_id());
                            goToActivity(HouseDemandActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Shows the server's message when isShowMsg is true, and the generic
                        // network-error text otherwise.
                        if(isShowMsg){
                            hideLoading(msg);
                        }else{
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }


    /**
     * Returns the city_code of each entry, in input order. For example, entries with codes "a1"
     * and "a2" give ["a1", "a2"]. An empty input gives an empty list.
     */
    private List<String> getAreaCode(List<DemandDetails.DataBean.Info> area) {
        List<String> strings = new ArrayList<>();
        if (area.size() > 0) {
            for (int i = 0; i < area.size(); i++) {
                strings.add(area.get(i).getCity_code());
            }
        }
        return strings;
    }

    /**
     * Fetches the customer record. isLoad controls whether the loading indicator is shown on start
     * and hidden on success, so false gives a silent refresh.
     */
    private void initData(final boolean isLoad) {
        if (isLoad) {
            showLoading(getString(R.string.loading));
        }
        HashMap<String, String> params = new HashMap<>();
        // The fragment's id is sent as agent_user_id.
        params.put("agent_user_id", String.valueOf(id));
        BaseRequest.getInstance(getActivity()).getApiServise(Url.CUSTOMER_URL)
                .getCustomerInfo(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<CustomerInfo.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<CustomerInfo.DataBean> response) {
                        // The response can arrive after the fragment has been detached. Returning
                        // here avoids touching views, getString and the cleared listener.
                        if (!isAdded()) {
                            return;
                        }
                        response.setClassOfT(CustomerInfo.DataBean.class);
                        if (isLoad) {
                            hideLoading();
                        }
                        // Caches the record and both phone numbers before updating the views,
                        // because the click handlers read these fields.
                        info = response.getData();
                        phone = response.getData().getCust().getPhone();
                        remarkPhone = response.getData().getCust().getRemark_phone();
                        // TextUtils.isEmpty treats null as empty, so a missing number hides its
                        // call button, and that button never dials an empty "tel:" URI.
                        if (!TextUtils.isEmpty(phone)) {
                            callPhoneSq.setVisibility(View.VISIBLE);
                        } else {
                            callPhoneSq.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(remarkPhone)) {
                            callPhoneBz.setVisibility(View.VISIBLE);
                        } else {
                            callPhoneBz.setVisibility(View.GONE);
                        }
                        if (isExclusive) {
                            llNeedCustomers.setVisibility(View.VISIBLE);
                        } else {
                            llNeedCustomers.setVisibility(View.GONE);
                        }
                        // Caches the fields that the edit click passes on to
                        // EditCustomerInfoActivity.
                        company = response.getData().getCust().getCompany_name();
                        position = response.getData().getCust().getPosition();
                        province = response.getData().getCust().getProvince();
                        city = response.getData().getCust().getCity();
                        area = response.getData().getCust().getArea();
                        birthday = response.getData().getCust().getBirthday();
                        remark = response.getData().getCust().getRemark();
                        // mListener is non-null here because onAttach requires the host to
                        // implement the interface and the isAdded check above passed.
                        mListener.onFragmentInteraction(response.getData().getCust());
                        infoPhoneSq.setText(response.getData().getCust().getPhone());
                        infoPhoneBz.setText(response.getData().getCust().getRemark_phone());
                        infoCompany.setText(response.getData().getCust().getCompany_name());
                        infoPosition.setText(response.getData().getCust().getPosition());
                        // The combined area is written only when province, city and area are all
                        // non-empty. For example, "P", "C", "A" gives "P-C-A". Otherwise the view
                        // keeps whatever text it already had.
                        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
                            infoArea.setText(province + "-" + city + "-" + area);
                        }
                        infoBirthday.setText(response.getData().getCust().getBirthday());
                        infoRemarks.setText(response.getData().getCust().getRemark());
                        // Demand text is filled only for exclusive customers, which matches the
                        // container visibility set above.
                        if (isExclusive) {
                            demandCity.setText(response.getData().getDemand().getCity_name());
                            demandArea.setText(OftenUtils.getListString(response.getData().getDemand().getArea_name()));
                            demandBudget.setText(OftenUtils.getListString(response.getData().getDemand().getPrice_section()));
                            demandSize.setText(OftenUtils.getListString(response.getData().getDemand().getArea_section()));
                            demandDoorModel.setText(OftenUtils.getListString(response.getData().getDemand().getDoor_section()));
                            demandVillage.setText(response.getData().getDemand().getVillage_name());
                            demandBusiness.setText(response.getData().getDemand().getBusiness_name());
                        }
                        // Amounts are formatted by OftenUtils.isNullB with the price-unit string,
                        // and the house count further down uses the set string with its flag true.
                        loanIntention.setText(OftenUtils.isNullB(response.getData().getLoan().getMoney(), getString(R.string.price_unit), false));
                        loanMarriage.setText(response.getData().getLoan().getMarriage_type());
                        loanEducation.setText(response.getData().getLoan().getEducation_type());
                        loanCompany.setText(response.getData().getLoan().getLoan_company_name());
                        loanPost.setText(response.getData().getLoan().getPost());
                        loanIncome.setText(OftenUtils.isNullB(response.getData().getLoan().getMonth_money(), getString(R.string.price_unit), false));
                        loanHouseNum.setText(OftenUtils.isNullB(response.getData().getLoan().getNumber(), getString(R.string.set), true));
                        loanSituation.setText(OftenUtils.isNullB(response.getData().getLoan().getLoan_money(), getString(R.string.price_unit), false));
                        loanSurplusMoneyConsumption.setText(OftenUtils.isNullB(response.getData().getLoan().getBalance_money(), getString(R.string.price_unit), false));
                        loanSurplusMoneyCar.setText(OftenUtils.isNullB(response.getData().getLoan().getCar_money(), getString(R.string.price_unit), false));
                        loanGuarantee.setText(OftenUtils.isNullB(response.getData().getLoan().getGuarantee_money(), getString(R.string.price_unit), false));
                        loanMingzu.setText(response.getData().getLoan().getNation());
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Both branches behave the same way. Whatever isLoad is, the indicator is
                        // hidden with the server message or the network-error text, and only while
                        // the fragment is still attached.
                        if(isLoad){
                            if(isShowMsg){
                                if (isAdded()) {
                                    hideLoading(msg);
                                }
                            }else{
                                if (isAdded()) {
                                    hideLoading(getString(R.string.net_error));
                                }
                            }
                        }else{
                            if (isShowMsg) {
                                if (isAdded()) {
                                    hideLoading(msg);
                                }
                            } else {
                                if (isAdded()) {
                                    hideLoading(getString(R.string.net_error));
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Fails fast if the host activity does not implement the listener, so mListener is non-null
     * whenever the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to the activity.
        mListener = null;
    }

    /**
     * Runs on the main thread and reloads silently only when the event asks for both a refresh and
     * a refresh of the info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(UpDataCustomer customer) {
        if (customer.isRefresh()) {
            if (customer.isRefreshInfo()) {
                initData(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events from triggering loads. After unbind, the bound view
        // fields must not be used.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * The host activity must implement this to receive the customer bean after each successful
     * load.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(CustomerInfo.DataBean.CustBean bean);
    }
}
