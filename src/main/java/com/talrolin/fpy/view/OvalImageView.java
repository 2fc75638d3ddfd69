/*
 * An image view that clips its drawing to a shape fitted to the whole view. The shape comes from
 * addShape, an oval here, which subclasses override to change the clip.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 椭圆形图片：图片按控件大小裁成椭圆（宽高相等时为圆）
 */
public class OvalImageView extends AppCompatImageView {

    private Path path = new Path();
    private RectF rect = new RectF();

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path and rect fields are reused on every draw, so the path is reset; otherwise
        // shapes from earlier sizes would pile up in it.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        addShape(path, rect);
        // Saving and restoring keeps the clip from reaching later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * 裁剪的形状
     */
    protected void addShape(Path path, RectF rect) {
        path.addOval(rect, Path.Direction.CW);
    }
}
