/*
 * Generic RecyclerView adapter that inflates one layout for every row, lets a subclass wrap it in
 * a CommonViewHolder and binds each item through onBindItem. Rows come from the public datalist,
 * and the item-click listener set through onItemClick is handed to each holder when it is created.
 */
package com.talrolin.fpy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

abstract public class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null: getItemCount then reports 0, and getMyLiveList replaces it with an empty list.
     */
    public  List<T>                                 datalist;
    private int                                     getInfterLayout;
    private CommonViewHolder.OnItemClickListener    onItemClickListener;
    private Context                                 context;
    public  boolean isShowSelectBtn;

    /**
     * Rebinds every row so bindings can pick up the new flag.
     */
    public void setShowSelectBtn(boolean showSelectBtn) {
        this.isShowSelectBtn = showSelectBtn;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call receive the listener; holders already built keep the
     * one they got.
     */
    public void onItemClick(CommonViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommonAdapter(List<T> datalist, int getInfterLayout, Context context) {
        this.datalist = datalist;
        this.getInfterLayout = getInfterLayout;
        this.context = context;

    }


    public List<T> getMyLiveList() {
        if (datalist == null)
            datalist = new ArrayList<>();

        return datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated whatever viewType is; the type only reaches setViewHolder.
        final View view = LayoutInflater.from(context).inflate(getInfterLayout, parent, false);
        CommonViewHolder viewHolder = setViewHolder(view, viewType);
        viewHolder.onItemClickListener(onItemClickListener);
        return viewHolder;
    }

    abstract public CommonViewHolder setViewHolder(View v, int viewType);

    @Override
    public int getItemCount() {
        return datalist != null ? datalist.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Called only for positions below getItemCount, so datalist is non-null here.
        onBindItem(holder, position, datalist.get(position));
    }

    abstract public void onBindItem(RecyclerView.ViewHolder holder, int position, T item);


}
