/*
 * UI helpers: convert dp to pixels, report the screen width in dp, and turn HTML into a spanned
 * string whose links all open HouseDetailsActivity for one house through the given fragment.
 */
package com.talrolin.fpy.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.base.BaseFragment;

/**
 * 尺寸换算、屏幕宽度、带房源链接的 html 文本
 */
public class Utils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // and adding 0.5 gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（dp）
     */
    public static int getScreenDpWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The result is truncated: 1080px at density 2.75 is 392.7, which returns 392.
        return (int) (dm.widthPixels / dm.density);
    }

    /**
     * 把 html 里的链接换成可点击的文字，点击打开该房源的详情
     */
    public static CharSequence getClickableHtml(String html, TextView textView, final String houseId, final BaseFragment fragment) {
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(html));
        // Each link's URL is discarded and its click opens houseId, so every link in one text
        // leads to the same house.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            // Reusing the original start, end and flags keeps the clickable range exactly on the
            // old link text.
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", houseId);
                    fragment.goToActivity(HouseDetailsActivity.class, bundle);
                }
            }, start, end, flags);
        }
        // Without LinkMovementMethod, the TextView does not pass taps on to ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return builder;
    }
}
