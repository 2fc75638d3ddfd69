package com.talrolin.fpy.view.lookImg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Image loading contract. Subclasses provide display, download, and per-Activity pause and resume.
 */
public abstract class BGAImageLoader {

    public interface DisplayDelegate {
        void onSuccess(View view, String url);
    }

    public interface DownloadDelegate {
        /**
         * 图片下载成功后会被回调
         *
         * @param url
         * @param bitmap
         */
        void onSuccess(String url, Bitmap bitmap);

        /**
         * 图片下载失败后会被回调
         *
         * @param url
         */
        void onFailed(String url);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param placeholder
     * @param width
     * @param height
     * @param errorResId
     * @param sizeForScreen
     */
    public abstract void
    display(ImageView imageView, String url, Bitmap placeholder, int width, int height, int errorResId, int sizeForScreen,
            DisplayDelegate Delegate);

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param width
     * @param height
     * @param placeholderResId
     * @param errorResId
     */
    public abstract void display(ImageView imageView, String url, int width, int height, int placeholderResId, int errorResId,
                                 DisplayDelegate Delegate);

    /**
     * 下载图片
     *
     * @param url
     * @param downloadDelegate
     */
    public abstract void download(String url, DownloadDelegate downloadDelegate);

    public abstract void pause(Activity activity);

    public abstract void resume(Activity activity);

    protected String getPath(String path) {
        //空处理
        path = path == null ? "" : path;
        if (!path.startsWith("http") && !path.startsWith("file")) {
            path = "file://" + path;
        }
        return path;
    }

    /**
     * Walks the ContextWrapper chain to the first Activity. It returns null when the chain ends
     * without one, for example from an application context.
     */
    protected Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

}
