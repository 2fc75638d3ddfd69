/*
 * Keeps a static stack of open activities so any page can finish the current one, all the others,
 * or every one. Owners push activities with addActivity and drop them with removeActivity.
 * Finishing through this class removes the entry itself.
 */
package com.talrolin.fpy.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈：记录打开的页面，用于关闭当前页面和退出应用
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭当前页面（最后加入的）
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // lastElement is the most recently added activity, which is treated as the current
            // page.
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭除 activity 以外的所有页面
     */
    public void finishOther(Activity activity) {
        // Iterates over a copy because finishActivity removes entries from the stack during the
        // loop; the kept activity is matched by identity.
        for (Activity a : new ArrayList<>(activityStack)) {
            if (a != activity) {
                finishActivity(a);
            }
        }
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void AppExit(Context context) {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
