// Stand-in for Android-PickerView's PickerOptions: what a builder collected for the picker it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String titleText = "";
    public int cancelColor = 0xFF057DFF;
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = 0xFF2A2A2A;
    public int contentTextSize = 18;
    public boolean outSideCancelable = true;
    /** When the first column changes, the second goes back to its first item. */
    public boolean restoreItem;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
