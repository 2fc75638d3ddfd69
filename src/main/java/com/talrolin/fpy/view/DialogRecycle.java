/*
 * A RecyclerView whose height is capped at half the screen height. The incoming height spec is
 * replaced with AT_MOST that value, so even an exact layout height is overridden and longer lists
 * scroll inside.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 弹窗里的列表：最高只占屏幕的一半，超出的部分在列表里滚动
 */
public class DialogRecycle extends RecyclerView {

    public DialogRecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST));
    }
}
