/*
 * Third guide page: GuideOneFragment with the guide3 top and bottom images.
 */
package com.talrolin.fpy.fragments;

import com.talrolin.fpy.R;

/**
 * 引导页（第三页）
 */
public class GuideThreeFragment extends GuideOneFragment {

    public GuideThreeFragment() {
        super(R.mipmap.guide3_top, R.mipmap.guide3_bottom);
    }
}
