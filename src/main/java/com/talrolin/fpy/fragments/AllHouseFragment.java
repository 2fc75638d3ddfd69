/*
 * Lists a city's houses page by page under the current filters. initView builds the list, wires
 * pull-to-refresh and load-more, and makes the first request. onChangeScreenInfo replaces the
 * filter entries in params and reloads from page 1. initData adds the page number and page size to
 * params and posts them to the city API. On success it replaces or appends rows and switches
 * between the list and an empty panel; on failure it steps the page counter back and shows the
 * network-error panel.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.adapter.HouseAdapter;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.HouseList;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.ScreenString;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 智能选房的“全部房源”：按筛选条件分页列出城市的全部房源
 */
public class AllHouseFragment extends BaseFragment {
    private RecyclerView recycle;
    private SmartRefreshLayout refreshLayout;
    private TextView houseSize;
    private LinearLayout noData;
    private ImageView imageNoData;
    private TextView tipsNoData;
    private LinearLayout linerData;
    /**
     * Backs the adapter directly, so every change to it must be followed by a notify call.
     */
    private List<IndexBean.DataBean.HotHouseBean> houseDataBeans = new ArrayList<>();
    private HouseAdapter adapterHouse;
    /**
     * 筛选条件，键和 SearchResultActivity 发的一样；界面还没建好时先存着，建好后再请求
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * The 1-based page to request next; refresh resets it to 1 and load-more increments it before
     * the request.
     */
    private int page = 1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_intelligence, container, false);
        recycle = view.findViewById(R.id.recycle);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        houseSize = view.findViewById(R.id.house_size);
        noData = view.findViewById(R.id.no_data);
        imageNoData = view.findViewById(R.id.image_no_data);
        tipsNoData = view.findViewById(R.id.tips_no_data);
        linerData = view.findViewById(R.id.liner_data);
        adapterHouse = new HouseAdapter(R.layout.item_index_house, houseDataBeans);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapterHouse);
        adapterHouse.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An is_shelf value of "0" shows the off-shelf toast and blocks navigation; a null
                // or empty value, or any other value, opens the details page.
                if (!TextUtils.isEmpty(houseDataBeans.get(position).getIs_shelf()) && houseDataBeans.get(position).getIs_shelf().equals("0")) {
                    showToast("当前房源已下架");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(houseDataBeans.get(position).getId()));
                    goToActivity(HouseDetailsActivity.class, bundle);
                }
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // isLoad is false here so that no loading dialog appears, and the refresh header
                // shows the progress instead.
                page = 1;
                initData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if the request fails, onCodeError steps it back
                // so the next attempt asks for the same page. For example, on page 3 load-more
                // asks for page 4, and a failure returns page to 3.
                page++;
                initData(false);
            }
        });
        initData(true);
        return view;
    }

    /**
     * 筛选变化：换成新的条件，从第 1 页重新加载
     */
    public void onChangeScreenInfo(ScreenString screenString) {
        // Every filter key is overwritten on each call, so no value from an earlier filter
        // remains. listToString turns each list of selected values into a single string.
        params.put("initial_price", OftenUtils.listToString(screenString.getInitial_price()));
        params.put("area_id", OftenUtils.listToString(screenString.getArea_id()));
        params.put("discount", OftenUtils.listToString(screenString.getDiscount()));
        params.put("auction_status", OftenUtils.listToString(screenString.getAuction_status()));
        params.put("au_type", OftenUtils.listToString(screenString.getAu_type()));
        params.put("build_area", OftenUtils.listToString(screenString.getBedroom()));
        params.put("bedroom", OftenUtils.listToString(screenString.getDoorModelList()));
        params.put("orderby", screenString.getOrderby());
        page = 1;
        // recycle is null until initView runs. Before that, only params changes here, and the
        // initData call in initView then uses the new filters.
        if (recycle != null) {
            initData(true);
        }
    }

    private void initData(final boolean isLoad) {
        if (isLoad) {
            showLoading(getString(R.string.loading));
        }
        // start carries the page number, not a row offset, and long fixes the page size at 20.
        // Both are rewritten on every request because params also holds the filters.
        params.put("start", String.valueOf(page));
        params.put("long", "20");
        BaseRequest.getInstance(getActivity()).getApiServise(Url.CITY_URL)
                .getScreenHouse(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<HouseList.DataBeanX>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<HouseList.DataBeanX> houseList) {
                        houseList.setClassOfT(HouseList.DataBeanX.class);
                        if (isLoad) {
                            hideLoadingSleep();
                        }
                        // Clearing only inside the success handler keeps the old rows on screen
                        // until the new first page arrives.
                        if (page == 1) {
                            houseDataBeans.clear();
                        }
                        houseDataBeans.addAll(houseList.getData().getData());
                        adapterHouse.notifyDataSetChanged();
                        // Both finish calls are made because this one handler serves refresh,
                        // load-more and the initial load.
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                        // This checks the accumulated list, so an empty later page keeps the
                        // earlier rows visible, and only a first page with no rows shows the
                        // no-results panel. The count text shows the server's total, not the
                        // number of rows loaded so far.
                        if (houseDataBeans.size() > 0) {
                            houseSize.setVisibility(View.VISIBLE);
                            houseSize.setText("为你找到" + houseList.getData().getCount() + "条相关内容");
                            linerData.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            if (page == 1) {
                                // Only a fresh first page scrolls back to the top; appended pages
                                // keep the current scroll position.
                                recycle.scrollToPosition(0);
                            }
                        } else {
                            linerData.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            imageNoData.setImageResource(R.mipmap.no_znxf);
                            tipsNoData.setText(getString(R.string.no_found_house));
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isLoad) {
                            hideLoading(isShowMsg ? msg : getString(R.string.net_error));
                        }
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        // Undoes the load-more increment; page 1 stays at 1 because refresh and
                        // filter loads have already set it.
                        if (page > 1) {
                            page--;
                        }
                        linerData.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText(getString(R.string.net_error));
                    }
                });
    }
}
