package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid of the home feed, built with the context the page has at hand.
 */
public class MyStaggerGrildLayoutManger extends StaggeredGridLayoutManager {

    public MyStaggerGrildLayoutManger(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
