/*
 * Serves a fixed list of ready-made ImageViews as pager pages, adding each one to the container
 * when its page is created and removing it when the pager drops the page.
 */
package com.calvebex.artexhibition.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages of the first-run guide: one full-screen picture per page.
 */
public class GuideViewPagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> mImageViewList;

    public GuideViewPagerAdapter(ArrayList<ImageView> imageViewList) {
        this.mImageViewList = imageViewList;
    }

    @Override
    public int getCount() {
        return mImageViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mImageViewList.get(position);
        // An Android view can have only one parent; detaching it first stops addView from throwing
        // if the view is still attached somewhere else.
        if (imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
