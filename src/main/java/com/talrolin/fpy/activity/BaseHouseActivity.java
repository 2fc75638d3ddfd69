/*
 * Shows a paged, filterable list of houses and opens a detail screen when an item is tapped.
 * Filter options come from the first row of the local LocalScreen table. When that table is empty,
 * they come from a network request whose result is then stored there, and either way
 * BaseScreenUtil builds the four dropdowns from them. When the user confirms a filter, its
 * callback copies the selection into the eight filter lists and indexSort, resets page to 1 and
 * reloads through initScreenData. The same method serves pull-to-refresh (page reset to 1) and
 * load-more (page increased by one). Results land in dataBeans, the list the adapter was built on,
 * so each update changes that list in place and then notifies the adapter.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.HouseAdapter;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.BaseScreenUtil;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.base.ScreenEnum;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.greendao.LocalScreenDao;
import com.talrolin.fpy.model.BaseHouse;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.LocalScreen;
import com.talrolin.fpy.model.ScreenBean;
import com.talrolin.fpy.model.ScreenString;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.view.DropDownMenu.ion.ViewInject;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;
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
 * 房源
 */
public class BaseHouseActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recycleHouse;
    @BindView(R.id.house_size)
    TextView houseSize;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Each DropdownButton shows a filter title plus its selection count, and is handed with its
     * matching DropdownColumnView to BaseScreenUtil.initScreen.
     */
    @BindView(R.id.db_area)
    DropdownButton dbArea;
    @BindView(R.id.dc_area)
    @ViewInject(R.id.dc_area)
    DropdownColumnView dcArea;
    @BindView(R.id.db_price)
    @ViewInject(R.id.db_price)
    DropdownButton dbPrice;
    @BindView(R.id.dc_price)
    @ViewInject(R.id.dc_price)
    DropdownColumnView dcPrice;
    @BindView(R.id.db_more)
    DropdownButton dbMore;
    @BindView(R.id.dc_more)
    @ViewInject(R.id.dc_more)
    DropdownColumnView dcMore;
    /**
     * Passed to BaseScreenUtil.initScreen together with the dropdown views.
     */
    @BindView(R.id.mask)
    View mask;
    /**
     * Created in initView, so it is null until then; setScreen and the success branch of
     * saveScreen both configure it.
     */
    private BaseScreenUtil baseScreenUtil1;

    @BindView(R.id.db_sort)
    DropdownButton dbSort;
    @BindView(R.id.dc_sort)
    @ViewInject(R.id.dc_sort)
    DropdownColumnView dcSort;
    /**
     * Hidden only when a request fails; an empty first page keeps it visible while showing noData.
     */
    @BindView(R.id.house_center)
    LinearLayout houseCenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HouseAdapter adapter;
    /**
     * The same list instance the adapter receives in initAdapter; it is cleared or appended to in
     * place and never reassigned, which is why notifyDataSetChanged alone redraws the rows.
     */
    private List<IndexBean.DataBean.HotHouseBean> dataBeans = new ArrayList<>();

    /**
     * Current filter selections, refilled from the ScreenString in onChangeScreenInfo and joined
     * by OftenUtils.listToString into request values: priceList to initial_price, areaList to
     * area_id, discountList to discount, stateList to auction_status, featuresList to type,
     * stageList to au_type, typeList to build_area and doorModelList to bedroom.
     */
    private List<String> areaList = new ArrayList();
    private List<String> priceList = new ArrayList();
    private List<String> stateList = new ArrayList();
    private List<String> featuresList = new ArrayList();
    private List<String> discountList = new ArrayList();
    private List<String> stageList = new ArrayList();
    private List<String> typeList = new ArrayList();
    private List<String> doorModelList = new ArrayList();

    /**
     * Filter options, parsed from the stored json or taken from the network response, and handed
     * to BaseScreenUtil.initData.
     */
    private ScreenBean.DataBean dataBean;

    /**
     * Read from the intent extra "type" and forwarded to setFeaturesSelect; it stays null when the
     * intent has no extras.
     */
    private String type;

    /**
     * Sent as orderby. setDataShow parses it as an integer and shows the default sort label only
     * when it equals 1.
     */
    private String indexSort = "1"; //默认1

    /**
     * 1-based page number sent as the start parameter; refresh and filter changes reset it to 1,
     * load-more increments it, and a failed later page decrements it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_house);
        ButterKnife.bind(this);
        // initView must run before setScreen because it creates baseScreenUtil1, and initAdapter
        // must run before the first request so that adapter exists when the response arrives.
        initView();
        setScreen();
        initAdapter();

        // The first load uses page 1, the default sort and whatever the filter lists hold at this
        // point, and it shows the loading dialog.
        initScreenData(String.valueOf(page), OftenUtils.listToString(priceList),
                OftenUtils.listToString(areaList), OftenUtils.listToString(discountList), OftenUtils.listToString(stateList),
                OftenUtils.listToString(featuresList), OftenUtils.listToString(stageList), OftenUtils.listToString(typeList),
                OftenUtils.listToString(doorModelList), indexSort, true);
    }

    private void setScreen() {
        //读取保存的筛选，没有则从网络获取
        LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
        // Only the first stored row is read. The network request in saveScreen runs only when the
        // table is empty, so a stored filter set is reused on every later launch.
        List<LocalScreen> list = localScreenDao.queryBuilder().list();
        if (list.size() > 0) {
            String json = list.get(0).getScreen_json();
            dataBean = JsonUtils.getJson(json, ScreenBean.DataBean.class);
            // Runs the same steps, in the same order, as the code-200 branch of saveScreen, so a
            // change to one should be mirrored in the other.
            baseScreenUtil1.initData(dataBean);
            baseScreenUtil1.initScreen(mask, dbArea, dcArea, dbPrice, dcPrice, dbMore, dcMore, dbSort, dcSort);
            //设置筛选区域价格户型
            baseScreenUtil1.initAreaData();
            baseScreenUtil1.initPriceData();
            baseScreenUtil1.initMoreData();
            baseScreenUtil1.IsFeaturesVis();

            // Passes the type read from the intent extras in initView, which may be null.
            baseScreenUtil1.setFeaturesSelect(type);

            baseScreenUtil1.initSortData();

            baseScreenUtil1.sure(ScreenEnum.all);
        } else {
            saveScreen();
        }
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }

        baseScreenUtil1 = new BaseScreenUtil(this);

        // Each confirmed filter first reloads page 1 with the new selection, then updates the
        // dropdown titles; both steps set indexSort from the same ScreenString.
        baseScreenUtil1.setScreenClick(new BaseScreenUtil.ScreenClick() {
            @Override
            public void onChangeScreenInfo(ScreenString info) {
                //实体数据显示
                BaseHouseActivity.this.onChangeScreenInfo(info);

                //筛选数据显示
                setDataShow(info);
            }

        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 without the loading dialog, so the success
                // handler replaces dataBeans instead of appending to it.
                page = 1;
                initScreenData(String.valueOf(page),
                        OftenUtils.listToString(priceList),
                        OftenUtils.listToString(areaList),
                        OftenUtils.listToString(discountList),
                        OftenUtils.listToString(stateList),
                        OftenUtils.listToString(featuresList),
                        OftenUtils.listToString(stageList),
                        OftenUtils.listToString(typeList),
                        OftenUtils.listToString(doorModelList),
                        indexSort, false);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request so that the success handler sees page > 1
                // and appends; onCodeError undoes the increment if the request fails.
                page++;
                initScreenData(String.valueOf(page),
                        OftenUtils.listToString(priceList),
                        OftenUtils.listToString(areaList),
                        OftenUtils.listToString(discountList),
                        OftenUtils.listToString(stateList),
                        OftenUtils.listToString(featuresList),
                        OftenUtils.listToString(stageList),
                        OftenUtils.listToString(typeList),
                        OftenUtils.listToString(doorModelList),
                        indexSort, false);
            }
        });
    }

    private void initAdapter() {
        adapter = new HouseAdapter(R.layout.item_index_house, dataBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setReverseLayout(false);
        recycleHouse.setLayoutManager(manager);
        recycleHouse.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose is_shelf is exactly "0" only shows a toast. A null or empty
                // is_shelf, or any other value, opens the detail screen.
                if (!TextUtils.isEmpty(dataBeans.get(position).getIs_shelf()) &&
                        dataBeans.get(position).getIs_shelf().equals("0")) {
                    showToast("当前房源已下架");
                    return;
                }
                Bundle bundle = new Bundle();
                // The numeric id is passed as a string under "id"; for example, id 57 becomes
                // "57".
                bundle.putString("id",
                        String.valueOf(dataBeans.get(position).getId()));
                goToActivity(HouseDetailsActivity.class, bundle);
            }
        });
    }

    //设置筛选数据显示
    private void setDataShow(ScreenString info) {
        indexSort = info.getOrderby();

        int areaSelected; //区域
        // When isSelectDefault is true, the region title shows no count even if area_id has
        // entries.
        if (info.isSelectDefault()) {
            areaSelected = 0;
        } else {
            areaSelected = info.getArea_id().size();
        }

        // Counts are taken from the ScreenString passed in, not from the member lists, so this
        // method does not depend on onChangeScreenInfo having run first.
        int priceSelected = info.getInitial_price().size();//价格
        //更多
        int moreSelected = info.getAuction_status().size() +
                info.getFeatures().size() + info.getDiscount().size()
                + info.getAu_type().size() + info.getBedroom().size() +
                info.getDoorModelList().size();

        //区域
        if (areaSelected > 0) {
            // For example, two selected areas give the region string followed by "(2)".
            dbArea.setText(getString(R.string.region) + "(" + areaSelected + ")");
        } else {
            dbArea.setText(getString(R.string.region));
        }
        //价格
        if (priceSelected > 0) {
            dbPrice.setText(getString(R.string.price) + "(" + priceSelected + ")");
        } else {
            dbPrice.setText(getString(R.string.price));
        }
        //更多
        if (moreSelected > 0) {
            // The more count sums six lists; for example, one auction status, two features and one
            // bedroom entry give the more string followed by "(4)", and the button is also set
            // checked.
            dbMore.setText(getString(R.string.more) + "(" + moreSelected + ")");
            dbMore.setChecked(true);
        } else {
            dbMore.setText(getString(R.string.more));
        }
        //排序
        if (Integer.parseInt(indexSort) != 1) {
            // Integer.parseInt requires indexSort to hold a numeric string; any value other than 1
            // switches the title to the sort1 label.
            dbSort.setText(getString(R.string.sort1));
        } else {
            dbSort.setText(getString(R.string.sort));
        }
    }

    //回调
    public void onChangeScreenInfo(ScreenString screenString) {
        // The lists are cleared and refilled rather than replaced, so the same list objects are
        // kept.
        areaList.clear();
        priceList.clear();
        stateList.clear();
        featuresList.clear();
        discountList.clear();
        stageList.clear();
        typeList.clear();
        doorModelList.clear();

        areaList.addAll(screenString.getArea_id());
        priceList.addAll(screenString.getInitial_price());
        stateList.addAll(screenString.getAuction_status());
        featuresList.addAll(screenString.getFeatures());
        discountList.addAll(screenString.getDiscount());
        stageList.addAll(screenString.getAu_type());
        typeList.addAll(screenString.getBedroom());
        doorModelList.addAll(screenString.getDoorModelList());
        indexSort = screenString.getOrderby();

        // Resetting page makes the success handler replace dataBeans and scroll back to the top;
        // the request below also passes 1 directly as start.
        page = 1;

        initScreenData(String.valueOf(1), OftenUtils.listToString(priceList),
                OftenUtils.listToString(areaList), OftenUtils.listToString(discountList), OftenUtils.listToString(stateList),
                OftenUtils.listToString(featuresList), OftenUtils.listToString(stageList), OftenUtils.listToString(typeList),
                OftenUtils.listToString(doorModelList), indexSort, true);
    }

    //筛选列表数据
    private void initScreenData(String size, String initial_price, String area_id, String discount, String auction_status, String
            features, String au_type, String bedroom, String doorModel, String orderby, boolean isLoad) {
        // isLoad decides whether a loading dialog is shown here and dismissed in both callbacks;
        // refresh and load-more pass false.
        if (isLoad) showLoading(getString(R.string.loading));
        HashMap<String, String> param = new HashMap<>();

        // Some keys differ from the argument names: features goes under type, bedroom under
        // build_area and doorModel under bedroom. Callers pass stageList as au_type, typeList as
        // bedroom and doorModelList as doorModel.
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


        BaseRequest.getInstance(this)
                .getApiServise(Url.CITY_URL)
                .getBaseHouse(BaseRequestEntity.newInstance(this)
                        .getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<BaseHouse.DataBeanX>(this) {
                    @Override
                    public void onSuccess(MReponse<BaseHouse.DataBeanX> indexMReponse) {
                        indexMReponse.setClassOfT(BaseHouse.DataBeanX.class);
                        if (isLoad) {
                            hideLoadingSleep();
                        }
                        // A non-empty page shows the response's count field in the summary text,
                        // which is independent of how many rows this page holds.
                        if (indexMReponse.getData().getData().size() > 0) {
                            houseSize.setVisibility(View.VISIBLE);
                            houseSize.setText("为你找到" + indexMReponse.getData().getCount() + "条相关内容");

                            // The page field, not the start value that was sent, decides between
                            // replacing and appending: page 1 replaces dataBeans and ends a
                            // refresh, and later pages append and end a load-more.
                            if (page == 1) {
                                dataBeans.clear();
                                dataBeans.addAll(indexMReponse.getData().getData());

                                refreshLayout.finishRefresh(true);
                            } else {
                                dataBeans.addAll(indexMReponse.getData().getData());

                                refreshLayout.finishLoadMore(true);
                            }
                            adapter.notifyDataSetChanged();
                            refreshLayout.setVisibility(View.VISIBLE);
                            houseCenter.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // Only a first page jumps back to the top, so appending a later page
                            // keeps the user's scroll position.
                            if (page == 1) {
                                recycleHouse.scrollToPosition(0);
                            }
                        } else {
                            // An empty first page hides the list and shows the not-found image and
                            // text. An empty later page just ends the load-more as successful,
                            // leaving page at its advanced value and the list unchanged.
                            if (page == 1) {
                                houseSize.setVisibility(View.GONE);

                                refreshLayout.finishRefresh(false);
                                refreshLayout.setVisibility(View.GONE);
                                houseCenter.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.VISIBLE);
                                imageNoData.setImageResource(R.mipmap.no_znxf);
                                tipsNoData.setText(getString(R.string.no_found_house));
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean showMsg, String msg, int code) {
                        //请求失败
                        if (isLoad) {
                            // With showMsg set, the server message goes to hideLoading; otherwise
                            // the dialog is closed with hideLoadingSleep, as on success.
                            if (showMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoadingSleep();
                            }
                        }
                        // Both finish calls are made because the failed request may have come from
                        // either a refresh or a load-more. The list is hidden either way, and a
                        // failed later page is rolled back.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.setVisibility(View.GONE);
                        houseCenter.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        // The network-error image and text replace the list whatever page failed,
                        // including a failed load-more.
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText(getString(R.string.net_error));
                    }
                });
    }

    //获取筛选数据
    private void saveScreen() {
        // Requests the filter options with an empty parameter map; it is only called from
        // setScreen, when no filter set is stored.
        BaseRequest.getInstance(this)
                .getApiServise(Url.CITY_URL)
                .getScreen(BaseRequestEntity.newInstance(this)
                        .getDatas(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<ScreenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<ScreenBean.DataBean> screenBean) {
                        screenBean.setClassOfT(ScreenBean.DataBean.class);
                        Log.e("123", "回调成功" + screenBean.getCode());
                        // Any code other than 200 leaves the dropdowns unconfigured and stores
                        // nothing.
                        if (screenBean.getCode() == 200) {
                            dataBean = screenBean.getData();

                            baseScreenUtil1.initData(dataBean);
                            baseScreenUtil1.initScreen(mask, dbArea, dcArea, dbPrice, dcPrice, dbMore, dcMore, dbSort, dcSort);

                            //设置筛选区域价格户型
                            baseScreenUtil1.initAreaData();
                            baseScreenUtil1.initPriceData();
                            baseScreenUtil1.initMoreData();
                            baseScreenUtil1.IsFeaturesVis();

                            baseScreenUtil1.setFeaturesSelect(type);

                            baseScreenUtil1.initSortData();

                            baseScreenUtil1.sure(ScreenEnum.all);

                            //保存筛选
                            LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
                            List<LocalScreen> list = localScreenDao.queryBuilder().list();
                            // When a row already exists, the first row is deleted and then the new
                            // one is inserted; the new row's id is the current time in
                            // milliseconds.
                            if (list != null && list.size() > 0) {
                                LocalScreen localScreen = new LocalScreen();
                                localScreen.setId(System.currentTimeMillis());
                                String json = JsonUtils.setJson(screenBean.getData());
                                localScreen.setScreen_json(json);

                                localScreenDao.delete(list.get(0));

                                localScreenDao.insert(localScreen);
                            } else {
                                LocalScreen localScreen = new LocalScreen();
                                localScreen.setId(System.currentTimeMillis());
                                String json = JsonUtils.setJson(screenBean.getData());
                                localScreen.setScreen_json(json);
                                localScreenDao.insert(localScreen);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean showMsg, String msg, int code) {
                        // A failure only shows a toast. The dropdowns stay unconfigured and
                        // nothing is cached, so the next launch asks the network again.
                        if (showMsg) {
                            showToast(msg);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.search_ed, R.id.search})
    public void onViewClicked(View view) {
        // search_ed and search both open SearchActivity without extras, while back closes this
        // screen through finishThis.
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.search_ed:
            case R.id.search:
                //搜索
                goToActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
