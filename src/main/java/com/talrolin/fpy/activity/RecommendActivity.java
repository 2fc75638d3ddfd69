/*
 * Shows a full-screen recommendation image whose URL is read through SpUtils under RecommendUrl,
 * and closes when the back view is tapped.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.SpUtils;

public class RecommendActivity extends BaseActivity {


    @BindView(R.id.recommend_image)
    ImageView recommendImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        // A missing key yields the empty-string default, so Glide is skipped and the image view is
        // left untouched; the preference is read again for the load.
        if (!SpUtils.getString(this, "RecommendUrl","").equals("")) {
            GlideUtils.loadImageView(this, SpUtils.getString(this, "RecommendUrl",""), recommendImage);
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back view is wired to this handler, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
        }
    }
}
