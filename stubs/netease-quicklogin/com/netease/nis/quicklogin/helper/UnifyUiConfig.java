// Stand-in for NetEase one-tap login's UnifyUiConfig (a sign-in service that can't run here): the login page's
// look, kept as named values and custom views. The page itself never shows, as no carrier number is available.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnifyUiConfig {
    final Map<String, Object> values;
    final List<View> customViews;

    UnifyUiConfig(Builder b) {
        values = b.values;
        customViews = b.customViews;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        /**
         * Each setter only records its value under its own name, and nothing reads these values,
         * whereas the SDK lays out its one-pass login page from them.
         */
        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setStatusBarColor(int v) { return put("StatusBarColor", v); }
        public Builder setStatusBarDarkColor(boolean v) { return put("StatusBarDarkColor", v); }
        public Builder setNavigationIcon(String v) { return put("NavigationIcon", v); }
        public Builder setNavigationTitle(String v) { return put("NavigationTitle", v); }
        public Builder setNavigationBackgroundColor(int v) { return put("NavigationBackgroundColor", v); }
        public Builder setHideNavigation(boolean v) { return put("HideNavigation", v); }
        public Builder setLogoIconName(String v) { return put("LogoIconName", v); }
        public Builder setLogoWidth(int v) { return put("LogoWidth", v); }
        public Builder setLogoHeight(int v) { return put("LogoHeight", v); }
        public Builder setLogoXOffset(int v) { return put("LogoXOffset", v); }
        public Builder setLogoTopYOffset(int v) { return put("LogoTopYOffset", v); }
        public Builder setHideLogo(boolean v) { return put("HideLogo", v); }
        public Builder setMaskNumberColor(int v) { return put("MaskNumberColor", v); }
        public Builder setMaskNumberSize(int v) { return put("MaskNumberSize", v); }
        public Builder setMaskNumberXOffset(int v) { return put("MaskNumberXOffset", v); }
        public Builder setMaskNumberTopYOffset(int v) { return put("MaskNumberTopYOffset", v); }
        public Builder setMaskNumberBottomYOffset(int v) { return put("MaskNumberBottomYOffset", v); }
        public Builder setSloganSize(int v) { return put("SloganSize", v); }
        public Builder setSloganColor(int v) { return put("SloganColor", v); }
        public Builder setSloganXOffset(int v) { return put("SloganXOffset", v); }
        public Builder setSloganTopYOffset(int v) { return put("SloganTopYOffset", v); }
        public Builder setSloganBottomYOffset(int v) { return put("SloganBottomYOffset", v); }
        public Builder setLoginBtnText(String v) { return put("LoginBtnText", v); }
        public Builder setLoginBtnTextColor(int v) { return put("LoginBtnTextColor", v); }
        public Builder setLoginBtnBackgroundRes(String v) { return put("LoginBtnBackgroundRes", v); }
        public Builder setLoginBtnWidth(int v) { return put("LoginBtnWidth", v); }
        public Builder setLoginBtnHeight(int v) { return put("LoginBtnHeight", v); }
        public Builder setLoginBtnTextSize(int v) { return put("LoginBtnTextSize", v); }
        public Builder setLoginBtnXOffset(int v) { return put("LoginBtnXOffset", v); }
        public Builder setLoginBtnTopYOffset(int v) { return put("LoginBtnTopYOffset", v); }
        public Builder setLoginBtnBottomYOffset(int v) { return put("LoginBtnBottomYOffset", v); }
        public Builder setPrivacyTextStart(String v) { return put("PrivacyTextStart", v); }
        public Builder setProtocolText(String v) { return put("ProtocolText", v); }
        public Builder setProtocolLink(String v) { return put("ProtocolLink", v); }
        public Builder setPrivacyTextEnd(String v) { return put("PrivacyTextEnd", v); }
        public Builder setProtocol2Text(String v) { return put("Protocol2Text", v); }
        public Builder setProtocol2Link(String v) { return put("Protocol2Link", v); }
        public Builder setPrivacyTextColor(int v) { return put("PrivacyTextColor", v); }
        public Builder setPrivacyProtocolColor(int v) { return put("PrivacyProtocolColor", v); }
        public Builder setPrivacyXOffset(int v) { return put("PrivacyXOffset", v); }
        public Builder setPrivacyState(boolean v) { return put("PrivacyState", v); }
        public Builder setPrivacySize(int v) { return put("PrivacySize", v); }
        public Builder setPrivacyMarginRight(int v) { return put("PrivacyMarginRight", v); }
        public Builder setPrivacyTopYOffset(int v) { return put("PrivacyTopYOffset", v); }
        public Builder setCheckBoxGravity(int v) { return put("CheckBoxGravity", v); }
        public Builder setPrivacyTextGravityCenter(boolean v) { return put("PrivacyTextGravityCenter", v); }
        public Builder setCheckedImageName(String v) { return put("CheckedImageName", v); }
        public Builder setUnCheckedImageName(String v) { return put("UnCheckedImageName", v); }
        public Builder setProtocolPageNavTitle(String v) { return put("ProtocolPageNavTitle", v); }
        public Builder setProtocolPageNavBackIcon(String v) { return put("ProtocolPageNavBackIcon", v); }
        public Builder setProtocolPageNavColor(int v) { return put("ProtocolPageNavColor", v); }

        /** A view of the app's own added to the page; viewId names it, type places it. */
        public Builder addCustomView(View view, String viewId, int type, Object listener) {
            // The viewId, the type and the listener are ignored, unlike the SDK, which uses them
            // to place the view and to report taps on it.
            customViews.add(view);
            return this;
        }

        /**
         * The context is not used, and the config only carries the recorded values and views.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
