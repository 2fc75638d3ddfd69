/*
 * A two-thumb range slider over 0 to 100. A touch is mapped to a value, one thumb is chosen on
 * press, and that thumb follows the finger without crossing the other, so low never exceeds big.
 * Every touch event redraws the view and reports the current pair to the listener. toX leaves a
 * margin of one radius at each end so the circles are not clipped.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrolin.fpy.R;

/**
 * 双向滑动条：两个滑块在 0 到 100 之间选一个区间，拖动时把 low、big 报给监听
 */
public class DoubleSlideSeekBar extends View {
    public interface onRangeListener {
        void onRange(int low, int big);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int low = 0;
    private int big = 100;
    private boolean dragLow;
    private onRangeListener listener;

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumb radius is 10dp; the view is three radii tall and the track stroke is a third
        // of a radius.
        radius = getResources().getDisplayMetrics().density * 10;
    }

    public void setOnRangeListener(onRangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (radius * 3));
    }

    private float toX(int value) {
        // Maps 0 to 100 onto the track inset by the radius: with width 300 and radius 20, 0 maps
        // to 20, 50 to 150 and 100 to 280.
        return radius + (getWidth() - 2 * radius) * value / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.line));
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.theme));
        canvas.drawLine(toX(low), y, toX(big), y, paint);
        canvas.drawCircle(toX(low), y, radius, paint);
        canvas.drawCircle(toX(big), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the inverse of toX, rounded and then clamped: with the same numbers, x = 150
        // gives 50.
        int value = Math.round((event.getX() - radius) * 100 / (getWidth() - 2 * radius));
        value = Math.max(0, Math.min(100, value));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时选离手指近的那个滑块
            dragLow = Math.abs(value - low) < Math.abs(value - big) || (value < low);
        } else if (low == big) {
            // 两个滑块重合时按拖动方向决定移动哪一个
            dragLow = value < low;
        }
        // low is clamped to big and big to low, so a thumb stops at the other thumb instead of
        // passing it.
        if (dragLow) {
            low = Math.min(value, big);
        } else {
            big = Math.max(value, low);
        }
        invalidate();
        if (listener != null) {
            listener.onRange(low, big);
        }
        // Consuming every event, including DOWN, keeps the MOVE events coming to this view.
        return true;
    }
}
