/*
 * A Toast with a custom centred layout that holds a message and an icon. Instances come from
 * newInstance or makeText. The constructor inflates the layout and keeps its two views, and
 * setText and setImage write into those views instead of the framework's own toast view.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrolin.fpy.R;

/**
 * 居中的提示，可带一个图标（布局 tips_toast）
 */
public class TipsToast extends Toast {

    private final TextView tvMessage;
    private final ImageView ivIcon;

    public static TipsToast newInstance(Context context) {
        return new TipsToast(context);
    }

    private TipsToast(Context context) {
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.tips_toast, null);
        tvMessage = layout.findViewById(R.id.tips_msg);
        ivIcon = layout.findViewById(R.id.tips_icon);
        setView(layout);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_SHORT);
    }

    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        TipsToast toast = new TipsToast(context);
        toast.setText(text);
        // This replaces the short default duration that the constructor set.
        toast.setDuration(duration);
        return toast;
    }

    @Override
    public void setText(CharSequence s) {
        tvMessage.setText(s);
    }

    public void setImage(int resId) {
        // The icon is made visible only here, so a toast without setImage shows it with the
        // layout's own visibility.
        ivIcon.setImageResource(resId);
        ivIcon.setVisibility(View.VISIBLE);
    }
}
