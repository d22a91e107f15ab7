/*
 * Adds no behaviour of its own: each constructor passes straight to CircleImageView, so it draws
 * and reads attributes exactly as that class does.
 */
package com.calvebex.artexhibition.view.cicle;

import android.content.Context;
import android.util.AttributeSet;

import com.calvebex.artexhibition.view.CircleImageView;

/**
 * Round picture of the older screens; draws like {@link CircleImageView}.
 */
public class CircularImageView extends CircleImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
