/*
 * Reads the app's version name from the package manager, returning an empty string if the package
 * is not found, and builds a random 15-digit IMEI-style identifier whose last digit is a Luhn
 * check digit.
 */
package com.talrolin.fpy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Random;

/**
 * 应用版本和设备标识
 */
public class PackageInfoUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 生成一个 IMEI 形式的设备标识：14 位随机数字加 Luhn 校验位
     */
    public static String getMockImei() {
        Random random = new Random();
        StringBuilder imei = new StringBuilder();
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            int digit = random.nextInt(10);
            imei.append(digit);
            // Odd indices are doubled, and a doubled digit over 9 has 9 taken off, so 7 becomes 14
            // and counts as 5.
            int d = i % 2 == 1 ? digit * 2 : digit;
            sum += d > 9 ? d - 9 : d;
        }
        // The check digit brings the sum up to a multiple of 10: a sum of 47 gives 3, and a sum of
        // 50 gives 0.
        imei.append((10 - sum % 10) % 10);
        return imei.toString();
    }
}
