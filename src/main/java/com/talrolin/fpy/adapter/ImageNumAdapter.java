/*
 * Feeds a banner carousel from a list of image URLs. Each page inflates item_banner_image_num,
 * loads its URL into the image through GlideUtils, and labels it with its one-based position over
 * the total. The holder looks up its two child views once per inflated page.
 */
package com.talrolin.fpy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 轮播图片适配器：图片右下角显示"当前/总数"
 */
public class ImageNumAdapter extends BannerAdapter<String, ImageNumAdapter.ImageHolder> {

    /**
     * Used for both layout inflation and image loading.
     */
    private Context context;

    public ImageNumAdapter(List<String> urls, Context context) {
        super(urls);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_image_num, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, String url, int position, int size) {
        GlideUtils.loadImageView(context, url, holder.image);
        // The position is zero-based, so with five images the first page reads "1/5" and the last
        // reads "5/5".
        holder.num.setText((position + 1) + "/" + size);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView num;

        ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.banner_image);
            num = view.findViewById(R.id.banner_num);
        }
    }
}
