/*
 * Connects IntelligenceFragment's view fields and its login click handler to the views in an
 * inflated layout, and later undoes that link. The constructor looks up each view by id in source
 * and stores it in the matching field of target. unbind sets those fields back to null and removes
 * the click listener; it may run only once per binding.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntelligenceFragment_ViewBinding implements Unbinder {
    private IntelligenceFragment target;

    /**
     * Keeps the no_login view so unbind can remove its listener after the target's fields have
     * been set to null.
     */
    private View view7f08032e;

    public IntelligenceFragment_ViewBinding(final IntelligenceFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the id to be present with the given type, and fails with a message
        // naming the field if it is not.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
        target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
        // The no_login view is found once and serves both as the noLogin field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.no_login, "field 'noLogin' and method 'onViewClicked'");
        target.noLogin = Utils.castView(view, R.id.no_login, "field 'noLogin'", TextView.class);
        view7f08032e = view;
        // The debouncing listener drops rapid repeat clicks and passes the rest to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.linerData = Utils.findRequiredViewAsType(source, R.id.liner_data, "field 'linerData'", LinearLayout.class);
        target.houseSize = Utils.findRequiredViewAsType(source, R.id.house_size, "field 'houseSize'", TextView.class);
    }

    @Override
    public void unbind() {
        IntelligenceFragment target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.noData = null;
        target.imageNoData = null;
        target.tipsNoData = null;
        target.noLogin = null;
        target.refreshLayout = null;
        target.linerData = null;
        target.houseSize = null;

        // Removes the listener so the view no longer holds a reference to the fragment.
        view7f08032e.setOnClickListener(null);
        view7f08032e = null;
    }
}
