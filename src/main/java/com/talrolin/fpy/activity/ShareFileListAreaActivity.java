/*
 * Builds a shareable poster of property listings for one district at a time, with the district
 * tabs and a subtitle passed in through intent extras. onCreate loads the first district, and
 * tapping a tab records its index in pos and reloads. getData posts the district code, then
 * rebuilds the shared list that backs FileAdapter, pads the layout with blank rows, switches
 * between content and empty views, and fills in the QR code and agent details. Save and share both
 * work from an image of the ScrollView svData, so whatever it holds at that moment becomes the
 * poster.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talrolin.fpy.model.AreaFileBean;
import com.talrolin.fpy.model.DataBean;
import com.talrolin.fpy.model.FileDetailBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.Permission.PermissionListener;
import com.talrolin.fpy.utils.Permission.PermissionUtil;
import com.talrolin.fpy.utils.ScreenshotUtil;
import com.talrolin.fpy.utils.ShareUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.ShadowRelativeLayout;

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
 * 分享房源列表--区域筛选
 */
public class ShareFileListAreaActivity extends BaseActivity {


    //    区
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator;

//    标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
//    区名称
    @BindView(R.id.tv_vice_title)
    TextView tvViceTitle;
//    滚动View
    @BindView(R.id.sv_data)
    ScrollView svData;
//    空View
    @BindView(R.id.no_data)
    LinearLayout noData;
//    空View-图片
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
//    空View-提示
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
//    空View-提示2
    @BindView(R.id.tips_no_data1)
    TextView tipsNoData1;
    //    内容
    @BindView(R.id.rec_area)
    RecyclerView recArea;

//    区域标题View
    @BindView(R.id.view_title)
    LinearLayout viewTitle;
//    代理信息
    @BindView(R.id.view_info)
    LinearLayout viewInfo;

//    代理姓名
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
//    代理号码
    @BindView(R.id.tv_agent_phone)
    TextView tvAgentPhone;

//    二维码图片
    @BindView(R.id.img_code)
    ImageView imgCode;
//    二维码描述
    @BindView(R.id.img_annotations)
    TextView imgAnnotations;

// 填充项View
    @BindView(R.id.view_fill)
    LinearLayout viewFill;

    //    边距view
    @BindView(R.id.srl_view)
    ShadowRelativeLayout srlView;



    /**
     * Backing list of FileAdapter. The same ArrayList instance is handed to the adapter, so
     * getData changes it in place and calls notifyDataSetChanged instead of building a new list.
     */
    private ArrayList<FileDetailBean.DataBean.ListBean> list = new ArrayList();
    /**
     * District tabs, each giving a display name through getValues and a request code through
     * getKey. It starts empty so the size check in onCreate works when no extras arrive.
     */
    private ArrayList<DataBean> areaList = new ArrayList<DataBean>();
    private String viceTitle;



    private FileAdapter fileAdapter;           //房源列表适配器
    private LinearLayoutManager layoutManager; //列表布局管理


    /**
     * Index of the selected tab. It starts at 0 to match the district loaded in onCreate, and the
     * no_data retry reloads areaList.get(pos).
     */
    private int pos = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_file_list_area);
        ButterKnife.bind(this);
        // Without extras, areaList stays empty and viceTitle stays null, so no request is made and
        // the tab bar has no titles.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            areaList = (ArrayList<DataBean>) bundle.getSerializable("areaList");
            viceTitle = bundle.getString("viceTitle");
        }

        // The heading is the stored city name, or nothing if none was saved, followed by a fixed
        // suffix.
        tvTitle.setText(SpUtils.getString(this, "city", "") + "司法拍卖房");
        tvViceTitle.setText(viceTitle);


        // The request is sent before the adapter exists. This works because the result is
        // delivered through AndroidSchedulers.mainThread after an io-thread call, so it cannot run
        // until onCreate has returned.
        if (areaList.size() > 0) {
            getData(areaList.get(0).getKey());
        }

        //         区域
        initMagicIndicatorTitle();
