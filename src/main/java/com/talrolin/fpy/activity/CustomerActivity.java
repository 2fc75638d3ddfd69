/*
 * The save path checks that a stored "CustomerUrl" exists and the network is up. It then downloads
 * on a new thread and decodes the image into the shared bitmap field. It sends message 1 to the
 * handler, and SaveImage writes the file on the handler's thread. The tappable tail of the WeChat
 * text copies the stored ID, or "123" when none is stored. onDestroy drops pending handler
 * messages so a late download does not start a save.
 */
package com.talrolin.fpy.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the customer-service image and WeChat ID from saved values. The user can copy the ID, or
 * download the image at "CustomerUrl" into Pictures/Download.
 */
public class CustomerActivity extends BaseActivity {

    @BindView(R.id.copy_wechat_num)
    TextView copyWechatNum;
    @BindView(R.id.customer_image)
    ImageView customerImage;
    /**
     * Written by the download thread and read by the handler when message 1 arrives.
     */
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back, R.id.save_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.save_image:
                // A stored URL and an available network are both needed before a download starts.
                // Each missing condition gets its own toast.
                if (!SpUtils.getString(this, "CustomerUrl", "").equals("")) {
                    if (OftenUtils.isNetworkAvailable(this)) {
                        dowImage(SpUtils.getString(this, "CustomerUrl", ""));
                    } else {
                        showToast(getString(R.string.net_error));
                    }
                } else {
                    showToast("获取下载链接异常，保存失败");
                }
                break;
        }
    }

    private void initView() {
        String weChatNum;
        if (!SpUtils.getString(this, "CustomerNum", "").equals("") && !SpUtils.getString(this, "CustomerName", "").equals("")) {
            // Both texts end in the same five characters, 复制微信号, which the spans below make
            // tappable.
            weChatNum = "或者直接搜索微信号“" + SpUtils.getString(this, "CustomerNum", "") + "”（" + SpUtils.getString(this, "CustomerName", "") + "），添加客服咨询  复制微信号";
        } else {
            weChatNum = "或者直接搜索微信号“H10000000000”（客服 小明），添加客服咨询  复制微信号";
        }
        if (!SpUtils.getString(this, "CustomerUrl", "").equals("")) {
            // The customer image loads only when a URL is stored. Otherwise the layout's own image
            // stays.
            GlideUtils.loadImageView(this, SpUtils.getString(this, "CustomerUrl", ""), customerImage);
        }
        SpannableStringBuilder span = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(weChatNum);
        // The span covers the last five characters, from length−5 to length. For a 40-character
        // text that is indexes 35 to 39.
        spannableString.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SpUtils.getString(CustomerActivity.this, "CustomerNum", "").equals("")) {
                    copy(SpUtils.getString(CustomerActivity.this, "CustomerNum", ""));
                } else {
                    copy("123");
                }
            }
        }), weChatNum.length() - 5, weChatNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The theme color covers the same five-character range as the clickable span.
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(ContextCompat.getColor(CustomerActivity.this, R.color.theme));
        spannableString.setSpan(fcs1, weChatNum.length() - 5, weChatNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append(spannableString);//追加内容
        copyWechatNum.setText(span);//设置内容
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        copyWechatNum.setMovementMethod(LinkMovementMethod.getInstance());//使可点击的span响应点击
        copyWechatNum.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));//去掉点击时的背景色
    }

    private void copy(String url) {
        // Puts the text on the system clipboard and confirms with an icon toast.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        clipboardManager.setText(url);
        showImageToast("复制成功", R.mipmap.copy_true);
    }

    /**
     * 保存图片
     */
    private void dowImage(final String params) {
        // The loading indicator appears on the main thread before the worker thread starts, and
        // the worker hides it on every path.
        showLoading("保存图片，请稍等 …");
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(params);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream(); //获得图片的数据流
                    // Only status 200 is decoded. Any other code ends with the failure message.
                    int statusCode = conn.getResponseCode();
                    if (statusCode == 200) {
                        bitmap = BitmapFactory.decodeStream(is);// 读取图片
                        Message msg = new Message();
                        msg.what = 1;
                        // The handler was created with the Activity on the main thread, so this
                        // message moves the save onto that thread.
                        handler.sendMessage(msg);
                        hideLoading();
                    } else {
                        hideLoading("保存失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading("保存失败");
                } finally {
                    // The stream is closed and the connection dropped only when a stream was
                    // opened.
                    if (is != null) {
                        try {
                            is.close();
                            conn.disconnect();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Images go to Pictures/Download under the external storage root.
                SaveImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/Pictures/Download");
            }
        }
    };

    public void SaveImage(Bitmap bitmap, String path) {
        File appDir = new File(path);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        try {
            File imageFile = new File(path + "/" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            showToast("保存成功");
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getAbsolutePath()));
            CustomerActivity.this.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages keeps a download that finishes after destroy from calling
        // SaveImage.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Lets a plain View.OnClickListener serve as a text span by passing each tap on to it.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写updateDrawState方法 可以去掉下划线
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Paints the text in the link color and drops the underline that ClickableSpan draws
            // by default.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
