/*
 * Helpers for permission prompts: one maps a permission string to a Chinese display name for
 * messages, and the other opens this app's details page in system settings so the user can grant a
 * permission there.
 */
package com.talrolin.fpy.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限设置：权限的中文名，跳转到本应用的系统设置页
 */
public class PermissionUtilSetting {

    /**
     * 权限的中文名，未列出的权限原样返回
     */
    public static String getPermission(String permission) {
        switch (permission) {
            // Coarse and fine location share one label, as do storage read and write, so both
            // members of a pair print the same text.
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "定位权限";
            case Manifest.permission.CAMERA:
                return "相机权限";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储权限";
            case Manifest.permission.READ_PHONE_STATE:
                return "电话权限";
            case Manifest.permission.RECORD_AUDIO:
                return "录音权限";
            default:
                return permission;
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void GoToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK allows the start from a context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
