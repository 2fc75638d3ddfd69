/*
 * A ScrollView that hands every scroll change to an optional position listener. On vertical moves
 * only, it also tells a second optional listener when the view has reached its top or bottom. The
 * two listeners are set independently, and either may stay null.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滑动的ScrollView：滑动位置回调，以及滑到顶部/底部的回调
 */
public class ObservableScrollView extends ScrollView {

    private OnObservableScrollViewListener scrollViewListener;
    private ISmartScrollChangedListener smartScrollChangedListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        this.smartScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
        // A horizontal-only change, where t equals oldt, fires no edge callback; an offset of 0
        // counts as the top.
        if (smartScrollChangedListener != null && t != oldt) {
            if (t == 0) {
                smartScrollChangedListener.onScrolledToTop();
            } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
                smartScrollChangedListener.onScrolledToBottom();
            }
        }
    }

    public interface OnObservableScrollViewListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
