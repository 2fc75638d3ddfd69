/*
 * Shows a shareable city page listing properties loaded from a server, with agent details and a QR
 * code image, and lets the user save or share the scrolling content as a picture. onCreate binds
 * the views and sets the titles. It then builds the list adapter and calls getData. getData
 * fetches on an IO thread and, back on the main thread, refills the shared list, pads short lists
 * with blank spacer views and shows agent details. If the request fails it shows a retry panel
 * whose tap calls getData again. Save and share both act only when list is non-empty, and both
 * work from the ScrollView scData.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meetsl.scardview.SCardView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.ShareCityFileAdapter;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.CityFileBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareFileListCityActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rec_city)
    RecyclerView recCity;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_agent_phone)
    TextView tvAgentPhone;

    @BindView(R.id.img_annotations)
    TextView imgAnnotations;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.view_info)
    LinearLayout viewInfo;
    @BindView(R.id.view_not_data)
    LinearLayout viewNotData;
    @BindView(R.id.sc_data)
    ScrollView scData;
    @BindView(R.id.scv_view)
    SCardView scvView;
    @BindView(R.id.view_fill)
    LinearLayout viewFill;
    /**
     * The adapter wraps the same list object that getData clears and refills, so
     * notifyDataSetChanged is enough to show new data; assigning a new list to the field would
     * leave the adapter showing the old one.
     */
    private ShareCityFileAdapter shareCityFileAdapter;
    private List<CityFileBean.DataBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vice_title)
    TextView tvViceTitle;
    /**
     * Subtitle read from the "viceTitle" intent extra; it stays null when the intent has no
     * extras, and setText(null) then shows empty text.
     */
    private String viceTitle;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.tips_no_data1)
    TextView tipsNoData1;
    @BindView(R.id.no_data)
    LinearLayout noData;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_file_list_city);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            viceTitle = bundle.getString("viceTitle");
        }
        // City comes from SpUtils under key "city" with "" as the default, so with nothing stored
        // the title is only the fixed suffix.
        tvTitle.setText(SpUtils.getString(this, "city", "") + "司法拍卖房");
        tvViceTitle.setText(viceTitle);

        // The adapter must exist before getData runs, because the success callback calls
        // notifyDataSetChanged on it.
        initShareCityFileAdapter();
        getData();



    }

    @OnClick({R.id.back, R.id.no_data,R.id.tv_save_card,R.id.tv_share_card_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            // The no-data panel doubles as a retry button.
            case R.id.no_data:
                getData();
                break;
            case R.id.tv_save_card:
                // list holds items only from the last successful load; before any success it is
                // empty and a toast is shown instead of saving.
                if (list.size() > 0) {
                    savePoster();
                }
                else {
                    showToast("暂无房源数据");
                }

                break;
            case R.id.tv_share_card_poster:
                // Any exception from capturing or sharing is printed and otherwise ignored, so a
                // failed share leaves the screen unchanged.
                try {
                    if (list.size() > 0) {
                    Bitmap bitmap = ScreenshotUtil.getScrollViewBitmap(scData);
                    ShareUtils.shareImage(this, bitmap);
                }
                    else {
                        showToast("暂无房源数据");
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initShareCityFileAdapter() {
        shareCityFileAdapter = new ShareCityFileAdapter(list);
        // canScrollVertically returning false stops the list from handling vertical scrolling
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recCity.setLayoutManager(layoutManager);
        recCity.setAdapter(shareCityFileAdapter);
    }

    /**
     * 保存海报
     */

    private void savePoster() {
        PermissionUtil permissionUtil = new PermissionUtil(this);
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionUtil.requestPermissions(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                ScreenshotUtil.saveScreenshotFromView(scData, ShareFileListCityActivity.this, true);
                showImageToast("保存成功", R.mipmap.copy_true);

            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }

            @Override
            public void onShouldShowRationale(List<String> deniedPermission) {
                openSetDialog(ShareFileListCityActivity.this);
            }
        });

    }

    /**
     * The request sends an empty parameter map wrapped by BaseRequestEntity; the loading indicator
     * shown here is hidden in both callbacks.
     */
    private void getData(){
            showLoading(getString(R.string.loading));
        final Map<String, String> param = new HashMap<>();
        // subscribeOn moves the network call to an IO thread, and observeOn brings both callbacks
        // back to the main thread, where they update views.
        BaseRequest.getInstance(this)
                .getApiServise(Url.CITY_URL)
                .getFileCityShare(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<CityFileBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<CityFileBean.DataBean> baseResponse) {
                        baseResponse.setClassOfT(CityFileBean.DataBean.class);
                        // Spacers from an earlier load are removed first so repeated loads or
                        // retries do not stack padding.
                        if (viewFill.getChildCount() > 0) {
                            viewFill.removeViews(0, viewFill.getChildCount());
                        }
                        list.clear();

                        // Pads to ten rows: 7 items give 10 - 7 = 3 spacers, while 0 items or 10
                        // or more give none.
                        if (baseResponse.getData().list.size() > 0 &&baseResponse.getData().list.size()  < 10) {
                            getFillList(10 - baseResponse.getData().list.size());

                        }
                        // Even an empty result takes this path, so scData is shown and the no-data
                        // views are hidden with an empty list.
                        list.addAll(baseResponse.getData().list);
                        scData.setVisibility(View.VISIBLE);
                        viewNotData.setVisibility(View.GONE);
                        noData.setVisibility(View.GONE);
                        shareCityFileAdapter.notifyDataSetChanged();
                        GlideUtils.loadImageView(getApplicationContext(),
                                baseResponse.getData().wxCode.url, imgCode);
                        imgAnnotations.setBackgroundResource(R.mipmap.bottom_yellow);
                        imgAnnotations.setText("长按打开小程序 查看房源清单");
                        tvAgentPhone
                                .setTextColor(Color.parseColor("#212121"));

                        tvAgentPhone.setText(baseResponse.getData().agent.phone);
                        tvAgentName.setText("经纪人：" + baseResponse.getData().agent.name);

                        viewInfo.setVisibility(View.VISIBLE);
                        hideLoading();
                    }

                    // On error, list and the adapter keep their previous contents; only visibility
                    // changes, so the retry panel covers the data view.
                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {

                        viewNotData.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.VISIBLE);
                        scData.setVisibility(View.GONE);
                        tipsNoData.setText("网络开了小差");
                        tipsNoData.setTextSize(17);
                        tipsNoData.setTextColor(Color.parseColor("#1C1C1C"));
                        tipsNoData1.setText("请点击页面刷新");
                        tipsNoData1.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        // isShowMsg chooses whether hideLoading shows the server's message or the
                        // generic net_error string.
                        if (isShowMsg){
                            hideLoading(msg);
                        }else {
                            hideLoading(getString(R.string.net_error));
                        }

                    }
                });
    }
    /**
     * Adds count blank Views to viewFill, each at least 23dp tall, so 3 adds 69dp of minimum
     * height; zero or a negative count adds nothing.
     */
    private void getFillList(int count){
        for (int i = 0; i< count;i++){
            View view = new View(this);
            view.setMinimumHeight(UIUtil.dip2px(this,23));
            viewFill.addView(view);
        }
    }
}
