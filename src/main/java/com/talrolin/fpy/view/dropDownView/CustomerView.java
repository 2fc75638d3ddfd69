/*
 * Builds a popup with two options where only one can be chosen. firstView inflates the layout and
 * preselects the first option. Each option's click handler selects that option, clears the other,
 * and reports type 1 with its label to the listener set through setListener.
 */
package com.talrolin.fpy.view.dropDownView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrolin.fpy.R;

public class CustomerView {
    private TextView tvBtnOne, tvBtnTwo;
    private MyItemClickListener listener;
    private Context context;

    public CustomerView(Context context) {
        this.context = context;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public View firstView() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.customer_type, null);
        tvBtnOne = popupView.findViewById(R.id.item_exclusive);
        tvBtnTwo = popupView.findViewById(R.id.item_potential);

        tvBtnOne.setSelected(true);
        // Each handler carries the label it reports, and that label also decides which button ends
        // up selected.
        tvBtnOne.setOnClickListener(new mClick("专属客户"));
        tvBtnTwo.setOnClickListener(new mClick("潜在客户"));
        return popupView;
    }

    private class mClick implements View.OnClickListener {
        String string;

        private mClick(String s) {
            this.string = s;
        }

        @Override
        public void onClick(View v) {
            if (string.equals("专属客户")) {
                tvBtnOne.setSelected(true);
                tvBtnTwo.setSelected(false);
            } else {
                tvBtnTwo.setSelected(true);
                tvBtnOne.setSelected(false);
            }

            // setListener must be called before any tap, because listener is used here without a
            // null check.
            listener.onItemClick(v, 1, string);
        }
    }

}
