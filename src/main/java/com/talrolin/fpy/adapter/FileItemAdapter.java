/*
 * Binds one house row of an area: an alternating background, six text fields, and a detail button
 * that opens HouseDetailsActivity for that house.
 */
package com.talrolin.fpy.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.model.FileDetailBean;

import java.util.List;

public class FileItemAdapter extends BaseQuickAdapter<FileDetailBean.DataBean.ListBean.ChildrenBean, BaseViewHolder> {

    public FileItemAdapter(int layoutResId, List<FileDetailBean.DataBean.ListBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileDetailBean.DataBean.ListBean.ChildrenBean item) {
        // Even positions get the orange tint and odd ones white, so rows 0, 1 and 2 come out
        // orange, white, orange.
        if (helper.getPosition() % 2 == 0) {
            helper.setBackgroundRes(R.id.view_bg, R.color.color_white_orange);
        } else {
            helper.setBackgroundRes(R.id.view_bg, R.color.white);
        }
        helper.setText(R.id.tv_serial_number, item.sort);
        helper.setText(R.id.tv_village_name, item.hvName);
        helper.setText(R.id.tv_door_model, item.room);
        helper.setText(R.id.tv_construction_area, item.buildArea);
        helper.setText(R.id.tv_opening_bid, item.initialPrice);
        helper.setText(R.id.tv_auction_time, item.time);
        // item is final so the listener captures this row's house; the listener is replaced each
        // time the row is rebound.
        helper.getView(R.id.view_house_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The house id is passed as the string extra "id".
                bundle.putString("id", item.id);
                Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
