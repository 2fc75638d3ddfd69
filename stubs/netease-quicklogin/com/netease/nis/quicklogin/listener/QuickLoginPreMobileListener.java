// Stand-in for NetEase one-tap login's QuickLoginPreMobileListener (a sign-in service that can't run here).
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
