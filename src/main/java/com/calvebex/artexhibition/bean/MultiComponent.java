/*
 * Supplies a fixed guide overlay: a view inflated from view_coupon_guide plus constant anchor, fit
 * and offset values.
 */
package com.calvebex.artexhibition.bean;

import android.view.LayoutInflater;
import android.view.View;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.guideview.Component;

public class MultiComponent implements Component
{

    @Override
    public View getView(LayoutInflater inflater)
    {
        // Passing a null root inflates a new, unattached view on each call, so the layout
        // attributes of its root are not resolved against any parent.
        return inflater.inflate(R.layout.view_coupon_guide, null);
    }

    @Override
    public int getAnchor()
    {
        return ANCHOR_RIGHT;
    }

    @Override
    public int getFitPosition()
    {
        return FIT_END;

    }

    @Override
    public int getXOffset()
    {
        return -30;
    }

    @Override
    public int getYOffset()
    {
        return -50;
    }

}
