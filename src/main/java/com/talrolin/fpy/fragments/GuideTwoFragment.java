/*
 * Second guide page: GuideOneFragment with the guide2 top and bottom images.
 */
package com.talrolin.fpy.fragments;

import com.talrolin.fpy.R;

/**
 * 引导页（第二页）
 */
public class GuideTwoFragment extends GuideOneFragment {

    public GuideTwoFragment() {
        super(R.mipmap.guide2_top, R.mipmap.guide2_bottom);
    }
}
