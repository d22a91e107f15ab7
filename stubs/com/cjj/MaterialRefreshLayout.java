// Stand-in for MaterialRefreshLayout (com.cjj): a FrameLayout around one scrolling child. Pulling the child
// down at its top (or autoRefresh) shows a progress spinner and calls onRefresh; pulling it up at its end,
// when load-more is on, calls onRefreshLoadMore. finishRefresh / finishRefreshLoadMore put it back.
package com.cjj;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {

    private static final int PULL_DISTANCE_DP = 70;

    private MaterialRefreshListener refreshListener;
    private boolean isLoadMore;
    private boolean isRefreshing;
    private boolean isLoadMoreing;

    private View mChildView;
    private ProgressBar headerProgress;
    private ProgressBar footerProgress;
    private final int touchSlop;
    private final int pullDistance;
    private float downY;
    private int pullDirection; // 1 = refresh (down), -1 = load more (up), 0 = none

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mChildView = getChildAt(0);
        }
        int size = pullDistance / 2;
        headerProgress = new ProgressBar(getContext());
        headerProgress.setVisibility(GONE);
        // The header and footer here are plain ProgressBar spinners, and a pull only shifts the
        // child by half the finger distance. The library draws its own wave header with a circular
        // progress view.
        addView(headerProgress, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footerProgress = new ProgressBar(getContext());
        footerProgress.setVisibility(GONE);
        addView(footerProgress, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    public void autoRefreshLoadMore() {
        post(new Runnable() {
            @Override
            public void run() {
                if (isLoadMore) {
                    startLoadMore();
                }
            }
        });
    }

    public void finishRefresh() {
        if (!isRefreshing) {
            return;
        }
        isRefreshing = false;
        show(headerProgress, false);
        resetChild();
        if (refreshListener != null) {
            refreshListener.onfinish();
        }
    }

    public void finishRefreshLoadMore() {
        if (!isLoadMoreing) {
            return;
        }
        isLoadMoreing = false;
        show(footerProgress, false);
        resetChild();
        if (refreshListener != null) {
            refreshListener.onfinish();
        }
    }

    private void startRefresh() {
        if (isRefreshing || isLoadMoreing) {
            return;
        }
        isRefreshing = true;
        show(headerProgress, true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (isRefreshing || isLoadMoreing) {
            return;
        }
        isLoadMoreing = true;
        show(footerProgress, true);
        if (refreshListener != null) {
            refreshListener.onRefreshLoadMore(this);
        }
    }

    private void show(View progress, boolean visible) {
        if (progress != null) {
            progress.setVisibility(visible ? VISIBLE : GONE);
            progress.bringToFront();
        }
    }

    private void resetChild() {
        if (mChildView != null) {
            mChildView.setTranslationY(0);
        }
    }

    private boolean canChildScrollUp() {
        return mChildView != null && ViewCompat.canScrollVertically(mChildView, -1);
    }

    private boolean canChildScrollDown() {
        return mChildView != null && ViewCompat.canScrollVertically(mChildView, 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isRefreshing || isLoadMoreing) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !canChildScrollUp()) {
                    pullDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && isLoadMore && !canChildScrollDown()) {
                    pullDirection = -1;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isRefreshing || isLoadMoreing || pullDirection == 0) {
            return super.onTouchEvent(e);
        }
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = pullDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                if (mChildView != null) {
                    mChildView.setTranslationY(Math.max(-pullDistance, Math.min(pullDistance, offset / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= pullDistance / 2;
                int direction = pullDirection;
                pullDirection = 0;
                resetChild();
                if (far && direction > 0) {
                    startRefresh();
                } else if (far && direction < 0) {
                    startLoadMore();
                }
                return true;
        }
        return true;
    }
}
