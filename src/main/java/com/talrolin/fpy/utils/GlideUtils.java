/*
 * Static wrappers around Glide load a URL string, a resource id or a Drawable into an ImageView,
 * each fixing one set of request options such as error image, transforms, caching, size,
 * placeholder or thumbnail. Every load starts from Glide.with(context), so the request follows
 * that context's lifecycle. It ends with into(), which replaces any earlier request on the same
 * view. Most String overloads turn a null or empty path into "" and trim the rest before loading.
 * Two helpers clear Glide's disk and memory caches, each with its own thread rule.
 */
package com.talrolin.fpy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.talrolin.fpy.R;
import com.talrolin.fpy.view.MLImageView;

public class GlideUtils {


    public static void loadImageView(Context mContext, String path, ImageView mImageView) {
        // TextUtils.isEmpty covers both null and "", so trim() is reached only with a non-empty
        // string; "  a.png " loads as "a.png".
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim())
                .error(R.mipmap.error_image).into(mImageView);
    }

    public static void loadImageView(Context mContext, String path, ImageView mImageView, int error) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim())
                .error(error).into(mImageView);
    }

    /**
     * path is a drawable resource id, loaded with no trimming and no error image.
     */
    public static void loadImageViewbd(Context mContext, int path, ImageView mImageView) {
        Glide.with(mContext).load(path).into(mImageView);
    }

    public static void loadImageViewDrawable(Context mContext, Drawable path, ImageView mImageView) {
        Glide.with(mContext).load(path).into(mImageView);
    }

    /**
     * CenterCrop runs before GlideRoundTransform with a fixed radius of 4, so the corners are
     * rounded on the already-cropped bitmap; the other order would round the full image and then
     * crop those corners away.
     */
    public static void loadImageViewYuan(Context mContext, String path, ImageView mImageView) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim())
                .transform(new CenterCrop(),new GlideRoundTransform(4))
                .into(mImageView);
    }

    public static void loadImageViewYuanJ(Context mContext, String path, MLImageView mImageView,int radius) {
        // Only sets the error image and leaves memory caching on; no transform is applied to the
        // view.
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim())
                .skipMemoryCache(false)
                .error(R.mipmap.error_image)
                .into(mImageView);
    }

    public static void loadImageViewYuanJ(Context mContext, String path, ImageView mImageView,int radius) {
        // Uses the same crop-then-round order as loadImageViewYuan but with the caller's radius; a
        // failed load shows R.mipmap.error_image.
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim())
                .transform(new CenterCrop(),new GlideRoundTransform(radius))
                .error(R.mipmap.error_image)
                .into(mImageView);
    }

    public static void addImageView(Context context, ImageView mImageView, String string) {
        final ImageView iv=mImageView;
        // The request is built only on the main thread; from any other thread the method returns
        // without loading anything.
        if (Util.isOnMainThread()) {
            Glide.with(context)
                    .load(string)
                    .skipMemoryCache(false)
                    .error(R.mipmap.error_image)
                    .into(new SimpleTarget<Drawable>() {
                        // A SimpleTarget receives the Drawable instead of the view, so the bitmap
                        // can be reshaped by BitmapCut before display. The view is set only when
                        // both the resource and the cut bitmap are non-null; otherwise it keeps
                        // its previous image.
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (resource != null) {
                                Bitmap newbmp= BitmapCut.cutBitmap(BitmapCut.drawableToBitmap(resource));
                                if (newbmp != null)
                                    iv.setImageBitmap(newbmp);
                            }
                        }
                    });
        }
    }


    /**
     * path is passed as given, with no null or trim handling, and is rounded without a crop;
     * failures show R.mipmap.banner_error.
     */
    public static void loadImageViewBanner(Context mContext, String path, ImageView mImageView,int radius) {
        Glide.with(mContext).load(path).skipMemoryCache(false)
                .transform(new GlideRoundTransform(radius))
                .error(R.mipmap.banner_error).into(mImageView);
    }

    public static void loadImageViewYJ(Context mContext, int path, ImageView mImageView,int radius) {
        Glide.with(mContext).load(path).error(R.mipmap.default_card_head)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.NORMAL)
                .into(mImageView);
    }

    public static void loadImageViewYJS(Context mContext, String path, ImageView mImageView,int radius) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim())
                .error(R.mipmap.error_image)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.NORMAL)
                .into(mImageView);
    }

    public static void loadImageView(Context mContext, final int path, final ImageView mImageView, int radius) {
        // The load is skipped when the view's tag is non-null and equals the String form of path,
        // e.g. path 42 is compared with "42"; otherwise the cropped, rounded resource is
        // requested.
        if(mImageView.getTag()==null ||(! mImageView.getTag().equals(path+""))) {
            Glide.with(mContext).load(path).transform(new CenterCrop(),
                    new GlideRoundTransform(radius))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The resource id is stored as the view's tag only once the image is
                            // ready, so a failed load leaves the tag unchanged.
                            mImageView.setTag(path);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.NORMAL).into(mImageView);
        }
    }
    /**
     * This crop-only variant does no tag check before loading, but it still sets the tag to path
     * when the resource is ready.
     */
    public static void loadImageView(Context mContext, final int path, final ImageView mImageView) {
            Glide.with(mContext).load(path).transform(new CenterCrop())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mImageView.setTag(path);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.NORMAL).into(mImageView);
    }

    public static void loadImageViewS(Context mContext, String path, ImageView mImageView) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim())
                .transform(new CenterCrop())
                .into(mImageView);
    }


    /**
     * override fixes the decoded size at sizeX by sizeY pixels instead of using the view's
     * measured size.
     */
    public static void loadImageViewSize(Context mContext, String path, int sizeX, int sizeY, ImageView mImageView) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim())
                .override(sizeX, sizeY).into(mImageView);
    }

    /**
     * Center-crops and keeps both the source data and the transformed result on disk with
     * DiskCacheStrategy.ALL, unlike loadImageViewCrop, which keeps the default disk strategy.
     */
    public static void loadImageCrop(Context mContext, String path, ImageView mImageView) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
    }

    /**
     * The placeholder shows while the request runs, and the error image replaces it on failure;
     * both are resource ids.
     */
    public static void loadImageViewLoding(Context mContext, String path, ImageView mImageView, int lodingImage, int errorImageView) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim()).placeholder(lodingImage).error(errorImageView).into(mImageView);
    }

    public static void loadImageViewLodingSize(Context mContext, String path, int sizeX, int sizeY, ImageView mImageView, int lodingImage, int errorImageView) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim()).override(sizeX, sizeY).placeholder(lodingImage).error(errorImageView).into(mImageView);
    }

    public static void loadImageViewCache(Context mContext, String path, ImageView mImageView) {
        // skipMemoryCache(true) bypasses the memory cache, so each call decodes again from the
        // disk cache or the source.
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim()).skipMemoryCache(true).into(mImageView);
    }

    public static void loadImageViewPriority(Context mContext, String path, ImageView mImageView) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim()).priority(Priority.NORMAL).into(mImageView);
    }

    public static void loadImageViewDiskCache(Context mContext, String path, ImageView mImageView) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
    }

    public static void loadImageViewThumbnail(Context mContext, String path, ImageView mImageView) {
        // thumbnail(0.1f) also requests the same image at a tenth of the target size and shows it
        // until the full load finishes; e.g. a 1000x500 target gets a 100x50 preview.
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim()).thumbnail(0.1f).into(mImageView);
    }

    public static void loadImageViewCrop(Context mContext, String path, ImageView mImageView) {
        Glide.with(mContext).load(TextUtils.isEmpty(path) ? "" : path.trim()).centerCrop().into(mImageView);
    }

    /**
     * Loads a resource id with DiskCacheStrategy.ALL; no GIF decoding is requested explicitly, so
     * Glide chooses the decoder from the data.
     */
    public static void loadImageViewGif(Context mContext, int path, ImageView mImageView) {
        Glide.with(mContext)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);
    }
    /**
     * Glide's clearDiskCache must run off the main thread, so callers need a background thread
     * here.
     */
    public static void GuideClearDiskCache(Context mContext) {
        Glide.get(mContext).clearDiskCache();
    }
    /**
     * clearMemory, by contrast, must be called on the main thread.
     */
    public static void GuideClearMemory(Context mContext) {
        Glide.get(mContext).clearMemory();
    }

}
