/*
 * Logs the user out by overwriting the stored session values through SpUtils, then posts
 * LoginState(false) on the default EventBus so subscribers can react.
 */
package com.talrolin.fpy.utils;

import android.content.Context;

import com.talrolin.fpy.model.LoginState;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录状态
 */
public class UserUtils {

    /**
     * 退出登录：清除本地会话，并通知各页面（LoginState(false)）
     */
    public void loginOut(Context context) {
        SpUtils.saveBoolean(false, context, "loginState");
        // The token is stored as "0" rather than emptied like the other fields.
        SpUtils.saveString("0", context, "token");
        SpUtils.saveString("", context, "AgentId");
        SpUtils.saveString("", context, "CompanyID");
        SpUtils.saveString("", context, "userHead");
        SpUtils.saveString("", context, "userName");
        SpUtils.saveString("", context, "nickName");
        SpUtils.saveString("", context, "phone");
        // The post comes after all the writes have been issued.
        EventBus.getDefault().post(new LoginState(false));
    }
}
