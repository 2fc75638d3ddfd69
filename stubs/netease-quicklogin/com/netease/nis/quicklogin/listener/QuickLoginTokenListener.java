// Stand-in for NetEase one-tap login's QuickLoginTokenListener (a sign-in service that can't run here).
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);

    public void onCancelGetToken() {
    }

    /** Extra messages from the login page; false leaves them unhandled. */
    public boolean onExtendMsg(JSONObject extendMsg) {
        return false;
    }
}
