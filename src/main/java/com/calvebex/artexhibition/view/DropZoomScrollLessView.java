/*
 * Changes only the stretch rate of DropZoomScrollView and adds a listener typed to this class.
 * Because super.onScrollChanged already calls the parent's listener, a scroll change reaches both
 * listeners if both are set: the parent's first, then this one.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link DropZoomScrollView} whose header stretches less: a third of the finger's travel.
 * Scroll changes are reported to its own ScrollViewListener.
 */
public class DropZoomScrollLessView extends DropZoomScrollView {

    private ScrollViewListener scrollViewListener;

    public DropZoomScrollLessView(Context context) {
        super(context);
    }

    public DropZoomScrollLessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropZoomScrollLessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float scrollRate() {
        // At 0.3, a 100-pixel pull stretches the header by 30 pixels instead of 50.
        return 0.3f;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call must stay, because it runs the parent's scroll handling and the parent's
        // listener.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(DropZoomScrollLessView scrollView, int x, int y, int oldx, int oldy);
    }
}
