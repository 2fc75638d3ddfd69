/*
 * Shows the results of one search keyword in two tabs, a paged house list (index 1) and a paged
 * village list (index 2), with dropdown filters that apply only to houses. onCreate reads the
 * keyword and starting tab from the intent, records the keyword in the greenDAO search history,
 * and builds the filter menus from a cached LocalScreen row or from a server fetch. It then binds
 * the two RecyclerView adapters, sends the first house and village requests, and attaches
 * pull-to-refresh and load-more. The filter lists, indexSort, the two page counters and index are
 * shared state: filter callbacks write them, request builders read them, and each success callback
 * ends in switchView to redraw the count, empty view and tab selection for the active tab.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.adapter.HouseAdapter;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.BaseScreenUtil;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.base.ScreenEnum;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.greendao.LocalScreenDao;
import com.talrolin.fpy.greendao.SearchHistoryDao;
import com.talrolin.fpy.model.HouseList;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.LocalScreen;
import com.talrolin.fpy.model.ScreenBean;
import com.talrolin.fpy.model.ScreenString;
import com.talrolin.fpy.model.SearchHistory;
import com.talrolin.fpy.model.SearchVillage;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.view.DropDownMenu.ion.ViewInject;
import com.talrolin.fpy.view.DropDownMenu.utils.DropdownUtils;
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

public class SearchResultActivity extends BaseActivity {
    /**
     * Both adapters are built once in onCreate and wrap the list fields below, so requests change
     * those lists in place and then call notifyDataSetChanged.
     */
    private HouseAdapter adapterHouse;
    private CommonAdapter adapterVillage;
    /**
     * 1-based house page number, sent as "start"; load-more raises it before the request, and an
     * error lowers it again.
     */
    private int page = 1;
    private int villagePage = 1;
    /**
     * The same list instance backs adapterHouse, so it is cleared and refilled but never replaced.
     */
    private List<IndexBean.DataBean.HotHouseBean> houseDataBeans = new ArrayList<>();
    private List<SearchVillage.DataBeanX.DataBean> villagesDataBeans = new ArrayList<>();
    /**
     * Active tab, where 1 means houses and any other value means villages; refresh, load-more and
     * switchView all branch on it.
     */
    private int index = 1;
    /**
     * Created in initView, which must run before setScreen because setScreen and saveScreen call
     * into it.
     */
    private BaseScreenUtil baseScreenUtil1;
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
    @BindView(R.id.search_ed)
    TextView searchEd;
    @BindView(R.id.result_fpfy)
    CheckedTextView resultFpfy;
    @BindView(R.id.result_xq)
    CheckedTextView resultXq;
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
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.recycle_fpfy)
    RecyclerView recycleFpfy;
    @BindView(R.id.recycle_xq)
    RecyclerView recycleXq;
    @BindView(R.id.house_size)
    TextView houseSize;
    @BindView(R.id.house_center)
    LinearLayout houseCenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_fpfy)
    RelativeLayout relFpfy;
    @BindView(R.id.rel_xq)
    RelativeLayout relXq;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    /**
     * Keyword from the intent extras; it stays null when there are no extras. Only the village
     * search sends it, while the house search reads the text field.
     */
    private String keySearch;
    private SearchHistoryDao searchHistoryDao;
    /**
     * The eight lists hold the current filter choices. onChangeScreenInfo replaces them, and each
     * one is joined by OftenUtils.listToString into a single request parameter.
     */
    private List<String> areaList = new ArrayList<>();
    private List<String> priceList = new ArrayList<>();
    private List<String> stateList = new ArrayList<>();
    private List<String> featuresList = new ArrayList<>();
    private List<String> discountList = new ArrayList<>();
    private List<String> stageList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private List<String> doorModelList = new ArrayList<>();
    /**
     * Filter configuration decoded from the cached JSON or received from the server, and handed to
     * baseScreenUtil1.
     */
    private ScreenBean.DataBean dataBean;
    /**
     * Totals reported by the server, kept so that switchView can restore the count text when the
     * user changes tabs without a new request.
     */
    private int houseCount;
    private int villageCount;
    /**
     * Sort key as a numeric string; "1" is the default, and any other value changes the sort
     * button label and keeps the filter bar visible on an empty result.
     */
    private String indexSort = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        // initView must come first because it creates baseScreenUtil1 and reads keySearch and
        // index, which setScreen and the first requests use.
        initView();
        setScreen();
        initAdapterHouse();
        // The adapters are set up before initMrData so that the asynchronous responses find them
        // in place.
        initAdapterVillages();
        initMrData();
        refresh();
    }

    /**
     * 设置筛选数据
     */
    private void setScreen() {
        // Reads the filter configuration from the local greenDAO table when a row exists, and
        // otherwise asks the server through saveScreen.
        List<LocalScreen> localScreens;
        LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
        localScreens = localScreenDao.queryBuilder().list();
        // Only the first row is read. When the table is empty, the menus are built later, in
        // saveScreen's success callback.
        if (localScreens.size() > 0) {
            String screenjson = localScreens.get(0).getScreen_json();
            dataBean = JsonUtils.getJson(screenjson, ScreenBean.DataBean.class);
            // The same call sequence runs in saveScreen after a fetch: load the data, attach the
            // four button and column pairs with the mask, fill each menu, then apply the selection
            // with ScreenEnum.all.
            baseScreenUtil1.initData(dataBean);
            baseScreenUtil1.initScreen(mask, dbArea, dcArea, dbPrice, dcPrice, dbMore, dcMore, dbSort, dcSort);
            baseScreenUtil1.initAreaData();
            baseScreenUtil1.initPriceData();
            baseScreenUtil1.initMoreData();
            baseScreenUtil1.IsFeaturesVis();
            baseScreenUtil1.initSortData();
            baseScreenUtil1.sure(ScreenEnum.all);
        } else {
            saveScreen();
        }
    }

    private void initView() {
        baseScreenUtil1 = new BaseScreenUtil(this);
        // Every filter change first replaces the filter lists and reloads the house list, then
        // updates the button labels with the new counts.
        baseScreenUtil1.setScreenClick(new BaseScreenUtil.ScreenClick() {
            @Override
            public void onChangeScreenInfo(ScreenString screenString) {
                SearchResultActivity.this.onChangeScreenInfo(screenString);
                setDataShow(screenString);
            }
        });
        searchHistoryDao = MyApplication.getDaoSession().getSearchHistoryDao();
        // Without extras, keySearch stays null and index keeps its default of 1, so the house tab
        // is shown.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            keySearch = mBundle.getString("keySearch");
            searchEd.setText(keySearch);
            // The keyword is saved to the history as soon as the screen opens, before any request.
            addHistory(keySearch);
            int sType = mBundle.getInt("sType");
            // Bundle.getInt returns 0 when "sType" is missing, so a missing value also opens the
            // house tab; any nonzero value opens the village tab.
            if (sType == 0) {
                index = 1;
            } else {
                index = 2;
            }
        }
    }

    private void refresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh reloads page 1 of the active tab only, with isLoad false so no loading
        // dialog is shown; the other tab keeps its list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (index == 1) {
                    page = 1;
                    // Because page is already 1, the success callback clears houseDataBeans before
                    // it adds the new page.
                    initScreenData(OftenUtils.listToString(priceList), OftenUtils.listToString(areaList), OftenUtils.listToString(discountList),
                            OftenUtils.listToString(stateList), OftenUtils.listToString(featuresList), OftenUtils.listToString(stageList),
                            OftenUtils.listToString(typeList), OftenUtils.listToString(doorModelList), indexSort, false);
                } else {
                    villagePage = 1;
                    initDataVillage(keySearch, false);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each tab keeps its own page number, so loading more continues from that tab's
                // last page.
                if (index == 1) {
                    // If this request fails, onCodeError lowers page again; for example, 2 becomes
                    // 3 here and returns to 2, so the next attempt asks for page 3 again.
                    page++;
                    initScreenData(OftenUtils.listToString(priceList), OftenUtils.listToString(areaList), OftenUtils.listToString(discountList),
                            OftenUtils.listToString(stateList), OftenUtils.listToString(featuresList), OftenUtils.listToString(stageList),
                            OftenUtils.listToString(typeList), OftenUtils.listToString(doorModelList), indexSort, false);
                } else {
                    villagePage++;
                    initDataVillage(keySearch, false);
                }
            }
        });
    }

    private void initAdapterHouse() {
        // The adapter shares houseDataBeans, so clearing or extending that list changes what the
        // adapter shows after notifyDataSetChanged.
        adapterHouse = new HouseAdapter(R.layout.item_index_house, houseDataBeans);
        // canScrollVertically is overridden to return true in every case.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleFpfy.setLayoutManager(layoutManager);
        recycleFpfy.setAdapter(adapterHouse);
        adapterHouse.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An is_shelf value of exactly "0" only shows a toast. Any other value, including
                // null or empty, opens HouseDetailsActivity with the id passed as a string.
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

    private void initAdapterVillages() {
        // CommonAdapter asks setViewHolder for a holder for each inflated item_village row, and
        // onBindItem fills it from the item at that position.
        adapterVillage = new CommonAdapter<SearchVillage.DataBeanX.DataBean>(villagesDataBeans, R.layout.item_village, this) {
            @Override
            public CommonViewHolder setViewHolder(View inflate, int mViewType) {
                return new ViewHolderVillage(inflate);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SearchVillage.DataBeanX.DataBean dataBean) {
                ViewHolderVillage viewHolderVillage = (ViewHolderVillage) holder;
                viewHolderVillage.itemTitle.setText(dataBean.getName());
                // Tapping the cover image opens the same details screen as tapping the row (set up
                // below), using the position captured when the row was bound.
                viewHolderVillage.itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(villagesDataBeans.get(position).getId()));
                        goToActivity(VillageDetailsActivity.class, bundle);
                    }
                });
                // The cover is loaded through GlideUtils with the argument 3.
                GlideUtils.loadImageViewYuanJ(SearchResultActivity.this, dataBean.getCover(), viewHolderVillage.itemImage, 3);
                viewHolderVillage.itemNum.setText("拍卖房源 " + dataBean.getTotal_num() + getString(R.string.set));
                viewHolderVillage.itemVillage.setText(dataBean.getCity_area());
                // The separator view is shown only when a year value exists, so an empty year
                // leaves no separator next to the blank year text.
                if (!TextUtils.isEmpty(dataBean.getYears())) {
                    viewHolderVillage.tvLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolderVillage.tvLine.setVisibility(View.GONE);
                }
                viewHolderVillage.itemYear.setText(OftenUtils.isNull(dataBean.getYears(), "", OftenUtils.TypeStyleEnum.blank));
                viewHolderVillage.itemPrice.setText(OftenUtils.isNull(dataBean.getAverage_price(), ""));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleXq.setLayoutManager(layoutManager);
        recycleXq.setAdapter(adapterVillage);
        adapterVillage.onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(villagesDataBeans.get(position).getId()));
                goToActivity(VillageDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Holds the views of one item_village row; ButterKnife binds them from the inflated row in the
     * constructor.
     */
    static class ViewHolderVillage extends CommonViewHolder {
        @BindView(R.id.xzk)
        CheckedTextView xzk;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.rel_xzk)
        RelativeLayout relXzk;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.tv_line)
        TextView tvLine;
        @BindView(R.id.item_year)
        TextView itemYear;
        @BindView(R.id.item_village)
        TextView itemVillage;
        @BindView(R.id.item_price)
        TextView itemPrice;

        ViewHolderVillage(View mView) {
            super(mView);
            ButterKnife.bind(this, mView);
        }
    }

    /**
     * 下拉选项
     * @param screenString
     */
    private void setDataShow(ScreenString screenString) {
        // Rebuilds the four dropdown button labels from a filter selection, adding a count in
        // parentheses when it is above zero.
        indexSort = screenString.getOrderby();
        int area;
        int price;
        int more;
        // When the selection is flagged as the default, the region count is forced to 0, so the
        // label shows no count even if area_id has entries.
        if (screenString.isSelectDefault()) {
            area = 0;
        } else {
            area = screenString.getArea_id().size();
        }
        price = screenString.getInitial_price().size();
        // The "more" count adds up six lists; for example, 2 auction statuses and 1 feature give
        // the label text plus "(3)".
        more = screenString.getAuction_status().size() + screenString.getFeatures().size() + screenString.getDiscount().size() + screenString.getAu_type().size() + screenString.getBedroom().size() +
                screenString.getDoorModelList().size();
        if (area > 0) {
            dbArea.setText(getString(R.string.region) + "(" + area + ")");
        } else {
            dbArea.setText(getString(R.string.region));
        }
        if (price > 0) {
            dbPrice.setText(getString(R.string.price) + "(" + price + ")");
        } else {
            dbPrice.setText(getString(R.string.price));
        }
        if (more > 0) {
            dbMore.setText(getString(R.string.more) + "(" + more + ")");
        } else {
            dbMore.setText(getString(R.string.more));
        }
        // indexSort must parse as an integer. Any value other than 1 switches the sort button to
        // the sort1 label.
        if (Integer.parseInt(indexSort) != 1) {
            dbSort.setText(getString(R.string.sort1));
        } else {
            dbSort.setText(getString(R.string.sort));
        }
    }

    /**
     * 点击返回,点击空白
     */
    @OnClick({R.id.back, R.id.search_ed, R.id.search, R.id.result_fpfy, R.id.result_xq})
    public void onViewClicked(View view) {
        // Back, the search text field and the search button all close this screen, so editing the
        // search happens on the previous screen.
        switch (view.getId()) {
            case R.id.back:
            case R.id.search_ed:
            case R.id.search:
                finishThis();
                break;
            case R.id.result_fpfy:
                switchView(1);
                break;
            case R.id.result_xq:
                // The dropdown menus are closed when the village tab is chosen, because the
                // filters apply only to houses.
                switchView(2);
                DropdownUtils.hide();
                break;
            default:
                break;
        }
    }

    /**
     * 筛选传值
     * @param screenString
     */
    public void onChangeScreenInfo(ScreenString screenString) {

        // The lists are cleared before they are filled, so a new selection replaces the old one
        // instead of adding to it.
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
        page = 1;

        // isLoad is true here, so a loading dialog is shown, page is set to 1 again, the old list
        // is cleared and the list scrolls to the top.
        initScreenData(OftenUtils.listToString(priceList), OftenUtils.listToString(areaList), OftenUtils.listToString(discountList),
                OftenUtils.listToString(stateList),OftenUtils.listToString(featuresList) , OftenUtils.listToString(stageList),
                OftenUtils.listToString(typeList), OftenUtils.listToString(doorModelList), indexSort, true);
    }

    private void initMrData() {

        // First load of both tabs: houses with the filter lists as they are now and isLoad false,
        // villages with isLoad true, which shows the loading dialog.
        initScreenData(OftenUtils.listToString(priceList), OftenUtils.listToString(areaList), OftenUtils.listToString(discountList),
                OftenUtils.listToString(stateList),OftenUtils.listToString(featuresList) , OftenUtils.listToString(stageList),
                OftenUtils.listToString(typeList), OftenUtils.listToString(doorModelList), indexSort, false);
        initDataVillage(keySearch, true);
    }

    /**
     * 房源筛选
     * @param initial_price
     * @param area_id
     * @param discount
     * @param auction_status
     * @param features
     * @param au_type
     * @param bedroom
     * @param doorModel
     * @param orderby
     * @param isLoad
     */
    private void initScreenData(String initial_price, String area_id, String discount, String auction_status, String features, String au_type, String bedroom, String doorModel, String orderby, boolean isLoad) {
        // A filter reload shows the loading dialog and restarts from page 1. Refresh and load-more
        // pass false and keep the page they set themselves.
        if (isLoad) {
            showLoading(getString(R.string.loading));
            page = 1;
        }
        HashMap<String, String> param = new HashMap<>();
        // Pages of 20 items; "start" carries the page number, not an item offset.
        param.put("start", "" + page);
        param.put("long", "20");
        // The house name comes from the current text of the search field, not from keySearch.
        param.put("house_name", searchEd.getText().toString().trim());
        param.put("initial_price", initial_price);
        param.put("area_id", area_id);

        param.put("discount", discount);
        param.put("auction_status", auction_status);
        param.put("au_type", au_type);
        // The parameter names do not match the argument names: bedroom is sent as build_area,
        // doorModel as bedroom, and features as type.
        param.put("build_area", bedroom);
        param.put("orderby", orderby);
        param.put("bedroom" , doorModel);
        param.put("type", features);
        // The request runs on the IO scheduler, and its callbacks run on the main thread because
        // they update views.
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL)
                .getScreenHouse(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<HouseList.DataBeanX>(this) {

                    @Override
                    public void onSuccess(MReponse<HouseList.DataBeanX> houseList) {
                        houseList.setClassOfT(HouseList.DataBeanX.class);
                        hideLoadingSleep();
                        // The list is cleared only for page 1 or a filter reload, so later pages
                        // are appended; after page 3 of 20-item pages, the list holds 60 items.
                        if (page == 1 || isLoad) {
                            houseDataBeans.clear();
                        }
                        if (houseList.getData().getData().size() > 0) {
                            houseDataBeans.addAll(houseList.getData().getData());
                            adapterHouse.notifyDataSetChanged();
                            houseCenter.setVisibility(View.VISIBLE);
                            relFpfy.setVisibility(View.VISIBLE);
                            houseSize.setVisibility(View.VISIBLE);
                            // The server's total is stored so that switchView can show it again
                            // after the user changes tabs.
                            houseCount = houseList.getData().getCount();
                            houseSize.setText("为你找到" + houseList.getData().getCount() + "条相关内容");
                            noData.setVisibility(View.GONE);
                        } else {
                            // On an empty result, the filter bar stays visible when any filter or
                            // a non-default sort is active, so the user can loosen them; otherwise
                            // it is hidden.
                            if (areaList.size() > 0 || priceList.size() > 0 || stateList.size() > 0 || featuresList.size() > 0 || discountList.size() > 0 || stageList.size() > 0 || typeList.size() > 0 ||
                                    doorModelList.size() > 0 || Integer.parseInt(indexSort) != 1) {
                                houseCenter.setVisibility(View.VISIBLE);
                            } else {
                                houseCenter.setVisibility(View.GONE);
                            }
                            relFpfy.setVisibility(View.GONE);
                            houseSize.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            imageNoData.setImageResource(R.mipmap.no_search);
                            tipsNoData.setText("暂无" + searchEd.getText().toString().trim() + "的相关房源");
                        }
                        // Both the refresh and the load-more state are finished, whichever gesture
                        // started this request.
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                        //如果是刷新或筛选了，滑动到顶部
                        if (page == 1 || isLoad) {
                            recycleFpfy.scrollToPosition(0);
                        }
                        // The house and village responses update the same count and empty views.
                        // This call redraws them for the active tab, so a house response that
                        // arrives while the village tab is shown still leaves the village state on
                        // screen.
                        switchView(index);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {

                        // The dialog is closed only when this request opened it. The server
                        // message is shown when isShowMsg is true.
                        if (isLoad) {
                            if (isShowMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoadingSleep();
                            }
                        }

                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        // This undoes the load-more increment; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // This branch shows the network error view and does not call switchView,
                        // so it applies whichever tab is active.
                        houseCenter.setVisibility(View.GONE);
                        relFpfy.setVisibility(View.GONE);
                        houseSize.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText(getString(R.string.net_error));
                    }
                });
    }

    /**
     * 小区搜索
     * @param vname
     * @param isLoad
     */
    private void initDataVillage(String vname, boolean isLoad) {
        // Same pattern as initScreenData, but with villagePage and without filters.
        if (isLoad) {
            showLoading(getString(R.string.loading));
            villagePage = 1;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("start", "" + villagePage);
        param.put("long", "");
        // The village search always uses the intent keyword, not the field text.
        param.put("vname", vname);
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL).getSearchVillage(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<SearchVillage.DataBeanX>(this) {

                    @Override
                    public void onSuccess(MReponse<SearchVillage.DataBeanX> searchVillage) {
                        searchVillage.setClassOfT(SearchVillage.DataBeanX.class);
                        if (isLoad) {
                            hideLoadingSleep();
                        }
                        // Only page 1 clears the village list. A refresh or a first load both
                        // arrive here with villagePage set to 1.
                        if (villagePage == 1) {
                            villagesDataBeans.clear();
                        }
                        if (searchVillage.getData().getData().size() > 0) {
                            villagesDataBeans.addAll(searchVillage.getData().getData());
                            adapterVillage.notifyDataSetChanged();
                            houseCenter.setVisibility(View.VISIBLE);
                            relXq.setVisibility(View.VISIBLE);
                            houseSize.setVisibility(View.VISIBLE);
                            villageCount = searchVillage.getData().getCount();
                            houseSize.setText("为你找到" + searchVillage.getData().getCount() + "条相关内容");
                            noData.setVisibility(View.GONE);
                        } else {
                            // houseCenter is left as it is here; the switchView call below hides
                            // it on the village tab.
                            relXq.setVisibility(View.GONE);
                            houseSize.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            imageNoData.setImageResource(R.mipmap.no_search);
                            tipsNoData.setText("暂无" + searchEd.getText().toString().trim() + "的相关小区");
                        }
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                        //如果是刷新了，滑动到顶部
                        if (villagePage == 1 || isLoad) {
                            recycleXq.scrollToPosition(0);
                        }
                        // Redraws the active tab, so a village response does not override the
                        // house tab's views while the house tab is shown.
                        switchView(index);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {

                        if (isLoad) {
                            if (isShowMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoadingSleep();
                            }
                        }

                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        // Undoes the load-more increment, as in the house request.
                        if (villagePage > 1) {
                            villagePage--;
                        }
                        houseCenter.setVisibility(View.GONE);
                        relXq.setVisibility(View.GONE);
                        houseSize.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText(getString(R.string.net_error));
                    }
                });
    }

    /**
     * 切换当前列表类型
     *
     * @param index
     */
    private void switchView(int index) {
        // Storing the tab here makes later refresh and load-more gestures act on it.
        this.index = index;
        if (index == 1) {
            resultFpfy.setSelected(true);
            setBold(resultFpfy, true);
            resultXq.setSelected(false);
            setBold(resultXq, false);
            relXq.setVisibility(View.GONE);
            // Network state is checked when the tab is switched, so with no connection the error
            // view is shown even if the list already holds items.
            if (OftenUtils.isNetworkAvailable(this)) {
                if (houseDataBeans.size() > 0) {
                    houseCenter.setVisibility(View.VISIBLE);
                    relFpfy.setVisibility(View.VISIBLE);
                    houseSize.setVisibility(View.VISIBLE);
                    // houseCount is the server's total count, not the size of the list loaded so
                    // far. After one page of a 57-item search it still shows 57.
                    houseSize.setText("为你找到" + houseCount + "条相关内容");
                    noData.setVisibility(View.GONE);
                } else {
                    // Same rule as in the house success callback: the filter bar stays visible
                    // when a filter or a non-default sort could be the reason for the empty
                    // result.
                    if (areaList.size() > 0 || priceList.size() > 0 || stateList.size() > 0 || featuresList.size() > 0 || discountList.size() > 0 || stageList.size() > 0 || typeList.size() > 0 ||
                            doorModelList.size() > 0 || Integer.parseInt(indexSort) != 1) {
                        houseCenter.setVisibility(View.VISIBLE);
                    } else {
                        houseCenter.setVisibility(View.GONE);
                    }
                    relFpfy.setVisibility(View.GONE);
                    houseSize.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    imageNoData.setImageResource(R.mipmap.no_search);
                    tipsNoData.setText("暂无" + searchEd.getText().toString().trim() + "的相关房源");
                }
            } else {
                houseCenter.setVisibility(View.GONE);
                relFpfy.setVisibility(View.GONE);
                houseSize.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                imageNoData.setImageResource(R.mipmap.no_net);
                tipsNoData.setText(getString(R.string.net_error));
            }
        } else {
            resultFpfy.setSelected(false);
            setBold(resultFpfy, false);
            resultXq.setSelected(true);
            setBold(resultXq, true);
            // The filter bar and the house list are hidden on the village tab.
            houseCenter.setVisibility(View.GONE);
            relFpfy.setVisibility(View.GONE);
            if (OftenUtils.isNetworkAvailable(this)) {
                if (villagesDataBeans.size() > 0) {
                    relXq.setVisibility(View.VISIBLE);
                    houseSize.setVisibility(View.VISIBLE);
                    houseSize.setText("为你找到" + villageCount + "条相关内容");
                    noData.setVisibility(View.GONE);
                } else {
                    relXq.setVisibility(View.GONE);
                    houseSize.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    imageNoData.setImageResource(R.mipmap.no_search);
                    tipsNoData.setText("暂无" + searchEd.getText().toString().trim() + "的相关小区");
                }
            } else {
                houseCenter.setVisibility(View.GONE);
                relFpfy.setVisibility(View.GONE);
                houseSize.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                imageNoData.setImageResource(R.mipmap.no_net);
                tipsNoData.setText(getString(R.string.net_error));
            }
        }
    }

    /**
     * Turns simulated bold on or off through the TextView's paint, leaving its typeface unchanged.
     */
    private void setBold(TextView tv, boolean isBold) {
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(isBold);
    }

    /**
     * 搜索历史存取
     *
     * @param search_content
     */
    private void addHistory(String search_content) {
        // If the keyword already exists, its first stored row is deleted and a new row is inserted
        // with the current time in milliseconds as its id, so a repeated search moves to the
        // newest id instead of being stored twice.
        List<SearchHistory> searchHistories = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.Content.eq(search_content)).list();
        if (searchHistories.size() > 0) {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setId(System.currentTimeMillis());
            searchHistory.setContent(search_content);
            searchHistoryDao.delete(searchHistories.get(0));
            searchHistoryDao.insert(searchHistory);
        } else {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setId(System.currentTimeMillis());
            searchHistory.setContent(search_content);
            searchHistoryDao.insert(searchHistory);
        }
    }

    /**
     * 筛选保存
     */
    private void saveScreen() {
        // Fetches the filter configuration with an empty parameter map, builds the menus from it,
        // and saves it as JSON. Because setScreen calls this only when the table is empty, later
        // launches use the cached row without fetching again.
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL).getScreen(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<ScreenBean.DataBean>(this) {

                    @Override
                    public void onSuccess(MReponse<ScreenBean.DataBean> screenBean) {
                        screenBean.setClassOfT(ScreenBean.DataBean.class);
                        Log.e("123","回调成功"+screenBean.getCode());
                        dataBean = screenBean.getData();
                        baseScreenUtil1.initData(dataBean);
                        baseScreenUtil1.initScreen(mask, dbArea, dcArea, dbPrice, dcPrice, dbMore, dcMore
                                , dbSort, dcSort);
                        baseScreenUtil1.initAreaData();
                        baseScreenUtil1.initPriceData();
                        baseScreenUtil1.initMoreData();
                        baseScreenUtil1.IsFeaturesVis();
                        baseScreenUtil1.initSortData();
                        baseScreenUtil1.sure(ScreenEnum.all);
                        // The first stored row is deleted and the new JSON is inserted, so a table
                        // with one row still holds one row afterwards.
                        List<LocalScreen> localScreens;
                        LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
                        localScreens = localScreenDao.queryBuilder().list();
                        if (localScreens != null && localScreens.size() > 0) {
                            LocalScreen localScreen = new LocalScreen();
                            localScreen.setId(System.currentTimeMillis());
                            localScreen.setScreen_json(JsonUtils.setJson(screenBean.getData()));
                            localScreenDao.delete(localScreens.get(0));
                            localScreenDao.insert(localScreen);
                        } else {
                            LocalScreen localScreen = new LocalScreen();
                            localScreen.setId(System.currentTimeMillis());
                            localScreen.setScreen_json(JsonUtils.setJson(screenBean.getData()));
                            localScreenDao.insert(localScreen);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // When the menus cannot be loaded, only a toast is shown, with the server
                        // message if isShowMsg is true and the network error text otherwise.
                        if (isShowMsg) {
                            showToast(msg);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                    }
                });

    }
}
