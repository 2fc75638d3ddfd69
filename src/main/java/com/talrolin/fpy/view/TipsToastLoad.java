/*
 * Toast showing a centred custom load_view layout, kept as one shared instance in the static
 * result field. newInstance always builds a new toast and replaces the shared one. Each makeText
 * overload creates a toast only when none exists yet, then sets its text and returns it, so
 * callers get the same object back.
 */
package com.talrolin.fpy.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.talrolin.fpy.R;

public class TipsToastLoad extends Toast {
    private static TipsToastLoad result;
    private Context context;
    /**
     * Passed to setDuration in the constructor, so every instance shows with this duration.
     */
    public final static int LENGTH_LONG1 = 2;

    public static TipsToastLoad newInstance(Context context) {
        // Only the application context is stored, so the static field does not keep an activity
        // alive.
        TipsToastLoad toastCommom = new TipsToastLoad(context.getApplicationContext());
        result = toastCommom;
        return toastCommom;
    }

    private TipsToastLoad(Context context) {
        super(context);
        this.context = context;
        setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.load_view, null);
        setView(layout);
        setDuration(LENGTH_LONG1);
    }

    public static TipsToastLoad makeText(Context context, CharSequence text) {
        // Created on the first call only; later calls reuse it with the application context from
        // that first call.
        if (result == null) {
            result = new TipsToastLoad(context.getApplicationContext());
        }
        result.setText(text);

        return result;
    }

    public static TipsToastLoad makeText(Context context, int resId) {
        if (result == null) {
            result = new TipsToastLoad(context.getApplicationContext());
        }
        result.setText(resId);

        return result;
    }

    public static TipsToastLoad makeText(Context context, CharSequence text, int duration) {
        if (result == null) {
            result = new TipsToastLoad(context.getApplicationContext());
        }
        result.setText(text);

        return result;
    }


    public static TipsToastLoad makeText(Context context, int resId, int duration) {
        if (result == null) {
            result = new TipsToastLoad(context.getApplicationContext());
        }
        result.setText(resId);

        return result;
    }


}
