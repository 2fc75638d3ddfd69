/*
 * An AppCompatImageView with no added behaviour; only the two-argument constructor used by layout
 * inflation exists.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片控件（GlideUtils 为它单独提供的加载方法）
 */
public class MLImageView extends AppCompatImageView {

    public MLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
