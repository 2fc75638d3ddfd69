/*
 * Shows a paged, filterable list of auction houses below a one-row header that holds a banner,
 * shortcut buttons and a grid of house-file areas. Filter options and banner items come from
 * single-row greenDAO cache tables, or from the network when those tables are empty. Every list
 * request goes through initScreenData, which reads the shared page counter and the applied filter
 * lists. Filter changes, pull refresh, load more and location events each set page before they
 * call it, and its callbacks replace or append rows according to page. onDestroyView unbinds the
 * views, so the late network callbacks check for null views first.
 */
package com.talrolin.fpy.activity.tab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.BaseHouseActivity;
import com.talrolin.fpy.activity.FileListActivity;
import com.talrolin.fpy.activity.HouseDemandActivity;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.MapHouseTwo;
import com.talrolin.fpy.activity.MyDemandActivity;
import com.talrolin.fpy.activity.SearchActivity;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.adapter.HouseFileAdapter;
import com.talrolin.fpy.base.BaseScreenFragment;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.base.DefaultItemAnimator;
import com.talrolin.fpy.base.HouseFileListBean;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.greendao.LocalHouseBannerDao;
import com.talrolin.fpy.greendao.LocalScreenDao;
import com.talrolin.fpy.model.HouseBanner;
import com.talrolin.fpy.model.HouseList;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.LocalHouseBanner;
import com.talrolin.fpy.model.LocalScreen;
import com.talrolin.fpy.model.LocationBean;
import com.talrolin.fpy.model.ScreenBean;
import com.talrolin.fpy.model.ScreenString;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.DropDownMenu.ion.ViewInject;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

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
 * Relies on BaseScreenFragment for the dropdown screen state (areaList, indexArea, minp,
 * isSelectDefault and others) and for initScreen, initData and the init*Data builders called here.
 */
public class Fragment2 extends BaseScreenFragment {


    /**
     * Main house list. Its own pull-to-refresh is turned off in initAdapter, because refreshLayout
     * handles pull refresh; this view only drives load more.
     */
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    /**
     * The four button and column pairs below are passed to initScreen on every onResume and after
     * a location change. The button captions show filter counts from setScreenNum.
     */
    @BindView(R.id.db_area)
    @ViewInject(R.id.db_area)
    DropdownButton dbArea;
    @BindView(R.id.db_price)
    @ViewInject(R.id.db_price)
    DropdownButton dbPrice;
    @BindView(R.id.db_more)
    @ViewInject(R.id.db_more)
    DropdownButton dbMore;
    @BindView(R.id.db_sort)
    @ViewInject(R.id.db_sort)
    DropdownButton dbSort;
    @BindView(R.id.dc_area)
    @ViewInject(R.id.dc_area)
    DropdownColumnView dcArea;
    @BindView(R.id.dc_price)
    @ViewInject(R.id.dc_price)
    DropdownColumnView dcPrice;
    @BindView(R.id.dc_more)
    @ViewInject(R.id.dc_more)
    DropdownColumnView dcMore;
    @BindView(R.id.dc_sort)
    @ViewInject(R.id.dc_sort)
    DropdownColumnView dcSort;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Shows the total match count after a first-page load; setHouseSize hides it 3 seconds later.
     */
    @BindView(R.id.house_size)
    TextView houseSize;
    /**
     * Header list whose adapter has exactly one row (see integers), holding the banner, shortcuts
     * and area grid.
     */
    @BindView(R.id.rec_table)
    RecyclerView recTable;
    private CommonAdapter adapter;
    /**
     * Rows of the main list: replaced when a first page or a location result arrives, appended for
     * later pages.
     */
    private List<IndexBean.DataBean.HotHouseBean> dataList = new ArrayList<>();
    /**
     * Data for the area grid in the header row, replaced as a whole by getHouseList.
     */
    private List<HouseFileListBean.DataBean> houseListTable = new ArrayList<>();
    /**
     * Banner items, filled from the cache in initView or by saveHouseBanner. initBanner adds one
     * empty placeholder when this list is empty.
     */
    private List<HouseBanner.DataBean> bannerHouse = new ArrayList<>();
    private CommonAdapter tableAdapter;
    /**
     * Inflated root, kept so that initScreen can be called again from onResume and saveScreen.
     */
    private View view;
    /**
     * The lists ending in 1 hold the applied filter values. OftenUtils.listToString turns each
     * into a request parameter, and setScreenNum shows their sizes on the buttons.
     */
    private List<String> areaList1 = new ArrayList<>();
    private List<String> priceList1 = new ArrayList<>();
    private List<String> stateList1 = new ArrayList<>();
    private List<String> featuresList1 = new ArrayList<>();
    private List<String> discountList1 = new ArrayList<>();
    private List<String> stageList1 = new ArrayList<>();
    private List<String> typeList1 = new ArrayList<>();
    private List<String> doorModelList1 = new ArrayList<>();
    /**
     * Applied sort key, with "1" as the default. It must hold an integer string, because
     * setScreenNum passes it to Integer.parseInt.
     */
    private String indexSort1 = "1";
    Unbinder unbinder;
    private ScreenBean.DataBean dataBean;
    /**
     * Backing list of tableAdapter. initTableAdapter resets it to a single 0, so the header list
     * has one row however often it runs.
     */
    List<Integer> integers = new ArrayList<>();
    private HouseFileAdapter houseFileAdapter;
    /**
     * One-based page index, sent as the "start" parameter. It is reset to 1 by refresh, filter
     * change and location events, and raised by load more.
     */
    private int page = 1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first, because every later step uses the bound fields.
        view = inflater.inflate(R.layout.fragment2, container, false);
        unbinder = ButterKnife.bind(this, view);
        setScreen();
        // initTableAdapter must run before initView, since initView calls
        // tableAdapter.notifyDataSetChanged when the banner cache is present.
        initTableAdapter();
        getHouseList();
        initView();
        initAdapter();
        refresh();
        // First list request: page 1, type 0, with the loading dialog shown.
        initScreenData(String.valueOf(page),
                OftenUtils.listToString(priceList1), OftenUtils.listToString(areaList1), OftenUtils.listToString(discountList1),
                OftenUtils.listToString(stateList1), OftenUtils.listToString(featuresList1), OftenUtils.listToString(stageList1),
                OftenUtils.listToString(typeList1), OftenUtils.listToString(doorModelList1), indexSort1, 0, true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initScreen runs again on each resume, so the dropdowns are rebuilt from the current
        // filter data. The area grid is also fetched again here.
        initScreen(mask, dbArea, dcArea, dbPrice, dcPrice, dbMore, dcMore, dbSort, dcSort, view, mAppBarLayout);
        IsFeaturesVis();
        setScreenNum();
        getHouseList();
    }

