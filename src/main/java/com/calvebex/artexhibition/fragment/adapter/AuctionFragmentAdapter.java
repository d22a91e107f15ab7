/*
 * Pages fragments in list order and titles them from an array by the same index. Because
 * FragmentStatePagerAdapter can destroy off-screen fragments and call getItem again, the list must
 * keep every fragment for as long as the adapter lives.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Auction tabs: one fragment per title, titles taken from the array in the same order.
 */
public class AuctionFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] mTitle;
    private List<Fragment> mFragmentList;

    public AuctionFragmentAdapter(FragmentManager fm, String[] mTitle, List<Fragment> mFragmentList) {
        super(fm);
        this.mTitle = mTitle;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so the title array needs at least
        // that many entries.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException if the array is shorter than the fragment list.
        return mTitle[position];
    }
}
