package com.talrolin.fpy.base;

/**
 * 列表的增删、移动、变化动画（RecyclerView 的默认动画）
 */
public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
