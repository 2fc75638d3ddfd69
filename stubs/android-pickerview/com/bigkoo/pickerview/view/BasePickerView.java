// Stand-in for Android-PickerView's BasePickerView: a bottom dialog with cancel / title / confirm over a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Unlike the library's BasePickerView, which by default lays the picker over the activity's
 * content, this stub is always a Dialog at the bottom of the screen, with no slide-in animation.
 */
public abstract class BasePickerView extends Dialog {

    final PickerOptions options;
    private final LinearLayout wheels;

    BasePickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getContext());
        TextView cancel = button("取消", options.cancelColor);
        TextView title = button(options.titleText, Color.BLACK);
        TextView confirm = button("确定", 0xFF057DFF);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        wheels = new LinearLayout(getContext());
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);
        setCanceledOnTouchOutside(options.outSideCancelable);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            onConfirm(v);
            dismiss();
        });
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        int padding = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    /** Adds one wheel column styled from the options. */
    WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        wheel.setCyclic(false);
        wheel.setDividerColor(options.dividerColor);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setContentTextSize(options.contentTextSize);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Reports the current choice to the builder's listener; the dialog closes afterwards. */
    abstract void onConfirm(View v);
}
