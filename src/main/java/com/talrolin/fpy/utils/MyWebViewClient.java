/*
 * Intercepts every link click in a WebView and opens the details page for the house id given at
 * construction, whatever the link's URL.
 */
package com.talrolin.fpy.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrolin.fpy.activity.HouseDetailsActivity;

/**
 * 互动记录里的 html 描述：点其中的链接打开该房源的详情，不在 WebView 里跳转
 */
public class MyWebViewClient extends WebViewClient {
    private Context context;
    private String houseId;

    public MyWebViewClient(Context context, String houseId) {
        this.context = context;
        this.houseId = houseId;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra("id", houseId);
        context.startActivity(intent);
        // Returning true stops the WebView from loading the URL; context should be an Activity
        // because no new-task flag is set.
        return true;
    }
}
