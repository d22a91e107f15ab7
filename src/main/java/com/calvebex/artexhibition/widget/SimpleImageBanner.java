/*
 * Binds the carousel items of the home header data to the picture banner, which takes each slide's
 * image address from picUrl; only the two-argument constructor exists, for building it from
 * layouts.
 */
package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.calvebex.artexhibition.bean.HomePagerHeaderBean;
import com.calvebex.artexhibition.view.PictureBanner;

/**
 * Home page carousel.
 */
public class SimpleImageBanner extends PictureBanner<HomePagerHeaderBean.ResultBean.CarouselBean, SimpleImageBanner> {

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String picUrl(HomePagerHeaderBean.ResultBean.CarouselBean item) {
        return item.getPicUrl();
    }
}
