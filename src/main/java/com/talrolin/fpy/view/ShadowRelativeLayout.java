/*
 * A RelativeLayout that paints a white rounded card with a shadow behind its children. The card is
 * inset by the radius on every side, which leaves room inside the view's bounds for the shadow
 * blur.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 带阴影的卡片：画一个白色圆角底，四周一圈淡阴影
 */
public class ShadowRelativeLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 6 dp in pixels, e.g. 18 at density 3. It serves as corner radius, blur and
        // inset, and a third of it is the shadow's downward offset.
        radius = getResources().getDisplayMetrics().density * 6;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(radius, 0, radius / 3, 0x33000000);
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        // ViewGroups skip onDraw by default, so drawing is switched back on here to paint the
        // card.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(radius, radius, getWidth() - radius, getHeight() - radius);
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }
}
