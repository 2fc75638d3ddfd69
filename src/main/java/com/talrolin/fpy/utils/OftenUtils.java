/*
 * Static helpers shared across screens. They cover empty-aware display formatting for text views
 * and strings, list and string conversion, input checks, network state, WeChat launch and login,
 * and bitmap downsizing for uploads and share thumbnails. Most display helpers funnel through
 * isEmpty and none, so what counts as missing data, and how it is shown, is decided in those two
 * places. The image helpers chain: bmpToByteArray calls imageZoom, which measures size with
 * toJpeg, and localChangeByte feeds a decoded resource into that chain.
 */
package com.talrolin.fpy.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talrolin.fpy.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具：空值显示、列表与字符串互转、校验、网络、微信、图片
 */
public class OftenUtils {

    /**
     * 无数据时的显示方式：text 显示“暂无”，noUnit 显示“--”（不带单位），blank 显示空。
     * 不传时显示“--”加单位，如“--㎡”。
     */
    public enum TypeStyleEnum {
        text, noUnit, blank
    }

    /**
     * Matches emoji and pictograph code points, plus the variation selector and zero-width joiner
     * used inside emoji sequences.
     */
    private static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{FE0F}\\x{200D}]");

    /**
     * null、""、"null" 和数值 0（"0"、"0.0"）都视为无数据
     */
    private static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        String s = value.toString().trim();
        // Example: "0", "00" and " 0.00 " count as empty, while "0.10", "-0" and ".0" do not.
        // Numbers are matched through toString, so Double 0.0 is empty too.
        return s.isEmpty() || s.equals("null") || s.matches("0+(\\.0+)?");
    }

    /**
     * Missing-value text: a null style keeps the unit, and noUnit falls to the default branch and
     * gives plain "--".
     */
    private static String none(String unit, TypeStyleEnum style) {
        if (style == null) {
            return "--" + unit;
        }
        switch (style) {
            case text:
                return "暂无";
            case blank:
                return "";
            default:
                return "--";
        }
    }

    /**
     * 有值返回 值+单位，无值返回“--”+单位
     */
    public static String isNull(Object value, String unit) {
        return isNull(value, unit, null);
    }

    public static String isNull(Object value, String unit, TypeStyleEnum style) {
        // Non-empty values use their untrimmed toString, e.g. (89.5, "㎡") gives "89.5㎡" and ("0",
        // "㎡") gives "--㎡".
        return isEmpty(value) ? none(unit, style) : value + unit;
    }

    /**
     * 数量：无值时显示 0+单位，如“0套”
     */
    public static String isNull1(Object value, String unit) {
        return (isEmpty(value) ? "0" : value) + unit;
    }

    /**
     * 单位在前，如“￥5000”
     */
    public static String isNullP(Object value, String unit, TypeStyleEnum style) {
        return isEmpty(value) ? none(unit, style) : unit + value;
    }

    /**
     * 有值时显示 值+单位，无值时隐藏该控件
     */
    public static void isNullB(Object value, TextView view, String unit) {
        view.setVisibility(isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(isEmpty(value) ? "" : value + unit);
    }

    /**
     * 有值返回值，无值且 type 为 "show" 时返回提示文字
     */
    public static String isNullB(String value, String tips, String type) {
        // Any type other than "show", including null, yields "" for empty input.
        return !isEmpty(value) ? value : "show".equals(type) ? tips : "";
    }

    /**
     * 金额无值显示“--”+单位；isNumber 为 true（数量）时无值显示 0+单位
     */
    public static String isNullB(Object value, String unit, boolean isNumber) {
        return isNumber ? isNull1(value, unit) : isNull(value, unit);
    }

    /**
     * 折扣等标签：有值显示 值+单位；无值时 type 0 隐藏控件，1 显示“--”+单位，2 显示“暂无”
     */
    public static void isNullDiscount(Object value, TextView view, String unit, int type) {
        if (isEmpty(value)) {
            view.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
            // type values other than 0, 1 and 2 leave the view visible with empty text.
            view.setText(type == 1 ? "--" + unit : type == 2 ? "暂无" : "");
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(value + unit);
        }
    }

    /**
     * 保留最多 scale 位小数（去掉末尾的 0）后加单位；不是数字时原样加单位
     */
    public static String decimal(String value, String unit, int scale) {
        if (isEmpty(value)) {
            return "--" + unit;
        }
        try {
            // Example: "12.3456" with scale 2 gives "12.35" and "12.00" gives "12"; toPlainString
            // keeps "100" from printing as 1E+2 after trailing zeros are stripped.
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + unit;
        } catch (NumberFormatException e) {
            return value + unit;
        }
    }

    /**
     * 单价（元）：满一万显示为“x.xx万”，否则显示“x元”，后接单位如“/㎡”
     */
    public static void conversionPrice(String price, TextView view, String unit) {
        if (isEmpty(price)) {
            view.setText("--" + unit);
            return;
        }
        try {
            BigDecimal p = new BigDecimal(price.trim());
            BigDecimal wan = BigDecimal.valueOf(10000);
            // Example: "15000" gives "1.5万", "12345" gives "1.23万", "10000" gives "1万" and "9800"
            // gives "9800元", each followed by unit.
            view.setText(p.compareTo(wan) >= 0
                    ? p.divide(wan, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "万" + unit
                    : p.stripTrailingZeros().toPlainString() + "元" + unit);
        } catch (NumberFormatException e) {
            view.setText(price + unit);
        }
    }

    /**
     * 自定义价格（万）转为接口使用的元
     */
    public static long transformation(int price) {
        // Multiplies as long so large inputs do not overflow int, e.g. 300000 gives 3,000,000,000.
        return price * 10000L;
    }

    /**
     * 自定义面积（㎡），接口直接使用
     */
    public static int transformation1(int size) {
        return size;
    }

    /**
     * 倒计时：seconds 为剩余秒数，tenths 为十分之一秒位，如“1天02时03分04.5秒”
     */
    public static String changeTime(int seconds, int tenths) {
        int day = seconds / 86400;
        // Example: 93784 seconds is 1 day with 7384 seconds left, giving 02 hours, 03 minutes and
        // 04 seconds; tenths should be 0 to 9 because it is printed unpadded after the dot.
        return (day > 0 ? day + "天" : "") + String.format(Locale.CHINA, "%02d时%02d分%02d.%d秒",
                seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60, tenths);
    }

    /**
     * 列表以英文逗号拼接，如 [1, 2] 为 "1,2"；null 为 ""
     */
    public static String listToString(List<?> list) {
        return listToString(list, ",");
    }

    public static String listToString(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object item : list) {
                // A separator is written only once something is in the builder, and null items
                // print as "null".
                sb.append(sb.length() > 0 ? separator : "").append(item);
            }
        }
        return sb.toString();
    }

    /**
     * listToString 的逆转换；null 或 "" 为空列表
     */
    public static List<String> stringToList(String string) {
        List<String> list = new ArrayList<>();
        if (string != null && !string.isEmpty()) {
            // String.split drops trailing empty pieces, so "a,b," gives [a, b] while ",a" gives
            // ["", a]; items that contained commas do not round-trip.
            list.addAll(Arrays.asList(string.split(",")));
        }
        return list;
    }

    /**
     * 显示用：以顿号拼接，如“锦江区、青羊区”
     */
    public static String getListString(List<?> list) {
        return listToString(list, "、");
    }

    /**
     * 含表情等特殊字符时返回 true（调用处据此拒绝输入）
     */
    public static boolean validateNickname(String text) {
        // null counts as acceptable here (false), unlike validatePhoneNumber, where null counts as
        // invalid.
        return text != null && EMOJI.matcher(text).find();
    }

    /**
     * 不是大陆手机号（1 开头，第二位 3-9，共 11 位）时返回 true
     */
    public static boolean validatePhoneNumber(String phone) {
        // Example: "13800000000" passes and returns false; "12800000000" or a 10-digit number
        // returns true.
        return phone == null || !phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // No connectivity service and no active network both report false.
        return info != null && info.isConnected();
    }

    /**
     * 打开微信；未安装时提示
     */
    public static void goWeChat(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        // The new-task flag lets a non-Activity context start WeChat, and the explicit component
        // avoids any chooser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 微信授权登录，结果由 WXEntryActivity 接收
     */
    public static void loginWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value comes back with the authorization response, so the receiver can match it
        // to this request.
        req.state = "fpy_login";
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    /**
     * 应用签名的 SHA1（如 "AB:CD:…"），取不到时为 ""
     */
    public static String sHA1(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // Only the first signature is hashed, and the bytes are written as uppercase hex
            // joined by colons.
            for (byte b : MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray())) {
                sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /**
     * 按比例缩小，长边不超过 1280 像素
     */
    public static Bitmap compressScale(Bitmap bitmap) {
        // Example: 4000x3000 gives scale 0.32 and a 1280x960 copy; images already within 1280 are
        // returned as the same instance.
        float scale = 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * 缩小尺寸，直到 JPEG（质量 100）不超过 maxSize KB
     */
    public static Bitmap imageZoom(Bitmap bitmap, double maxSize) {
        double size = toJpeg(bitmap, 100).length / 1024.0;
        while (size > maxSize && bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
            // JPEG size grows roughly with pixel area, so each side shrinks by the square root of
            // the overshoot plus 5 percent. For example, 500 KB against 127 KB divides each side
            // by about 2.08. The loop re-measures until the image fits or a side reaches 1.
            double scale = Math.sqrt(size / maxSize) * 1.05;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() / scale)),
                    Math.max(1, (int) (bitmap.getHeight() / scale)), true);
            size = toJpeg(bitmap, 100).length / 1024.0;
        }
        return bitmap;
    }

    /**
     * 转为不超过 maxSize KB 的 JPEG 数据（微信缩略图）；needRecycle 时回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle, int maxSize) {
        byte[] data = toJpeg(imageZoom(bitmap, maxSize), 100);
        // Recycling comes after encoding, so the data is already taken even when imageZoom
        // returned the original bitmap.
        if (needRecycle) {
            bitmap.recycle();
        }
        return data;
    }

    /**
     * 本地图片资源转为小于 128KB 的 JPEG 数据
     */
    public static byte[] localChangeByte(Context context, int resId) {
        // 127 keeps the result strictly under 128 KB.
        return bmpToByteArray(BitmapFactory.decodeResource(context.getResources(), resId), true, 127);
    }

    /**
     * 文件的 Uri：7.0 及以上通过 FileProvider
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match a FileProvider declared for this package; below API 24 a
            // plain file Uri is used.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Android 10 拍照：在媒体库中新建图片，返回其 Uri
     */
    public static Uri createImageUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Falls back to the internal media collection when external storage is not mounted.
        Uri base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        return context.getContentResolver().insert(base, values);
    }

    /**
     * 拍照保存的图片文件（应用私有图片目录）
     */
    public static File createImageFile(Context context) throws IOException {
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + "_";
        // createTempFile adds a unique number between prefix and suffix, and a null pictures
        // folder makes it use the default temporary folder.
        return File.createTempFile(name, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }
}