//        房源列表
        initFileAdapter();
    }

    @OnClick({R.id.back, R.id.no_data, R.id.tv_share_card_poster, R.id.tv_save_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.no_data:
                // Retry reloads the selected area whether or not a list is shown. It needs
                // areaList to be non-empty.
                getData(areaList.get(pos).getKey());
                break;
//            保存清单
            case R.id.tv_save_card:
                // Saving needs at least one listing. For an empty result a toast appears and no
                // permission is requested.
                if (list.size() > 0) {
                    savePoster();             //    保存海报
                } else {
                    showToast("暂无房源数据");
                }
                break;
//            分享清单
            case R.id.tv_share_card_poster:
                // Sharing has no list check and captures svData as it is. Exceptions from the
                // capture or the share are only logged.
                try {
                    ShareUtils.shareImage(ShareFileListAreaActivity.this, ScreenshotUtil.getScrollViewBitmap(svData));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }



    /**
     * 加载区域标题
     */
    private void initMagicIndicatorTitle() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count: zero tabs when areaList is null.
                return areaList == null ? 0 : areaList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Titles show getValues and switch between the normal and selected colours. The
                // click listener keeps this title's index.
                simplePagerTitleView.setText(areaList.get(index).getValues());
                simplePagerTitleView.setNormalColor(Color.parseColor("#343434"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF7E00"));
                simplePagerTitleView.setTextSize(13);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before loading so that a later retry from the empty view reloads
                        // this district.
                        pos = index;

                        // No ViewPager is attached, so a tap drives the indicator by hand. It
                        // selects the page, marks scrolling idle, and reports a zero-offset scroll
                        // so the title colours and the line settle on the tapped tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                        magicIndicator.onPageScrolled(index, 0, 0);


                        getData(areaList.get(index).getKey());
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 27dp, rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#FF7E00"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    //房源列表
    private void initFileAdapter() {
        fileAdapter = new FileAdapter(R.layout.item_area_file_min, list);
        // Vertical scrolling is turned off so the outer ScrollView svData handles scrolling. That
        // ScrollView is also what gets captured as the poster.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recArea.setLayoutManager(layoutManager);
        recArea.setAdapter(fileAdapter);

    }

    /**
     * 获取列表数据
     *
     * @param areaCode 区域code
     */
    private void getData(String areaCode) {
        showLoading(getString(R.string.loading));
        Map<String, String> param = new HashMap();
        param.put("area_code", areaCode);                              //区域code
        // The area code goes into a map that BaseRequestEntity wraps through getDatas. The call
        // runs on the io scheduler and its callbacks on the main thread, where views can be
        // updated.
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL).getFileAreaShare(BaseRequestEntity.newInstance(this).getDatas(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver1<AreaFileBean.DataBean>(this) {
            @Override public void onSuccess(MReponse<AreaFileBean.DataBean> baseResponse) {
                baseResponse.setClassOfT(AreaFileBean.DataBean.class);
                // The list is cleared and all filler views removed first, so each load replaces
                // the previous district's rows instead of adding to them.
                list.clear();
                if (viewFill.getChildCount() > 0) {
                    viewFill.removeViews(0, viewFill.getChildCount());
                }
                if (baseResponse.getData().list.size() > 0) {


                    for (int i = 0; i < baseResponse.getData().list.size(); i++) {
                        // Every group is added to the list. A group with fewer than 15 children
                        // also adds 15 minus its size as filler rows; for example, groups of 10
                        // and 12 children add 5 and 3, eight rows of 23dp in all.
                        if (baseResponse.getData().list.get(i).children.size() < 15) {
                            list.add(baseResponse.getData().list.get(i));
                            getFillList(15 - baseResponse.getData().list.get(i).children.size());
                        } else {
                            list.add(baseResponse.getData().list.get(i));
                        }
                    }


                }
                // With listings, the content and title show and the empty view hides. Otherwise
                // the empty view switches to its no-listings look with the second tip hidden.
                if (list.size() > 0) {
                    svData.setVisibility(View.VISIBLE);
                    viewTitle.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                } else {

                    svData.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    imageNoData.setImageResource(R.mipmap.no_file);
                    tipsNoData.setText("没有房源数据哟~");
                    tipsNoData.setTextSize(15);
                    tipsNoData.setTextColor(Color.parseColor("#9E9E9E"));
                    tipsNoData1.setVisibility(View.GONE);


                }

                // The refresh runs after both branches, so an emptied list also clears the old
                // rows.
                fileAdapter.notifyDataSetChanged();


//            二维码
                GlideUtils.loadImageView(getApplicationContext(), baseResponse.getData().wxCode.url, imgCode);
//            小程序码提示
                imgAnnotations.setBackgroundResource(R.mipmap.bottom_yellow);
                // The QR code, its caption and the agent fields are set on every success, even
                // when the list is empty. They rely on the response carrying wxCode and agent.
                imgAnnotations.setText("长按打开小程序 查看房源清单");
//                代理信息
                tvAgentPhone.setTextColor(Color.parseColor("#212121"));
                tvAgentPhone.setText(baseResponse.getData().agent.phone);
                tvAgentName.setText("经纪人：" + baseResponse.getData().agent.name);
                viewInfo.setVisibility(View.VISIBLE);

                hideLoading();
            }

            // On failure the empty view switches to its network-error look with a tap-to-refresh
            // tip. The loading dialog closes with the server message when isShowMsg is true, and
            // otherwise with the generic network error string.
            @Override public void onCodeError(Boolean isShowMsg, String msg, int code) {
                noData.setVisibility(View.VISIBLE);
                tipsNoData.setText("网络开了小差");
                tipsNoData.setTextSize(17);
                tipsNoData.setTextColor(Color.parseColor("#1C1C1C"));
                tipsNoData1.setText("请点击页面刷新");
                tipsNoData1.setVisibility(View.VISIBLE);
                imageNoData.setImageResource(R.mipmap.no_net);
                if (isShowMsg) {
                    hideLoading(msg);
                } else {
                    hideLoading(getString(R.string.net_error));
                }
            }
        });
    }


    //    保存海报
    private void savePoster() {
        // Writing needs WRITE_EXTERNAL_STORAGE. Only after it is granted is svData saved and a
        // success toast shown.
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override public void onGranted() {
                ScreenshotUtil.saveScreenshotFromView(svData, ShareFileListAreaActivity.this, true);
                showImageToast("保存成功", R.mipmap.copy_true);
            }

            // A plain denial does nothing.
            @Override public void onDenied(List<String> deniedPermission) {
            }

            // When the system asks for a rationale, the app opens its settings dialog instead of
            // asking again.
            @Override public void onShouldShowRationale(List<String> deniedPermission) {
                openSetDialog(ShareFileListAreaActivity.this);
            }
        });
    }


    /**
     * 设置填充项
     *
     * @param num 数量
     */
    private void getFillList(int num) {
        // Each call appends num blank views of at least 23dp to viewFill. A num of 0 or less adds
        // nothing, and rows from earlier calls stay until getData clears them.
        for (int i = 0; i < num; i++) {
            View view = new View(this);
            view.setMinimumHeight(UIUtil.dip2px(this, 23));

            viewFill.addView(view);
        }
    }

    /**
     * Also bound to no_data but has an empty body, so it adds no action beyond
     * onViewClicked(View).
     */
    @OnClick(R.id.no_data)
    public void onViewClicked() {
    }
}
