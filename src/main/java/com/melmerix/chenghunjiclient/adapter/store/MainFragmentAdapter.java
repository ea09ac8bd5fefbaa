/*
 * Supplies a fixed list of fragments to a ViewPager in the given order, with tab titles taken from
 * a separate list that can be set after construction.
 */
package com.melmerix.chenghunjiclient.adapter.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页：每页一个Fragment，标题取自titleList
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titleList;

    public MainFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
        // Notifies the pager so anything reading page titles picks up the new list.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Before setTitleList is called every title is null; once set, the title list is read by
        // the same index as the fragments.
        return titleList == null ? null : titleList.get(position);
    }
}
