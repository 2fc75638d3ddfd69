/*
 * Shows one guide page made of a top and a bottom image, whose drawable ids are fixed at
 * construction. The public no-argument constructor supplies the first page's pair. Subclasses pass
 * their own pair through the package-private constructor, so every page reuses one layout and one
 * binding.
 */
package com.talrolin.fpy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseFragment;

/**
 * 引导页（第一页）。第二、三页只换上下两张图，沿用这个类和它的绑定
 */
public class GuideOneFragment extends BaseFragment {

    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.bottom)
    ImageView bottom;
    Unbinder unbinder;
    /**
     * Final, so a page's images cannot change after construction; initView applies them each time
     * the view is built.
     */
    private final int topImage;
    private final int bottomImage;

    public GuideOneFragment() {
        this(R.mipmap.guide1_top, R.mipmap.guide1_bottom);
    }

    GuideOneFragment(int topImage, int bottomImage) {
        this.topImage = topImage;
        this.bottomImage = bottomImage;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Images are set only after bind, because top and bottom are null before it.
        top.setImageResource(topImage);
        bottom.setImageResource(bottomImage);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
