/*
 * Shows a web page full screen. onCreate sets the header title from the title extra and loads the
 * url extra into a WebView with JavaScript and DOM storage turned on. The back key first steps
 * back through the page history, and onDestroy releases the WebView.
 */
package com.talrolin.fpy.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talrolin.fpy.R;

/**
 * 网页：标题取 extra "title"，地址取 extra "url"
 */
public class BaseWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_base_web);
        TextView headTitle = findViewById(R.id.head_title);
        webView = findViewById(R.id.web_view);
        headTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishThis();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url extra, or an empty one, nothing is loaded and only the header is shown.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    /**
     * 返回键先在网页内后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Once the page has no history left, or for any other key, the default handling runs, so
        // back then closes the activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
