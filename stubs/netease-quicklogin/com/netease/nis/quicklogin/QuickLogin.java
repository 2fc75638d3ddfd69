// Stand-in for NetEase one-tap login's QuickLogin (a sign-in service that can't run here): there is no SIM and no
// carrier here, so fetching the number and one-pass login both report, on the main looper, that no carrier
// number is available.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static final String NO_NUMBER = "无可用的运营商号码";
    private static QuickLogin instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        main.post(() -> listener.onGetMobileNumberError("", NO_NUMBER));
    }

    public void onePass(QuickLoginTokenListener listener) {
        main.post(() -> listener.onGetTokenError("", NO_NUMBER));
    }

    /** Closes the one-pass login page; it never opens here. */
    public void quitActivity() {
    }
}
