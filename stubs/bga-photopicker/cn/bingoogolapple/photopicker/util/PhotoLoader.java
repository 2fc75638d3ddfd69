// Part of the BGA photopicker stand-in: shows a photo (web address or local path) in an ImageView through Glide.
package cn.bingoogolapple.photopicker.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class PhotoLoader {

    private PhotoLoader() {
    }

    /** crop fills the view (grid cells); otherwise the whole photo is fitted in (preview). */
    public static void display(ImageView view, String path, boolean crop) {
        path = path == null ? "" : path;
        if (!path.startsWith("http") && !path.startsWith("file")) {
            path = "file://" + path;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(path);
        (crop ? request.centerCrop() : request.fitCenter()).into(view);
    }
}
