/*
 * Binds MyPhotoActivity's bound fields and click handlers by resource id, and undoes that on
 * unbind. The head_sure and head_back views are kept in fields so unbind can remove the listeners
 * set on them. Both views route their clicks to onViewClicked, which tells them apart by id.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrolin.fpy.R;

public class MyPhotoActivity_ViewBinding implements Unbinder {
    private MyPhotoActivity target;

    private View view7f0801b7;
    private View view7f0801b3;

    /**
     * With no explicit root, the activity's decor view is searched, so every id must be inside the
     * activity's window.
     */
    public MyPhotoActivity_ViewBinding(MyPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPhotoActivity_ViewBinding(final MyPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        // head_sure is both a field and a click target, so the raw view is looked up once, then
        // cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.head_sure, "field 'headSure' and method 'onViewClicked'");
        target.headSure = Utils.castView(view, R.id.head_sure, "field 'headSure'", RelativeLayout.class);
        view7f0801b7 = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addPhotos = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'addPhotos'", BGASortableNinePhotoLayout.class);
        target.photoSize = Utils.findRequiredViewAsType(source, R.id.photo_size, "field 'photoSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        view7f0801b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPhotoActivity target = this.target;
        // A second unbind throws instead of running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.headSure = null;
        target.addPhotos = null;
        target.photoSize = null;

        // Clearing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        view7f0801b7.setOnClickListener(null);
        view7f0801b7 = null;
        view7f0801b3.setOnClickListener(null);
        view7f0801b3 = null;
    }
}
