/*
 * Lets a pull-to-refresh container give up horizontal drags to its children while still catching
 * vertical pulls. The touch slop is read on construction. The down event records the start point,
 * and each move compares the whole drag since that point.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 解决下拉刷新和左右滑动冲突问题
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Device-scaled distance a finger may move before it counts as a drag.
     */
    private int mTouchSlop;
    private float mPrevX;
    private float mPrevY;

    public VerticalSwipeRefreshLayout(Context context) {
        super(context);
        initParams(context);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context);
    }

    private void initParams(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                mPrevY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                final float eventY = event.getY();

                float xDiff = Math.abs(eventX - mPrevX);
                float yDiff = Math.abs(eventY - mPrevY);
                // 横向拖动超过阈值且大于纵向拖动时不拦截
                if (xDiff > mTouchSlop + 60 && xDiff > yDiff) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
