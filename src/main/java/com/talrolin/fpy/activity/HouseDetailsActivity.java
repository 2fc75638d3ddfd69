/*
 * Shows the detail screen for one auction property. onCreate binds the views; initView reads the
 * listing id from the intent extras and sets up a static map; initAdapter prepares three embedded
 * lists; initData fetches the listing by that id and fills every view. The response also fills
 * shared fields (houseInfoBean, cover url, links, time differences) that the click handlers, the
 * share dialog and the countdown handler read later, so those work fully only after initData
 * succeeds. Scrolling swaps headers and computes the section offsets that tab clicks scroll to,
 * and a login event reloads the data.
 */
package com.talrolin.fpy.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.adapter.HouseAdapter;
import com.talrolin.fpy.adapter.ImageNumAdapter;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.HouseDetails;
import com.talrolin.fpy.model.HousePosterEntity;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.ScreenshotUtil;
import com.talrolin.fpy.utils.ShareUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.ObservableScrollView;
import com.talrolin.fpy.view.ShareDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
 * Describe:房源
 * Path（路径）:com.talrolin.fpy.activity:
 */
public class HouseDetailsActivity extends BaseActivity implements ObservableScrollView.OnObservableScrollViewListener {

    /**
     * Image carousel of the listing's covers. It gets an adapter only in initBanner, which
     * initData calls only when the response has at least one cover.
     */
    @BindView(R.id.house_banner)
    Banner<String, ImageNumAdapter> houseBanner;
    /**
     * Shown while the scroll offset stays within the banner area. onObservableScrollViewListener
     * hides it when the pinned header and tab strip take over.
     */
    @BindView(R.id.rel_head)
    RelativeLayout relHead;//上面的头部
    @BindView(R.id.liner_start_head)
    LinearLayout linerStartHead;//滑动上去的头部
    /**
     * Made visible together with linerHead only after scrolling past the banner. Its height is
     * subtracted when the section scroll offsets are computed.
     */
    @BindView(R.id.liner_tab)
    LinearLayout linerTab;//tab
    /**
     * Shows the start time. It is selected only while the auction status is 1 or 2, and the end
     * countdown clears the selection when it reaches zero.
     */
    @BindView(R.id.house_state)
    TextView houseState;//状态
    @BindView(R.id.house_address)
    TextView houseAddress;//标题
    @BindView(R.id.house_start_price)
    TextView houseStartPrice;//起拍价
    @BindView(R.id.house_assessment_price)
    TextView houseAssessmentPrice;//市场估价
    /**
     * initData switches this caption between a sale-prepayment label and a bond label, depending
     * on whether the auction type is the sale type.
     */
    @BindView(R.id.house_ty)
    TextView houseTy;//变卖预缴款，保证金
    @BindView(R.id.house_bzj)
    TextView houseBzj;//变卖预缴款，保证金
    @BindView(R.id.house_dj)
    TextView houseDj;//单价
    @BindView(R.id.house_mj)
    TextView houseMj;
    @BindView(R.id.house_nd)
    TextView houseNd;//年代
    @BindView(R.id.house_zx)
    TextView houseZx;//装修
    @BindView(R.id.house_pmlc)
    TextView housePmlc;//拍卖类型
    @BindView(R.id.house_jypt)
    TextView houseJypt;//交易平台
    @BindView(R.id.house_xq)
    TextView houseXq;//小区
    @BindView(R.id.house_jjfd)
    TextView houseJjfd;//减价幅度
    @BindView(R.id.house_jzmj)
    TextView houseJzmj;//商圈
    @BindView(R.id.house_dlc)
    TextView housedLc;//地理位置
    @BindView(R.id.house_lc)
    TextView houseLc;//楼层
    @BindView(R.id.house_hx)
    TextView houseHx;//户型
    @BindView(R.id.house_dhx)
    TextView housedHx;//建筑面积
    @BindView(R.id.house_zkl)
    TextView houseZkl;//折扣率
    @BindView(R.id.house_yt)
    TextView houseYt;//用途
    @BindView(R.id.house_details_address)
    TextView houseDetailsAddress;//详细地址
    @BindView(R.id.house_czdw)
    TextView houseCzdw;//法院
    @BindView(R.id.img_examine_house)
    ImageView imgExamineHouse;
    @BindView(R.id.house_fdjsq)
    TextView houseFdjsq;//费用测算
    @BindView(R.id.liner_lspm)
    LinearLayout linerLspm;
    @BindView(R.id.recycle_history)
    RecyclerView recycleHistory;//历史拍卖
    @BindView(R.id.liner_cjls)
    LinearLayout linerCjls;
    @BindView(R.id.recycle_village_history)
    RecyclerView recycleVillageHistory;//最近成交记录
    @BindView(R.id.liner_fjfy)
    LinearLayout linerFjfy;
    @BindView(R.id.recycle_nearby)
    RecyclerView recycleNearby;//附近房源
    @BindView(R.id.liner_jbxx)
    LinearLayout linerJbxx;//基本信息
    @BindView(R.id.tab_jbxx)
    TextView tabJbxx;
    @BindView(R.id.tab_wzzb)
    TextView tabWzzb;
    @BindView(R.id.tab_lspm)
    TextView tabLspm;
    @BindView(R.id.tab_cjls)
    TextView tabCjls;
    @BindView(R.id.tab_fjfy)
    TextView tabFjfy;
    @BindView(R.id.house_map)
    MapView houseMap;//地图
    @BindView(R.id.liner_wzzb)
    LinearLayout linerWzzb;//位置坐标
    @BindView(R.id.house_scrollview)
    ObservableScrollView houseScrollview;
    @BindView(R.id.tv_clinch_deal_price)
    TextView tvClinchDealPrice;//成交价格
    @BindView(R.id.ll_clinch_deal)
    LinearLayout llClinchDeal;//成交价格隐藏布局
    @BindView(R.id.house_tab_num)
    TextView houseTabNum;//流拍次数
    @BindView(R.id.house_tab_discount)
    TextView houseTabDiscount;//折扣
    @BindView(R.id.house_tab_type)
    TextView houseTabType;//房源类型
    /**
     * Bottom bar with the favourite and reminder controls. It is visible only while the auction
     * status is 2 or lower.
     */
    @BindView(R.id.house_collect)
    RelativeLayout houseCollect;//底部收藏布局
    @BindView(R.id.image_collect)
    ImageView imageCollect;//收藏
    @BindView(R.id.image_recommend)
    ImageView imageRecommend;//推荐
    @BindView(R.id.ll_jypt)
    LinearLayout llJypt;//交易平台布局
    /**
     * Its selected state is what onViewClicked reads to choose between deleting and adding a
     * reminder. Every place that changes the selection also sets the matching text.
     */
    @BindView(R.id.house_remind)
    TextView houseRemind;//设置提醒
    @BindView(R.id.liner_head)
    LinearLayout linerHead;//隐藏的头部
    @BindView(R.id.liner_head_title)
    TextView linerHeadTitle;//隐藏的头部标题
    /**
     * Caption for houseCountDown. initData and the handler switch it between start countdown, end
     * countdown and auction ended.
     */
    @BindView(R.id.auction_type)
    TextView auctionType;//开拍倒计时
    @BindView(R.id.house_count_down)
    TextView houseCountDown;//倒计时
    //tab距离顶部
    private int jbxxHeight;
    /**
     * These four fields hold cumulative scroll offsets at which each section begins below the
     * pinned header. Each scroll callback recalculates them. They stay 0 until the first scroll,
     * so a tab click before then scrolls to the top.
     */
    private int wzzbHeight;
    private int lspmHeight;
    private int cjlsHeight;
    /**
     * Sent as the request key by the details, poster and favourite calls, and passed to the
     * mini-program share. It stays null when the intent has no extras.
     */
    private String id;//房源id
    /**
     * Trimmed first cover URL. Every share option treats an empty value as a delisted listing and
     * shows a toast instead of sharing.
     */
    private String url = "";//首图
    /**
     * A value of 0 means no community is linked, and the community click then does nothing.
     */
    private int villageId;//小区id
    private BaiduMap mBaiduMap;
    private String shareLink;//分享链接
    private String examineHouseLink;//看房链接
    /**
     * Written into the countdown view when the end countdown runs out.
     */
    private String endTime = "";//结束时间
    /**
     * Remaining count shown by the countdown. It drops by one only on the tick after ms reaches 0.
     */
    private int limitTime = 0;
    /**
     * Counts 100 ms ticks from 9 down to 0. The tick after 0 resets it to 9 and lowers limitTime,
     * so one limitTime unit lasts ten ticks, about one second.
     */
    private int ms = 9;//毫秒
    /**
     * Time differences copied from the response. The status-2 end countdown runs for limitTimeEnd
     * minus limitTimeStart.
     */
    private int limitTimeStart = 0;
    private int limitTimeEnd = 0;
    /**
     * Null until initData first succeeds. The map click handlers check for null, so they do
     * nothing before the data arrives.
     */
    private HouseDetails.DataBean.HouseInfoBean houseInfoBean;
    private ShareDialog shareDialog;

