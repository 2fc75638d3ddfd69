/*
 * Supplies pager pages straight from a caller-owned list of fragments, in list order.
 */
package com.talrolin.fpy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器：按列表顺序显示各个 Fragment
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be in 0..size-1, and the list is read on every call because only the
        // reference is stored.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
