package com.calvebex.artexhibition.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.calvebex.artexhibition.base.BasePage;

import java.util.List;

/**
 * Pages of the main screen's tabs: each page is the root view of one BasePage. The pages are
 * built once by the activity; this adapter only attaches and detaches their views.
 */
public class MainAdapter extends PagerAdapter {
    private List<BasePage> mPages;

    public MainAdapter(List<BasePage> pages) {
        this.mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mPages.get(position).getRootView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
