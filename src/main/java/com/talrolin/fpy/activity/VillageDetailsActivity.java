/*
 * Shows one housing estate's details and its house listings, and lets a logged-in user add the
 * estate to, or remove it from, the collect endpoints. onCreate binds the views, registers for
 * EventBus events, reads the estate id from the intent extras, sets up the house list and then
 * requests the details. The response fills the text fields, sets the selected state of the
 * villageDemand button and refills houseDataBeans, the list that backs the adapter. Tapping
 * villageDemand calls the add or delete endpoint depending on that selected state, and a login
 * event fetches the details again. All three requests send villageId, so initView must run before
 * any of them.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.adapter.HouseAdapter;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.model.VillageDetails;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VillageDetailsActivity extends BaseActivity {
    /**
     * Estate id sent with every request. It is set only when the extras carry a non-null "id"
     * string, and otherwise stays null.
     */
    private String villageId;
    @BindView(R.id.village_image) ImageView villageImage;
    @BindView(R.id.village_name) TextView villageName;
    @BindView(R.id.village_demand) ImageView villageDemand;
    @BindView(R.id.village_address) TextView villageAddress;
    @BindView(R.id.village_price) TextView villagePrice;
    @BindView(R.id.village_all_num) TextView villageAllNum;
    @BindView(R.id.village_pm_num) TextView villagePmNum;
    @BindView(R.id.village_end_num) TextView villageEndNum;
    @BindView(R.id.village_jzlx) TextView villageJzlx;
    @BindView(R.id.village_ldzs) TextView villageLdzs;
    @BindView(R.id.village_tcw) TextView villageTcw;
    @BindView(R.id.village_rjl) TextView villageRjl;
    @BindView(R.id.village_zjmj) TextView villageZjmj;
    @BindView(R.id.village_zhs) TextView villageZhs;
    @BindView(R.id.village_wyf) TextView villageWyf;
    @BindView(R.id.village_fwzs) TextView villageFwzs;
    @BindView(R.id.village_jznd) TextView villageJznd;
    @BindView(R.id.village_lhl) TextView villageLhl;
    @BindView(R.id.village_kfs) TextView villageKfs;
    @BindView(R.id.village_wygs) TextView villageWygs;
    @BindView(R.id.village_jyqx) TextView villageJyqx;
    @BindView(R.id.village_yslx) TextView villageYslx;
    @BindView(R.id.village_ydlx) TextView villageYdlx;
    @BindView(R.id.village_gnlx) TextView villageGnlx;
    @BindView(R.id.village_rqfy) TextView villageRqfy;
    @BindView(R.id.village_xgxx) TextView villageXgxx;
    @BindView(R.id.village_sssq) TextView villageSssq;
    /**
     * List of the estate's houses. When the response has none, it is hidden together with relHouse
     * and noHouse is shown instead.
     */
    @BindView(R.id.recycle_house) RecyclerView recycleHouse;
    @BindView(R.id.no_house) TextView noHouse;
    @BindView(R.id.rel_house) RelativeLayout relHouse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_village_details);
        // Must come before initAdapterHouse and any response callback, since both use the
        // @BindView fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEventLogin only receives LoginState
        // posts while this activity exists.
        EventBus.getDefault().register(this);
        // initView fills villageId before initData puts it into the request.
        initView();
        initAdapterHouse();
        initData();
    }

    @OnClick({R.id.back, R.id.village_demand}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.village_demand:
                // Reads the stored "loginState" flag, which defaults to false. Logged-out users
                // are sent to LoginTransitionActivity and no request is made.
                if (SpUtils.getBoolean(this, "loginState", false)) {
                    // The loading indicator shown here is hidden by whichever callback of the add
                    // or delete request runs.
                    showLoading(getString(R.string.loading));
                    // The selected state means "already added". It is set from isRemind on load
                    // and flipped by the success callbacks, so a selected button deletes and an
                    // unselected one adds.
                    if (villageDemand.isSelected()) {
                        deleteCollectOrRemind();
                    } else {
                        addCollectOrRemind();
                    }
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
        }
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Leaves villageId unchanged when the extras have no "id" entry.
        if (bundle.getString("id") != null) {
            villageId = bundle.getString("id");
        }
    }

    /**
     * Passed to the adapter at construction. Responses clear and refill this same list and then
     * notify the adapter, so the reference is never replaced.
     */
    private List<IndexBean.DataBean.HotHouseBean> houseDataBeans = new ArrayList<>();
    private HouseAdapter adapterHouse;

    private void initAdapterHouse() {
        adapterHouse = new HouseAdapter(R.layout.item_index_house, houseDataBeans);
        // Returning false turns off vertical scrolling inside the RecyclerView itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleHouse.setLayoutManager(layoutManager);
        recycleHouse.setAdapter(adapterHouse);
        adapterHouse.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An is_shelf value of exactly "0" only shows a toast. Null, empty or any other
                // value, such as "1", opens HouseDetailsActivity with the house id converted to a
                // string under "id".
                if (!TextUtils.isEmpty(houseDataBeans.get(position).getIs_shelf()) && houseDataBeans.get(position).getIs_shelf().equals("0")) {
                    showToast("当前房源已下架");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(houseDataBeans.get(position).getId()));
                    goToActivity(HouseDetailsActivity.class, bundle);
                }
            }
        });
    }

    private void initData() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> param = new HashMap<>();
        param.put("village_id", villageId);
        // Asks the CITY_URL service for the details of village_id. The request runs on the io
        // scheduler and the callbacks run on the main thread, because they update views.
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL).getVillageDetails(BaseRequestEntity.newInstance(this).getDatas(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver1<VillageDetails.DataBeanX>(this) {
            @Override public void onSuccess(MReponse<VillageDetails.DataBeanX> villageDetails) {
                villageDetails.setClassOfT(VillageDetails.DataBeanX.class);
                // Loading is hidden before the fields are filled, so it is hidden even if filling
                // them throws.
                hideLoading();
                VillageDetails.DataBeanX.InfoBean infoBean = villageDetails.getData().getInfo();
                // "0" clears and "1" sets the selected state of villageDemand. Any other value
                // leaves the current state unchanged.
                if (infoBean.getIsRemind().equals("0")) {
                    villageDemand.setSelected(false);
                } else if (infoBean.getIsRemind().equals("1")) {
                    villageDemand.setSelected(true);
                }
                // Loads the cover URL into villageImage, passing 5 as the last argument to the
                // helper.
                GlideUtils.loadImageViewYuanJ(VillageDetailsActivity.this, infoBean.getCover(), villageImage, 5);
                // Each value is passed through an OftenUtils helper together with a fallback
                // argument before display. The counts use isNull1 with R.string.set, and the
                // detail rows pass TypeStyleEnum.text.
                villageName.setText(OftenUtils.isNull(infoBean.getHv_name(), ""));
                villageAddress.setText(OftenUtils.isNull(infoBean.getCity_area(), ""));
                villagePrice.setText(OftenUtils.isNull(infoBean.getAverage_price(), ""));
                villageAllNum.setText(OftenUtils.isNull1(infoBean.getTotal_num(), getString(R.string.set)));
                villagePmNum.setText(OftenUtils.isNull1(infoBean.getSale_num(), getString(R.string.set)));
                villageEndNum.setText(OftenUtils.isNull1(infoBean.getFinish_num(), getString(R.string.set)));
                villageJzlx.setText(OftenUtils.isNull(infoBean.getHtname(), "", OftenUtils.TypeStyleEnum.text));
                villageLdzs.setText(OftenUtils.isNull(infoBean.getTotal_build(), "", OftenUtils.TypeStyleEnum.text));
                villageTcw.setText(OftenUtils.isNull(infoBean.getParking_space(), "", OftenUtils.TypeStyleEnum.text));
                villageRjl.setText(OftenUtils.isNull(infoBean.getPlot_ratio(), "", OftenUtils.TypeStyleEnum.text));
                villageZjmj.setText(OftenUtils.isNull(infoBean.getAcreage(), "", OftenUtils.TypeStyleEnum.text));
                villageZhs.setText(OftenUtils.isNull(infoBean.getPerson_num(), "", OftenUtils.TypeStyleEnum.text));
                villageWyf.setText(OftenUtils.isNull(infoBean.getCost(), "", OftenUtils.TypeStyleEnum.text));
                // Shows total_num again, the same value as villageAllNum, but through isNull with
                // the text style instead of isNull1.
                villageFwzs.setText(OftenUtils.isNull(infoBean.getTotal_num(), "", OftenUtils.TypeStyleEnum.text));
                villageJznd.setText(OftenUtils.isNull(infoBean.getYears(), "", OftenUtils.TypeStyleEnum.text));
                villageLhl.setText(OftenUtils.isNull(infoBean.getGreening_rate(), "", OftenUtils.TypeStyleEnum.text));
                villageKfs.setText(OftenUtils.isNull(infoBean.getDevelopers(), "", OftenUtils.TypeStyleEnum.text));
                villageWygs.setText(OftenUtils.isNull(infoBean.getTenement(), "", OftenUtils.TypeStyleEnum.text));
                villageJyqx.setText(OftenUtils.isNull(infoBean.getTrading_ownership(), "", OftenUtils.TypeStyleEnum.text));
                villageYslx.setText(OftenUtils.isNull(infoBean.getWater_type(), "", OftenUtils.TypeStyleEnum.text));
                villageYdlx.setText(OftenUtils.isNull(infoBean.getElectricity_type(), "", OftenUtils.TypeStyleEnum.text));
                villageGnlx.setText(OftenUtils.isNull(infoBean.getHeating_type(), "", OftenUtils.TypeStyleEnum.text));
                villageRqfy.setText(OftenUtils.isNull(infoBean.getGas_fee(), "", OftenUtils.TypeStyleEnum.text));
                villageXgxx.setText(OftenUtils.isNull(infoBean.getRelated_school(), "", OftenUtils.TypeStyleEnum.text));
                villageSssq.setText(OftenUtils.isNull(infoBean.getBusiness_name(), "", OftenUtils.TypeStyleEnum.text));
                // A non-empty list replaces the adapter's rows in place. An empty one shows
                // noHouse, whose text is the estate name plus a fixed suffix, and hides relHouse.
                // Neither branch resets the visibility set by the other.
                if (villageDetails.getData().getData().size() > 0) {
                    houseDataBeans.clear();
                    houseDataBeans.addAll(villageDetails.getData().getData());
                    adapterHouse.notifyDataSetChanged();
                } else {
                    noHouse.setVisibility(View.VISIBLE);
                    noHouse.setText(infoBean.getHv_name() + "暂无记录");
                    relHouse.setVisibility(View.GONE);
                }
            }

            @Override public void onCodeError(Boolean isShowMsg, String msg, int code) {
                if (isShowMsg) {
                    // The server message is passed to hideLoading only when isShowMsg is true.
                    // Otherwise loading is simply hidden.
                    hideLoading(msg);
                } else {
                    hideLoading();
                }
            }
        });
    }

    private void addCollectOrRemind() {
        HashMap<String, String> param = new HashMap<>();
        // Sends the estate id with c_type and r_type both "2" to addCollect on the USER_URL
        // service.
        param.put("id", villageId);
        param.put("c_type", "2");
        param.put("r_type", "2");
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL).addCollect(BaseRequestEntity.newInstance(this).getDatas(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
            @Override public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                oftenBean.setClassOfT(OftenBean.DataBean.class);
                hideLoading();
                showToast("添加成功");
                // Marks the button as added only after the server confirms, so the next tap takes
                // the delete path.
                villageDemand.setSelected(true);
            }

            @Override public void onCodeError(Boolean isShowMsg, String msg, int code) {
                // Hides loading first, then shows the server message if isShowMsg is true, else
                // the generic net_error string. The selected state stays as it was, so the next
                // tap retries the same action.
                hideLoading();
                if (isShowMsg) {
                    showToast(msg);
                } else {
                    showToast(getString(R.string.net_error));
                }
            }
        });
    }

    private void deleteCollectOrRemind() {
        HashMap<String, String> param = new HashMap<>();
        // The delete endpoint takes the id under "ids" rather than "id". The c_type and r_type
        // values are the same as for adding.
        param.put("ids", villageId);
        param.put("c_type", "2");
        param.put("r_type", "2");
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL).deleteCollect(BaseRequestEntity.newInstance(this).getDatas(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
            @Override public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                oftenBean.setClassOfT(OftenBean.DataBean.class);
                hideLoading();
                showToast("删除成功");
                // Clearing the selection makes the next tap add the estate again.
                villageDemand.setSelected(false);
            }

            @Override public void onCodeError(Boolean isShowMsg, String msg, int code) {
                hideLoading();
                if (isShowMsg) {
                    showToast(msg);
                } else {
                    showToast(getString(R.string.net_error));
                }
            }
        });
    }

    /**
     * Runs on the main thread because initData shows loading and its callbacks update views.
     * Events with isLogin false are ignored. After a login the details, including the selected
     * state of villageDemand, are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventLogin(LoginState event) {
        if (event.isLogin()) {
            initData();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Row holder for house items. Its fields are filled by
     * VillageDetailsActivity$ViewHolder_ViewBinding when the constructor binds it.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_image) ImageView itemImage;
        @BindView(R.id.item_title) TextView itemTitle;
        @BindView(R.id.item_discount) TextView itemDiscount;
        @BindView(R.id.item_num) TextView itemNum;
        @BindView(R.id.item_type) TextView itemType;
        @BindView(R.id.item_start_price) TextView itemStartPrice;
        @BindView(R.id.item_assessment_price) TextView itemAssessmentPrice;
        @BindView(R.id.item_size) TextView itemSize;
        @BindView(R.id.item_floor) TextView itemFloor;
        @BindView(R.id.item_cell_name) TextView itemCellName;
        @BindView(R.id.item_state) TextView itemState;
        @BindView(R.id.item_time) TextView itemTime;
        @BindView(R.id.item_last_line) TextView itemLastLine;
        @BindView(R.id.tv_unit) TextView tvUnit;

        ViewHolder(View view) {
            super(view);
            // Binding requires every listed id to exist in the view with the matching class,
            // otherwise the constructor throws.
            ButterKnife.bind(this, view);
        }
    }
}