    private void initView() {
        // Only the first cached banner row is read. The network is asked only when the table is
        // empty.
        LocalHouseBannerDao localHouseBannerDao = MyApplication.getDaoSession().getLocalHouseBannerDao();
        List<LocalHouseBanner> list1 = localHouseBannerDao.queryBuilder().list();
        if (list1.size() > 0) {
            String json = list1.get(0).getBanner_json();
            bannerHouse.addAll(JsonUtils.jsonToArrayList(json, HouseBanner.DataBean.class));
            tableAdapter.notifyDataSetChanged();
        } else {
            saveHouseBanner();
        }

    }

    /**
     * Uses the cached filter options when a row exists. Otherwise saveScreen(0) fetches them, with
     * type 0 because onResume calls initScreen itself.
     */
    private void setScreen() {
        LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
        List<LocalScreen> list = localScreenDao.queryBuilder().list();
        if (list.size() > 0) {
            String json = list.get(0).getScreen_json();
            dataBean = JsonUtils.getJson(json, ScreenBean.DataBean.class);
            initData(dataBean);
        } else {
            saveScreen(0);
        }
    }

    /**
     * Both search entries open the same search screen.
     */
    @OnClick({R.id.fra_search, R.id.house_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fra_search:
            case R.id.house_search:
                goToActivity(SearchActivity.class);
                break;
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<IndexBean.DataBean.HotHouseBean>(dataList, R.layout.item_index_house, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, final IndexBean.DataBean.HotHouseBean item) {

                ViewHolder vw = (ViewHolder) holder;


                if (!TextUtils.isEmpty(item.getIs_shelf())) {
                    if (item.getIs_shelf().equals("1")) {
//                        显示未下架 隐藏已下架
                        vw.setView(vw.includeNotSelves);
                        vw.includeNotSelves.setVisibility(View.VISIBLE);
                        vw.includeSelves.setVisibility(View.GONE);
                    } else {
//                        隐藏未下架 显示已下架
                        vw.setView(vw.includeSelves);
                        vw.includeNotSelves.setVisibility(View.GONE);
                        vw.includeSelves.setVisibility(View.VISIBLE);
                    }
                }else{
                    vw.setView(vw.includeNotSelves);
                    vw.includeNotSelves.setVisibility(View.VISIBLE);
                    vw.includeSelves.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getIs_shelf())) {
                    if (item.getIs_shelf().equals("1")) {
//                        显示未下架 隐藏已下架
                        vw.includeNotSelves.setVisibility(View.VISIBLE);
                        vw.includeSelves.setVisibility(View.GONE);
                    } else {
//                        隐藏未下架 显示已下架
                        vw.includeNotSelves.setVisibility(View.GONE);
                        vw.includeSelves.setVisibility(View.VISIBLE);
                    }
                }else{
                    vw.includeNotSelves.setVisibility(View.VISIBLE);
                    vw.includeSelves.setVisibility(View.GONE);
                }



                vw.itemTitle.setText(item.getTitle());
                // The last argument, 3, is passed to the rounded-corner image loader.
                GlideUtils.loadImageViewYuanJ(getActivity(), item.getCover(), vw.itemImage, 3);
                OftenUtils.isNullDiscount("" + item.getDiscount(), vw.itemDiscount, getString(R.string.fracture), 0);
                OftenUtils.isNullB(item.getAuction_type(), vw.itemNum, "");
                OftenUtils.isNullB(item.getType_name(), vw.itemType, "");
                // Tapping the cover opens the details screen with the id as a string, even for
                // shelved rows, which the row click below blocks.
                vw.itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(item.getId()));
                        goToActivity(HouseDetailsActivity.class, bundle);
                    }
                });
                // Label text comes from the "house_advert" preference, and the literal is the
                // fallback when nothing is stored.
                vw.tvLabel.setText(SpUtils.getString(getContext(), "house_advert", "优质房可贷款"));
                vw.itemStartPrice.setText(OftenUtils.isNull(item.getInitial_price(), ""));
                vw.tvUnit.setText(item.getInitial_price_unit());
                vw.itemAssessmentPrice.setText(OftenUtils.isNull(item.getMarket_price(), item.getMarket_price_unit()));
                vw.itemSize.setText(OftenUtils.isNull(item.getBuild_area(), getString(R.string.square_meter)));
                vw.itemFloor.setText(OftenUtils.isNull(item.getArea_name(), ""));
                OftenUtils.isNullB(item.getBusiness_name(), vw.itemCellName, "");
                OftenUtils.isNullB(item.getBusiness_name(), vw.itemLastLine, "");
                // auction_status must be non-null, since equals is called on it. "0" shows "--",
                // "1" shows to-begin, "2" shows at-auction, and any other value shows finished.
                // Only the listed layout also gets a status background, with "0" and "1" sharing
                // the same image.
                if (vw.includeSelves.getVisibility() == View.VISIBLE) {
                    if (item.getAuction_status().equals("0")) {
                        vw.itemState.setText("--");
                    } else  if (item.getAuction_status().equals("1")) {
                        vw.itemState.setText(getString(R.string.to_begin));
                    } else if (item.getAuction_status().equals("2")) {
                        vw.itemState.setText(getString(R.string.at_auction));
                    } else {
                        vw.itemState.setText(getString(R.string.finished));
                    }
                } else {
                    if (item.getAuction_status().equals("0")) {
                        vw.itemState.setText("--");
                        vw.itemState.setBackgroundResource(R.mipmap.tobegin);
                    } else  if (item.getAuction_status().equals("1")) {
                        vw.itemState.setText(getString(R.string.to_begin));
                        vw.itemState.setBackgroundResource(R.mipmap.tobegin);
                    } else if (item.getAuction_status().equals("2")) {
                        vw.itemState.setText(getString(R.string.at_auction));
                        vw.itemState.setBackgroundResource(R.mipmap.atauction);
                    } else {
                        vw.itemState.setText(getString(R.string.finished));
                        vw.itemState.setBackgroundResource(R.mipmap.end);
                    }
                }

                vw.itemTime.setText(item.getEnd_time() + getString(R.string.end));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return  true;//竖向滚动开启
            }
        };
        // Pull refresh is off on this view because the enclosing SmartRefreshLayout provides it.
        // Load more stays on and calls onLoadMore in refresh().
        adapter.setHasStableIds(true);
        linearLayoutManager.setReverseLayout(false);
        recycle.setPullRefreshEnabled(false);
        recycle.setLoadingMoreEnabled(true);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);
        recycle.setItemAnimator(new DefaultItemAnimator());
        //item的点击监听
        adapter.onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                if (!TextUtils.isEmpty(dataList.get(position - 1).getIs_shelf())&&dataList.get(position - 1).getIs_shelf().equals("0")) {
                    showToast("当前房源已下架");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(dataList.get(position - 1).getId()));
                    goToActivity(HouseDetailsActivity.class, bundle);

                }

            }
        });
    }
