/*
 * Hosts two house lists, an all-houses fragment and an intelligence fragment, switched by two
 * tabs, each with its own filter bar driven by a BaseScreenUtil. Filter options for the first bar
 * come from a greenDAO cache or the network, while those for the second bar are fetched using the
 * id of the demand passed in the intent. initView loads both option sets, adds the starting
 * fragment and routes each helper's filter changes to its fragment and to setDataShow, which
 * relabels both bars. setIndexSelected switches tabs, reapplying cached options or refetching
 * them, then hides the current fragment and shows the chosen one. The type field records which tab
 * is active, so late network responses only reveal their panel when it still matches.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.BaseScreenUtil;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.base.ScreenEnum;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.fragments.AllHouseFragment;
import com.talrolin.fpy.fragments.IntelligenceFragment;
import com.talrolin.fpy.greendao.LocalScreenDao;
import com.talrolin.fpy.model.DemandDetails;
import com.talrolin.fpy.model.LocalScreen;
import com.talrolin.fpy.model.ScreenBean;
import com.talrolin.fpy.model.ScreenState;
import com.talrolin.fpy.model.ScreenString;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.DropDownMenu.ion.ViewInject;
import com.talrolin.fpy.view.DropDownMenu.utils.DropdownUtils;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntelligenceActivity extends BaseActivity {
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.house_all)
    CheckedTextView houseAll;
    @BindView(R.id.house_intelligence)
    CheckedTextView houseIntelligence;
    /**
     * Buttons and columns without a suffix are handed to baseScreenUtil1 and feed
     * allHouseFragment.
     */
    @BindView(R.id.db_area)
    DropdownButton dbArea;
    @BindView(R.id.db_price)
    DropdownButton dbPrice;
    @BindView(R.id.db_more)
    DropdownButton dbMore;
    @BindView(R.id.db_sort)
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
    /**
     * Shared by both filter helpers; saveScreen2 hides it before loading.
     */
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.set_src)
    ImageView setSrc;
    @BindView(R.id.set)
    RelativeLayout set;
    /**
     * Buttons and columns ending in 1 are handed to baseScreenUtil2 and feed intelligenceFragment.
     */
    @BindView(R.id.db_area1)
    DropdownButton dbArea1;
    @BindView(R.id.db_price1)
    DropdownButton dbPrice1;
    @BindView(R.id.db_more1)
    DropdownButton dbMore1;
    @BindView(R.id.db_sort1)
    DropdownButton dbSort1;
    @BindView(R.id.dc_area1)
    @ViewInject(R.id.dc_area1)
    DropdownColumnView dcArea1;
    @BindView(R.id.dc_price1)
    @ViewInject(R.id.dc_price1)
    DropdownColumnView dcPrice1;
    @BindView(R.id.dc_more1)
    @ViewInject(R.id.dc_more1)
    DropdownColumnView dcMore1;
    @BindView(R.id.dc_sort1)
    @ViewInject(R.id.dc_sort1)
    DropdownColumnView dcSort1;
    @BindView(R.id.include_all)
    View includeAll;
    @BindView(R.id.include_intelligence)
    View includeIntelligence;
    private int mIndex;// 当前要显示的fragment下标
    private Fragment[] mFragments;// 要显示的Fragment集合
    private String[] tags;// Fragment对应的tag
    /**
     * Last orderby value from a filter change; "1" makes setDataShow show the plain sort label.
     */
    private String indexSort = "1";
    AllHouseFragment allHouseFragment = new AllHouseFragment();
    IntelligenceFragment intelligenceFragment = new IntelligenceFragment();
    /**
     * Demand parsed from the intent's "data" JSON; its id keys the saveScreen2 request.
     */
    private DemandDetails.DataBean dataBean;
    /**
     * Filter options for the all tab, null until setScreen or saveScreen1 fills them;
     * setIndexSelected reloads when null.
     */
    private ScreenBean.DataBean dataBean1;
    /**
     * Filter options for the intelligence tab, null until saveScreen2 succeeds.
     */
    private ScreenBean.DataBean dataBean2;
    /**
     * 1 for the all tab, 2 for the intelligence tab; from the intent first, then set by
     * setIndexSelected. Fragment index is type minus one.
     */
    private int type;

    private BaseScreenUtil baseScreenUtil1;
    private BaseScreenUtil baseScreenUtil2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligence);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back, R.id.set, R.id.house_all, R.id.house_intelligence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.house_all:
                // When offline, the tab stays as it is and only a toast appears.
                if (OftenUtils.isNetworkAvailable(IntelligenceActivity.this)) {
                    setIndexSelected(0);
                    if (baseScreenUtil1 != null) {
                        // Both helpers get the same state so neither bar keeps an open or
                        // highlighted column after the switch.
                        baseScreenUtil1.onScreenState(new ScreenState(0, 1));
                    }
                    if (baseScreenUtil2 != null) {
                        baseScreenUtil2.onScreenState(new ScreenState(0, 1));
                    }
                    DropdownUtils.hide();
                } else {
                    showToast(getString(R.string.net_error));
                }
                break;
            case R.id.house_intelligence:
                if (OftenUtils.isNetworkAvailable(IntelligenceActivity.this)) {
                    setIndexSelected(1);
                    if (baseScreenUtil1 != null) {
                        baseScreenUtil1.onScreenState(new ScreenState(0, 1));
                    }
                    if (baseScreenUtil2 != null) {
                        baseScreenUtil2.onScreenState(new ScreenState(0, 1));
                    }
                    DropdownUtils.hide();
                } else {
                    showToast(getString(R.string.net_error));
                }
                break;
            case R.id.set:
                // Not logged in leads to login; logged in users go to their demand screen if the
                // "isDemand" flag is set, otherwise to demand creation.
                if (SpUtils.getBoolean(IntelligenceActivity.this, "loginState", false)) {
                    if (SpUtils.getBoolean(IntelligenceActivity.this, "isDemand", false)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        goToActivity(MyDemandActivity.class, bundle);

                    } else {
                        goToActivity(HouseDemandActivity.class);
                    }
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds both filter helpers, labels all eight buttons, loads option data, adds the starting
     * fragment and installs the filter callbacks.
     */
    private void initView() {
        baseScreenUtil1 = new BaseScreenUtil(this);
        baseScreenUtil2 = new BaseScreenUtil(this);
        dbArea.setText(getString(R.string.region));
        dbPrice.setText(getString(R.string.price));
        dbMore.setText(getString(R.string.more));
        dbSort.setText(getString(R.string.sort));
        dbArea1.setText(getString(R.string.region));
        dbPrice1.setText(getString(R.string.price));
        dbMore1.setText(getString(R.string.more));
        dbSort1.setText(getString(R.string.sort));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // type selects the starting tab, e.g. type 2 adds intelligenceFragment under tag
            // "ifg2".
            type = bundle.getInt("type");
            String dataStr = bundle.getString("data");
            dataBean = JSON.parseObject(dataStr, DemandDetails.DataBean.class);
        }
        // setScreen may show the all panel, but setIndexSelected below runs afterwards and sets
        // visibility from the chosen tab, so this order decides which panel ends up visible.
        setScreen();
        saveScreen2();
        // The intelligence fragment receives the same intent extras, including the demand JSON.
        intelligenceFragment.setArguments(bundle);
        // 初始化要显示的2个Fragment
        mFragments = new Fragment[]{
                allHouseFragment, intelligenceFragment
        };
        tags = new String[]{"ifg1", "ifg2"};

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (bundle != null) {
            ft.add(R.id.fragment, mFragments[type - 1], tags[type - 1]).commit();
            // mIndex now names the fragment added just above, so setIndexSelected only sets the
            // tab and its filters.
            mIndex = type - 1;
            setIndexSelected(type - 1);
        } else {
            // With no extras mIndex is still 0, so this call hides fragment 0 and adds fragment 1
            // with tag "ifg2".
            setIndexSelected(1);
        }
        baseScreenUtil1.setScreenClick(new BaseScreenUtil.ScreenClick() {
            @Override
            public void onChangeScreenInfo(ScreenString screenString) {
                // Each helper feeds only its own fragment, but setDataShow relabels both button
                // rows.
                allHouseFragment.onChangeScreenInfo(screenString);
                setDataShow(screenString);
            }
        });
        baseScreenUtil2.setScreenClick(new BaseScreenUtil.ScreenClick() {
            @Override
            public void onChangeScreenInfo(ScreenString screenString) {
                intelligenceFragment.onChangeScreenInfo(screenString);
                setDataShow(screenString);
            }
        });

    }

    /**
     * Uses the first cached LocalScreen row when one exists; with an empty table it falls back to
     * saveScreen1, which loads and caches the options.
     */
    private void setScreen() {
        LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
        List<LocalScreen> list = localScreenDao.queryBuilder().list();
        if (list.size() > 0) {
            String bean = list.get(0).getScreen_json();
            dataBean1 = JsonUtils.getJson(bean, ScreenBean.DataBean.class);
            baseScreenUtil1.initData(dataBean1);
            // initScreen must precede the four init*Data calls and sure, which fill and apply the
            // columns it attaches.
            baseScreenUtil1.initScreen(mask, dbArea, dcArea, dbPrice, dcPrice, dbMore, dcMore, dbSort, dcSort);
            baseScreenUtil1.initAreaData();
            baseScreenUtil1.initPriceData();
            baseScreenUtil1.initMoreData();
            baseScreenUtil1.initSortData();
            baseScreenUtil1.sure(ScreenEnum.all);
            includeAll.setVisibility(View.VISIBLE);
            includeIntelligence.setVisibility(View.GONE);
        } else {
            saveScreen1();
        }
    }

    /**
     * Counts selections per menu and appends them to the labels of both button rows. Example: area
     * ids [3,5], no prices, one discount and two bedrooms give "region(2)", "price" and "more(3)".
     */
    private void setDataShow(ScreenString screenString) {
        indexSort = screenString.getOrderby();
        int s1, s2, s3;
        // A default area selection counts as none even if area ids are present.
        if (screenString.isSelectDefault()) {
            s1 = 0;
        } else {
            s1 = screenString.getArea_id().size();
        }
        s2 = screenString.getInitial_price().size();
        // The "more" count sums five option lists.
        s3 = screenString.getAuction_status().size()
                + screenString.getDiscount().size()
                + screenString.getAu_type().size()
                + screenString.getBedroom().size()
                + screenString.getDoorModelList().size();
        if (s1 > 0) {
            dbArea.setText(getString(R.string.region) + "(" + s1 + ")");
            dbArea1.setText(getString(R.string.region) + "(" + s1 + ")");
        } else {
            dbArea.setText(getString(R.string.region));
            dbArea1.setText(getString(R.string.region));
        }
        if (s2 > 0) {
            dbPrice.setText(getString(R.string.price) + "(" + s2 + ")");
            dbPrice1.setText(getString(R.string.price) + "(" + s2 + ")");
        } else {
            dbPrice.setText(getString(R.string.price));
            dbPrice1.setText(getString(R.string.price));
        }
        if (s3 > 0) {
            dbMore.setText(getString(R.string.more) + "(" + s3 + ")");
            dbMore1.setText(getString(R.string.more) + "(" + s3 + ")");
        } else {
            dbMore.setText(getString(R.string.more));
            dbMore1.setText(getString(R.string.more));
        }
        // orderby must be numeric text, as Integer.parseInt throws otherwise; any value but 1
        // switches to the sort1 label.
        if (Integer.parseInt(indexSort) != 1) {
            dbSort.setText(getString(R.string.sort1));
            dbSort1.setText(getString(R.string.sort1));
        } else {
            dbSort.setText(getString(R.string.sort));
            dbSort1.setText(getString(R.string.sort));
        }

    }

    /**
     * Fetches filter options for the all tab, applies them to baseScreenUtil1 and stores them as
     * JSON so setScreen can use them next time.
     */
    private void saveScreen1() {
        Map<String, String> stringMap = new HashMap<>();
        BaseRequest.getInstance(this).
                getApiServise(Url.CITY_URL).
                getScreen(BaseRequestEntity.newInstance(this).getDatas(stringMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<ScreenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<ScreenBean.DataBean> screenBean) {
                        screenBean.setClassOfT(ScreenBean.DataBean.class);
                        Log.e("123", "回调成功" + screenBean.getCode());
                        dataBean1 = screenBean.getData();
                        baseScreenUtil1.initData(dataBean1);
                        baseScreenUtil1.initScreen(mask, dbArea, dcArea, dbPrice, dcPrice, dbMore, dcMore, dbSort, dcSort);

                        baseScreenUtil1.initAreaData();
                        baseScreenUtil1.initPriceData();
                        baseScreenUtil1.initMoreData();
                        baseScreenUtil1.initSortData();
                        baseScreenUtil1.sure(ScreenEnum.all);
                        // The response arrives asynchronously, so the all panel is only revealed
                        // if that tab is still the active one.
                        if (type == 1) {
                            includeAll.setVisibility(View.VISIBLE);
                            includeIntelligence.setVisibility(View.GONE);
                        }
                        LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
                        List<LocalScreen> list = localScreenDao.queryBuilder().list();
                        // Deletes only the first row before inserting, keeping the row setScreen
                        // reads in step with this response; the id is the current time in
                        // milliseconds.
                        if (list != null && list.size() > 0) {
                            LocalScreen localScreen = new LocalScreen();
                            localScreen.setId(System.currentTimeMillis());
                            localScreen.setScreen_json(JsonUtils.setJson(screenBean.getData()));
                            localScreenDao.delete(list.get(0));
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
                        // isShowMsg decides between the server message and the generic network
                        // error text.
                        if (isShowMsg) {
                            showToast(msg);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * Fetches the filter options for the demand's id and applies them to baseScreenUtil2 and the
     * suffixed views, with a loading dialog until the reply or error.
     */
    private void saveScreen2() {
        mask.setVisibility(View.GONE);
        showLoading(getString(R.string.loading));
        Map<String, String> stringMap = new HashMap<>();
        // dataBean must be set from the intent, since its id is read here without a check.
        stringMap.put("id", dataBean.getId() + "");
        BaseRequest.getInstance(this).
                getApiServise(Url.MY_DEMAND_URL).
                getDemandwhere(BaseRequestEntity.newInstance(this).getDatas(stringMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<ScreenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<ScreenBean.DataBean> screenBean) {
                        screenBean.setClassOfT(ScreenBean.DataBean.class);
                        hideLoading();
                        Log.e("123", "回调成功" + screenBean.getCode());
                        dataBean2 = screenBean.getData();
                        baseScreenUtil2.initData(dataBean2);
                        baseScreenUtil2.initScreen(mask, dbArea1, dcArea1, dbPrice1, dcPrice1, dbMore1, dcMore1, dbSort1, dcSort1);

                        baseScreenUtil2.initAreaData();
                        baseScreenUtil2.initPriceData();
                        baseScreenUtil2.initMoreData();
                        baseScreenUtil2.initSortData();
                        baseScreenUtil2.sure(ScreenEnum.all);
                        // As in saveScreen1, the intelligence panel is only revealed when type
                        // still says that tab is active.
                        if (type == 2) {
                            includeAll.setVisibility(View.GONE);
                            includeIntelligence.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            // Closes the loading dialog, showing the message only when the
                            // observer says to.
                            hideLoading(msg);
                        } else {
                            hideLoading();
                        }
                    }
                });
    }


    /**
     * Index 0 selects the all tab, 1 the intelligence tab; any other index changes no tab state
     * but still reaches the fragment switch.
     */
    private void setIndexSelected(int index) {
        switch (index) {
            case 0:
                houseAll.setSelected(true);
                houseIntelligence.setSelected(false);
                includeAll.setVisibility(View.VISIBLE);
                includeIntelligence.setVisibility(View.GONE);
                type = 1;
                // Reusing loaded options avoids a request; sure reapplies them to the bar.
                if (dataBean1 != null) {
                    baseScreenUtil1.initData(dataBean1);
                    baseScreenUtil1.sure(ScreenEnum.all);
                } else {
                    setScreen();
                }
                break;
            case 1:
                houseAll.setSelected(false);
                houseIntelligence.setSelected(true);
                includeAll.setVisibility(View.GONE);
                includeIntelligence.setVisibility(View.VISIBLE);
                // Only the intelligence tab sets this icon; selecting the all tab leaves it
                // unchanged.
                setSrc.setBackgroundResource(R.mipmap.intelligence_set);
                type = 2;
                if (dataBean2 != null) {
                    baseScreenUtil2.initData(dataBean2);
                    baseScreenUtil2.sure(ScreenEnum.all);
                } else {
                    saveScreen2();
                }
                break;
            default:
                break;
        }

        // Tab state above is always refreshed; the fragment transaction only runs when the index
        // changes, e.g. right after initView added the same fragment.
        if (mIndex == index) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(mFragments[mIndex]);
        // 判断此Fragment是否已经添加到FragmentTransaction中

        if (!mFragments[index].isAdded() && fragmentManager.findFragmentByTag(tags[index]) == null) {

            ft.add(R.id.fragment, mFragments[index], tags[index]).show(mFragments[index]);

        } else {

            ft.show(mFragments[index]);
        }
        ft.commit();
        // Recorded after commit so the next call hides this fragment.
        mIndex = index;
    }

    /**
     * Does not call super, so nothing is written to outState and no fragment or view state is
     * saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Requests the user's demands with an empty parameter map and routes by the result: a
     * non-empty list opens MyDemandActivity with type 1, an empty one opens HouseDemandActivity.
     */
    private void getDemandDetails() {
        showLoading(getString(R.string.loading));
        Map<String, String> map = new HashMap<>();
        BaseRequest.getInstance(this)
                .getApiServise(Url.MY_DEMAND_URL)
                .getDemandDetails(BaseRequestEntity.newInstance(this).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<DemandDetails.DataBean>>(this) {
                    @Override
                    public void onSuccess(MReponse<List<DemandDetails.DataBean>> demandDetails) {
                        // The data is written to JSON and read back as a typed list of
                        // DemandDetails.DataBean before its size is checked.
                        String str = JsonUtils.setJson(demandDetails.getData());
                        List<DemandDetails.DataBean> list = JsonUtils.jsonToArrayList(str, DemandDetails.DataBean.class);

                        hideLoading();
                        if (list.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            goToActivity(MyDemandActivity.class, bundle);
                        } else {
                            goToActivity(HouseDemandActivity.class);

                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // An error closes the loading dialog with the server message or, when none
                        // is to be shown, the network error text.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }
}
