/*
 * Shows a paged list of houses that match one saved demand, fetched from a remote service, with
 * pull-to-refresh, load-more and filter changes. initView reads the demand from the "data"
 * argument, and its id goes into every request. onResume, refresh, load-more and
 * onChangeScreenInfo each set page and then call initData. initData sends the current filter
 * strings and either replaces or extends houseDataBeans, the list the adapter reads. The page
 * counter is shared state: page 1 means replace, a higher page means append, and a failed
 * load-more steps it back; when the stored login flag is false, a login prompt is shown instead of
 * loading.
 */
package com.talrolin.fpy.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.adapter.HouseAdapter;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.DemandDetails;
import com.talrolin.fpy.model.HouseList;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.ScreenBean;
import com.talrolin.fpy.model.ScreenString;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 智能选房
 */
public class IntelligenceFragment extends BaseFragment {
    /**
     * Holds the binding made in initView; onDestroy releases it, which sets the bound view fields
     * to null, so the network callbacks check those fields for null before use.
     */
    Unbinder unbinder;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_login)
    TextView noLogin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.liner_data)
    LinearLayout linerData;
    @BindView(R.id.house_size)
    TextView houseSize;
    private View view;
    private AppBarLayout appBarLayout;
    private HouseAdapter adapterHouse;
    /**
     * The same list instance is handed to HouseAdapter and is only cleared and appended in place,
     * never reassigned, so notifyDataSetChanged reflects every change.
     */
    private List<IndexBean.DataBean.HotHouseBean> houseDataBeans = new ArrayList<>();
    /**
     * Demand id as text, sent as the "id" parameter on every request.
     */
    private String id = "";
    /**
     * These nine strings are sent as request parameters exactly as they stand, empty strings
     * included; onChangeScreenInfo sets all of them except house_name, which keeps its empty start
     * value.
     */
    String initial_price = "";//总价格区间，
    String build_area = "";// 面积区间，
    String area_id = "";// 区域，
    String house_name = "";// 小区名称，
    String discount = "";// 折扣，
    String auction_status = "";// 当前地位，
    String au_type = "";// 拍卖阶段
    String bedroom = "";//户型
    String orderby = "";//排序字段

    /**
     * Copies of the latest filter-screen selections, joined by OftenUtils.listToString into the
     * filter strings above.
     */
    private List<String> areaList = new ArrayList<>();
    private List<String> priceList = new ArrayList<>();
    private List<String> stateList = new ArrayList<>();
    private List<String> discountList = new ArrayList<>();
    private List<String> stageList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private List<String> doorModelList = new ArrayList<>();
    private ScreenBean.DataBean dataBean1;
    /**
     * Sort value from the last filter change, copied into orderby.
     */
    private String indexSort = "1";

    /**
     * One-based page number; the response handlers treat 1 as replace-the-list and anything higher
     * as append.
     */
    private int page = 1;
    private DemandDetails.DataBean dataBean;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        view = inflater.inflate(R.layout.fragment_intelligence, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must carry a JSON "data" string for a demand; its numeric id is kept as
        // text, so 42 becomes "42".
        dataBean = JSON.parseObject(bundle.getString("data"), DemandDetails.DataBean.class);
        id = "" + dataBean.getId();
        // Runs after ButterKnife.bind, because both setup methods use the bound views.
        initView();
        initAdapterHouse();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so coming back from login shows the list. It starts again at
        // the first page and reuses the filters.
        page = 1;
        getDataInfo();
    }

    private void getDataInfo() {
        // Reads the boolean "loginState" through SpUtils, defaulting to false, so a missing flag
        // counts as logged out.
        if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
            initData(true);
        } else {
            // Hides the list and shows the empty panel with the login link, which onViewClicked
            // opens.
            linerData.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            noLogin.setVisibility(View.VISIBLE);
            tipsNoData.setText("登录账号定制选房");
        }
    }

    private void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response replace the list; no loading dialog is
                // shown because the refresh header already shows progress.
                page = 1;
                initData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onCodeError lowers it again if this load
                // fails, so the next load-more asks for the same page.
                page++;
                initData(false);
            }
        });
    }

    private void initAdapterHouse() {
        adapterHouse = new HouseAdapter(R.layout.item_index_house, houseDataBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // Always allows vertical scrolling.
                return true;
            }
        };
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapterHouse);
        adapterHouse.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转房屋详情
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

    @OnClick(R.id.no_login)
    public void onViewClicked(View view) {
        // Only the no_login view is wired to this handler.
        switch (view.getId()) {
            case R.id.no_login:
                //登录
                goToActivity(LoginTransitionActivity.class);
                break;
        }
    }

    private void initData(boolean isLoad) {
        if (isLoad) {
            // The blocking dialog appears only for loads from onResume and filter changes; refresh
            // and load-more pass false.
            showLoading(getString(R.string.loading));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        params.put("initial_price", initial_price);
        params.put("build_area", build_area);
        params.put("area_id", area_id);
        params.put("house_name", house_name);
        params.put("discount", discount);
        params.put("auction_status", auction_status);
        params.put("au_type", au_type);
        params.put("bedroom", bedroom);
        params.put("orderby", orderby);
        // The request runs on the io scheduler and the result comes back on the main thread, so
        // the callbacks can touch views directly.
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.MY_DEMAND_URL)
                .getAutoHouse(BaseRequestEntity.newInstance(getContext())
                        .getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<HouseList.DataBeanX>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<HouseList.DataBeanX> houseList) {
                        houseList.setClassOfT(HouseList.DataBeanX.class);
                        if (isLoad) {
                            hideLoadingSleep();
                        }

                        // A count of 12, for example, shows "为你找到12条相关内容"; a count of 0 or less
                        // hides the line.
                        if (houseSize != null && houseList.getData().getCount() > 0) {
                            houseSize.setVisibility(View.VISIBLE);
                            houseSize.setText("为你找到" + houseList.getData().getCount() + "条相关内容");
                        } else if (houseSize != null) {
                            houseSize.setVisibility(View.GONE);
                        }
                        if (houseList.getData().getList().size() > 0) {
                            if (noData != null && linerData != null) {
                                noData.setVisibility(View.GONE);
                                linerData.setVisibility(View.VISIBLE);
                            }
                            // Page 1 replaces the whole list, and any later page is appended to
                            // it; each branch ends the matching refresh or load-more animation.
                            if (page == 1) {
                                houseDataBeans.clear();
                                houseDataBeans.addAll(houseList.getData().getList());
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(true);
                                }
                            } else {
                                houseDataBeans.addAll(houseList.getData().getList());
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore(true);
                                }
                            }
                            adapterHouse.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the empty panel, with its text chosen by
                            // the stored "isPush" flag. An empty later page only ends load-more
                            // and keeps the items already shown, and page is not stepped back.
                            if (page == 1 && noData != null && linerData != null && tipsNoData != null) {
                                noData.setVisibility(View.VISIBLE);
                                linerData.setVisibility(View.GONE);
                                if (SpUtils.getBoolean(getContext(), "isPush", false)) {
                                    tipsNoData.setText(getString(R.string.no_found_house1));
                                } else {
                                    tipsNoData.setText(getString(R.string.no_found_house_push));
                                }
                            }
                            if (refreshLayout != null && page == 1) {
                                refreshLayout.finishRefresh(true);
                            } else if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // After unbind these views are null, so the method returns before anything
                        // else runs, including the page rollback.
                        if (refreshLayout == null || noData == null || linerData == null || tipsNoData == null || imageNoData == null) {
                            return;
                        }
                        // For example, if page 3 fails, page returns to 2 and the next load-more
                        // requests 3 again. A failed first page only ends the refresh.
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            page--;
                        }

                        // The server message is used only when isShowMsg is true. Otherwise a
                        // generic network error is shown, through the dialog if one was opened and
                        // as a toast if not.
                        if (isLoad) {
                            if (isShowMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoading(getString(R.string.net_error));
                            }
                        } else {
                            if (isShowMsg) {
                                showToast(msg);
                            } else {
                                showToast(getString(R.string.net_error));
                            }
                        }

                        // The error panel replaces the list on any failure, even a failed later
                        // page, and swaps the image to the no-network picture.
                        noData.setVisibility(View.VISIBLE);
                        linerData.setVisibility(View.GONE);
                        tipsNoData.setText("网络开了小差");
                        imageNoData.setImageResource(R.mipmap.no_net);
                    }
                });
    }

    /**
     * Replaces every selection list with the new filter values, rebuilds the filter strings,
     * resets to page 1 and reloads with the dialog. build_area is built from typeList, which holds
     * getBedroom, while bedroom is built from doorModelList.
     */
    public void onChangeScreenInfo(ScreenString screenString) {
        areaList.clear();
        priceList.clear();
        stateList.clear();
        discountList.clear();
        stageList.clear();
        typeList.clear();
        doorModelList.clear();

        areaList.addAll(screenString.getArea_id());
        priceList.addAll(screenString.getInitial_price());
        stateList.addAll(screenString.getAuction_status());
        discountList.addAll(screenString.getDiscount());
        stageList.addAll(screenString.getAu_type());
        typeList.addAll(screenString.getBedroom());
        doorModelList.addAll(screenString.getDoorModelList());

        indexSort = screenString.getOrderby();

        page = 1;

        initial_price = OftenUtils.listToString(priceList);
        build_area = OftenUtils.listToString(typeList);
        area_id = OftenUtils.listToString(areaList);
        discount = OftenUtils.listToString(discountList);
        auction_status = OftenUtils.listToString(stateList);
        au_type = OftenUtils.listToString(stageList);
        bedroom = OftenUtils.listToString(doorModelList);
        orderby = indexSort;

        initData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and the login click listener; any later callback sees null views.
        unbinder.unbind();
    }
}
