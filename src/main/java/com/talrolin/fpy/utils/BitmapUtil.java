/*
 * Produces bitmaps and image files for sharing and uploading. A view snapshot is kept in a static
 * field and later written out for WeChat. Downscaled JPEG copies go into a private cache folder
 * that deleteCacheFile wipes. createBitmapFromView must run before shareToWechat, because
 * shareToWechat writes whatever snapshot was taken last.
 */
package com.talrolin.fpy.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.talrolin.fpy.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：控件截图、分享到微信的图片文件、上传前的压缩副本
 */
public class BitmapUtil {

    /**
     * 最近一次为分享生成的截图，shareToWechat 写出的就是它
     */
    static Bitmap shareBitmap;

    /**
     * 把控件按当前大小画成图片
     */
    public static Bitmap createBitmapFromView(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        shareBitmap = bitmap;
        return bitmap;
    }

    /**
     * 把最近的截图写成文件，返回微信可读的 content 地址（Android 11 及以上微信只收 FileProvider 地址）
     */
    public static String shareToWechat(Context context) throws IOException {
        File file = new File(context.getExternalFilesDir("share"), "share.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The authority must match a FileProvider declared for this package, and the WeChat
        // package is then granted read permission on that URI.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatprovider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    private static File cacheDir() {
        return new File(MyApplication.getInstance().getCacheDir(), "compress");
    }

    /**
     * 压缩图片（长边不超过1280，JPEG 80）到缓存目录，返回副本路径，失败返回""
     */
    public static String compressImageUpload(String path) {
        if (path == null) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the long side fits. Example: for a 4000-wide image, 4000 and
        // 2000 exceed 1280 but 1000 does not, so the sample is 4. An unreadable file reports -1
        // sizes, keeps sample 1 and then fails the decode below.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        File dir = cacheDir();
        // Recreated here because deleteCacheFile removes the folder itself.
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * 清除压缩副本
     */
    public static void deleteCacheFile() {
        RecursionDeleteFile(cacheDir());
    }

    /**
     * 删除文件，目录连同其内容一起删除
     */
    public static void RecursionDeleteFile(File file) {
        // A plain file lists as null and is deleted directly; a folder is emptied first because
        // delete fails on a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                RecursionDeleteFile(child);
            }
        }
        file.delete();
    }
}
