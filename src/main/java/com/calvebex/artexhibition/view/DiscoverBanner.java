package com.calvebex.artexhibition.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner at the top of the reading (discover) page.
 * It is {@link SimpleImageBanner} under the name its layout uses.
 */
public class DiscoverBanner extends SimpleImageBanner {

    public DiscoverBanner(Context context) {
        super(context);
    }

    public DiscoverBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
