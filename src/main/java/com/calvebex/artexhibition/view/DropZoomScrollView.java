/*
 * Handles the stretch entirely in onTouchEvent. A downward move while scrolled to the top starts a
 * pull and resizes the header through its layout params. Release or cancel animates the header
 * back with replyView(). The header's rest size is captured once from its first non-zero
 * measurement, and setZoom() always scales from that size. If no header view can be found, touches
 * go to the plain ScrollView handling.
 */
package com.calvebex.artexhibition.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView with a header picture that stretches when the page is pulled down at its top and
 * springs back on release. The header is the first view inside the scroll view's content.
 * The header follows the finger at half its speed (scrollRate).
 * Scroll changes are reported to a ScrollViewListener.
 */
public class DropZoomScrollView extends ScrollView {

    /**
     * This caps the extra header height, in pixels after scrollRate is applied.
     */
    private static final int MAX_ZOOM_DISTANCE = 600;

    private View zoomView;
    private int zoomViewWidth;
    private int zoomViewHeight;
    /**
     * Holds the finger Y at which the current pull began. The stretch is measured from this point.
     */
    private float firstY;
    private boolean isPulling;
    private ScrollViewListener scrollViewListener;

    public DropZoomScrollView(Context context) {
        super(context);
        init();
    }

    public DropZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DropZoomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Turns off the edge glow, so the header stretch is the only feedback when pulling past
        // the top.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findZoomView();
    }

    /**
     * The header is the first child of the scroll view's single content child. The lookup runs
     * again on every touch while it is still null, so content added after inflation is picked up.
     */
    private void findZoomView() {
        if (zoomView == null && getChildCount() > 0) {
            View content = getChildAt(0);
            if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
                zoomView = ((ViewGroup) content).getChildAt(0);
            }
        }
    }

    /** How far the header stretches for the finger's travel. */
    protected float scrollRate() {
        return 0.5f;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        findZoomView();
        if (zoomView == null) {
            return super.onTouchEvent(ev);
        }
        // These must hold the unstretched size, because setZoom() scales from them. They are read
        // only while still unset.
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!isPulling) {
                    // Before a pull starts, each move at the top re-anchors firstY to the current
                    // finger position. The first pulling move therefore has distance 0, and any
                    // later downward travel stretches the header.
                    if (getScrollY() == 0) {
                        firstY = ev.getY();
                    } else {
                        break;
                    }
                }
                // The finger's travel is scaled by the rate and then capped. For example, 240
                // pixels of travel at 0.5 gives 120. Beyond 1200 pixels of travel the stretch
                // stays at 600.
                int distance = (int) ((ev.getY() - firstY) * scrollRate());
                if (distance < 0) {
                    break;
                }
                isPulling = true;
                setZoom(Math.min(distance, MAX_ZOOM_DISTANCE));
                // The move is consumed so the ScrollView does not also scroll while the header
                // grows.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isPulling) {
                    isPulling = false;
                    replyView();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Height grows by the distance and width by the same ratio, keeping the aspect. For example, a
     * 400×200 header with distance 100 becomes 600×300.
     */
    private void setZoom(float distance) {
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.width = (int) (zoomViewWidth * ((zoomViewHeight + distance) / zoomViewHeight));
        lp.height = (int) (zoomViewHeight + distance);
        zoomView.setLayoutParams(lp);
    }

    /**
     * Animates the extra height from its current value down to 0, at about 0.7 ms per pixel, so
     * 120 pixels take about 84 ms. A negative height means the params hold a MATCH_PARENT or
     * WRAP_CONTENT constant, so there is nothing to shrink.
     */
    private void replyView() {
        final ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        final float distance = lp.height - zoomViewHeight;
        if (lp.height < 0 || distance <= 0) {
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(distance, 0f).setDuration((long) (distance * 0.7f));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        anim.start();
    }

    public interface ScrollViewListener {
        void onScrollChanged(DropZoomScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
