// Stand-in for JPush's CustomPushNotificationBuilder (a push service that can't run here): a notification layout.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    final int layoutId, iconViewId, titleViewId, textViewId;
    public int statusBarDrawable;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
