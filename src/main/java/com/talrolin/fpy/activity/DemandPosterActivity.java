/*
 * Builds a shareable poster: the card image, the agent's name and phone, and a square code image
 * are first filled with local placeholders, then replaced by data fetched from the server. Save
 * and share both render the viewCard layout into an image, so they capture whatever the fetch has
 * filled in by then. During capture the card is painted white and then set back to transparent, so
 * the image has an opaque background while the screen keeps its transparent look. Saving first
 * asks for the storage write permission; sharing does not.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meetsl.scardview.SCardView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.DemandPosterBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.BitmapUtil;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.Permission.PermissionListener;
import com.talrolin.fpy.utils.Permission.PermissionUtil;
import com.talrolin.fpy.utils.ScreenshotUtil;
import com.talrolin.fpy.utils.ShareUtils;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 求租求购海报分享
 */
public class DemandPosterActivity extends BaseActivity {
    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until then, so
     * init and getData may only touch them after binding.
     */
    @BindView(R.id.img_annotations)
    TextView imgAnnotations;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.tv_agent_phone)
    TextView tvAgentPhone;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.view_info)
    LinearLayout viewInfo;
    @BindView(R.id.view_card)
    LinearLayout viewCard;
    @BindView(R.id.scv_view)
    SCardView scvView;
    @BindView(R.id.view_infos)
    LinearLayout viewInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_poster);
        // Binding must follow setContentView, because it looks the ids up in the layout that call
        // inflates.
        ButterKnife.bind(this);
        // init runs before getData, so the placeholders show while the request is in flight.
        init();
        getData();
    }

    void init() {
        GlideUtils.loadImageView(getApplicationContext(), R.mipmap.custom_poster_card, imgCard);

        // The cast assumes imgCode sits in a LinearLayout; the square size of 85.5 dp, converted
        // to pixels, is applied again in onSuccess.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgCode.getLayoutParams();
        params.height = UIUtil.dip2px(this, 85.5);
        params.width = UIUtil.dip2px(this, 85.5);
        imgCode.setLayoutParams(params);
        GlideUtils.loadImageView(getApplicationContext(), R.mipmap.custom_poster_card, imgCode);
        imgAnnotations.setBackgroundResource(R.mipmap.house_share_label_7);
        tvAgentPhone.setTextColor(Color.parseColor("#4588FF"));
        tvAgentPhone.setTextSize(19);
        tvAgentName.setTextSize(14);
        // viewInfo is made visible with placeholder content before any server data arrives.
        viewInfo.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.tv_save_card, R.id.tv_share_card_poster})
    public void onViewClicked(View view) {
        // Back closes the screen, save goes through the permission flow, and share renders and
        // sends the card at once.
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.tv_save_card:
                savePoster();
                break;
            case R.id.tv_share_card_poster:
                try {
                    // The white background is set before the bitmap is drawn, so the captured
                    // image is opaque.
                    viewCard.setBackgroundResource(R.color.white);
                    ShareUtils.shareImage(this, BitmapUtil.createBitmapFromView(viewCard));
                    // If drawing or sharing throws, this reset is skipped and the card stays white
                    // until something else changes it.
                    viewCard.setBackgroundResource(R.color.transparent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void savePoster() {
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // The same white-then-transparent bracket as in sharing is applied around
                        // the screenshot.
                        viewCard.setBackgroundResource(R.color.white);
                        ScreenshotUtil.saveScreenshotFromView(viewCard, DemandPosterActivity.this, false);
                        viewCard.setBackgroundResource(R.color.transparent);
                        showImageToast("保存成功",R.mipmap.copy_true);
                    }

                    // A plain denial leaves the screen unchanged; only the rationale case sends
                    // the user toward settings, through openSetDialog.
                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        openSetDialog(DemandPosterActivity.this);
                    }
                });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The request carries no fields of its own; BaseRequestEntity.getDatas wraps the empty map
        // into the request body.
        HashMap<String, String> param = new HashMap<>();
        // The call runs on the io scheduler and its result is observed on the main thread, so
        // onSuccess can update views directly.
        BaseRequest.getInstance(DemandPosterActivity.this).getApiServise(Url.PUSH_URL).shareDemandPoster(BaseRequestEntity.newInstance(DemandPosterActivity.this).getDatas(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver1<DemandPosterBean.DataBean>(DemandPosterActivity.this) {
            @Override
            public void onSuccess(MReponse<DemandPosterBean.DataBean> oftenBean) {
                oftenBean.setClassOfT(DemandPosterBean.DataBean.class);
                // The cover URL from the response replaces the placeholder card image, and
                // wxCode.url replaces the code image below.
                GlideUtils.loadImageView(getApplicationContext(), oftenBean.getData().demand.cover, imgCard);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgCode.getLayoutParams();
                params.height = UIUtil.dip2px(DemandPosterActivity.this, 85.5);
                params.width = UIUtil.dip2px(DemandPosterActivity.this, 85.5);
                imgCode.setLayoutParams(params);
                GlideUtils.loadImageView(getApplicationContext(), oftenBean.getData().wxCode.url, imgCode);
                imgAnnotations.setBackgroundResource(R.mipmap.house_share_label_7);
                tvAgentPhone.setTextColor(Color.parseColor("#4588FF"));
                tvAgentPhone.setText(oftenBean.getData().agent.phone);
                tvAgentPhone.setTextSize(19);
                tvAgentName.setTextSize(14);
                // The name gets a fixed 经纪人： (agent) prefix, while the phone is shown as received.
                tvAgentName.setText("经纪人：" + oftenBean.getData().agent.name);
                viewInfo.setVisibility(View.VISIBLE);
                imgCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCodeError(Boolean isShowMsg, String msg, int code) {
                if (isShowMsg)
                    showToast(msg);
                else
                    showToast(getString(R.string.net_error));
            }
        });
    }
}
