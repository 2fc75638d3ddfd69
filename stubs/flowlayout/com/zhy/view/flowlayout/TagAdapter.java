// Stand-in for zhy flowlayout's TagAdapter: makes one tag view per item of the list it was given.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    /** Kept as given, so changes to the caller's list show on the next onChanged. */
    final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
