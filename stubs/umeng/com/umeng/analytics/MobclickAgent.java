// Stand-in for Umeng's MobclickAgent (an analytics service that can't run here): nothing is counted.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
