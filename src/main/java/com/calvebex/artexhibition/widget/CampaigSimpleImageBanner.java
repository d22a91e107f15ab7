package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.calvebex.artexhibition.view.SimpleImageBanner;

/**
 * Banner at the top of the campaign list.
 * It is {@link SimpleImageBanner} under the name its layout uses.
 */
public class CampaigSimpleImageBanner extends SimpleImageBanner {

    public CampaigSimpleImageBanner(Context context) {
        super(context);
    }

    public CampaigSimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaigSimpleImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
