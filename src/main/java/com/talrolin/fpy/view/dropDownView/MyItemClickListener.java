/*
 * Callback through which the drop-down views report a tap, a type code and the selected value.
 */
package com.talrolin.fpy.view.dropDownView;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View v, int type, String select);
}
