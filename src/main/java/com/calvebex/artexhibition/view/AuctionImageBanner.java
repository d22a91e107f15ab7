/*
 * Adapts auction-banner list items to PictureBanner by telling it where each slide's picture
 * address comes from. It has nothing else to do.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calvebex.artexhibition.bean.AuctionViewPagerResponse;

/**
 * Banner at the top of the auction page.
 */
public class AuctionImageBanner extends PictureBanner<AuctionViewPagerResponse.ResultBean.ListBean, AuctionImageBanner> {

    public AuctionImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String picUrl(AuctionViewPagerResponse.ResultBean.ListBean item) {
        return item.getPicUrl();
    }
}
