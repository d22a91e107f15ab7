/*
 * Works like the list variant but for a ScrollView or NestedScrollView child: dispatchTouchEvent
 * records the vertical travel of each gesture, and on lift canLoad checks that the travel was
 * upward beyond the touch slop and that the page cannot scroll further down. When a load starts,
 * the shared footer row is added to the container given by setLoadingLayout and the listener's
 * onLoad runs. setLoading(false) removes the row and allows the next load.
 */
package com.calvebex.artexhibition.view.RefreshScrollviewLayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * SwipeRefreshLayout around a scrolling page: pulling down refreshes (OnRefreshListener), pulling
 * up when the page is scrolled to its end calls OnLoadListener.onLoad(). While loading, a
 * "loading" row is added to the container given by setLoadingLayout (the bottom of the page);
 * callers end it with setLoading(false).
 */
public class RefreshScrollviewLayout extends SwipeRefreshLayout {

    /**
     * System touch slop in pixels; the minimum upward travel that counts as a pull up.
     */
    private final int mTouchSlop;
    private View mScrollView;
    /**
     * Container for the loading row; while it is null, setLoading only changes the flag.
     */
    private LinearLayout mLoadingLayout;
    /**
     * Single row reused for every load; whether it has a parent tells whether it is shown.
     */
    private final View mFooter;
    private OnLoadListener mOnLoadListener;
    private float mYDown;
    private float mLastY;
    private boolean isLoading = false;

    public RefreshScrollviewLayout(Context context) {
        this(context, null);
    }

    public RefreshScrollviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // No layout params are set here; they are given when the row is added in setLoading.
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        footer.addView(text);
        mFooter = footer;
    }

    /**
     * The container at the end of the page into which the loading row is put.
     */
    public void setLoadingLayout(LinearLayout loadingLayout) {
        mLoadingLayout = loadingLayout;
    }

    /**
     * Caches the first direct child that is a ScrollView or NestedScrollView. It is searched
     * lazily from isBottom and never replaced once found.
     */
    private void findScrollView() {
        if (mScrollView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ScrollView || child instanceof android.support.v4.widget.NestedScrollView) {
                    mScrollView = child;
                    break;
                }
            }
        }
    }

    /**
     * Positions are recorded before super handles the event, so they are kept even when the child
     * consumes it; on ACTION_UP the load starts before super sees the up.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mYDown = event.getRawY();
                mLastY = mYDown;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                mLastY = event.getRawY();
                if (canLoad()) {
                    setLoading(true);
                    mOnLoadListener.onLoad();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The cheap flag checks come first and the view lookup last. Example: down at 900 and up at
     * 860 with a slop of 24 gives 40 ≥ 24.
     */
    private boolean canLoad() {
        return !isLoading && !isRefreshing() && mOnLoadListener != null
                && (mYDown - mLastY) >= mTouchSlop && isBottom();
    }

    /**
     * 页面已经滚动到底部
     */
    private boolean isBottom() {
        findScrollView();
        if (mScrollView == null) {
            return false;
        }
        // canScrollVertically(1) is false when no further downward scroll is possible, which also
        // holds when the content is shorter than the view.
        return !mScrollView.canScrollVertically(1);
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (mLoadingLayout != null) {
            if (loading) {
                // The parent check keeps the row from being added twice, which addView would
                // reject for a view that already has a parent.
                if (mFooter.getParent() == null) {
                    mLoadingLayout.addView(mFooter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else if (mFooter.getParent() != null) {
                ((ViewGroup) mFooter.getParent()).removeView(mFooter);
            }
        }
        if (!loading) {
            // Clears the recorded travel when a load ends.
            mYDown = 0;
            mLastY = 0;
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
