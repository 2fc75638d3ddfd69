/*
 * Shows the splash layout full screen and, 1500 ms later, opens MainActivity and finishes itself,
 * unless the activity is already finishing.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;

/**
 * 启动页（看过引导页以后的启动）：显示应用标志，稍后进入首页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_splash);
        // Posting on the decor view runs the Runnable on the main thread without a separate
        // Handler.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 停留期间按了返回就不再进入首页
                if (!isFinishing()) {
                    goToActivity(MainActivity.class);
                    finishThis();
                }
            }
        }, 1500);
    }
}
