/*
 * Wraps the activity's content view in a FrameLayout whose touches go to a ViewDragHelper that
 * only tracks the left edge. DragCallback lets the content be captured only after a left-edge
 * touch, keeps it between 0 and the width, stores its offset and the scrim opacity, and finishes
 * the activity once it reaches the full width. Release settles it either off screen or back to 0,
 * and computeScroll keeps the settle animation running. attachToActivity must run before any of
 * this applies; until then touches use FrameLayout's defaults.
 */
package com.calvebex.artexhibition.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets the user close an activity by swiping its page to the right from the left edge. After
 * attachToActivity the activity's content sits inside this layout; a swipe released past a third
 * of the width (or flung to the right) slides the page out and finishes the activity, otherwise
 * the page slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    private Activity mActivity;
    private View mContentView;
    private ViewDragHelper mDragHelper;
    /**
     * Last left offset reported by the drag; onLayout reapplies it so a relayout during a drag or
     * settle does not snap the page back to 0.
     */
    private int mContentLeft;
    /**
     * 1 when the page is at 0, falling to 0 as it reaches the full width.
     */
    private float mScrimOpacity;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only the left edge is tracked, so drags starting elsewhere are not reported as edge
        // drags.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        setWillNotDraw(false);
    }

    /**
     * Moves the activity's content into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // Nothing to move, or this layout is already in place, so a repeated call changes nothing.
        if (decorChild == null || decorChild == this) {
            return;
        }
        // The content must leave the decor before it can be added here, since a view has only one
        // parent.
        decor.removeView(decorChild);
        addView(decorChild, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentView = decorChild;
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // An ArrayIndexOutOfBoundsException from the helper is treated as not intercepting.
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mContentView == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returns true so the rest of the gesture keeps reaching the helper.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContentView != null && mContentLeft != 0) {
            mContentView.layout(mContentLeft, mContentView.getTop(), mContentLeft + mContentView.getMeasuredWidth(), mContentView.getBottom());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (child == mContentView && mScrimOpacity > 0) {
            // 左侧露出部分画半透明阴影
            int alpha = (int) (0x99 * mScrimOpacity);
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
        return ret;
    }

    @Override
    public void computeScroll() {
        // Advances the settle started in onViewReleased one frame at a time and asks for the next
        // frame until it ends.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean edgeTouched;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Capture needs both the flag set in onEdgeTouched and the helper's own left-edge
            // check for this pointer.
            return child == mContentView && edgeTouched && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            edgeTouched = (edgeFlags & ViewDragHelper.EDGE_LEFT) != 0;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (mContentView != null) {
                // Captures the content directly on an edge drag, so the drag does not depend on
                // the finger being over the child.
                mDragHelper.captureChildView(mContentView, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper treat horizontal movement as a drag.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the page between 0 and the full width, so it never moves left of its resting
            // place.
            return Math.min(getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // Example: width 1080 and left 540 give 1 − 0.5 = 0.5; Math.max avoids dividing by a
            // zero width.
            mScrimOpacity = 1 - (float) left / Math.max(1, getWidth());
            invalidate();
            // The position keeps being reported while the page sits at the full width, and
            // isFinishing keeps finish from being called again; overridePendingTransition(0, 0)
            // drops the exit animation because the page has already slid out.
            if (left >= getWidth() && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling speed, or a left beyond a third of the width, sends the page
            // out. Example: width 1080 and left 400 is past 360, so it settles at 1080 and the
            // activity finishes.
            int finalLeft = (xvel > 0 || releasedChild.getLeft() > getWidth() / 3) ? getWidth() : 0;
            mDragHelper.settleCapturedViewAt(finalLeft, 0);
            invalidate();
            // Cleared so the next capture needs a fresh edge touch.
            edgeTouched = false;
        }
    }
}
