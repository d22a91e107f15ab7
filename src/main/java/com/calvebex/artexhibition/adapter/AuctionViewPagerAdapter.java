/*
 * Pages through a list of image views, giving the pager the same ImageView objects it was handed
 * rather than building new ones. With two or more images, getCount reports Integer.MAX_VALUE and
 * instantiateItem maps each position back into the list by remainder, so the pages repeat in a
 * cycle.
 */
package com.calvebex.artexhibition.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class AuctionViewPagerAdapter extends PagerAdapter{

    private List<ImageView> mImageViews;

    public AuctionViewPagerAdapter(List<ImageView> imageViews) {

        mImageViews = imageViews;
    }

    @Override
    public int getCount() {
        // with more than one image the pager loops endlessly
        if (mImageViews.size()<=1) {
            return mImageViews.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is the
        // test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 3 images, position 7 gives index 7 % 3 = 1.
        ImageView image = mImageViews.get(position % mImageViews.size());
        try {
            // A view can have only one parent, and destroyItem leaves pages in the container, so a
            // view that is still attached is detached first. Any exception from adding is ignored,
            // and the image is returned regardless.
            if (image.getParent() instanceof ViewGroup) {
                ((ViewGroup) image.getParent()).removeView(image);
            }
            container.addView(image);
        } catch (Exception e) {

        }
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
