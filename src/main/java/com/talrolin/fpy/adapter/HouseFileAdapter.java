/*
 * Binds area summary rows with name, house count and average price, and gives each row an orange
 * or pink rounded background in a pattern that flips after the first four rows. getItemViewType
 * reports the same pattern as type 1 (SHORT) or 2 (LONG).
 */
package com.talrolin.fpy.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.HouseFileListBean;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.List;

public class HouseFileAdapter extends BaseQuickAdapter<HouseFileListBean.DataBean, BaseViewHolder> {
    TextView     tvArea, tvHouseCover, tvMarket;
    LinearLayout viewList;

    /**
     * View type codes returned by getItemViewType; SHORT rows match the orange background.
     */
    int SHORT = 1;
    int LONG = 2;

    public HouseFileAdapter(int layoutResId, List<HouseFileListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseFileListBean.DataBean item) {
        // These fields hold the views of the row being bound, and isShow relies on viewList having
        // just been set here.
        viewList = helper.getView(R.id.view_list);
        tvArea = helper.getView(R.id.tv_area);
        tvHouseCover = helper.getView(R.id.tv_house_cover);
        tvMarket = helper.getView(R.id.tv_market);
        tvArea.setText(item.name);
        tvHouseCover.setText(OftenUtils.isNull(item.houseNumber, "套"));
        tvMarket.setText("行情:" + OftenUtils.isNull(item.avgPrice, "元"));
        // Rows 0 to 3 are short when even and later rows when odd: positions 0 to 5 give short,
        // long, short, long, long, short.
        if (helper.getPosition() < 4) {
            boolean isShort = helper.getPosition() % 2 != 0 ? false : true;
            isShow(isShort);
        } else {
            boolean isShort = helper.getPosition() % 2 != 0 ? true : false;
            isShow(isShort);
        }
    }

    private void isShow(boolean isShort) {

        if (isShort) {
            viewList.setBackgroundResource(R.drawable.shape_orange_r5);
        } else {
            viewList.setBackgroundResource(R.drawable.shape_pink_r5);

        }
        // setPadding takes pixels, so the inset is 5 px on every side whatever the screen density.
        viewList.setPadding(5, 5, 5, 5);
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors the background choice in convert, e.g. position 5 is SHORT and position 4 is
        // LONG.
        if (position < 4) {
            return (position % 2 == 0) ? SHORT : LONG;
        } else {
            return (position % 2 != 0) ? SHORT : LONG;
        }
    }
}
