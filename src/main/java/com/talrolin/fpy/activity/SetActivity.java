/*
 * Settings screen that shows the app cache size and sends each settings row to its action: rating
 * in an app store, the recommend screen, web pages for the agreement and privacy policy, or
 * clearing the cache. Cache size is read through DataCleanManager at start and again after a
 * background clear. The exact string "0.0Byte" is treated as an empty cache and shown as a blank
 * label.
 */
package com.talrolin.fpy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.utils.DataCleanManager;
import com.talrolin.fpy.utils.SpUtils;

/**
 * 设置页面
 */
public class SetActivity extends BaseActivity {


    /**
     * Label for the current cache size. ButterKnife fills it in onCreate, so it is null before
     * that call.
     */
    @BindView(R.id.cache_size)
    TextView cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        // Any result other than "0.0Byte" is shown as it is. The empty string returned when the
        // read fails also ends up as a blank label.
        if (!TotalCacheSize().equals("0.0Byte")) {
//            设置缓存大小
            cacheSize.setText(TotalCacheSize());
        } else {
            cacheSize.setText("");
        }

    }

    @OnClick({R.id.back, R.id.to_score, R.id.recommend, R.id.user_agreement, R.id.clear_cache, R.id.privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
//            前往好评
            case R.id.to_score:
                giveGoodEvaluate();
                break;
//            推荐
            case R.id.recommend:
                goToActivity(RecommendActivity.class);
                break;
//            用户协议
            case R.id.user_agreement:
                goToWeb(SpUtils.getString(this, "AgreementUrl", ""), "用户协议");
                break;
//            清除缓存
            case R.id.clear_cache:
                // Clearing starts whenever the size differs from "0.0Byte". A failed read gives
                // "", so it still starts the clear.
                if (!TotalCacheSize().equals("0.0Byte")) {
                    cleanCache();
                } else {
                    showToast("暂无缓存");
                }
                break;
//            隐私政策
            case R.id.privacy_policy:
                goToWeb(SpUtils.getString(this, "PolicyUrl", ""), "隐私政策");
                break;
        }
    }

    //    给个好评
    private void giveGoodEvaluate() {
        try {
            // A market: URI opens whichever store app handles it. With none installed,
            // startActivity throws ActivityNotFoundException, which is caught below to show a
            // toast.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            showToast("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    //获取缓存大小
    private String TotalCacheSize() {
        // Falls back to the empty string when DataCleanManager throws.
        String TotalCacheSize = "";
        try {
            TotalCacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TotalCacheSize;
    }

    //    清除缓存
    private void cleanCache() {
        showLoading("清空中...");
        // Deletion runs on a new thread so the UI keeps responding. The label update and
        // hideLoading are posted back with runOnUiThread because views may only be touched on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.clearAllCache(SetActivity.this);
                SetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TotalCacheSize().equals("0.0Byte")) {
                            cacheSize.setText("");
                        } else {
                            cacheSize.setText(TotalCacheSize());
                        }
                        hideLoading("清空成功");
                    }
                });
            }
        }).start();
    }


    private void goToWeb(String url, String title) {
        // Opens BaseWebActivity with the page address under "url" and the heading under "title".
        Intent mIntent = new Intent(this, BaseWebActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", title);
        startActivity(mIntent);
    }

}
