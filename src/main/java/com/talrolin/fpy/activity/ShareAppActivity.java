/*
 * Screen showing an app image that can be shared. A long press renders the image view into a
 * bitmap and passes it to ShareUtils, but only when OftenUtils reports a network connection;
 * otherwise a network error toast appears.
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
import com.talrolin.fpy.utils.BitmapUtil;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.ShareUtils;

/**
 * 分享app提示页面
 */
public class ShareAppActivity extends BaseActivity {


    @BindView(R.id.app_image)
    ImageView appImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_app_dialog);
        ButterKnife.bind(this);

//        长按分享图片
        appImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Sharing errors, such as a failed bitmap capture, are caught and only logged.
                if (OftenUtils.isNetworkAvailable(ShareAppActivity.this)) {
                    try {
                        ShareUtils.shareImage(ShareAppActivity.this, BitmapUtil.createBitmapFromView(appImage));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }


    /**
     * Back only finishes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
        }
    }
}
