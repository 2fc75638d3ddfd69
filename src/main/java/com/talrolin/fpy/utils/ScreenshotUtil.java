/*
 * Renders a view, or the whole content of a ScrollView, into a bitmap and writes it as a JPEG to
 * Pictures/FaPai on external storage. It then asks the media scanner to index the file so gallery
 * apps can see it. saveScreenshotFromView chooses the rendering path; the ScrollView path also
 * stores its bitmap in BitmapUtil.shareBitmap.
 */
package com.talrolin.fpy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图并保存到相册
 */
public class ScreenshotUtil {

    /**
     * 保存图片到相册（Pictures/FaPai），并通知媒体库
     */
    public static void saveImageToGallery(Bitmap bitmap, Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FaPai");
        dir.mkdirs();
        // The timestamp name means each save creates a new file instead of overwriting an earlier
        // one.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, the media scan is skipped and nothing is returned to the caller.
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }

    /**
     * 截取控件保存到相册；isScrollView 为 true 时截取 ScrollView 的全部内容
     */
    public static void saveScreenshotFromView(View view, Activity activity, boolean isScrollView) {
        // When isScrollView is true, the cast requires view to be a ScrollView.
        Bitmap bitmap = isScrollView ? getScrollViewBitmap((ScrollView) view) : BitmapUtil.createBitmapFromView(view);
        saveImageToGallery(bitmap, activity);
    }

    /**
     * ScrollView 的全部内容（含未显示部分）
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        // Passing the child's own height makes the min in the overload a no-op, so everything is
        // captured.
        return getScrollViewBitmap(scrollView, scrollView.getChildAt(0).getHeight());
    }

    /**
     * ScrollView 内容从顶部起最多 height 像素
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView, int height) {
        View content = scrollView.getChildAt(0);
        // The width is the ScrollView's and the height is capped at the content height: a height
        // of 5000 with 3200px of content gives a bitmap 3200px tall.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), Math.min(height, content.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so a white fill first gives a white background wherever the content
        // draws nothing.
        canvas.drawColor(Color.WHITE);
        // Drawing the child rather than the ScrollView renders from the content's top whatever the
        // scroll position, including parts that are off screen.
        content.draw(canvas);
        BitmapUtil.shareBitmap = bitmap;
        return bitmap;
    }
}
