/*
 * Shows one guide page. It inflates the guide layout, binds its top and bottom images and sets
 * them to the fourth page's pictures. onDestroy releases the bound views.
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
 * 引导页
 */
public class GuideFourFragment extends BaseFragment {


    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.bottom)
    ImageView bottom;
    Unbinder unbinder;

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because it writes into top and bottom.
        initView();
        return view;
    }

    private void initView() {
        top.setImageResource(R.mipmap.guide4_top);
        bottom.setImageResource(R.mipmap.guide4_bottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls top and bottom through the binding. A second call would throw.
        unbinder.unbind();
    }
}
