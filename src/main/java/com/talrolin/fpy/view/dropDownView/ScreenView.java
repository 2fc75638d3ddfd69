/*
 * Builds a filter popup with three pairs of toggle buttons plus reset and confirm actions. Tapping
 * a button records a pending choice in phone, demand or from: 0 means none, 1 the first button, 2
 * the second. Reset or confirm copies the pending choices into phoneSure, demandSure and fromSure
 * and reports them as one list with type 3. setViewDefault rolls the pending choices and the
 * button states back to the last confirmed ones, so it must run after thirdView has created the
 * views.
 */
package com.talrolin.fpy.view.dropDownView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenView {
    private CheckedTextView havePhone, noPhone, haveDemand, noDemand, card, article;
    private MyItemClickListener listener;
    private Context context;
    private LinearLayout linerScreen;
    private TextView reset, sure;

    /**
     * Pending choice for each group, changed by button taps and not yet confirmed; 0 means nothing
     * is chosen.
     */
    private int phone = 0, demand = 0, from = 0;
    /**
     * Last confirmed choices, written only when reset or confirm is tapped.
     */
    private int phoneSure = 0,demandSure=0,fromSure=0;

    public ScreenView(Context context) {
        this.context = context;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public View thirdView() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.customer_screen, null);
        linerScreen = popupView.findViewById(R.id.liner_screen);
        havePhone = popupView.findViewById(R.id.item_have_phone);
        noPhone = popupView.findViewById(R.id.item_no_phone);
        haveDemand = popupView.findViewById(R.id.item_have_demand);
        noDemand = popupView.findViewById(R.id.item_no_demand);
        card = popupView.findViewById(R.id.item_card);
        article = popupView.findViewById(R.id.item_article);
        reset = popupView.findViewById(R.id.screen_reset);
        sure = popupView.findViewById(R.id.screen_sure);

        // An empty listener still makes the container clickable, so taps on its blank area stop
        // there instead of reaching the views beneath.
        linerScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each call pairs a button with its opposite in the same group, and the type code picks
        // which pending field gets 1 or 2.
        onclick(havePhone, noPhone, 1);
        onclick(noPhone, havePhone, 2);
        onclick(haveDemand, noDemand, 3);
        onclick(noDemand, haveDemand, 4);
        onclick(card, article, 5);
        onclick(article, card, 6);
        // Reset uses mClick(1), which first clears every selection; confirm uses mClick(0), which
        // keeps them.
        reset.setOnClickListener(new mClick(1));
        sure.setOnClickListener(new mClick(0));

        return popupView;
    }

    /**
     * Discards unconfirmed taps. For example, with phone confirmed as 1, tapping noPhone sets
     * phone to 2 and selects noPhone; calling this restores phone to 1 with only havePhone
     * selected.
     */
    public void setViewDefault() {
        phone = phoneSure;
        demand = demandSure;
        from = fromSure;

        if (phoneSure==0){
            havePhone.setSelected(false);
            noPhone.setSelected(false);
        }else if (phoneSure==1){
            havePhone.setSelected(true);
            noPhone.setSelected(false);
        }else if (phoneSure==2){
            havePhone.setSelected(false);
            noPhone.setSelected(true);
        }

        if (demandSure==0){
            haveDemand.setSelected(false);
            noDemand.setSelected(false);
        }else if (demandSure==1){
            haveDemand.setSelected(true);
            noDemand.setSelected(false);
        }else if (demandSure==2){
            haveDemand.setSelected(false);
            noDemand.setSelected(true);
        }

        if(fromSure==0){
            card.setSelected(false);
            article.setSelected(false);
        }else if (fromSure==1){
            card.setSelected(true);
            article.setSelected(false);
        }else if (fromSure==2){
            card.setSelected(false);
            article.setSelected(true);
        }
    }

    private class mClick implements View.OnClickListener {
        int type;

        private mClick(int i) {
            this.type = i;
        }

        @Override
        public void onClick(View v) {

            if (type == 1) {
                havePhone.setSelected(false);
                noPhone.setSelected(false);
                haveDemand.setSelected(false);
                noDemand.setSelected(false);
                card.setSelected(false);
                article.setSelected(false);
            }

            List<Integer> listString = new ArrayList<>();

            // Turning a button off leaves its pending value set, so a group with neither button
            // selected is forced back to 0 here. For example, tapping havePhone twice leaves phone
            // at 1 with both buttons unselected, and phone becomes 0.
            if (!havePhone.isSelected() && !noPhone.isSelected()) {
                phone = 0;
            }

            if (!haveDemand.isSelected() && !noDemand.isSelected()) {
                demand = 0;
            }

            if (!card.isSelected() && !article.isSelected()) {
                from = 0;
            }

            phoneSure = phone;
            listString.add(phone);

            demandSure = demand;
            listString.add(demand);

            fromSure = from;
            listString.add(from);

            // The list is always in phone, demand, from order, e.g. 1, 0, 2; reset always reports
            // 0, 0, 0. listener must already be set.
            listener.onItemClick(v, 3, OftenUtils.listToString(listString));
        }
    }

    private void onclick(CheckedTextView c1, CheckedTextView c2, int type) {

        c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pending value is set on every tap, including a tap that turns the button
                // off; the confirm handler corrects that case.
                switch (type) {
                    case 1:
                        phone = 1;
                        break;

                    case 2:
                        phone = 2;
                        break;

                    case 3:
                        demand = 1;
                        break;

                    case 4:
                        demand = 2;
                        break;

                    case 5:
                        from = 1;
                        break;

                    case 6:
                        from = 2;
                        break;
                }

                // Selecting c1 clears c2, so each group has at most one button selected; tapping a
                // selected button leaves both buttons clear.
                if (c1.isSelected()) {
                    c1.setSelected(false);
                } else {
                    c1.setSelected(true);
                    if (c2.isSelected()) {
                        c2.setSelected(false);
                    }
                }
            }
        });

    }
}
