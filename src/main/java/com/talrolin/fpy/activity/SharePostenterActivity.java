/*
 * Shows a house auction poster built from a JSON string passed in the launching intent under the
 * key "data", and lets the user save it or share it as an image. onCreate binds the views, then
 * initView parses the extras into the data field, attaches the description watcher and fills the
 * card through setData. The poster is the llCard layout: its text views mirror house and agent
 * fields, and the editable description feeds the card's description line as the user types. Saving
 * and sharing both capture llCard as a picture, and saving happens only after write storage
 * permission is granted.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.model.HousePosterEntity;
import com.talrolin.fpy.utils.BitmapUtil;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.Permission.PermissionListener;
import com.talrolin.fpy.utils.Permission.PermissionUtil;
import com.talrolin.fpy.utils.ScreenshotUtil;
import com.talrolin.fpy.utils.ShareUtils;

import java.util.List;

/**
 * 海报分享
 */
public class SharePostenterActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_card_state)
    TextView tvCardState;
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;
    @BindView(R.id.tv_card_time_state)
    TextView tvCardTimeState;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_hall_room)
    TextView tvHallRoom;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_partition)
    TextView tvPartition;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_agent_phone)
    TextView tvAgentPhone;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_save_card)
    TextView tvSaveCard;
    @BindView(R.id.tv_share_card_poster)
    TextView tvShareCardPoster;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Parsed poster payload; it stays null when the intent has no extras, and setData then leaves
     * every view at its layout default.
     */
    private HousePosterEntity.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postener_share);
        // Binding must come before initView, since the watcher and setData write to the bound
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) data = JSON.parseObject(bundle.getString("data"), HousePosterEntity.DataBean.class);
        // The watcher is attached before setData fills etDescribe, so the initial description also
        // passes through onTextChanged and sets the counter and card text when it is at most 30
        // characters.
        setEdit();
        setData();
    }

    private void setData() {
        if (data == null) return;
        if (data.getHouse() != null) {
            HousePosterEntity.DataBean.House house = data.getHouse();
            // Status "1" selects the to_begin label and "2" the at_auction label; any other value
            // shows the finished label.
            if (house.getAuction_status().equals("1")) {
                tvCardState.setText(getString(R.string.to_begin));
            } else if (house.getAuction_status().equals("2")) {
                tvCardState.setText(getString(R.string.at_auction));
            } else {
                tvCardState.setText(getString(R.string.finished));
            }
            tvCardTime.setText(house.getEnd_time());
            tvCardTimeState.setText("结束");
            tvCommunityName.setText(house.getVillage_name());
            tvPrice.setText(house.getInitial_price());
            tvUnit.setText(house.getInitial_price_unit());
            // The separator is added only when a title exists, so an empty title leaves no
            // trailing bar.
            if (!TextUtils.isEmpty(house.getTitle())) {
                tvHallRoom.setText(house.getTitle() + "  |  ");//厅室
            } else {
                tvHallRoom.setText(house.getTitle());
            }
            //面积
            if (!TextUtils.isEmpty(house.getBuild_area())) {
                if (Float.parseFloat(house.getBuild_area()) > 0) {
                    OftenUtils.isNullB(house.getBuild_area() + "m²  |  ", tvArea, "");
                } else {
                    OftenUtils.isNullB("", tvArea, "");
                }
            } else {
                OftenUtils.isNullB(house.getBuild_area(), tvArea, "m²");
            }
            OftenUtils.isNullB(house.getArea_name(), tvPartition, "");
            // The description is written to both the card and the editor, and the editor write
            // fires the watcher from setEdit.
            tvDescribe.setText(house.getHouse_desc());
            etDescribe.setText(house.getHouse_desc());
        }
        if (data.getAgent() != null) {
            HousePosterEntity.DataBean.Agent agent = data.getAgent();
            tvAgentName.setText("经纪人：" + agent.getName());
            tvAgentPhone.setText(agent.getPhone());
        }
        // The code image is loaded only when wx_code is present; otherwise imgCode keeps its
        // layout content.
        if (data.getWx_code() != null) GlideUtils.loadImageView(this, data.getWx_code().getUrl(), imgCode);
    }

    private void setEdit() {
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For 12 characters the counter reads "12/30" and the card text is replaced; above
                // 30 characters the counter and the card description both keep their last values.
                int length = s.toString().length();
                if (length <= 30){
                    tvNumber.setText(length + "/30");
                    tvDescribe.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, R.id.tv_save_card, R.id.tv_share_card_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.tv_save_card:
                savePoster();
                break;
            case R.id.tv_share_card_poster:
                try {
                    // The background is switched to white before capture and back to transparent
                    // afterwards, so the shared picture has a solid background while the on-screen
                    // card stays transparent.
                    llCard.setBackgroundResource(R.color.white);
                    Bitmap bitmap = BitmapUtil.createBitmapFromView(llCard);
                    ShareUtils.shareImage(this, bitmap);
                    llCard.setBackgroundResource(R.color.transparent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void savePoster() {
        PermissionUtil permissionUtil = new PermissionUtil(this);
        // The screenshot is taken only in onGranted; a plain denial does nothing, and the
        // rationale case opens the settings dialog through openSetDialog.
        permissionUtil.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        ScreenshotUtil.saveScreenshotFromView(llCard, SharePostenterActivity.this, false);
                        // Resets the card background to transparent after the capture, the same
                        // state the share path leaves it in.
                        llCard.setBackgroundResource(R.color.transparent);
                        showImageToast("保存成功", R.mipmap.copy_true);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        //权限拒绝
                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        //权限拒绝
                        openSetDialog(SharePostenterActivity.this);
                    }
                });
    }
}
