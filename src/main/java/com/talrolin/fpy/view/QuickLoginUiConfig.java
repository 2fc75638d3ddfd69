/*
 * Builds the UI configuration for the quick-login SDK's one-tap login page. The status and
 * navigation bars, logo, masked number, slogan, login button and privacy line are placed by fixed
 * top offsets, and a custom bottom bar is added last. The bar is inflated here, and its two icons
 * report a choice by posting a LoginType on the default EventBus rather than through the SDK, so a
 * subscriber elsewhere must be registered to act on it. Each call inflates a fresh bar and rereads
 * both protocol links from stored preferences.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.talrolin.fpy.R;
import com.talrolin.fpy.model.LoginType;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class QuickLoginUiConfig {
    public static UnifyUiConfig getUiConfig(final Context context) {
        UnifyUiConfig.Builder builder = new UnifyUiConfig.Builder();

        // Inflated without a parent, so layout params are set by hand: with these RelativeLayout
        // rules the bar sits horizontally centred, 30 dp above the bottom edge of the page the
        // builder adds it to as a "relative" view.
        RelativeLayout otherLoginRel = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.custom_other_login, null);
        RelativeLayout.LayoutParams layoutParamsOther = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsOther.setMargins(0, 0, 0, Utils.dip2px(context, 30));
        layoutParamsOther.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsOther.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherLoginRel.setLayoutParams(layoutParamsOther);

        // The view with the we_chat id posts LoginType(1) and the one with the phone id posts
        // LoginType(2); addCustomView gets a null listener, so these click listeners are the only
        // handling.
        ImageView wx = (ImageView) otherLoginRel.findViewById(R.id.we_chat);
        ImageView dh = (ImageView) otherLoginRel.findViewById(R.id.phone);

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new LoginType(1));
            }
        });
        dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new LoginType(2));
            }
        });

        // Zero horizontal offset for logo, number, slogan and button, and with BOTTOM_OFFSET also
        // zero each of those is placed by its top offset alone.
        final int X_OFFSET = 0;  //XOffset
        final int BOTTOM_OFFSET = 0;

        // Top offsets rise from 65 for the logo through 150, 205 and 288 to 350 for the privacy
        // line, so resizing one element can mean shifting those below it. Button width is 0.9 of
        // the screen width in dp, truncated by the int cast: 360 dp gives 324.
        // setPrivacyState(false) starts the checkbox unchecked. Protocol links are read from
        // preferences now, so a URL saved later takes effect only on the next getUiConfig call.
        return builder.setStatusBarColor(ContextCompat.getColor(context, R.color.white))
                .setStatusBarDarkColor(true)
                .setNavigationIcon("back").setNavigationTitle(" ")
                .setNavigationBackgroundColor(ContextCompat.getColor(context, R.color.white))
                .setHideNavigation(false)   //隐藏导航栏

                .setLogoIconName("app_logo_yj").setLogoWidth(60).setLogoHeight(60)
                .setLogoXOffset(X_OFFSET).setLogoTopYOffset(65)
                .setHideLogo(false)  //隐藏logo

                .setMaskNumberColor(0xFF000000).setMaskNumberSize(35)
                .setMaskNumberXOffset(X_OFFSET).setMaskNumberTopYOffset(150).setMaskNumberBottomYOffset(BOTTOM_OFFSET)

                .setSloganSize(11).setSloganColor(ContextCompat.getColor(context, R.color.rz_color))
                .setSloganXOffset(X_OFFSET).setSloganTopYOffset(205).setSloganBottomYOffset(BOTTOM_OFFSET)

                .setLoginBtnText("本机号码一键登录").setLoginBtnTextColor(0xFFFFFFFF)
                .setLoginBtnBackgroundRes("shape_determine")
                .setLoginBtnWidth((int) (Utils.getScreenDpWidth(context) * 0.9)).setLoginBtnHeight(47)
                .setLoginBtnTextSize(17)
                .setLoginBtnXOffset(X_OFFSET).setLoginBtnTopYOffset(288).setLoginBtnBottomYOffset(BOTTOM_OFFSET)


                .setPrivacyTextStart("为保障您的个人权益，请在登录前仔细阅读")
                .setProtocolText("法拍管家隐私政策")//协议1名字及网页地址
                .setProtocolLink(SpUtils.getString(context, "PolicyUrl", ""))
                .setPrivacyTextEnd("")
                .setProtocol2Text("法拍管家用户协议").setProtocol2Link(SpUtils.getString(context, "AgreementUrl", ""))//协议2名字及网页地址
                .setPrivacyTextColor(ContextCompat.getColor(context, R.color.tk_color))
                .setPrivacyProtocolColor(ContextCompat.getColor(context, R.color.theme))
                .setPrivacyXOffset(22)  // 协议栏左端偏移
                .setPrivacyState(false)
                .setPrivacySize(11)
                .setPrivacyMarginRight(22)  // 协议栏右端偏移
                .setPrivacyTopYOffset(350)
                .setCheckBoxGravity(Gravity.TOP)
                .setPrivacyTextGravityCenter(false)
                .setCheckedImageName("follow_true")
                .setUnCheckedImageName("follow_false")
                .setProtocolPageNavTitle("服务条款").setProtocolPageNavBackIcon("back")
                .setProtocolPageNavColor(ContextCompat.getColor(context, R.color.white))





                .addCustomView(otherLoginRel,"relative", 0,null)
                .build(context);
    }
}
