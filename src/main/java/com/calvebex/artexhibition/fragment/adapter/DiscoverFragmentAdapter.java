/*
 * Pager adapter that serves pages from a fixed fragment list. Its tab titles come from one of two
 * sources, depending on which constructor was used. Page count and page order come only from the
 * fragment list, so the title source must have at least as many entries. Returning POSITION_NONE
 * makes the pager rebuild every page on notifyDataSetChanged.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calvebex.artexhibition.bean.DiscoverType;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList;
    private List<DiscoverType.ResultBean.ListBean> mList;
    private List<String> list;
    /**
     * Defaults to false, so the first constructor takes titles from mList, and list stays null
     * there.
     */
    private boolean flag;

    //标题取自分类列表
    public DiscoverFragmentAdapter(FragmentManager fm,
                                   List<DiscoverType.ResultBean.ListBean> mList,
                                   List<Fragment> mFragmentList) {
        super(fm);
        this.mList = mList;
        this.mFragmentList = mFragmentList;
    }

    //标题取自字符串列表（flag为真时）
    public DiscoverFragmentAdapter(FragmentManager supportFragmentManager, List<String> list, ArrayList<Fragment> mFragmentList, boolean flag) {
        super(supportFragmentManager);
        this.list = list;
        this.mFragmentList = mFragmentList;
        // The second constructor leaves mList null, so getPageTitle reads list only when flag is
        // true.
        this.flag = flag;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }


    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // FragmentStatePagerAdapter treats every page as removed, so each notifyDataSetChanged
        // destroys the pages and re-creates them through getItem.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        //flag为真时使用字符串列表作标题，否则使用分类名称
        return flag ? list.get(position) : mList.get(position).getDiscoverTypeName();
    }
}
