/*
 * Fills the service-centre screen from values stored in SpUtils: a QR image from "ServiceUrl", the
 * hotline from "ServiceNum" and the agreement link from "AgreementUrl". The image load and the
 * dial action are skipped when their value is empty. The agreement row opens BaseWebActivity with
 * the stored URL and a fixed title.
 */
package com.talrolin.fpy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.SpUtils;

/**
 * 服务中心：服务号二维码（ServiceUrl）、服务热线（ServiceNum，点击拨打）、用户协议
 */
public class ServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // The default is an empty string, so with no stored URL the ImageView keeps whatever its
        // layout gives it.
        String image = SpUtils.getString(this, "ServiceUrl", "");
        if (!TextUtils.isEmpty(image)) {
            GlideUtils.loadImageView(this, image, (ImageView) findViewById(R.id.service_image));
        }
        String phone = SpUtils.getString(this, "ServiceNum", "");
        ((TextView) findViewById(R.id.service_num)).setText(phone);
        findViewById(R.id.back).setOnClickListener(v -> finishThis());
        // ACTION_DIAL 只打开拨号盘并填好号码
        findViewById(R.id.service_phone).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        // The URL is read at click time, not in onCreate, so a value stored after the screen
        // opened is still used.
        findViewById(R.id.user_agreement).setOnClickListener(v -> {
            Intent intent = new Intent(this, BaseWebActivity.class);
            intent.putExtra("url", SpUtils.getString(this, "AgreementUrl", ""));
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        });
    }
}
