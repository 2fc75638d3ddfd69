/*
 * Binds house listing rows where each row holds two alternative sub-layouts, include_not_selves
 * and include_selves, and only one is shown per item. convert picks the sub-layout from is_shelf,
 * points the adapter's view fields at it through setView, then fills those fields. The fields are
 * shared by all rows and refer to the row bound most recently, so setView must run before any
 * field is used in convert. A selection mode switched by setShowSelectBtn shows a selection box
 * and stops the image from opening details itself.
 */
package com.talrolin.fpy.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.TipsToast;

import java.util.List;

public class HouseAdapter extends BaseQuickAdapter<IndexBean.DataBean.HotHouseBean, BaseViewHolder> {

    /**
     * Views of the row bound most recently; setView refills them on every convert.
     */
    TextView      itemTitle;
    ImageView     itemImage;
    TextView      itemDiscount;
    TextView      itemNum;
    TextView      itemType;
    TextView      itemStartPrice, tvUnit;
    TextView      itemAssessmentPrice;
    TextView      itemSize, itemFloor;
    TextView      itemCellName, tvLabel;
    TextView      itemLastLine;
    TextView      itemState;
    TextView      itemTime;
    RelativeLayout relXzk;
    CheckedTextView xzk;
    /**
     * When true, rows show the selection box and the image opens no details itself.
     */
    public  boolean isShowSelectBtn;

    public void setShowSelectBtn(boolean showSelectBtn) {
        this.isShowSelectBtn = showSelectBtn;
        notifyDataSetChanged();
    }


    /**
     * The toast shown last, kept so the next showToast can cancel it.
     */
    TipsToast toast;

