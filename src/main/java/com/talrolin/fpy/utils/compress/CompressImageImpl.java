/*
 * Compresses TImage files one at a time. Each is decoded and re-encoded as JPEG in memory at
 * falling quality until it fits maxSize, then written to a new file under the cache's compress
 * directory, and that path is stored in compressPath. Originals are deleted unless reserveRaw is
 * set. A decode or write failure calls onCompressFailed with the whole list and stops, so earlier
 * images keep their output. onCompressSuccess runs once, after every image.
 */
package com.talrolin.fpy.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 把图片压成 JPEG 副本（放在缓存目录 compress 下），逐步降低质量直到不超过 maxSize 字节
 */
public class CompressImageImpl implements CompressImage {

    private Context context;
    private CompressConfig config;
    private ArrayList<TImage> images;
    private CompressListener listener;

    private CompressImageImpl(Context context, CompressConfig config, ArrayList<TImage> images, CompressListener listener) {
        this.context = context;
        this.config = config;
        this.images = images;
        this.listener = listener;
    }

    public static CompressImage of(Context context, CompressConfig config, ArrayList<TImage> images, CompressListener listener) {
        return new CompressImageImpl(context, config, images, listener);
    }

    @Override
    public void compress() {
        // A null or empty list counts as a failure; with null, the listener receives null.
        if (images == null || images.isEmpty()) {
            listener.onCompressFailed(images, "没有需要压缩的图片");
            return;
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        for (TImage image : images) {
            Bitmap bitmap = BitmapFactory.decodeFile(image.getOriginalPath());
            if (bitmap == null) {
                listener.onCompressFailed(images, image.getOriginalPath() + "不是图片");
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Quality steps down 90, 80, … to 10 at the lowest, and the version at 10 is kept even
            // if it is still too large. For example, 900KB at quality 90 with maxSize 300KB
            // retries at 80, then 70, and so on.
            while (out.size() > config.lubanOptions.maxSize && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            File file = new File(dir, System.nanoTime() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                out.writeTo(fos);
            } catch (IOException e) {
                listener.onCompressFailed(images, e.getMessage());
                return;
            }
            image.compressPath = file.getAbsolutePath();
            // The original is deleted only after its compressed copy has been written.
            if (!config.reserveRaw) {
                new File(image.getOriginalPath()).delete();
            }
        }
        listener.onCompressSuccess(images);
    }
}
