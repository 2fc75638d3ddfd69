/*
 * Shows a business-card poster in one of five layouts and lets the user share or save it as an
 * image. onCreate binds the views and calls initView. initView loads the avatar from stored
 * preferences, reads the card fields from the intent extras, picks the layout from the stored
 * CardStyle value through setView, writes the greeting and loads the QR image. A tap on the save
 * button captures savePhotoPoster as a bitmap, saves a screenshot through savePoster and shares
 * the bitmap. A long press on savePhotoPoster only saves. Both paths save only after the storage
 * permission is granted.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.utils.BitmapUtil;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.Permission.PermissionListener;
import com.talrolin.fpy.utils.Permission.PermissionUtil;
import com.talrolin.fpy.utils.ScreenshotUtil;
import com.talrolin.fpy.utils.ShareUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.OvalImageView;
import com.talrolin.fpy.view.OvalImageView2;
import com.talrolin.fpy.view.PermissionDialog;
import com.talrolin.fpy.view.ShadowRelativeLayout;
import com.shehuan.niv.NiceImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Implements OnLongClickListener itself so initView can register the activity as the long-press
 * handler of savePhotoPoster.
 */
public class CardPosterActivity extends BaseActivity implements View.OnLongClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate. Each of the five cards has its own
     * head image, container and text views, and only the container picked by setView ends up
     * visible.
     */
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.card1_head)
    OvalImageView card1Head;
    @BindView(R.id.liner_card1)
    LinearLayout linerCard1;
    @BindView(R.id.card2_head)
    OvalImageView2 card2Head;
    @BindView(R.id.liner_card2)
    LinearLayout linerCard2;
    @BindView(R.id.liner_card3)
    RelativeLayout linerCard3;
    @BindView(R.id.liner_card4)
    RelativeLayout linerCard4;
    @BindView(R.id.card5_head)
    CircleImageView card5Head;
    @BindView(R.id.liner_card5)
    RelativeLayout linerCard5;
    @BindView(R.id.save_photo_poster)
    LinearLayout savePhotoPoster;
    @BindView(R.id.card1_poster_name)
    TextView card1PosterName;
    @BindView(R.id.card1_poster_position)
    TextView card1PosterPosition;
    @BindView(R.id.card1_poster_phone)
    TextView card1PosterPhone;
    @BindView(R.id.card2_poster_name)
    TextView card2PosterName;
    @BindView(R.id.card2_poster_position)
    TextView card2PosterPosition;
    @BindView(R.id.card2_poster_phone)
    TextView card2PosterPhone;
    @BindView(R.id.card2_poster_address)
    TextView card2PosterAddress;
    @BindView(R.id.card2_poster_company)
    TextView card2PosterCompany;
    @BindView(R.id.card3_poster_name)
    TextView card3PosterName;
    @BindView(R.id.card3_poster_position)
    TextView card3PosterPosition;
    @BindView(R.id.card3_poster_phone)
    TextView card3PosterPhone;
    @BindView(R.id.card3_poster_company)
    TextView card3PosterCompany;
    @BindView(R.id.card3_poster_address)
    TextView card3PosterAddress;
    @BindView(R.id.card4_poster_name)
    TextView card4PosterName;
    @BindView(R.id.card4_poster_position)
    TextView card4PosterPosition;
    @BindView(R.id.card4_poster_phone)
    TextView card4PosterPhone;
    @BindView(R.id.card4_poster_address)
    TextView card4PosterAddress;
    @BindView(R.id.card4_poster_company)
    TextView card4PosterCompany;
    @BindView(R.id.card5_poster_name)
    TextView card5PosterName;
    @BindView(R.id.card5_poster_position)
    TextView card5PosterPosition;
    @BindView(R.id.card5_poster_phone)
    TextView card5PosterPhone;
    @BindView(R.id.card5_poster_address)
    TextView card5PosterAddress;
    @BindView(R.id.card5_poster_company)
    TextView card5PosterCompany;
    /**
     * Greeting shown under every style; it is written once in initView from company, position and
     * name.
     */
    @BindView(R.id.poster_desc)
    TextView posterDesc;
    /**
     * Outer poster background; setView rewrites its layout params and gravity for each style, and
     * sets its padding for style 1.
     */
    @BindView(R.id.srl_bg)
    ShadowRelativeLayout srlBg;
    @BindView(R.id.card4_head)
    NiceImageView card4Head;
    @BindView(R.id.card3_head)
    NiceImageView card3Head;
    /**
     * Filled from setWechat_code only when that extra is non-empty.
     */
    @BindView(R.id.img_code)
    ImageView imgCode;

    /**
     * Card fields copied from intent extras in initView. Only path starts as an empty string; the
     * others stay null when the activity has no extras bundle. path holds the stored avatar
     * location, and whether it is empty decides which images loadDefaultImage uses.
     */
    private String name, phone, company, position, address, setWechat_code, path = "";
    private int agentId = 0;
    RelativeLayout style3Head;
    private PermissionDialog permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fullScreen runs before setContentView. ButterKnife.bind must follow setContentView
        // because it looks the IDs up in the inflated layout, and initView relies on every bound
        // field.
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_card_poster);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.head_back, R.id.save_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finishThis();
                break;
            case R.id.save_poster:
                Bitmap bitmap = BitmapUtil.createBitmapFromView(savePhotoPoster);
                try {
                    savePoster("share");
                    ShareUtils.shareImage(this, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Returning true marks the long press as consumed, so it is not also handled as a click. Only
     * savePhotoPoster registers this listener, and a long press saves with the success toast.
     */
    @Override
    public boolean onLongClick(View view) {

        switch (view.getId()) {
            case R.id.save_photo_poster:
                savePoster("save");
                break;
        }

        return true;
    }

    /**
     * Order matters here. path must be read before loadDefaultImage, and the fields must be filled
     * before setView and the greeting use them. With no extras, setView is not called and the
     * cards keep the visibility set in the layout file. setWechat_code then stays null, which
     * TextUtils.isEmpty treats as empty, so no QR image is loaded.
     */
    private void initView() {
        headTitle.setText("名片海报");
        path = SpUtils.getString(this, "userHead", "");
        loadDefaultImage();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            phone = bundle.getString("phone");
            company = bundle.getString("company");
            position = bundle.getString("position");
            address = bundle.getString("address");
            agentId = bundle.getInt("agentId");
            setWechat_code = bundle.getString("setWechat_code");
            // The style comes from the stored CardStyle preference and defaults to 1 when none was
            // saved.
            setView(SpUtils.getInt(this, "CardStyle", 1));
            posterDesc.setText("您好， \n" + "我是" + company + " " + position + " " + name + " 这是我的名片，请惠存。 \n" + "谢谢。");
        }
        savePhotoPoster.setOnLongClickListener(CardPosterActivity.this);

        if (!TextUtils.isEmpty(setWechat_code)) {
            GlideUtils.loadImageView(CardPosterActivity.this, setWechat_code, imgCode);
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE and saves a screenshot of savePhotoPoster only from
     * onGranted. type controls the feedback: "save" shows the success toast, and any other value
     * such as "share" saves silently. A denial does nothing. When the system reports that a
     * rationale should be shown, openSetDialog is called instead.
     */
    private void savePoster(String type) {
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        ScreenshotUtil.saveScreenshotFromView(savePhotoPoster, CardPosterActivity.this, false);
                        if (type.equals("save")) {
                            showImageToast("保存成功", R.mipmap.copy_true);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        openSetDialog(CardPosterActivity.this);
                    }
                }

        );
    }

    /**
     * Loads the same picture into all five head views, so whichever card setView shows already has
     * its avatar. If path is empty, the bundled default_card_head drawable is used; otherwise the
     * stored path is loaded through the S variants. Cards 3 and 4 use the YJ variants, which take
     * an extra argument of 3 and 5 respectively.
     */
    private void loadDefaultImage() {
        if (path.isEmpty()) {
            GlideUtils.loadImageView(this, R.mipmap.default_card_head, card1Head);
            GlideUtils.loadImageView(this, R.mipmap.default_card_head, card2Head);
            GlideUtils.loadImageViewYJ(this, R.mipmap.default_card_head, card3Head, 3);
            GlideUtils.loadImageViewYJ(this, R.mipmap.default_card_head, card4Head, 5);
            GlideUtils.loadImageView(this, R.mipmap.default_card_head, card5Head);
        } else {
            GlideUtils.loadImageViewS(this, path, card1Head);
            GlideUtils.loadImageViewS(this, path, card2Head);
            GlideUtils.loadImageViewYJS(this, path, card3Head, 3);
            GlideUtils.loadImageViewYJS(this, path, card4Head, 5);
            GlideUtils.loadImageViewS(this, path, card5Head);
        }
    }

    /**
     * Sets exactly one of the five card containers VISIBLE and the other four GONE, then copies
     * the card fields into that card's text views. Style 1 gets a top margin of 80 pixels and
     * padding of 50 on three sides and 150 at the bottom, and fills only name, phone and position.
     * Styles 2 to 5 use zero margins, center srlBg and also fill address and company. A value
     * outside 1 to 5 matches no case, so the layout is left unchanged.
     */
    private void setView(int sex) {
        // These new params replace srlBg's existing ones, so its width becomes MATCH_PARENT and
        // its height WRAP_CONTENT for every style.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (sex) {
            case 1:
                layoutParams.setMargins(0, 80, 0, 0);
                srlBg.setLayoutParams(layoutParams);
                srlBg.setPadding(50, 50, 50, 150);
                linerCard1.setVisibility(View.VISIBLE);
                linerCard2.setVisibility(View.GONE);
                linerCard3.setVisibility(View.GONE);
                linerCard4.setVisibility(View.GONE);
                linerCard5.setVisibility(View.GONE);
                card1PosterName.setText(name);
                card1PosterPhone.setText(phone);
                card1PosterPosition.setText(position);
                break;
            case 2:
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                srlBg.setLayoutParams(layoutParams);
                srlBg.setGravity(Gravity.CENTER);
                linerCard1.setVisibility(View.GONE);
                linerCard2.setVisibility(View.VISIBLE);
                linerCard3.setVisibility(View.GONE);
                linerCard4.setVisibility(View.GONE);
                linerCard5.setVisibility(View.GONE);
                card2PosterName.setText(name);
                card2PosterPhone.setText(phone);
                card2PosterPosition.setText(position);
                card2PosterAddress.setText(address);
                card2PosterCompany.setText(company);
                break;
            case 3:
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                srlBg.setLayoutParams(layoutParams);
                srlBg.setGravity(Gravity.CENTER);
                linerCard1.setVisibility(View.GONE);
                linerCard2.setVisibility(View.GONE);
                linerCard3.setVisibility(View.VISIBLE);
                linerCard4.setVisibility(View.GONE);
                linerCard5.setVisibility(View.GONE);
                card3PosterName.setText(name);
                card3PosterPhone.setText(phone);
                card3PosterPosition.setText(position);
                card3PosterAddress.setText(address);
                card3PosterCompany.setText(company);
                break;
            case 4:
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                srlBg.setLayoutParams(layoutParams);
                srlBg.setGravity(Gravity.CENTER);
                linerCard1.setVisibility(View.GONE);
                linerCard2.setVisibility(View.GONE);
                linerCard3.setVisibility(View.GONE);
                linerCard4.setVisibility(View.VISIBLE);
                linerCard5.setVisibility(View.GONE);
                card4PosterName.setText(name);
                card4PosterPhone.setText(phone);
                card4PosterPosition.setText(position);
                card4PosterAddress.setText(address);
                card4PosterCompany.setText(company);
                break;
            case 5:
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                srlBg.setLayoutParams(layoutParams);
                srlBg.setGravity(Gravity.CENTER);
                linerCard1.setVisibility(View.GONE);
                linerCard2.setVisibility(View.GONE);
                linerCard3.setVisibility(View.GONE);
                linerCard4.setVisibility(View.GONE);
                linerCard5.setVisibility(View.VISIBLE);
                card5PosterName.setText(name);
                card5PosterPhone.setText(phone);
                card5PosterPosition.setText(position);
                card5PosterAddress.setText(address);
                card5PosterCompany.setText(company);
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the permission dialog as the activity is destroyed and drops the reference so
        // it is not held afterwards.
        if (permissionDialog != null) {
            permissionDialog.dismiss();

            permissionDialog = null;
        }
    }
}
