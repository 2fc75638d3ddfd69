/*
 * Base row holder that turns a tap on the row's root view into an onItemClick call carrying the
 * row's layout position.
 */
package com.talrolin.fpy.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CommonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    OnItemClickListener onItemClickListener;

    public CommonViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        init(view);
    }

    private void init(View view) {

    }

    @Override
    public void onClick(View v) {
        // No listener is set until CommonAdapter passes one in; until then a tap does nothing.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public boolean onLongClick(View v) {

        // Returns false, so the long press is reported as not handled.
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void onItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
