/*
 * Binds CityFileBean list entries to share_city_file_item rows, showing a title only above the
 * first row, alternating row backgrounds and filling in area, price and house-count texts.
 */
package com.talrolin.fpy.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.model.CityFileBean;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.List;

public class ShareCityFileAdapter extends BaseQuickAdapter<CityFileBean.DataBean.ListBean, BaseViewHolder> {

    public ShareCityFileAdapter(List<CityFileBean.DataBean.ListBean> data) {
        super(R.layout.share_city_file_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityFileBean.DataBean.ListBean item) {
        // Both branches are needed because row holders are reused, so a reused first-row holder
        // would otherwise keep its title.
        if (helper.getPosition() == 0) {
            helper.getView(R.id.view_title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_title).setVisibility(View.GONE);
        }
        // 隔行设置不同的背景色
        if (helper.getPosition() % 2 == 0) {
            // Positions 0, 2 and 4 get transparent and positions 1 and 3 get white.
            helper.setBackgroundRes(R.id.view_item, R.color.transparent);
        } else {
            helper.setBackgroundRes(R.id.view_item, R.color.white);
        }
        helper.setText(R.id.tv_area, item.areaName);
        // Each raw value is passed to OftenUtils.isNull with its unit, and the result becomes the
        // shown text.
        helper.setText(R.id.tv_foreclosure_market, OftenUtils.isNull(item.avgPrice, "元/㎡"));
        helper.setText(R.id.tv_min_start_price, OftenUtils.isNull(item.minPrice,"万"));
        helper.setText(R.id.tv_house_num, OftenUtils.isNull(item.houseNumber, "套"));

    }
}
