/*
 * Pages fragments in list order and titles them from a string list by the same index.
 * FragmentPagerAdapter keeps each created fragment in the manager and calls getItem only the first
 * time a position is shown.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages from a fragment list with titles from a string list of the same order.
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {

    private List<String> mList;
    private List<Fragment> mFragmentList;

    public CommonFragmentAdapter(FragmentManager fm, List<String> mList, List<Fragment> mFragmentList) {
        super(fm);
        this.mList = mList;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count ignores the title list, so a title list shorter than the fragment list makes
        // getPageTitle throw IndexOutOfBoundsException.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }
}
