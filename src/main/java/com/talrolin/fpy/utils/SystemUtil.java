/*
 * Returns the Android release version string from Build.VERSION.RELEASE.
 */
package com.talrolin.fpy.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 系统版本号，如 "6.0.1"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
