/*
 * Supplies the tag views for a FlowLayout from a list of MyLabel.DataBean, inflating the
 * caller-given layout for each item and filling it in one of two modes picked by type.
 */
package com.talrolin.fpy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.model.MyLabel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

//流式标签布局Adapter
public class MyFlowAdapter extends TagAdapter<MyLabel.DataBean> {
    private Context context;
    private List<MyLabel.DataBean> datas;
    private int getInfterLayout;
    private int type;

    /**
     * Type 1 is the selectable-tag mode; any other value uses rel_label and tv_label1, so the
     * given layout must contain the views that mode looks up.
     */
    public MyFlowAdapter(Context context, List<MyLabel.DataBean> datas, int getInfterLayout, int type) {
        super(datas);
        this.datas = datas;
        this.context = context;
        this.getInfterLayout = getInfterLayout;
        this.type = type;
    }

    @Override
    public View getView(FlowLayout parent, int position, MyLabel.DataBean t) {

        // A new view is inflated for every position and not attached, so the FlowLayout adds it
        // itself.
        View view = LayoutInflater.from(context).inflate(getInfterLayout, parent, false);
        if (type == 1) {
            TextView tv = view.findViewById(R.id.tv_label);
            // The bean's isSelect flag drives both the selected state and the text colour below.
            tv.setSelected(t.isSelect());
            if (t.isSelect()) {
                tv.setTextColor(context.getResources().getColor(R.color.text_tag_grey));
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.text_black_grey));
            }
            tv.setVisibility(View.VISIBLE);
            tv.setText(t.getName());
        } else {
            RelativeLayout relativeLayout = view.findViewById(R.id.rel_label);
            TextView tv = view.findViewById(R.id.tv_label1);
            // Each mode sets its view to VISIBLE itself rather than relying on the layout's
            // default.
            relativeLayout.setVisibility(View.VISIBLE);
            tv.setText(t.getName());
        }

        return view;

    }
}
