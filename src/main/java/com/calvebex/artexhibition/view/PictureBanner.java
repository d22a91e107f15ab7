/*
 * Base for the app's BaseBanner subclasses, which only supply picUrl. Each item becomes a
 * center-cropped ImageView loaded with Glide, using one local drawable both while loading and on
 * failure. The indicator is a row of dots built from the item count, and setCurrentIndicator
 * recolors them on each page change: the current dot is opaque white and the others are
 * half-transparent white. The row is kept in mIndicator so that later calls can restyle it.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * The app's banners: each page is the item's picture (picUrl), cropped to fill; a row of dots
 * marks the current page.
 */
public abstract class PictureBanner<E, T extends PictureBanner<E, T>> extends BaseBanner<E, T> {

    private LinearLayout mIndicator;

    public PictureBanner(Context context) {
        super(context);
    }

    public PictureBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The picture of an item. */
    protected abstract String picUrl(E item);

    @Override
    public View onCreateItemView(int position) {
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The item is looked up by position in BaseBanner's mDatas, and picUrl is asked for its
        // address.
        Glide.with(mContext).load(picUrl(mDatas.get(position)))
                .placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg).into(iv);
        return iv;
    }

    @Override
    public View onCreateIndicator() {
        mIndicator = new LinearLayout(mContext);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        // Dots are 6 dp square with 3 dp margins on each side, so neighbours sit 6 dp apart. At
        // density 2 that gives 12 px dots with 6 px margins.
        int size = (int) (6 * density);
        int gap = (int) (3 * density);
        // 只有一张图时不显示指示点
        if (mDatas.size() > 1) {
            // With zero or one item the row stays empty, and setCurrentIndicator then has no dots
            // to color.
            for (int i = 0; i < mDatas.size(); i++) {
                View dot = new View(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMargins(gap, 0, gap, 0);
                mIndicator.addView(dot, lp);
            }
        }
        return mIndicator;
    }

    @Override
    public void setCurrentIndicator(int position) {
        // Skips calls made before onCreateIndicator has built the row.
        if (mIndicator == null) {
            return;
        }
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // A new oval is made for each dot on every call. Dots have no background, and so do
            // not show, until the first call.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Non-current dots are white at alpha 0x88, which is 136 of 255.
            dot.setColor(i == position ? Color.WHITE : Color.argb(0x88, 0xFF, 0xFF, 0xFF));
            mIndicator.getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
