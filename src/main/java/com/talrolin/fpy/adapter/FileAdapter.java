/*
 * Binds area rows, each with a title and a nested non-scrolling list of its child houses shown by
 * FileItemAdapter. The child row layout follows this adapter's own layout: item_area_file_min
 * pairs with item_house_file_min, and any other layout with item_house_file.
 */
package com.talrolin.fpy.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.model.FileDetailBean;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileDetailBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Kept because the base class takes the layout but does not expose it here, and convert needs
     * it to choose the child layout.
     */
    private int layoutResId;

    public FileAdapter(int layoutResId, List<FileDetailBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileDetailBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.name);
        RecyclerView recHouse = helper.getView(R.id.rec_house);
        FileItemAdapter fileItemAdapter = null;
        if (layoutResId == R.layout.item_area_file) {
            fileItemAdapter = new FileItemAdapter(R.layout.item_house_file, item.children);
        } else if (layoutResId == R.layout.item_area_file_min) {
            fileItemAdapter = new FileItemAdapter(R.layout.item_house_file_min, item.children);
        } else {
            fileItemAdapter = new FileItemAdapter(R.layout.item_house_file, item.children);
        }

        // Vertical scrolling is turned off so the nested list does not scroll inside the outer
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // A new layout manager and adapter are attached on every bind, so a recycled row shows the
        // new item's children.
        recHouse.setLayoutManager(linearLayoutManager);
        recHouse.setAdapter(fileItemAdapter);
        fileItemAdapter.notifyDataSetChanged();
    }
}