private void initTableAdapter() {
        integers.clear();
        integers.add(0);
        // The single header row is bound again on every tableAdapter.notifyDataSetChanged. Each
        // bind builds a fresh grid adapter and restarts the banner, which is how new grid or
        // banner data reaches the screen.
        tableAdapter = new CommonAdapter<Integer>(integers, R.layout.house_list_table_layout, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int i) {
                return new ViewHolderTable(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Integer item) {
                ViewHolderTable vm = (ViewHolderTable) holder;
                houseListAdapter(vm.recHouseList);
                // The grid and its title are hidden together while houseListTable is empty.
                if (houseListTable.size() > 0) {
                    vm.recHouseList.setVisibility(View.VISIBLE);
                    vm.tvTitleHouseList.setVisibility(View.VISIBLE);
                } else {
                    vm.recHouseList.setVisibility(View.GONE);
                    vm.tvTitleHouseList.setVisibility(View.GONE);
                }
                initBanner(vm.houseBanner1);
                // One Bundle is shared by all the shortcut listeners of this bind. Keys put by one
                // click stay in it and travel with later clicks until the row is bound again.
                Bundle bundle = new Bundle();
                vm.houseZxq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putInt("sType", 1);
                        goToActivity(SearchActivity.class, bundle);

                    }
                });
                vm.houseDtzf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cached coordinates from preferences, with the literals used when none
                        // are stored.
                        bundle.putString("Lat", SpUtils.getString(getActivity(), "CacheLatitude", "30.6499"));
                        bundle.putString("Lon", SpUtils.getString(getActivity(), "CacheLongitude", "104.075"));
                        goToActivity(MapHouseTwo.class, bundle);
                    }
                });
                vm.houseFycs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                        intent.putExtra("url", Url.FYCS_URL);
                        intent.putExtra("title", getString(R.string.cost_estimation));
                        startActivity(intent);
                    }
                });
                vm.houseJrfy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same BaseHouseActivity is opened with "today" here and "pick_up" for
                        // the next button.
                        bundle.putString("type", "today");
                        goToActivity(BaseHouseActivity.class, bundle);
                    }
                });
                vm.houseJlfy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("type", "pick_up");
                        goToActivity(BaseHouseActivity.class, bundle);
                    }
                });
                vm.houseDzzf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Not logged in leads to the login screen. Logged in leads to
                        // MyDemandActivity when isDemand is set, and to HouseDemandActivity
                        // otherwise.
                        if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
                            if (SpUtils.getBoolean(getActivity(), "isDemand", false)) {
                                goToActivity(MyDemandActivity.class);
                            } else {
                                goToActivity(HouseDemandActivity.class);
                            }
                        } else {
                            goToActivity(LoginTransitionActivity.class);
                        }
                    }
                });
                vm.tvTitleHouseList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The area list screen opens only when the network check passes. Otherwise
                        // a network error toast is shown.
                        if (OftenUtils.isNetworkAvailable(getActivity())) {
                            goToActivity(FileListActivity.class);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                    }
                });

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;//竖向滚动开启
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recTable.setLayoutManager(linearLayoutManager);
        recTable.setAdapter(tableAdapter);
    }

    private void houseListAdapter(RecyclerView recHouseList) {
        // Called from each header bind, so a new adapter wraps the current houseListTable every
        // time.
        houseFileAdapter = new HouseFileAdapter(R.layout.item_house_file_layout, houseListTable);
        // The grid has 34 spans. View type 1 takes 8 and every other type takes 9, so two of each
        // fill a row exactly (8+8+9+9=34), while a fourth 9-span item (27+9=36) wraps to the next
        // row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 34, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;//竖向滚动开启
            }
        };
        recHouseList.setAdapter(houseFileAdapter);
        recHouseList.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (houseFileAdapter.getItemViewType(position) == 1) {
                    return 8;
                }
                return 9;
            }
        });
        houseFileAdapter.notifyDataSetChanged();
        houseFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (OftenUtils.isNetworkAvailable(getActivity())) {
                    Bundle bundle = new Bundle();
                    // Opens the area list filtered by the tapped item's areaCode. The header-title
                    // click opens the same screen without a code.
                    bundle.putString("code", houseListTable.get(position).areaCode);
                    goToActivity(FileListActivity.class, bundle);
                } else {
                    showToast(getString(R.string.net_error));
                }
            }
        });
    }

    private void setScreenNum() {
        int areaSize = 0;
        // When isSelectDefault is set, the area caption shows no count even if areaList1 still has
        // entries.
        if (isSelectDefault) {
            areaSize = 0;
        } else {

            areaSize = areaList1.size();
        }
        int priceSize = priceList1.size();
        // The "more" count adds six lists. For example, two statuses and one feature give "(3)".
        int moreSize = stateList1.size() + featuresList1.size() + discountList1.size() + stageList1.size()
                + typeList1.size() + doorModelList1.size();
        if (areaSize > 0) {
            dbArea.setText(getString(R.string.region) + "(" + areaSize + ")");
        } else {
            dbArea.setText(getString(R.string.region));
        }
        if (priceSize > 0) {
            dbPrice.setText(getString(R.string.price) + "(" + priceSize + ")");
        } else {
            dbPrice.setText(getString(R.string.price));
        }
        if (moreSize > 0) {
            dbMore.setText(getString(R.string.more) + "(" + moreSize + ")");
        } else {
            dbMore.setText(getString(R.string.more));
        }
        // Any sort key other than 1 switches the caption to the sort1 text.
        if (Integer.parseInt(indexSort1) != 1) {
            dbSort.setText(getString(R.string.sort1));
        } else {
            dbSort.setText(getString(R.string.sort));
        }
    }

    @Override
    public void onChangeScreenInfo(ScreenString screenString) {
        // All applied filters are replaced from the screen result, then page is reset to 1 and a
        // fresh first page is requested with the loading dialog.
        areaList1.clear();
        priceList1.clear();
        stateList1.clear();
        featuresList1.clear();
        discountList1.clear();
        stageList1.clear();
        typeList1.clear();
        doorModelList1.clear();
        areaList1.addAll(screenString.getArea_id());
        priceList1.addAll(screenString.getInitial_price());
        stateList1.addAll(screenString.getAuction_status());
        featuresList1.addAll(screenString.getFeatures());
        discountList1.addAll(screenString.getDiscount());
        stageList1.addAll(screenString.getAu_type());
        typeList1.addAll(screenString.getBedroom());
        doorModelList1.addAll(screenString.getDoorModelList());
        indexSort1 = screenString.getOrderby();
        setScreenNum();
        page = 1;
        initScreenData("1", OftenUtils.listToString(priceList1), OftenUtils.listToString(areaList1), OftenUtils.listToString(discountList1),
                OftenUtils.listToString(stateList1), OftenUtils.listToString(featuresList1), OftenUtils.listToString(stageList1),
                OftenUtils.listToString(typeList1), OftenUtils.listToString(doorModelList1), indexSort1, 0, true);
        // Cleared after the request was built, so this request still sends the area ids, but later
        // refresh and load-more requests send none.
        if(screenString.isSelectDefault()){
            areaList1.clear();
        }
    }


    //首页筛选数据
    private void initScreenData(String size, String initial_price, String area_id, String discount,
                                String auction_status, String features, String au_type,
                                String bedroom, String doorModel, String orderby,int type,boolean isLoad) {
        // isLoad controls the loading dialog here, and in the callbacks it chooses between hiding
        // that dialog and showing a toast.
        if(isLoad){
            showLoading(getString(R.string.loading));
        }
        // Parameter mapping as written: size goes to "start", the bedroom argument to
        // "build_area", doorModel to "bedroom", and features to "type". Callers pass stageList1 as
        // au_type, typeList1 as bedroom and doorModelList1 as doorModel.
        HashMap<String, String> param = new HashMap<>();
        param.put("start", size);
        param.put("initial_price", initial_price);
        param.put("area_id", area_id);
        param.put("discount", discount);
        param.put("auction_status", auction_status);
        param.put("au_type", au_type);
        param.put("build_area", bedroom);
        param.put("orderby", orderby);
        param.put("bedroom", doorModel);
        param.put("type", features);
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.CITY_URL)
                .getScreenHouse(BaseRequestEntity.newInstance(getContext()) .getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<HouseList.DataBeanX>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<HouseList.DataBeanX> houseList) {
                        houseList.setClassOfT(HouseList.DataBeanX.class);
                        if(isLoad){
                            hideLoadingSleep();
                        }
                        // recycle is null once onDestroyView has unbound the views. The dialog is
                        // hidden first so that it does not stay on screen.
                        if (recycle == null) {
                            return;
                        }
                        if (houseList.getCode() == 200) {
                            if (houseList.getData().getData().size() > 0) {
                                recycle.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                // type 1 comes from a location change and replaces the rows
                                // without touching the refresh indicator. With type 0, page 1
                                // replaces the rows and ends pull refresh, and later pages append
                                // and end load more.
                                if (type == 1) {
                                    dataList.clear();
                                    dataList.addAll(houseList.getData().getData());
                                } else {
                                    if (page == 1) {
                                        dataList.clear();
                                        dataList.addAll(houseList.getData().getData());
                                        refreshLayout.finishRefresh(true);
                                    } else {
                                        dataList.addAll(houseList.getData().getData());
                                        recycle.loadMoreComplete();
                                    }
                                }

                                adapter.notifyDataSetChanged();
                                // Only a first page scrolls to the top and shows the server's
                                // total count.
                                if (page == 1) {
                                    recycle.scrollToPosition(0);
                                    houseSize.setVisibility(View.VISIBLE);
                                    houseSize.setText("为您找到" + houseList.getData().getCount() + "套房源");
                                }
                            } else {
                                // An empty later page keeps page raised, so the next load more
                                // asks for the page after it. An empty first page clears the list
                                // and shows the no-result view.
                                if (page == 1) {
                                    refreshLayout.finishRefresh(true);
                                    dataList.clear();
                                    adapter.notifyDataSetChanged();
                                    noData.setVisibility(View.VISIBLE);
                                    imageNoData.setImageResource(R.mipmap.no_remid);
                                    tipsNoData.setText(getString(R.string.no_found_house));
                                } else {
                                    recycle.loadMoreComplete();
                                    showToast(getString(R.string.loading_complete));
                                }
                                houseSize.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-200 code is handled like an empty result, except that pull
                            // refresh is finished as failed.
                            if (page == 1) {
                                refreshLayout.finishRefresh(false);
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                noData.setVisibility(View.VISIBLE);
                                imageNoData.setImageResource(R.mipmap.no_remid);
                                tipsNoData.setText(getString(R.string.no_found_house));


                            } else {
                                recycle.loadMoreComplete();
                                showToast(getString(R.string.loading_complete));
                            }
                        }
                        // Runs after every response and schedules hiding the count, even when the
                        // count was not shown.
                        setHouseSize();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Both refresh indicators are stopped on any failure. A failed later page
                        // is rolled back and the loaded rows are kept.
                        if (recycle == null) {
                            if (isLoad) {
                                hideLoadingSleep();
                            }
                            return;
                        }
                        refreshLayout.finishRefresh(false);
                        recycle.loadMoreComplete();
                        if(isLoad){
                            if (isShowMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoading(getString(R.string.net_error));
                            }
                        }else{
                            if(isShowMsg){
                                showToast(msg);
                            }else{
                                showToast(getString(R.string.net_error));
                            }
                        }

                        // For example, when page 3 fails, page drops back to 2, and the next
                        // onLoadMore raises it to 3 again. Only a failure on page 1 clears the
                        // rows and shows the no-network view.
                        if (page > 1) {
                            page--;
                            return;
                        }
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText(getString(R.string.net_error));
                    }
                });

    }

    private void getHouseList() {
        // Sends an empty parameter map. The result is serialized back to JSON and parsed into a
        // DataBean list before it replaces houseListTable and rebinds the header row.
        Map<String, String> param = new HashMap<>();
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.HOUSE_DETAILED)
                .getListTable(BaseRequestEntity.newInstance(getActivity()).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<HouseFileListBean.DataBean>>(getActivity()) {
                    @Override
                    public void onSuccess(MReponse<List<HouseFileListBean.DataBean>> baseResponse) {
                        List<HouseFileListBean.DataBean> lists = JsonUtils.jsonToArrayList(JsonUtils.setJson(baseResponse.getData()), HouseFileListBean.DataBean.class);
                        houseListTable.clear();
                        houseListTable.addAll(lists);
                        tableAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Failures only hide the loading dialog. The grid keeps its last data.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading();
                        }
                    }
                });
    }

    private void setHouseSize() {
        // Handler() uses the looper of the calling thread, which is the main thread here because
        // it is called from onSuccess. Each call posts its own 3000 ms hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // houseSize is null after unbind, when the delayed run outlives the view.
                if (houseSize != null) {
                    houseSize.setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    private void refresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Pull refresh reloads the area grid and page 1 without the dialog. onSuccess or
        // onCodeError ends the indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getHouseList();
                initScreenData(String.valueOf(page),
                        OftenUtils.listToString(priceList1), OftenUtils.listToString(areaList1), OftenUtils.listToString(discountList1),
                        OftenUtils.listToString(stateList1), OftenUtils.listToString(featuresList1), OftenUtils.listToString(stageList1),
                        OftenUtils.listToString(typeList1), OftenUtils.listToString(doorModelList1), indexSort1, 0, false);
            }
        });

        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request. A failed page is rolled back, so the next
                // load more asks for it again.
                page++;
                initScreenData(String.valueOf(page),
                        OftenUtils.listToString(priceList1), OftenUtils.listToString(areaList1), OftenUtils.listToString(discountList1),
                        OftenUtils.listToString(stateList1), OftenUtils.listToString(featuresList1), OftenUtils.listToString(stageList1),
                        OftenUtils.listToString(typeList1), OftenUtils.listToString(doorModelList1), indexSort1, 0, false);
            }
        });
    }

    private void initBanner(Banner houseBanner1) {
        // Called on each header bind. An empty list gets one blank item, so the banner has a page
        // to show until saveHouseBanner replaces the list.
        houseBanner1.start();
        if (bannerHouse.size() <= 0) {
            bannerHouse.add(new HouseBanner.DataBean());
        }
        houseBanner1.setAdapter(new BannerImageAdapter<HouseBanner.DataBean>(bannerHouse) {
            @Override
            public void onBindView(BannerImageHolder holder, HouseBanner.DataBean data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.imageView)
                        .load(data.getUrl())
                        .thumbnail(Glide.with(holder.itemView)
                                .load(R.mipmap.banner_error)
                        )
                        .error(R.mipmap.banner_error)
                        .into(holder.imageView);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int i) {
                // Opens a web page only for items with a non-empty link.
                if (!TextUtils.isEmpty(bannerHouse.get(i).getLink())) {
                    Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                    intent.putExtra("url", bannerHouse.get(i).getLink());
                    intent.putExtra("title", "");
                    startActivity(intent);
                }

            }
        });
        // Corner radius 15 and a 15 dp selected-indicator width, converted to pixels by dp2px.
        houseBanner1.setBannerRound(15);
        houseBanner1.setIndicator(new RoundLinesIndicator(getActivity()));
        houseBanner1.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
    }

    private void saveHouseBanner() {
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.BANNER_URL)
                .getHouseBanner(BaseRequestEntity.newInstance(getContext()).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<HouseBanner.DataBean>>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<List<HouseBanner.DataBean>> houseBanner) {
                        // Replaces bannerHouse and persists the same list as JSON in the cache
                        // table.
                        List<HouseBanner.DataBean> lists = JsonUtils.jsonToArrayList(JsonUtils.setJson(houseBanner.getData()), HouseBanner.DataBean.class);
                        bannerHouse.clear();
                        bannerHouse.addAll(lists);
                        LocalHouseBannerDao localHouseBannerDao = MyApplication.getDaoSession().getLocalHouseBannerDao();
                        List<LocalHouseBanner> list = localHouseBannerDao.queryBuilder().list();
                        // Deletes the existing first row before inserting the new one, so the
                        // table keeps a single row for initView to read. The row id is the current
                        // time in milliseconds.
                        if (list != null && list.size() > 0) {
                            LocalHouseBanner banner = new LocalHouseBanner();
                            banner.setId(System.currentTimeMillis());
                            banner.setBanner_json(JsonUtils.setJson(lists));
                            localHouseBannerDao.delete(list.get(0));
                            localHouseBannerDao.insert(banner);

                        } else {
                            LocalHouseBanner banner1 = new LocalHouseBanner();
                            banner1.setId(System.currentTimeMillis());
                            banner1.setBanner_json(JsonUtils.setJson(lists));
                            localHouseBannerDao.insert(banner1);

                        }
                        tableAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Failures are only logged, and the banner keeps its current items.
                        Log.e("e", msg);
                    }
                });
    }

    private void saveScreen(int type) {
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.CITY_URL)
                .getScreen(BaseRequestEntity.newInstance(getContext()).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<ScreenBean.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<ScreenBean.DataBean> screenBean) {
                        screenBean.setClassOfT(ScreenBean.DataBean.class);
                        Log.e("123", "回调成功" + screenBean.getCode());
                        // Only code 200 updates and caches the options. Other codes change
                        // nothing.
                        if (screenBean.getCode() == 200) {
                            dataBean = screenBean.getData();
                            initData(dataBean);
                            // type 1 comes from a location change and rebuilds the dropdowns
                            // immediately instead of waiting for onResume.
                            if (type == 1) {
                                initScreen(mask, dbArea, dcArea, dbPrice, dcPrice, dbMore, dcMore, dbSort, dcSort, view, mAppBarLayout);
                            }
                            initAreaData();
                            initPriceData();
                            initMoreData();
                            initSortData();
                            IsFeaturesVis();
                            LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
                            List<LocalScreen> list = localScreenDao.queryBuilder().list();
                            // Same replace-or-insert pattern as the banner cache, keeping one row
                            // for setScreen to read.
                            if (list != null && list.size() > 0) {
                                LocalScreen screen = new LocalScreen();
                                screen.setId(System.currentTimeMillis());
                                screen.setScreen_json(JsonUtils.setJson(screenBean.getData()));
                                localScreenDao.delete(list.get(0));
                                localScreenDao.insert(screen);

                            } else {
                                LocalScreen screen = new LocalScreen();
                                screen.setId(System.currentTimeMillis());
                                screen.setScreen_json(JsonUtils.setJson(screenBean.getData()));
                                localScreenDao.insert(screen);

                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            showToast(msg);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * Runs on the main thread for each LocationBean event. It resets the applied filters, the
     * base-class selection state and the captions, loads page 1 with type 1 and empty filters,
     * then fetches the banner and filter options again.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevel(LocationBean locationBean) {
        indexSort1 = "1";
        areaList1.clear();
        priceList1.clear();
        stateList1.clear();
        featuresList1.clear();
        discountList1.clear();
        stageList1.clear();
        typeList1.clear();
        doorModelList1.clear();
        dbArea.setText(getString(R.string.region));
        dbPrice.setText(getString(R.string.price));
        dbMore.setText(getString(R.string.more));
        dbSort.setText(getString(R.string.sort));
        indexArea = 0;
        selectIndexArea = 0;
        areaList.clear();
        areaSureList.clear();
        priceString.clear();
        minp = "";
        maxp = "";
        priceSureList.clear();
        stateList.clear();
        featuresList.clear();
        discountList.clear();
        stageList.clear();
        typeList.clear();
        doorModelList.clear();
        indexSort = 0;
        page = 1;
        initScreenData(String.valueOf(1), "", "", "",
                "", "", "", "", "", indexSort1, 1,true);
        saveHouseBanner();
        saveScreen(1);
        recycle.scrollToPosition(0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus so that no more location events
        // reach it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. The late network and Handler callbacks test recycle or
        // houseSize for null for this reason.
        unbinder.unbind();
    }

    /**
     * The two includes are bound by ButterKnife. The item* fields are filled only by setView, so
     * they stay null until onBindItem has called it.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.include_not_selves)
        View includeNotSelves;
        @BindView(R.id.include_selves)
        View includeSelves;
        ImageView itemImage;
        TextView itemTitle, tvUnit, tvLabel, itemDiscount, itemNum, itemType, itemStartPrice, itemAssessmentPrice,
                itemSize, itemFloor, itemCellName, itemState,
                itemTime, itemLastLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Looks each id up under the given include only, so the fields point into whichever
         * include was passed last.
         */
        private void setView(View view) {
            itemTitle = (TextView) view.findViewById(R.id.item_title);
            itemImage = (ImageView) view.findViewById(R.id.item_image);
            itemDiscount = (TextView) view.findViewById(R.id.item_discount);
            itemNum = (TextView) view.findViewById(R.id.item_num);
            itemType = (TextView) view.findViewById(R.id.item_type);
            itemStartPrice = (TextView) view.findViewById(R.id.item_start_price);
            itemAssessmentPrice = (TextView) view.findViewById(R.id.item_assessment_price);
            itemSize = (TextView) view.findViewById(R.id.item_size);
            itemFloor = (TextView) view.findViewById(R.id.item_floor);
            itemCellName = (TextView) view.findViewById(R.id.item_cell_name);
            itemState = (TextView) view.findViewById(R.id.item_state);
            itemTime = (TextView) view.findViewById(R.id.item_time);
            itemLastLine = (TextView) view.findViewById(R.id.item_last_line);
            tvUnit=view.findViewById(R.id.tv_unit);
            tvLabel=view.findViewById(R.id.tv_label);
        }
    }

    /**
     * Header row holder. Its nine views are bound through Fragment2$ViewHolderTable_ViewBinding
     * when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolderTable extends CommonViewHolder {
        @BindView(R.id.house_banner)
        Banner houseBanner1;
        @BindView(R.id.tv_title_house_list)
        TextView tvTitleHouseList;
        @BindView(R.id.rec_house_list)
        RecyclerView recHouseList;
        @BindView(R.id.house_dtzf)
        TextView houseDtzf;
        @BindView(R.id.house_zxq)
        TextView houseZxq;
        @BindView(R.id.house_fycs)
        TextView houseFycs;
        @BindView(R.id.house_jrfy)
        TextView houseJrfy;
        @BindView(R.id.house_jlfy)
        ImageView houseJlfy;
        @BindView(R.id.house_dzzf)
        ImageView houseDzzf;

        ViewHolderTable(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }



    }

}
