package com.calvebex.artexhibition.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner at the top of the exhibition list.
 * It is {@link SimpleImageBanner} under the name its layout uses.
 */
public class ExhibitionListBanner extends SimpleImageBanner {

    public ExhibitionListBanner(Context context) {
        super(context);
    }

    public ExhibitionListBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExhibitionListBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
