/*
 * Tracks each touch gesture before SwipeRefreshLayout handles it, recording where the finger went
 * down and where it last was. On lift, canLoad combines that upward travel with the list's scroll
 * position, the loading flag, the refresh state and the listener, and loadData then shows the
 * footer and calls onLoad. The list is looked up lazily among the direct children and cached once
 * found. isLoading stays true, and blocks further loads, until the caller calls setLoading(false),
 * which also removes the footer and clears the recorded positions.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * SwipeRefreshLayout around a list that also loads more: pulling down refreshes
 * (OnRefreshListener), pulling up once the list shows its last row calls OnLoadListener.onLoad().
 * While loading, a "loading" footer is shown under a ListView; callers end it with
 * setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * System touch slop in pixels; an upward travel shorter than this does not count as a pull up.
     */
    private final int mTouchSlop;
    private AbsListView mListView;
    private OnLoadListener mOnLoadListener;
    private View mListViewFooter;
    /**
     * Raw screen Y of the last ACTION_DOWN; together with mLastY it gives the upward travel, which
     * is positive when the finger moved up.
     */
    private float mYDown;
    private float mLastY;
    private boolean isLoading = false;
    /**
     * Whether mListViewFooter is currently in the ListView, so it is added at most once and
     * removed only when present.
     */
    private boolean footerAdded = false;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mListViewFooter = createFooter(context);
    }

    /**
     * Builds a centred row of a small spinner and a text with 10dp padding, e.g. 20 px at density
     * 2.0. AbsListView.LayoutParams are set because the row is placed in a ListView as a footer.
     */
    private static View createFooter(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar);
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        footer.addView(text);
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    /**
     * Caches the first direct child that is an AbsListView. It searches only while nothing is
     * cached, so a list added later in place of the first one is never picked up.
     */
    private void findListView() {
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof AbsListView) {
                    mListView = (AbsListView) child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout so the children are laid out before the search.
        findListView();
    }

    /**
     * Records positions before passing the event on, so tracking still happens when
     * SwipeRefreshLayout or the list consumes the event. On ACTION_UP the load check runs before
     * super sees the up.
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
                    loadData();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 到了最底部, 而且是上拉操作, 并且不在加载或刷新中
     */
    private boolean canLoad() {
        // Example: down at y 900 and up at y 850 with a slop of 24 gives a travel of 50, which
        // counts as a pull up if the other conditions also hold.
        return isBottom() && !isLoading && isPullUp() && !isRefreshing() && mOnLoadListener != null;
    }

    private boolean isBottom() {
        findListView();
        // A missing list, a missing adapter or an empty list never counts as the bottom.
        if (mListView == null || mListView.getAdapter() == null || mListView.getCount() == 0) {
            return false;
        }
        // Either test is enough: the last visible position is the adapter's last index, or the
        // list cannot scroll any further down.
        return mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1
                || !mListView.canScrollVertically(1);
    }

    private boolean isPullUp() {
        return (mYDown - mLastY) >= mTouchSlop;
    }

    private void loadData() {
        // The flag is set before onLoad so that the listener can end the load at once with
        // setLoading(false) and the end is not overwritten.
        setLoading(true);
        mOnLoadListener.onLoad();
    }

    /**
     * Shows (true) or removes (false) the footer; false ends a load.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        findListView();
        // Only a ListView gets the footer; for other AbsListView types only the flag changes.
        if (mListView instanceof ListView) {
            ListView listView = (ListView) mListView;
            if (isLoading) {
                if (!footerAdded) {
                    // Passing false makes the footer row not selectable.
                    listView.addFooterView(mListViewFooter, null, false);
                    footerAdded = true;
                }
            } else if (footerAdded) {
                listView.removeFooterView(mListViewFooter);
                footerAdded = false;
            }
        }
        if (!isLoading) {
            // Clears the recorded travel so that a finished load does not leave a stale distance
            // behind.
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
