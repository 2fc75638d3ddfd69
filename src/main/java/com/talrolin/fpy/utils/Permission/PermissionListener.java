package com.talrolin.fpy.utils.Permission;

import java.util.List;

/**
 * Describe: 动态权限申请回调监听
 */
public interface PermissionListener {
    /**
     * 用户允许授权了这次申请
     */
    void onGranted();

    /**
     * 用户拒绝了这次申请
     */
    void onDenied(List<String> deniedPermissions);

    /**
     * 该回调用于向用户解释申请权限的原因
     */
    void onShouldShowRationale(List<String> permissionsNeverAsk);
}
