/*
 * A RecyclerView that declines to intercept mostly horizontal drags so nested children can handle
 * them. It records the down x position and starts a VelocityTracker, then on each move compares
 * absolute horizontal and vertical speeds; the tracker is recycled when the view leaves the
 * window.
 */
package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;

public class FeedRootRecyclerView extends RecyclerView {

    private float mTouchX;
    private float mTouchXE;
    private int xSpeed;
    private int ySpeed;
    private VelocityTracker mTracker;

    public FeedRootRecyclerView(Context context) {
        this(context, null);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = e.getX();
                if (mTracker == null) {
                    // Obtained on the first down and reused by clearing afterwards; move handling
                    // relies on a down having arrived first.
                    mTracker = VelocityTracker.obtain();
                } else {
                    mTracker.clear();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final float currentX = e.getX();
                // Example: down at x 200, move at x 185 gives 15; with speeds of 800 and 300 px/s
                // the event is left to the child.
                final float chaX = mTouchX - currentX;
                mTracker.addMovement(e);
                // Units of 1000 give velocities in pixels per second.
                mTracker.computeCurrentVelocity(1000);
                updateSpeed();
                // 横向滑动更快且横向位移足够时不拦截，交给子控件处理
                if (xSpeed > ySpeed && Math.abs(chaX) > 10) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Down events and vertical or short moves fall through to the normal RecyclerView logic.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTracker != null) {
            mTracker.recycle();
            mTracker = null;
        }
    }


    private void updateSpeed() {
        mTracker.computeCurrentVelocity(1000);
        xSpeed = (int) Math.abs(mTracker.getXVelocity());
        ySpeed = (int) Math.abs(mTracker.getYVelocity());
    }

}
