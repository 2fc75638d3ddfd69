/*
 * Opens a named location in an installed third-party map app by building that app's URI scheme and
 * sending a view Intent restricted to its package. Latitude and longitude arrive as strings. They
 * are passed through unchanged for Baidu, or parsed and converted with bd09ToGcj02 for the other
 * two apps.
 */
package com.talrolin.fpy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调起第三方地图（百度、高德、腾讯）标注位置。坐标为百度坐标(bd09)，高德、腾讯需转成国测局坐标(gcj02)
 */
public class Map3Util {

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void goBaiduMap(Context context, String lat, String lng, String name) {
        open(context, "com.baidu.BaiduMap", "baidumap://map/marker?location=" + lat + "," + lng
                + "&title=" + Uri.encode(name) + "&content=" + Uri.encode(name)
                + "&coord_type=bd09ll&src=" + context.getPackageName());
    }

    public static void goGaodeMap(Context context, String lat, String lng, String name) {
        // lat and lng must be numeric strings; otherwise parseDouble throws NumberFormatException.
        double[] gcj = bd09ToGcj02(Double.parseDouble(lat), Double.parseDouble(lng));
        open(context, "com.autonavi.minimap", "androidamap://viewMap?sourceApplication=" + context.getPackageName()
                + "&poiname=" + Uri.encode(name) + "&lat=" + gcj[0] + "&lon=" + gcj[1] + "&dev=0");
    }

    public static void goTencentMap(Context context, String lat, String lng, String name) {
        double[] gcj = bd09ToGcj02(Double.parseDouble(lat), Double.parseDouble(lng));
        open(context, "com.tencent.map", "qqmap://map/marker?marker=coord:" + gcj[0] + "," + gcj[1]
                + ";title:" + Uri.encode(name) + "&referer=" + context.getPackageName());
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // Throws ActivityNotFoundException when the package is not installed, so isAvilible should
        // be checked beforehand.
        context.startActivity(intent);
    }

    /**
     * 百度坐标转国测局坐标，返回 {lat, lng}
     */
    private static double[] bd09ToGcj02(double lat, double lng) {
        // Removes fixed offsets, then corrects the distance and angle from the origin with small
        // sine and cosine terms; index 0 of the result is latitude and index 1 is longitude.
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