    public HouseAdapter(int layoutResId, List<IndexBean.DataBean.HotHouseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexBean.DataBean.HotHouseBean item) {
        View includeNotSelves = helper.getView(R.id.include_not_selves);
        View includeSelves    = helper.getView(R.id.include_selves);
        // is_shelf "1" picks include_not_selves, any other non-empty value picks include_selves,
        // and null or empty falls back to include_not_selves.
        if (!TextUtils.isEmpty(item.getIs_shelf())) {
            if (item.getIs_shelf().equals("1")) {
                setView(helper.getView(R.id.include_not_selves));
                includeNotSelves.setVisibility(View.VISIBLE);
                includeSelves.setVisibility(View.GONE);
            } else {
                setView(helper.getView(R.id.include_selves));
                includeNotSelves.setVisibility(View.GONE);
                includeSelves.setVisibility(View.VISIBLE);
            }
        } else {
            setView(helper.getView(R.id.include_not_selves));
            includeNotSelves.setVisibility(View.VISIBLE);
            includeSelves.setVisibility(View.GONE);
        }
        // relXzk was just looked up inside the visible sub-layout by setView.
        if (isShowSelectBtn) {
            relXzk.setVisibility(View.VISIBLE);
        } else {
            relXzk.setVisibility(View.GONE);
        }

        // The selected state lives on the item, so a recycled row shows the right state after
        // rebinding.
        if (item.isSelect()) {
            xzk.setSelected(true);
        } else {
            xzk.setSelected(false);
        }

        // Taps on the selection box and the image are also reported to the base class item-child
        // click listener.
        helper.addOnClickListener(R.id.rel_xzk).addOnClickListener(R.id.item_image);

        itemTitle.setText(item.getTitle());

        GlideUtils.loadImageViewYuanJ(mContext, item.getCover(), itemImage, 3);

        OftenUtils.isNullDiscount(item.getDiscount() + "", itemDiscount, mContext.getString(R.string.fracture), 0);
        OftenUtils.isNullB(item.getAuction_type(), itemNum, "");
        OftenUtils.isNullB(item.getType_name(), itemType, "");

        // Only outside selection mode does the image open details directly.
        if (!isShowSelectBtn) {
            itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // is_shelf "0" blocks opening and shows a message; any other value, including
                    // empty, opens HouseDetailsActivity with the id as a string extra.
                    if (!TextUtils.isEmpty(item.getIs_shelf()) && item.getIs_shelf().equals("0")) {
                        showToast("当前房源已下架");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId() + "");
                        Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }

                }
            });
        }

        // The label text comes from stored preferences under "house_advert", with a built-in
        // fallback when none is stored.
        tvLabel.setText(SpUtils.getString(mContext, "house_advert", "优质房可贷款"));

        itemStartPrice.setText(OftenUtils.isNull(item.getInitial_price(), ""));
        tvUnit.setText(item.getInitial_price_unit());
        itemAssessmentPrice.setText(OftenUtils.isNull(item.getMarket_price(), item.getMarket_price_unit()));
        itemSize.setText(OftenUtils.isNull(item.getBuild_area(), mContext.getString(R.string.square_meter)));
        itemFloor.setText(OftenUtils.isNull(item.getArea_name(), ""));

        OftenUtils.isNullB(item.getBusiness_name(), itemCellName, "");
        OftenUtils.isNullB(item.getBusiness_name(), itemLastLine, "");
        // Relies on the visibility set above: in include_selves only the text changes, while
        // include_not_selves also swaps the state badge background.
        if (includeSelves.getVisibility() == View.VISIBLE) {
            // Status "0" shows "--", "1" shows to_begin, "2" shows at_auction, and any other value
            // shows finished.
            if (item.getAuction_status().equals("0")) {
                itemState.setText("--");
            } else if (item.getAuction_status().equals("1")) {
                itemState.setText(mContext.getString(R.string.to_begin));
            } else if (item.getAuction_status().equals("2")) {
                itemState.setText(mContext.getString(R.string.at_auction));
            } else {
                itemState.setText(mContext.getString(R.string.finished));
            }
        } else {
            if (item.getAuction_status().equals("0")) {
                itemState.setText("--");
                itemState.setBackgroundResource(R.mipmap.tobegin);
            } else if (item.getAuction_status().equals("1")) {
                itemState.setText(mContext.getString(R.string.to_begin));
                itemState.setBackgroundResource(R.mipmap.tobegin);
            } else if (item.getAuction_status().equals("2")) {
                itemState.setText(mContext.getString(R.string.at_auction));
                itemState.setBackgroundResource(R.mipmap.atauction);
            } else {
                itemState.setText(mContext.getString(R.string.finished));
                itemState.setBackgroundResource(R.mipmap.end);
            }
        }

        // The end time is followed by the end string resource.
        itemTime.setText(item.getEnd_time() + mContext.getString(R.string.end));
    }

    /**
     * Both sub-layouts use the same view ids, so this lookup works for either one, and it must run
     * before the fields are written.
     */
    private void setView(View includeNotSelves) {
        itemTitle = includeNotSelves.findViewById(R.id.item_title);
        itemImage = includeNotSelves.findViewById(R.id.item_image);
        itemDiscount = includeNotSelves.findViewById(R.id.item_discount);
        itemNum = includeNotSelves.findViewById(R.id.item_num);
        itemType = includeNotSelves.findViewById(R.id.item_type);
        itemStartPrice = includeNotSelves.findViewById(R.id.item_start_price);
        tvUnit = includeNotSelves.findViewById(R.id.tv_unit);
        itemAssessmentPrice = includeNotSelves.findViewById(R.id.item_assessment_price);
        itemSize = includeNotSelves.findViewById(R.id.item_size);
        itemFloor = includeNotSelves.findViewById(R.id.item_floor);
        itemCellName = includeNotSelves.findViewById(R.id.item_cell_name);
        itemLastLine = includeNotSelves.findViewById(R.id.item_last_line);
        itemState = includeNotSelves.findViewById(R.id.item_state);
        itemTime = includeNotSelves.findViewById(R.id.item_time);
        relXzk = includeNotSelves.findViewById(R.id.rel_xzk);
        xzk = includeNotSelves.findViewById(R.id.xzk);
        tvLabel = includeNotSelves.findViewById(R.id.tv_label);
    }

    /**
     * Cancels any toast still showing before a new one is created, so messages do not pile up.
     */
    public void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = TipsToast.newInstance(mContext);
        toast.setText(msg);
        toast.show();
    }
}