    /**
     * Each adapter keeps a reference to its backing list. The lists are therefore cleared and
     * refilled in place, never replaced, and the adapter is notified afterwards.
     */
    private CommonAdapter adapterHistory;//历史拍卖
    private List<HouseDetails.DataBean.HistoryBean> listHistory = new ArrayList<>();
    private CommonAdapter adapterVillageHistory;//成交价格
    private List<HouseDetails.DataBean.SuccessHistoryBean> listSuccess = new ArrayList<>();
    private HouseAdapter adapterNear;//附近房源
    private List<IndexBean.DataBean.HotHouseBean> listNear = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. The content view must exist before ButterKnife binds
        // to it, and binding must come before initView, initAdapter and initData touch the bound
        // views. The EventBus registration is paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_house_details_new);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initData();
    }

    private void initView() {
        houseScrollview.setOnObservableScrollViewListener(this);
        // Without extras, id stays null and the details request is sent with a null id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        // The map acts as a static preview: its zoom buttons are hidden and every gesture is
        // turned off below. Taps on the map area open HouseDetailsMapActivity instead.
        houseMap.showZoomControls(false);
        mBaiduMap = houseMap.getMap();//设置百度地图样式
        // NORMAL mode with a custom marker bitmap. The location marker is reused to mark the
        // listing's position, which location() sets once the data has loaded.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory
                .fromResource(R.mipmap.house_details_location)));
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setAllGesturesEnabled(false);    // 所有手势
        mUiSettings.setScrollGesturesEnabled(false);  // 设置view是否能通过手势来移动地图，默认true
        mUiSettings.setCompassEnabled(false);    // 设置是否显示指南针
        mUiSettings.setZoomGesturesEnabled(false); // 通过手势缩放地图
        mUiSettings.setDoubleClickZoomEnabled(false);     // 指示是否允许双击操作来缩放地图
        mUiSettings.setEnlargeCenterWithDoubleClickEnable(false);    // 设置双击是否以屏幕中心进行缩放
        mUiSettings.setOverlookingGesturesEnabled(false);     // 设置是否允许通过手势俯视地图
        mUiSettings.setRotateGesturesEnabled(false);      // 设置是否允许通过手势旋转地图
        mUiSettings.setTwoTouchClickZoomEnabled(false);     // 设置双指单击是否允许缩放地图
        // Hides the map view's second child only when it is an ImageView or ZoomControls. A child
        // of any other type at that index is left visible.
        View child = houseMap.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        //设置定位属性
        mBaiduMap.setMyLocationEnabled(true);
        // Highlights the first tab to match the initial scroll offset of 0.
        setView(1);
    }

    @OnClick({R.id.back, R.id.house_xq, R.id.tab_jbxx, R.id.tab_wzzb, R.id.tab_lspm, R.id.tab_cjls, R.id.tab_fjfy, R.id.house_fdjsq, R.id.tv_bg, R.id.house_share, R.id.house_black_share, R.id.house_remind, R.id.house_collect, R.id.house_recommend, R.id.house_map, R.id.house_details_address, R.id.house_back_black, R.id.ll_conditions, R.id.srl_conditions, R.id.house_jypt, R.id.ll_map})
    public void onViewClicked(View view) {
        // One handler serves every listed id. Several ids share a branch: the two share buttons,
        // the two back buttons and the five map-related views.
        switch (view.getId()) {
            case R.id.house_black_share:
            case R.id.house_share:
                share();
                break;
            case R.id.house_jypt://交易平台链接
                // examineHouseLink is the source URL from the response. initData shows this row
                // only when that URL is non-empty.
                openBrowser(HouseDetailsActivity.this, examineHouseLink);
                break;
            case R.id.house_details_address://复制地址
                ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // An empty address puts an empty string on the clipboard, and the success toast
                // still shows.
                String txt = (!TextUtils.isEmpty(houseDetailsAddress.getText().toString()) ? houseDetailsAddress.getText().toString() : "");
                copy.setText(txt);
                showToast("复制地址成功");
                break;
            case R.id.tv_bg:
            case R.id.ll_map:
            case R.id.house_map:
            case R.id.ll_conditions:
            case R.id.srl_conditions:
                // Opens the full map with the raw lat and lng strings and the listing name. Before
                // the data loads, houseInfoBean is null and the click does nothing.
                if (houseInfoBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", houseInfoBean.getLat());
                    bundle.putString("lng", houseInfoBean.getLng());
                    bundle.putString("name", houseInfoBean.getName());
                    goToActivity(HouseDetailsMapActivity.class, bundle);
                }
                break;
            case R.id.house_fdjsq://费用预测算
                // Opens a fixed cost-estimation page in the shared web activity. It does not
                // depend on the loaded listing.
                Intent intent = new Intent(HouseDetailsActivity.this, BaseWebActivity.class);
                intent.putExtra("url", Url.FYCS_URL);
                intent.putExtra("title", getString(R.string.cost_estimation));
                startActivity(intent);
                break;
            case R.id.house_xq:
                // Opens the community page only when the listing has a non-zero community id and
                // its view flag equals "1".
                if (villageId != 0) {
                    if (houseInfoBean.getHouse_village_view().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(villageId));
                        goToActivity(VillageDetailsActivity.class, bundle);
                    }
                }
                break;
            case R.id.back:
            case R.id.house_back_black:
                finishThis();
                break;
            case R.id.tab_jbxx:
                // Each tab scrolls to the offset the last scroll callback computed and highlights
                // itself. The scroll callback then runs setView again for the new position.
                houseScrollview.scrollTo(0, 0);
                setView(1);
                break;
            case R.id.tab_wzzb:
                houseScrollview.scrollTo(0, jbxxHeight);
                setView(2);
                break;
            case R.id.tab_lspm:
                houseScrollview.scrollTo(0, wzzbHeight);
                setView(3);
                break;
            case R.id.tab_cjls:
                houseScrollview.scrollTo(0, lspmHeight);
                setView(4);
                break;
            case R.id.tab_fjfy:
                houseScrollview.scrollTo(0, cjlsHeight);
                setView(5);
                break;
            case R.id.house_remind://提醒
                // The "loginState" preference gates both toggles. Logged-out users go to the login
                // transition screen, and the later login event makes onEventLogin reload the
                // details.
                if (SpUtils.getBoolean(this, "loginState", false)) {
                    // Reminders use type "2". The button's current selection decides whether this
                    // click deletes or adds.
                    if (houseRemind.isSelected()) {
                        deleteCollectOrRemind("2");
                    } else {
                        addCollectOrRemind("2");
                    }
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
            case R.id.house_recommend:
            case R.id.house_collect:
                if (SpUtils.getBoolean(this, "loginState", false)) {
                    // The two favourite images always share one state. If either is selected, the
                    // click removes the favourite; otherwise it adds one.
                    if (!imageCollect.isSelected() && !imageRecommend.isSelected()) {
                        addCollectOrRemind("1");
                    } else {
                        deleteCollectOrRemind("1");
                    }
                    // The flag is written as soon as the request is sent, before the server has
                    // answered.
                    SpUtils.saveBoolean(true, this, "isOperating");
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // Banner playback starts here and stops in onStop, following the activity's visibility.
        super.onStart();
        if (houseBanner != null) {
            houseBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (houseBanner != null) {
            houseBanner.stop();
        }
    }

    private void initAdapter() {
        //历史拍卖
        adapterHistory = new CommonAdapter<HouseDetails.DataBean.HistoryBean>(listHistory,
                R.layout.item_history_auction, this) {
            @Override
            public CommonViewHolder setViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder,
                                   int position,
                                   HouseDetails.DataBean.HistoryBean historyBean) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.itemHistoryTitle.setText(historyBean.getTypename());
                holder.itemHistoryStart.setText(historyBean.getStart_time());
                holder.itemHistoryEnd.setText(historyBean.getEnd_time());
                // The price is the raw price string joined directly to its unit string, with no
                // formatting.
                holder.itemHistoryPrice.setText(historyBean.getInitial_price() + historyBean.getInitial_price_unit());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleHistory.setLayoutManager(layoutManager);
        recycleHistory.setAdapter(adapterHistory);

        //最近成交
        adapterVillageHistory = new CommonAdapter<HouseDetails.DataBean.SuccessHistoryBean>(listSuccess,
                R.layout.item_village_history, this) {
            @Override
            public CommonViewHolder setViewHolder(View itemView, int viewType) {
                return new ViewHolderVillage(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder,
                                   int position,
                                   HouseDetails.DataBean.SuccessHistoryBean successHistoryBean) {
                ViewHolderVillage holder = (ViewHolderVillage) viewHolder;
                holder.itemState.setText(successHistoryBean.getType());
                // The cover image is loaded through GlideUtils into the row image, with an extra
                // argument of 3.
                GlideUtils.loadImageViewYuanJ(HouseDetailsActivity.this, successHistoryBean.getCover(), holder.itemImage, 3);
                holder.itemTitle.setText(successHistoryBean.getTitle());
                // isNullDiscount formats the discount into itemDiscount with mode 0, and may hide
                // that view.
                OftenUtils.isNullDiscount(successHistoryBean.getDiscount() + "", holder.itemDiscount, getString(R.string.fracture), 0);
                // When the discount view ends up hidden, its separator line is hidden too.
                if ((holder.itemDiscount.getVisibility() == View.GONE)) {
                    holder.tvLine.setVisibility(View.GONE);
                }
                // The unit price is written through conversionPrice with a per-square-metre
                // suffix.
                OftenUtils.conversionPrice(successHistoryBean.getDanjia(), holder.itemAveragePrice, "/㎡");
                holder.itemSize.setText(successHistoryBean.getBuild_area() + getString(R.string.square_meter));
                holder.itemPrice.setText(successHistoryBean.getFinal_price() + successHistoryBean.getFinal_price_unit());
            }
        };
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleVillageHistory.setLayoutManager(layoutManager);
        recycleVillageHistory.setAdapter(adapterVillageHistory);

        //附近房源
        adapterNear = new HouseAdapter(R.layout.item_index_house, listNear);
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleNearby.setLayoutManager(layoutManager);
        recycleNearby.setAdapter(adapterNear);
        // An is_shelf value of "0" marks a delisted listing and only shows a toast. Any other
        // value, including empty or null, opens a new instance of this activity for that item's
        // id.
        adapterNear.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(listNear.get(position).getIs_shelf()) &&
                        listNear.get(position).getIs_shelf().equals("0")) {
                    showToast("当前房源已下架");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(listNear.get(position).getId()));
                    goToActivity(HouseDetailsActivity.class, bundle);
                }
            }
        });
    }

    @OnClick(R.id.ll_jypt)
    public void onViewClicked() {
    }

    private void initData() {
        // Posts {"id": id} to the details endpoint. The request runs on the IO scheduler and the
        // callbacks arrive on the main thread, so they can update views directly.
        showLoading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL)
                .getHouseDetails(BaseRequestEntity.newInstance(this).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<HouseDetails.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<HouseDetails.DataBean> mReponse) {
                        mReponse.setClassOfT(HouseDetails.DataBean.class);
                        // The listing block is read once. Its ids, links, end time and two time
                        // differences are copied into fields that the clicks, the share dialog and
                        // the countdown use later.
                        houseInfoBean = mReponse.getData().getHouse_info();
                        villageId = houseInfoBean.getVillage_id();
                        shareLink = houseInfoBean.getShare_link();
                        examineHouseLink = houseInfoBean.getSource_url();
                        endTime = houseInfoBean.getEnd_time();
                        limitTimeStart = houseInfoBean.getDiff_start_time();
                        limitTimeEnd = houseInfoBean.getDiff_end_time();
                        //折扣
                        OftenUtils.isNullDiscount(houseInfoBean.getDiscount() + "", houseTabDiscount, getString(R.string.fracture), 0);
                        //流拍次数
                        OftenUtils.isNullB(houseInfoBean.getType(), houseTabNum, "");
                        //房源类型
                        OftenUtils.isNullB(houseInfoBean.getType_name(), houseTabType, "");
                        // An isAttention of 0 means not favourited. Any other value marks both
                        // favourite images as selected.
                        if (houseInfoBean.getIsAttention() == 0) {
                            imageCollect.setSelected(false);
                            imageRecommend.setSelected(false);
                        } else {
                            imageCollect.setSelected(true);
                            imageRecommend.setSelected(true);
                        }
                        // The same rule applies to isRemind, and the button text is switched to
                        // match the selection.
                        if (houseInfoBean.getIsRemind() == 0) {
                            houseRemind.setSelected(false);
                            houseRemind.setText("设置提醒");
                        } else {
                            houseRemind.setSelected(true);
                            houseRemind.setText("取消提醒");
                        }
                        houseState.setText("开拍时间 " + houseInfoBean.getStart_time());
                        List<String> list = new ArrayList<>();
                        // Only a non-empty cover list feeds the banner. The first trimmed cover
                        // also becomes url, which every share option requires.
                        if (houseInfoBean.getCover().size() > 0) {
                            url = houseInfoBean.getCover().get(0).trim();
                            for (String cover : houseInfoBean.getCover()) {
                                list.add(cover.trim());
                            }
                            initBanner(list);
                        }
                        // Status 1 or 2 shows the reminder button and selects the state view. Any
                        // other status hides the button.
                        if (houseInfoBean.getAuction_status() == 1 || houseInfoBean.getAuction_status() == 2) {
                            houseRemind.setVisibility(View.VISIBLE);
                            houseState.setSelected(true);
                        } else {
                            houseRemind.setVisibility(View.GONE);
                            houseState.setSelected(false);
                        }
                        houseAddress.setText("" + houseInfoBean.getTitle());
                        linerHeadTitle.setText("" + houseInfoBean.getTitle());
                        String startPrice = houseInfoBean.getInitial_price() + houseInfoBean.getInitial_price_unit();
                        String marketPrice = houseInfoBean.getMarket_price() + houseInfoBean.getMarket_price_unit();
                        // Both prices are formatted by OftenUtils.decimal from the raw value and
                        // unit, with 2 as the third argument.
                        houseStartPrice.setText(OftenUtils.decimal(houseInfoBean.getInitial_price(),
                                houseInfoBean.getInitial_price_unit(), 2));
                        houseAssessmentPrice.setText(OftenUtils.decimal(houseInfoBean.getMarket_price(),
                                houseInfoBean.getMarket_price_unit(), 2));
                        // For the sale type, the deposit field shows the initial price through
                        // isNullDiscount with mode 1. Every other type shows the bond, formatted
                        // by isNullP with the currency sign.
                        if (houseInfoBean.getType().equals("变卖")) {
                            houseTy.setText("变卖预缴款：");
                            OftenUtils.isNullDiscount(houseInfoBean.getInitial_price(), houseBzj,
                                    houseInfoBean.getInitial_price_unit(), 1);
                        } else {
                            houseTy.setText("保证金：");
                            houseBzj.setText(OftenUtils.isNullP(houseInfoBean.getBond(), "￥", OftenUtils.TypeStyleEnum.noUnit));
                        }
                        houseDj.setText(OftenUtils.isNull(houseInfoBean.getDanjia(), "元/㎡", OftenUtils.TypeStyleEnum.noUnit));
                        houseNd.setText(OftenUtils.isNull(houseInfoBean.getBuild_time(), "年", OftenUtils.TypeStyleEnum.noUnit));
                        houseZx.setText(OftenUtils.isNull(houseInfoBean.getRenovation_type(), ""));
                        housePmlc.setText(houseInfoBean.getType() != null ? houseInfoBean.getType() : "");
                        houseJypt.setText(OftenUtils.isNull(houseInfoBean.getSource_type(), ""));
                        houseXq.setText(OftenUtils.isNull(houseInfoBean.getName(), ""));
                        houseJjfd.setText(OftenUtils.isNullP(houseInfoBean.getPrice_lower_offset(), "￥", OftenUtils.TypeStyleEnum.noUnit));
                        houseJzmj.setText(OftenUtils.isNull(houseInfoBean.getBusiness_name(), ""));
                        housedLc.setText(OftenUtils.isNull(houseInfoBean.getArea_name(), ""));
                        houseLc.setText(OftenUtils.isNull(houseInfoBean.getFloor(), getString(R.string.floor), OftenUtils.TypeStyleEnum.noUnit));
                        houseHx.setText(OftenUtils.isNull(houseInfoBean.getBedroom(), ""));
                        housedHx.setText(OftenUtils.isNull(houseInfoBean.getBuild_area(), getString(R.string.square_meter)));
                        OftenUtils.isNullDiscount(houseInfoBean.getDiscount() + "", houseZkl, getString(R.string.fracture), 2);
                        houseYt.setText(OftenUtils.isNull(houseInfoBean.getType_name(), ""));
                        houseDetailsAddress.setText(OftenUtils.isNull(houseInfoBean.getAddress(), ""));
                        houseCzdw.setText(OftenUtils.isNull(houseInfoBean.getCourt_name(), ""));
                        // The trading-platform row appears only when a source URL exists, so its
                        // link click always has a target.
                        if (!TextUtils.isEmpty(houseInfoBean.getSource_url())) {
                            llJypt.setVisibility(View.VISIBLE);
                        } else {
                            llJypt.setVisibility(View.GONE);
                        }
                        // Status 2 or lower starts the countdown, beginning from the start
                        // difference. Pending messages are removed first, so a reload from
                        // onEventLogin cannot run two tick chains at once. The first tick fires
                        // after 1000 ms. The deal price is hidden and the bottom bar is shown.
                        if (houseInfoBean.getAuction_status() <= 2) {
                            auctionType.setText("开拍倒计时");
                            limitTime = limitTimeStart;
                            handler.removeCallbacksAndMessages(null);
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessageDelayed(msg, 1000);
                            llClinchDeal.setVisibility(View.GONE);
                            houseCollect.setVisibility(View.VISIBLE);
                        } else {
                            // Statuses above 2 show the ended caption and the end time, and hide
                            // the bottom bar. The deal price appears only for status 3 with a
                            // non-empty final price. It is formatted with 1 as the third argument,
                            // using an empty unit when the unit is null.
                            auctionType.setText("拍卖结束");
                            houseCountDown.setText(!TextUtils.isEmpty(houseInfoBean.getEnd_time())
                                    ? houseInfoBean.getEnd_time() : "");//拍卖结束
                            houseCollect.setVisibility(View.GONE);
                            if (houseInfoBean.getAuction_status() == 3) {
                                if (houseInfoBean.getFinal_price() != null && !houseInfoBean.getFinal_price().isEmpty()) {
                                    llClinchDeal.setVisibility(View.VISIBLE);
                                    tvClinchDealPrice.setText(OftenUtils.decimal(houseInfoBean.getFinal_price(),
                                            houseInfoBean.getFinal_price_unit() != null
                                                    ? houseInfoBean.getFinal_price_unit() : "", 1));
                                } else {
                                    llClinchDeal.setVisibility(View.GONE);
                                }
                            } else {
                                llClinchDeal.setVisibility(View.GONE);
                            }
                        }
                        // Each list is refilled and its adapter notified when the list is
                        // non-empty. Otherwise both the section and its tab are hidden, and the
                        // scroll callback then gives that section zero height.
                        if (mReponse.getData().getHistory().size() > 0) {
                            listHistory.clear();
                            listHistory.addAll(mReponse.getData().getHistory());
                            adapterHistory.notifyDataSetChanged();
                        } else {
                            linerLspm.setVisibility(View.GONE);
                            tabLspm.setVisibility(View.GONE);
                        }
                        if (mReponse.getData().getSuccess_history().size() > 0) {
                            listSuccess.clear();
                            listSuccess.addAll(mReponse.getData().getSuccess_history());
                            adapterVillageHistory.notifyDataSetChanged();
                        } else {
                            linerCjls.setVisibility(View.GONE);
                            tabCjls.setVisibility(View.GONE);
                        }
                        if (mReponse.getData().getNearData().size() > 0) {
                            listNear.clear();
                            listNear.addAll(mReponse.getData().getNearData());
                            adapterNear.notifyDataSetChanged();
                        } else {
                            linerFjfy.setVisibility(View.GONE);
                            tabFjfy.setVisibility(View.GONE);
                        }
                        hideLoadingSleep();
                        // Runs last. The lat and lng strings must parse as doubles, and the map is
                        // then centred on that point.
                        location(mBaiduMap, Double.parseDouble(houseInfoBean.getLat()), Double.parseDouble(houseInfoBean.getLng()));
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String message, int code) {
                        // Shows the server's message when isShowMsg is true; otherwise shows the
                        // generic network-error string.
                        if (isShowMsg) {
                            hideLoading(message);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * Runs both countdowns on the main looper: what 1 is the start countdown and what 2 is the end
     * countdown. Each message first advances the ms and limitTime pair, then re-posts itself after
     * 100 ms while time remains. Returning false lets the Handler's own handleMessage run, which
     * is not overridden here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Example: with limitTime 3 and ms 9, nine ticks bring ms down to 0. The tenth tick
            // lowers limitTime to 2 and resets ms to 9.
            if (ms == 0) {
                limitTime--;
                ms = 9;
            } else {
                ms--;
            }
            switch (msg.what) {
                case 1://开拍倒计时
                    // Status 1 keeps ticking while limitTime is above 0. At 0 or below, it shows
                    // the time with 0 tenths and posts nothing more. Other statuses below 3 only
                    // advance the counters once.
                    if (houseInfoBean.getAuction_status() == 1) {
                        if (limitTime > 0) {
                            houseCountDown.setText(OftenUtils.changeTime(limitTime, ms));
                            Message mg = new Message();
                            mg.what = 1;
                            handler.sendMessageDelayed(mg, 100);
                        } else {
                            houseCountDown.setText(OftenUtils.changeTime(limitTime, 0));//拍卖开始
                        }
                    } else if (houseInfoBean.getAuction_status() == 2) {
                        // For status 2, the first what-1 tick switches to the end countdown. For
                        // example, start 60 and end 3660 give limitTime 3600 and start the what-2
                        // chain. If end does not exceed start, the caption changes and the current
                        // limitTime is shown once with no further ticks.
                        if (limitTimeEnd > limitTimeStart) {
                            auctionType.setText("结束倒计时");
                            limitTime = limitTimeEnd - limitTimeStart;
                            Message mg = new Message();
                            mg.what = 2;
                            handler.sendMessageDelayed(mg, 100);
                        } else {
                            auctionType.setText("结束倒计时");
                            houseCountDown.setText(OftenUtils.changeTime(limitTime, 0));//拍卖开始
                        }
                    }
                    break;
                case 2://结束倒计时
                    // The same text is written twice per tick. Then the next 100 ms tick is posted
                    // while time remains.
                    if (limitTime > 0) {
                        houseCountDown.setText(OftenUtils.changeTime(limitTime, ms));
                        houseCountDown.setText(OftenUtils.changeTime(limitTime, ms));
                        Message mg = new Message();
                        mg.what = 2;
                        handler.sendMessageDelayed(mg, 100);
                    } else {
                        // At zero, the screen switches to the ended state: the end time is shown,
                        // the reminder is hidden, the state is unselected and all pending messages
                        // are removed. The deal price shows only if the status loaded by initData
                        // is 3 and a final price is present.
                        auctionType.setText("拍卖结束");
                        houseCountDown.setText(endTime);
                        houseRemind.setVisibility(View.GONE);
                        houseState.setSelected(false);
                        handler.removeCallbacksAndMessages(null);
                        if (houseInfoBean.getAuction_status() == 3) {
                            if (houseInfoBean.getFinal_price() != null && !houseInfoBean.getFinal_price().isEmpty()) {
                                llClinchDeal.setVisibility(View.VISIBLE);
                                tvClinchDealPrice.setText(OftenUtils.decimal(houseInfoBean.getFinal_price(),
                                        houseInfoBean.getFinal_price_unit() != null
                                                ? houseInfoBean.getFinal_price_unit() : "", 1));
                            } else {
                                llClinchDeal.setVisibility(View.GONE);
                            }
                        } else {
                            llClinchDeal.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
            return false;
        }
    });

    private void getSharePostenter(String type) {
        // Fetches poster data for this listing and needs the agent, house and code objects to be
        // non-null; otherwise it shows a delisted toast. Type "SharePostenter" opens the poster
        // screen. Any other type downloads the image at the code object's URL and saves it through
        // share(..., "save").
        showLoading(getString(R.string.loading));
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL)
                .getHousePoster(BaseRequestEntity.newInstance(this).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<HousePosterEntity.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<HousePosterEntity.DataBean> mReponse) {
                        mReponse.setClassOfT(HousePosterEntity.DataBean.class);
                        hideLoading();
                        if (mReponse.getData().getAgent() != null && mReponse.getData().getHouse() != null && mReponse.getData().getWx_code() != null) {
                            if (type.equals("SharePostenter")) {
                                Bundle bundle = new Bundle();
                                // The whole data object is serialised with fastjson into the
                                // "data" extra for the poster screen.
                                bundle.putString("data", JSON.toJSONString(mReponse.getData()));
                                goToActivity(SharePostenterActivity.class, bundle);
                            } else {
                                share(mReponse.getData().getWx_code().getUrl(), "save");
                            }
                        } else {
                            hideLoading();
                            showToast("房源已下架");
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String message, int code) {
                        if (isShowMsg) {
                            hideLoading(message);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    //改变tab字体大小状态
    private void setView(int type) {
        // Highlights exactly one tab: 1 basic info, 2 location, 3 auction history, 4 recent deals,
        // 5 nearby. Any other value changes nothing.
        switch (type) {
            case 1:
                tabJbxx.setSelected(true);
                tabWzzb.setSelected(false);
                tabLspm.setSelected(false);
                tabCjls.setSelected(false);
                tabFjfy.setSelected(false);
                break;
            case 2:
                tabJbxx.setSelected(false);
                tabWzzb.setSelected(true);
                tabLspm.setSelected(false);
                tabCjls.setSelected(false);
                tabFjfy.setSelected(false);
                break;
            case 3:
                tabJbxx.setSelected(false);
                tabWzzb.setSelected(false);
                tabLspm.setSelected(true);
                tabCjls.setSelected(false);
                tabFjfy.setSelected(false);
                break;
            case 4:
                tabJbxx.setSelected(false);
                tabWzzb.setSelected(false);
                tabLspm.setSelected(false);
                tabCjls.setSelected(true);
                tabFjfy.setSelected(false);
                break;
            case 5:
                tabJbxx.setSelected(false);
                tabWzzb.setSelected(false);
                tabLspm.setSelected(false);
                tabCjls.setSelected(false);
                tabFjfy.setSelected(true);
                break;
        }
    }

    private void initBanner(final List<String> urlList) {
        if (houseBanner != null) {
            // The adapter, the click listener and the lifecycle observer are attached in one
            // chain. The lifecycle observer ties the banner to this activity's lifecycle.
            houseBanner
                    .setAdapter(new ImageNumAdapter(urlList, this) {
                    })
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object o, int position) {//监听回调
                            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder =
                                    new BGAPhotoPreviewActivity.IntentBuilder(HouseDetailsActivity.this);
                            // A single cover opens a one-photo preview. Several covers pass the
                            // whole list with the clicked position. The cast holds because
                            // initData builds the list as an ArrayList.
                            if (urlList.size() == 1) {
                                photoPreviewIntentBuilder.previewPhoto(urlList.get(position));
                            } else if (urlList.size() > 1) {
                                photoPreviewIntentBuilder
                                        .previewPhotos((ArrayList<String>) urlList)
                                        .currentPosition(position);
                            }
                            startActivity(photoPreviewIntentBuilder.build());
                        }
                    })
                    .addBannerLifecycleObserver(this);
            // Automatic looping is turned off after setup, so pages change only when the user
            // swipes.
            houseBanner.isAutoLoop(false);
        }
    }

    private void location(BaiduMap baiduMap, double lat, double lng) {
        // Moves the location marker onto the listing, then animates the camera to centre on it at
        // zoom level 16.
        MyLocationData locData = new MyLocationData.Builder().latitude(lat).longitude(lng).build();
        baiduMap.setMyLocationData(locData);
        LatLng ll = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(16.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public void share() {
        // A new dialog is created on every call, and onDestroy dismisses the latest one. All four
        // options need a network connection and a non-empty cover url. Left downloads the cover
        // and shares it as bytes, middle opens the poster, right shares a link, and code saves the
        // code image.
        shareDialog = new ShareDialog(this, true);
        shareDialog.show();
        shareDialog.setDialogListener(new ShareDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                if (OftenUtils.isNetworkAvailable(HouseDetailsActivity.this)) {
                    if (!url.equals("")) {
                        showLoading(getString(R.string.loading));
                        share(url, "share");
                    } else {
                        showToast("房源已下架");
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
            }

            @Override
            public void onMiddle() {
                if (OftenUtils.isNetworkAvailable(HouseDetailsActivity.this)) {
                    if (!url.equals("")) {
                        getSharePostenter("SharePostenter");
                    } else {
                        showToast("房源已下架");
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
            }

            @Override
            public void onRight() {
                if (OftenUtils.isNetworkAvailable(HouseDetailsActivity.this)) {
                    if (!url.equals("")) {
                        // share_desc is passed as both the title and the description, along with
                        // the share link and the cover as the thumbnail.
                        ShareUtils.shareLinK(HouseDetailsActivity.this, houseInfoBean.getShare_desc(),
                                houseInfoBean.getShare_desc(), shareLink, url);
                    } else {
                        showToast("房源已下架");
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
            }

            @Override
            public void onCode() {
                if (OftenUtils.isNetworkAvailable(HouseDetailsActivity.this)) {
                    if (!url.equals("")) {
                        getSharePostenter("SaveQRCode");
                    } else {
                        showToast("房源已下架");
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
            }

            @Override
            public void onCancel() {
                shareDialog.dismiss();
            }
        });
    }

    //下载图片后保存到本地或分享
    public void share(final String params, final String type) {
        // Runs on a new thread because Android does not allow network I/O on the main thread. Any
        // UI work is posted back with runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(params);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);//允许输入流，即允许下载
                    conn.connect();//使用URLConnection对象重新打开和连接到所引用的资源。如果已经连接，则不起作用
                    is = conn.getInputStream();  //获取输入流，此时才真正建立链接
                    Log.e("bo", conn.getResponseCode() + "");
                    // Only a 200 response is decoded. Any other code skips straight to the finally
                    // block.
                    if (conn.getResponseCode() == 200) {
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        // The decoded bitmap is scaled by compressScale before it is either saved
                        // or shared.
                        bitmap = OftenUtils.compressScale(bitmap);
                        if (type.equals("save")) {
                            ScreenshotUtil.saveImageToGallery(bitmap, HouseDetailsActivity.this);
                            hideLoading();
                            // The toast is posted to the main thread, so this worker thread can
                            // finish and close its stream and connection.
                            runOnUiThread(() -> showToast("下载成功"));
                        } else if (type.equals("share")) {
                            // Builds a thumbnail with imageZoom(bitmap, 127.0) and compresses it
                            // to JPEG at quality 90. The resulting bytes are handed to
                            // ShareUtils.shareXcx on the main thread, together with the id and
                            // share_wechat.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            Bitmap thumbBmp = OftenUtils.imageZoom(bitmap, 127.0);
                            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                            byte[] bytes = baos.toByteArray();
                            hideLoading();
                            runOnUiThread(() -> ShareUtils.shareXcx(HouseDetailsActivity.this, id,
                                    houseInfoBean.getShare_wechat(), bytes));
                        }
                    }
                } catch (Exception e) {
                    // Any failure here, such as a bad URL, an I/O error or a decode error, is
                    // logged and the loading dialog is hidden.
                    e.printStackTrace();
                    hideLoading();
                } finally {
                    // Closes the stream before disconnecting. This runs whether the download
                    // succeeded, was skipped or failed.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    private void addCollectOrRemind(final String cType) {
        // A c_type of "1" is a favourite and "2" is a reminder, and r_type is always "1". On
        // success, the matching views are selected. On error, only a message shows and the views
        // stay unchanged.
        showLoading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("c_type", cType);
        map.put("r_type", "1");
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .addCollect(BaseRequestEntity.newInstance(this).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> mReponse) {
                        mReponse.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        showToast("添加成功");
                        if (cType.equals("1")) {
                            imageCollect.setSelected(true);
                            imageRecommend.setSelected(true);
                        } else {
                            houseRemind.setSelected(true);
                            houseRemind.setText("取消提醒");
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String message, int code) {
                        if (isShowMsg) {
                            hideLoading(message);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    private void deleteCollectOrRemind(final String cType) {
        showLoading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        // The delete endpoint takes the id under "ids", where the add endpoint uses "id". The
        // other parameters match.
        map.put("ids", id);
        map.put("c_type", cType);
        map.put("r_type", "1");
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .deleteCollect(BaseRequestEntity.newInstance(this).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> mReponse) {
                        hideLoading();
                        mReponse.setClassOfT(OftenBean.DataBean.class);
                        showToast("取消成功");
                        // Type "1" clears both favourite images. Any other type clears the
                        // reminder and restores its text.
                        if (cType.equals("1")) {
                            imageCollect.setSelected(false);
                            imageRecommend.setSelected(false);
                        } else {
                            houseRemind.setSelected(false);
                            houseRemind.setText("设置提醒");
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String message, int code) {
                        if (isShowMsg) {
                            hideLoading(message);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * 登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginState loginState) {
        // Registered in onCreate. A login reloads the details so the favourite and reminder flags
        // reflect the new user. Events with isLogin false are ignored.
        if (loginState.isLogin()) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing all messages stops the countdown chain, so no tick runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (houseBanner != null) {
            houseBanner.destroy();
        }
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        //banner高度-头部
        int height = houseBanner.getHeight() - linerStartHead.getHeight();
        // The pinned header appears once the offset t passes the banner height minus the start
        // header's height. For example, a 600 banner and a 120 header switch at t above 480.
        if (t > height) {
            linerHead.setVisibility(View.VISIBLE);
            linerTab.setVisibility(View.VISIBLE);
            relHead.setVisibility(View.GONE);
        } else {
            linerHead.setVisibility(View.GONE);
            linerTab.setVisibility(View.GONE);
            relHead.setVisibility(View.VISIBLE);
        }
        //减去头部距离,基本信息
        jbxxHeight = linerJbxx.getHeight() - linerHead.getHeight() - linerTab.getHeight();
        //加上位置判断
        wzzbHeight = jbxxHeight + linerWzzb.getHeight();
        //加上历史拍卖
        if (linerLspm.getVisibility() == View.VISIBLE) {
            // A hidden section contributes no height, so its offset equals the previous one. For
            // example, a hidden history section gives lspmHeight equal to wzzbHeight.
            lspmHeight = wzzbHeight + linerLspm.getHeight();
            //加上成交价格
            if (linerCjls.getVisibility() == View.VISIBLE) {
                cjlsHeight = lspmHeight + linerCjls.getHeight();
            } else {
                cjlsHeight = lspmHeight;
            }
        } else {
            lspmHeight = wzzbHeight;
            if (linerCjls.getVisibility() == View.VISIBLE) {
                cjlsHeight = wzzbHeight + linerCjls.getHeight();
            } else {
                cjlsHeight = wzzbHeight;
            }
        }
        // Example: linerJbxx 1200, linerHead 100, linerTab 80, linerWzzb 400, linerLspm 300, and
        // linerCjls hidden give offsets 1020, 1420, 1720 and 1720. Then t 900 selects tab 1, t
        // 1500 selects tab 3 and t 1800 selects tab 5. The inequality checks skip any tab whose
        // offset equals the location offset.
        if (t < jbxxHeight) {
            setView(1);
        } else if (t < wzzbHeight) {
            setView(2);
        } else if (lspmHeight != wzzbHeight && t < lspmHeight) {
            setView(3);
        } else if (cjlsHeight != wzzbHeight && t < cjlsHeight) {
            setView(4);
        } else {
            setView(5);
        }
    }

    /**
     * Row holder for the auction-history list. Its four text views are bound by ButterKnife in the
     * constructor.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_history_title)
        TextView itemHistoryTitle;
        @BindView(R.id.item_history_price)
        TextView itemHistoryPrice;
        @BindView(R.id.item_history_start)
        TextView itemHistoryStart;
        @BindView(R.id.item_history_end)
        TextView itemHistoryEnd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for the recent-deals list. onBindItem fills its status, image, title, discount
     * with separator, unit price, size and final price.
     */
    static class ViewHolderVillage extends CommonViewHolder {
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_discount)
        TextView itemDiscount;
        @BindView(R.id.tv_line)
        TextView tvLine;
        @BindView(R.id.item_average_price)
        TextView itemAveragePrice;
        @BindView(R.id.item_size)
        TextView itemSize;
        @BindView(R.id.item_price)
        TextView itemPrice;

        ViewHolderVillage(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
