package com.talrolin.fpy.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.FileAdapter;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.DataBean;
import com.talrolin.fpy.model.FileDetailBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.ScreenshotUtil;
import com.talrolin.fpy.utils.ShareUtils;
import com.talrolin.fpy.view.FileDialog;
import com.talrolin.fpy.view.ObservableScrollView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows a list of entries in a RecyclerView inside the ObservableScrollView osvFile, with a
 * MagicIndicator tab row above it. The list itself comes from a request with an empty area code.
 * Each entry's details are then fetched as the user scrolls or taps a tab, and merged into the
 * adapter at that entry's index.
 */
public class FileListActivity extends BaseActivity implements ObservableScrollView.OnObservableScrollViewListener, ObservableScrollView.ISmartScrollChangedListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.view_title)
    LinearLayout viewTitle;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.view_logo)
    LinearLayout viewLogo;
    @BindView(R.id.sv_list)
    ScrollView svList;
    @BindView(R.id.rec_area)
    RecyclerView recArea;
    @BindView(R.id.view_list)
    RelativeLayout viewList;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.tips_no_data1)
    TextView tipsNoData1;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.osv_file)
    ObservableScrollView osvFile;
    @BindView(R.id.tv_vice_title)
    TextView tvViceTitle;
    @BindView(R.id.img_logo1)
    ImageView imgLogo1;

    /**
     * 楼盘列表
     */
    private List<FileDetailBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Kept as a field because getItemHeight asks it for each item's laid-out view to measure entry
     * heights.
     */
    private LinearLayoutManager layoutManager;
    private FileAdapter fileAdapter;
    private FileDialog fileDialog;
    private MagicIndicator magicIndicator;
    /**
     * Cumulative bottom offsets of the entries inside the scroll content, in list order. Entry 0's
     * value is the logo block plus its own height, and entry i adds its height to entry i-1's
     * value. Example: logo 200 and entries of 300 and 400 give 500 and 900, so entry 1 starts at
     * 500.
     */
    private List<DataBean> heightList = new ArrayList<>();
    /**
     * Code/name pairs copied from list by getAreaList and passed as a Serializable extra to the
     * area share screen.
     */
    private ArrayList<DataBean> areaList = new ArrayList<>();
    /**
     * Makes only the first scroll callback rebuild heightList, because item heights can be read
     * only once the views have been laid out.
     */
    private boolean isRefreshHeigth = true;
    /**
     * ScrollView下滑的距离
     */
    private int currentPosition = 0;
    /**
     * 是否点击了标题
     */
    private boolean isClickTitle = false;

    /**
     * Code passed in under the "code" extra. While it is non-empty it drives the one-time jump to
     * the matching entry, and it is reset to "" once that entry has been selected or loaded.
     */
    private String areaCode;
    /**
     * shareTitle and viceTitle are overwritten by every successful response and are read by the
     * share dialog actions.
     */
    private String shareTitle;
    private String viceTitle;
    /**
     * 是否网络请求
     */
    private boolean isNetworkRequest = false;
    /**
     * Second request guard, used only by refreshData1 and cleared only when a response arrives
     * through onSuccess.
     */
    private boolean isNetworkRequest1 = false;
    /**
     * Index last chosen through setSelect; the no-data retry refetches this entry.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        ButterKnife.bind(this);
        // init reads bound views, so it must run after ButterKnife.bind.
        init();
    }

    private void init() {
        //接收上个页面传来的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            areaCode = bundle.getString("code");
        }
        // The first listener reports every scroll offset; the second reports reaching the bottom,
        // which triggers onScrolledToBottom.
        osvFile.setOnObservableScrollViewListener(this);
        osvFile.setScanScrollChangedListener(this);
        initFileAdapter();
        // An empty area code requests the full entry list rather than one entry's details, and
        // onSuccess branches on exactly that.
        getData(0, "", true, false);
    }

    @OnClick({R.id.back, R.id.share, R.id.no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.no_data:
                // Retry: with entries already loaded, refetch the selected entry and scroll to it;
                // with none, reload the whole list.
                if (list.size() > 0) {
                    getData(pos, list.get(pos).areaCode, true, true);
                } else {
                    getData(0, "", true, false);
                }
                break;
            case R.id.share:
                openFileDialog();
                break;
            default:
                break;
        }
    }

    private void openFileDialog() {
        fileDialog = new FileDialog(this, new FileDialog.ReturnListener() {
            @Override
            public void openShare() {
                if (OftenUtils.isNetworkAvailable(FileListActivity.this)) {
                    if (list.size() > 0) {
                        // Renders svList to a bitmap, scales it down, encodes it as JPEG and
                        // shares the bytes with shareTitle. It needs network access and at least
                        // one entry.
                        Bitmap viewBitmap = ScreenshotUtil.getScrollViewBitmap(svList, UIUtil.dip2px(FileListActivity.this, 320));
                        viewBitmap = OftenUtils.compressScale(viewBitmap);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        viewBitmap = OftenUtils.imageZoom(viewBitmap, 128.0);
                        // JPEG quality 98 is applied to the bitmap after compressScale and
                        // imageZoom.
                        viewBitmap.compress(Bitmap.CompressFormat.JPEG, 98, baos);
                        byte[] b = baos.toByteArray();
                        ShareUtils.shareFyqd(FileListActivity.this, shareTitle, b);
                    } else {
                        showToast("暂无房源数据");
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
            }

            @Override
            public void openShot() {
                if (OftenUtils.isNetworkAvailable(FileListActivity.this)) {
                    if (list.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("viceTitle", viceTitle);
                        // The city share screen receives only viceTitle; the album action below
                        // also passes the area list.
                        goToActivity(ShareFileListCityActivity.class, bundle);
                    } else {
                        showToast("暂无房源数据");
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
            }

            @Override
            public void openAlbum() {
                // Runs before the network and size checks, so areaList is rebuilt even when the
                // share screen is not opened.
                getAreaList();
                if (OftenUtils.isNetworkAvailable(FileListActivity.this)) {
                    if (list.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("areaList", areaList);
                        bundle.putString("viceTitle", viceTitle);
                        goToActivity(ShareFileListAreaActivity.class, bundle);
                    } else {
                        showToast("暂无房源数据");
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
            }
        });
        fileDialog.show();
    }

    /**
     * 获取房源的地址
     */
    private void getAreaList() {
        // Clearing first means opening the dialog again does not append duplicate pairs.
        areaList.clear();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                areaList.add(new DataBean(list.get(i).areaCode, list.get(i).name));
            }
        }
    }

    private void initMagicIndicatorTitle() {
        magicIndicator = findViewById(R.id.magic_indicator2);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pivot 0.25 controls where the selected tab settles horizontally when the tab row
        // scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from list, so initMagicIndicatorTitle is called only after
                // list has been refilled.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(list.get(index).name);
                simplePagerTitleView.setNormalColor(Color.parseColor("#343434"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF7E00"));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab tap goes through setSelect, which moves the indicator and then
                        // either scrolls or loads the entry.
                        setSelect(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置线的模式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置圆角
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                //设置线的宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                //设置线的纵向偏移
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                //设置线的颜色
                indicator.setColors(Color.parseColor("#FF7E00"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The jump to a passed-in code waits for the RecyclerView's global layout, because it
        // needs measured item heights. The listener removes itself only on a layout where areaCode
        // is non-empty, so the jump runs once.
        ViewTreeObserver vto2 = recArea.getViewTreeObserver();
        //获取布局完成事件
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!TextUtils.isEmpty(areaCode)) {
                    recArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setSelect(isTitleList());
                }

            }
        });

    }

    /**
     * 从列表界面传过来需要跳转到相应的位置
     *
     * @return 需要跳转的列表位置
     */
    private int isTitleList() {
        // Returns the last index whose code matches areaCode, or 0 when nothing matches or the
        // list is empty; then areaCode is cleared, so later layouts don't select again.
        int pos = -1;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).areaCode.equals(areaCode)) {
                    pos = i;
                }
            }
        }
        if (pos < 0) {
            areaCode = "";
            pos = 0;
        }
        return pos;
    }

    /**
     * 点击标题跳转到相对应的位置
     *
     * @param index 需要跳转的列表位置
     */
    private void setSelect(final int index) {
        // Tells the next scroll callback that this scroll came from a tap, so the callback neither
        // moves the indicator again nor calls refreshData.
        isClickTitle = true;
        pos = index;
        // These three calls settle the indicator on index with zero offset, the same as a
        // ViewPager coming to rest on that page.
        magicIndicator.onPageSelected(index);
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        magicIndicator.onPageScrolled(index, 0, 0);
        // heightList is rebuilt here because the scroll below reads it.
        getMapHeight();
        if (list.size() > 0) {
            // houseNumber is parsed as the expected child count. When it exceeds the loaded
            // children, the entry is fetched with isRefreshh true and getData scrolls after
            // loading; otherwise the view scrolls straight away.
            if (Integer.parseInt(list.get(index).houseNumber) > list.get(index).children.size()) {
                getData(index, list.get(index).areaCode, true, true);
            } else {
                //已定位到传入的楼盘后清空areaCode
                if (!TextUtils.isEmpty(areaCode)) {
                    if (list.get(index).areaCode.equals(areaCode)) {
                        areaCode = "";
                    }
                }
                if (index == 0) {
                    osvFile.scrollTo(0, 0);
                } else {
                    // The top of entry index is the bottom offset of entry index-1; with offsets
                    // 500 and 900, index 1 scrolls to 500.
                    osvFile.scrollTo(0, heightList.get(index - 1).getValue());
                }
            }
        }
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // One-time height rebuild on the first scroll event, when layout is complete.
        if (isRefreshHeigth) {
            isRefreshHeigth = false;
            getMapHeight();
        }
        // t is the new vertical scroll offset, which changedTitle and refreshData compare against
        // heightList.
        currentPosition = t;
        if (!isClickTitle) {
            changedTitle();
            refreshData(0);
        }
        // Reset on every callback, so only the first scroll after a tap is skipped.
        isClickTitle = false;
    }

    /**
     * Finds the first entry whose bottom offset exceeds currentPosition + diffValuse, which is the
     * entry at the top of the viewport, and fetches it if its children are incomplete. Example:
     * offsets 500 and 900 with currentPosition 600 and diff 0 pick entry 1. isNetworkRequest
     * blocks further requests until getData's callbacks reset it.
     */
    private void refreshData(int diffValuse) {
        if (!isNetworkRequest && heightList.size() > 0) {
            for (int i = 0; i < heightList.size(); i++) {
                if (currentPosition + diffValuse < heightList.get(i).getValue()) {
                    getMapHeight();
                    if (Integer.parseInt(list.get(i).houseNumber) > list.get(i).children.size()) {
                        isNetworkRequest = true;
                        getData(i, list.get(i).areaCode, true, false);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Same lookup as refreshData, but guarded by isNetworkRequest1 instead.
     */
    private void refreshData1(int diffValuse) {
        if (!isNetworkRequest1 && heightList.size() > 0) {
            for (int i = 0; i < heightList.size(); i++) {
                if (currentPosition + diffValuse < heightList.get(i).getValue()) {
                    getMapHeight();
                    if (Integer.parseInt(list.get(i).houseNumber) > list.get(i).children.size()) {
                        isNetworkRequest1 = true;
                        getData(i, list.get(i).areaCode, true, false);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onScrolledToBottom() {
        // At the bottom, only the last entry is checked; it is fetched without scrolling when it
        // has fewer loaded children than houseNumber.
        if (list.size() > 0) {
            if (Integer.parseInt(list.get(list.size() - 1).houseNumber) > list.get(list.size() - 1).children.size()) {
                isNetworkRequest = true;
                getData(list.size() - 1, list.get(list.size() - 1).areaCode, true, false);
            }
        }

    }

    @Override
    public void onScrolledToTop() {
    }

    /**
     * Selects the tab of the entry that contains currentPosition, using the same
     * first-greater-offset rule. Past the last offset, the tab stays unchanged.
     */
    private void changedTitle() {
        if (heightList.size() > 0) {
            for (int i = 0; i < heightList.size(); i++) {
                if (currentPosition < heightList.get(i).getValue()) {
                    magicIndicator.onPageSelected(i);
                    magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    magicIndicator.onPageScrolled(i, 0, 0);
                    break;
                }
            }
        }
    }

    /**
     * 楼盘列表的适配器
     */
    private void initFileAdapter() {
        fileAdapter = new FileAdapter(R.layout.item_area_file, list);
        // Vertical scrolling is turned off, so the outer ObservableScrollView does all the
        // scrolling and item heights add up to scroll offsets.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 禁止垂直滚动
                return false;
            }
        };
        recArea.setLayoutManager(layoutManager);
        recArea.setAdapter(fileAdapter);
    }

    /**
     * @param position   楼盘在列表中的位置
     * @param areaCode   楼盘编码
     * @param isload     是否显示加载框
     * @param isRefreshh 加载完成后是否滚动到该楼盘
     */
    private void getData(final int position, String areaCode, boolean isload, final boolean isRefreshh) {
        if (isload) {
            showLoading(getString(R.string.loading));
        }
        Map<String, String> param = new HashMap<>();
        // An empty code returns the full list; any other code returns that one entry's details.
        param.put("area_code", areaCode);
        BaseRequest.getInstance(this).
                getApiServise(Url.CITY_URL)
                .getFileDetail(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<FileDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<FileDetailBean.DataBean> baseResponse) {
                        baseResponse.setClassOfT(FileDetailBean.DataBean.class);
                        if (baseResponse.getData() != null) {
                            shareTitle = baseResponse.getData().shareListDesc;
                            viceTitle = baseResponse.getData().detailedTopDesc;
                            // Null or empty detailedTopDesc shows as an empty subtitle.
                            tvViceTitle.setText(!TextUtils.isEmpty(baseResponse.getData().detailedTopDesc) ? baseResponse.getData().detailedTopDesc : "");
                            if (!TextUtils.isEmpty(baseResponse.getData().logo)) {
                                // Both logo views share one URL and placeholder; with no logo,
                                // both views are hidden.
                                GlideUtils.loadImageView(FileListActivity.this, baseResponse.getData().logo, imgLogo, R.mipmap.app_logo_yj);
                                GlideUtils.loadImageView(FileListActivity.this, baseResponse.getData().logo, imgLogo1, R.mipmap.app_logo_yj);
                            } else {
                                imgLogo.setVisibility(View.GONE);
                                imgLogo1.setVisibility(View.GONE);
                            }
                            // Here areaCode is the request parameter, which shadows the field. The
                            // field is written as FileListActivity.this.areaCode.
                            if (TextUtils.isEmpty(areaCode)) {
                                list.clear();
                                list.addAll(baseResponse.getData().list);
                                fileAdapter.notifyDataSetChanged();
                                // Without a passed-in code, the first entry's details load with
                                // the loading dialog. The last entry's details are always
                                // requested as well, without a dialog.
                                if (TextUtils.isEmpty(FileListActivity.this.areaCode) && list.size() > 0) {
                                    getData(0, list.get(0).areaCode, true, false);
                                }
                                if (list.size() > 0) {
                                    getData(list.size() - 1, list.get(list.size() - 1).areaCode, false, false);
                                }
                                // The indicator is built after list is refilled, so its tab count
                                // matches the entries.
                                initMagicIndicatorTitle();
                            } else {
                                //传入的楼盘加载完成后清空areaCode
                                if (!TextUtils.isEmpty(FileListActivity.this.areaCode)) {
                                    // When this response answers the passed-in code and that code
                                    // is also the last entry's, the last entry is requested again
                                    // with isRefreshh true so the view scrolls to it. In every
                                    // case where the codes match, the field is then cleared so the
                                    // jump does not repeat.
                                    if (areaCode.equals(FileListActivity.this.areaCode)) {
                                        if (list.get(list.size() - 1).areaCode.equals(FileListActivity.this.areaCode)) {
                                            getData(list.size() - 1, list.get(list.size() - 1).areaCode, false, true);
                                        }
                                        FileListActivity.this.areaCode = "";
                                    }
                                }
                                // Only the first element of the detail response is written into
                                // the entry at position. Heights are recomputed afterwards,
                                // because that item's size can change before the scroll below
                                // reads heightList.
                                fileAdapter.setData(position, baseResponse.getData().list.get(0));
                                getMapHeight();
                                if (isRefreshh) {
                                    if (position == 0) {
                                        osvFile.scrollTo(0, 0);
                                    } else {
                                        osvFile.scrollTo(0, heightList.get(position - 1).getValue());
                                    }
                                }
                                //拒绝因滑动事件被多次触发,连续发起多条相同请求
                                isNetworkRequest = false;
                                // Both guards are released after a detail response, so the next
                                // scroll can request another entry.
                                isNetworkRequest1 = false;
                            }
                            // An empty full list switches the page to the no-data state; otherwise
                            // the title, list and scroll views are shown.
                            if (list.size() > 0) {
                                viewTitle.setVisibility(View.VISIBLE);
                                viewList.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                osvFile.setVisibility(View.VISIBLE);
                            } else {
                                viewTitle.setVisibility(View.GONE);
                                viewList.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                imageNoData.setImageResource(R.mipmap.no_file);
                                tipsNoData.setText("没有房源数据哟~");
                                tipsNoData.setTextSize(15);
                                tipsNoData.setTextColor(Color.parseColor("#9E9E9E"));
                                tipsNoData1.setVisibility(View.GONE);
                                osvFile.setVisibility(View.GONE);
                            }
                            if (isload) {
                                // The loading dialog is hidden after a 100 delay rather than at
                                // once.
                                hideLoadingSleep(100);
                            }
                        } else {
                            if (isload) {
                                hideLoading();
                            }
                            // A response with null data also releases both request guards, so
                            // scrolling can retry.
                            isNetworkRequest = false;
                            isNetworkRequest1 = false;
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isload) {
                            hideLoading();
                        }
                        // Any request error replaces the content with a network-error state;
                        // tapping it reaches the no_data retry in onViewClicked.
                        osvFile.setVisibility(View.GONE);
                        viewList.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        tipsNoData.setText("网络开了小差");
                        tipsNoData.setTextSize(17);
                        tipsNoData.setTextColor(Color.parseColor("#1C1C1C"));
                        tipsNoData1.setText("请点击页面刷新");
                        tipsNoData1.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        // isShowMsg selects the server's message over the generic network-error
                        // string.
                        if (isShowMsg) {
                            showToast(msg);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                        //拒绝因滑动事件被多次触发,连续发起多条相同请求
                        isNetworkRequest = false;
                    }
                });

    }


    /**
     * 录入ScrollView到底部的每个楼盘的高度
     */
    private void getMapHeight() {
        // Rebuilds from scratch in list order. getItemHeight(i) reads the value just added for
        // i-1, so this loop order is required.
        heightList.clear();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                heightList.add(new DataBean(list.get(i).areaCode, getItemHeight(i)));
            }
        }
    }

    private int getItemHeight(int pos) {
        if (pos == 0) {
            // Needs the item view at pos to be laid out, because findViewByPosition returns null
            // for items without a view.
            return viewLogo.getHeight() + layoutManager.findViewByPosition(pos).getHeight();
        } else {

            // Adds this item's height to the previous cumulative offset, e.g. 500 + 400 = 900 for
            // entry 1.
            return heightList.get(pos - 1).getValue() + layoutManager.findViewByPosition(pos).getHeight();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
