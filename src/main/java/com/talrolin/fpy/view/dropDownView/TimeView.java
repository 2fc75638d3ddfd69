/*
 * Builds a sort popup with two options where only one can be chosen. secondView inflates the
 * layout with the first option preselected. Each click selects its button, deselects the other and
 * reports type 2 with its label through the shared listener.
 */
package com.talrolin.fpy.view.dropDownView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrolin.fpy.R;

public class TimeView {
    private TextView tvBtnOne, tvBtnTwo;//排序
    private MyItemClickListener listener;
    private Context context;

    public TimeView(Context context) {
        this.context = context;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public View secondView() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.customer_time, null);
        tvBtnOne = popupView.findViewById(R.id.item_latest_time);
        tvBtnTwo = popupView.findViewById(R.id.item_interaction_times);

        // Preselecting only sets the visual state; the listener is not told until a button is
        // tapped.
        tvBtnOne.setSelected(true);
        tvBtnOne.setOnClickListener(new mClick("最后访问时间"));
        tvBtnTwo.setOnClickListener(new mClick("互动次数"));

        return popupView;
    }

    private class mClick implements View.OnClickListener {
        String string;

        private mClick(String string) {
            this.string = string;
        }

        @Override
        public void onClick(View v) {
            // Any label other than the first one selects the second button.
            if (string.equals("最后访问时间")) {
                tvBtnOne.setSelected(true);
                tvBtnTwo.setSelected(false);
            } else {
                tvBtnOne.setSelected(false);
                tvBtnTwo.setSelected(true);
            }
            // setListener must have been called first, since listener is not null-checked.
            listener.onItemClick(v, 2, string);
        }
    }

}
