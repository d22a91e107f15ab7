package com.calvebex.artexhibition.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calvebex.artexhibition.bean.ExhibitionViewPagerResponse;

/**
 * Banner of entries from the banner lists (ExhibitionViewPagerResponse): the community feed uses
 * it directly, and DiscoverBanner, ExhibitionListBanner and CampaigSimpleImageBanner are this
 * banner under the names their layouts use.
 */
public class SimpleImageBanner extends PictureBanner<ExhibitionViewPagerResponse.ResultBean.ListBean, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String picUrl(ExhibitionViewPagerResponse.ResultBean.ListBean item) {
        return item.getPicUrl();
    }
}
