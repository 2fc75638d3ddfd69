/*
 * Keeps OvalImageView's clipping but swaps the oval for a rounded rectangle.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆角图片：四角按短边的 1/5 裁成圆角
 */
public class OvalImageView2 extends OvalImageView {

    public OvalImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addShape(Path path, RectF rect) {
        // The radius is a fifth of the shorter side, e.g. a 200 by 100 view gets 20.
        float radius = Math.min(rect.width(), rect.height()) / 5;
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
}
