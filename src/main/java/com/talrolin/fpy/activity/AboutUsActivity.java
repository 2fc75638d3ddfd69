/*
 * Shows the installed app's version name and opens the user agreement or the privacy policy in
 * BaseWebActivity. Each link passes a URL read from SpUtils under "AgreementUrl" or "PolicyUrl",
 * plus a fixed page title.
 */
package com.talrolin.fpy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.utils.PackageInfoUtil;
import com.talrolin.fpy.utils.SpUtils;

/**
 * 关于我们：应用名称和版本号，用户协议和隐私政策
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.about_version)).setText("版本号 " + PackageInfoUtil.getVersionName(this));
        findViewById(R.id.back).setOnClickListener(v -> finishThis());
        // The URL is read when the link is tapped, not in onCreate, so a value saved after this
        // screen opened is still used. If nothing is saved, an empty url extra is sent.
        findViewById(R.id.user_agreement).setOnClickListener(v -> goToWeb(SpUtils.getString(this, "AgreementUrl", ""), "用户协议"));
        findViewById(R.id.privacy_policy).setOnClickListener(v -> goToWeb(SpUtils.getString(this, "PolicyUrl", ""), "隐私政策"));
    }

    /**
     * Uses a plain startActivity with no result expected; this screen is not finished, so it stays
     * under the web page on the back stack.
     */
    private void goToWeb(String url, String title) {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
