/*
 * Extends ListView with a header and a footer it builds itself. The header is a container whose
 * inner row has its layout height changed by downward drags at the top, while a pull past the last
 * row grows the footer's bottom padding. On lift, a header taller than its measured height starts
 * a refresh, and a footer stretched past PULL_LOAD_MORE_DELTA starts a load; a Scroller then
 * animates whichever part was released back, with mScrollBack telling computeScroll which one. The
 * list registers itself as its own scroll listener to learn the item count and passes the
 * callbacks on to any listener given through setOnScrollListener.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and, when setPullLoadEnable(true), load-more at its end (pull up
 * past the last row, or tap the footer). Both are reported to IXListViewListener and ended by
 * stopRefresh / stopLoadMore. The header shows the time given with setRefreshTime.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Values of mScrollBack telling computeScroll whether the Scroller drives the header height or
     * the footer padding.
     */
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /**
     * Extra footer bottom padding, in pixels, that must be exceeded for release to start a load.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * Finger travel is divided by this, e.g. 90 px of travel becomes 50 px of header height.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 means no gesture is being tracked, and the next event restarts tracking from its own
     * position.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    private LinearLayout mHeaderView;
    private LinearLayout mHeaderContent;
    private TextView mHeaderHintView;
    private TextView mHeaderTimeView;
    private ProgressBar mHeaderProgress;
    /**
     * Natural height of the header row, measured once; a visible height above it means release
     * will refresh.
     */
    private int mHeaderViewHeight;
    private boolean mPullRefreshing = false;

    private LinearLayout mFooterView;
    private TextView mFooterHintView;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady = false;

    /**
     * Item count reported by onScroll, which includes the header and footer rows, so its last
     * index is the footer.
     */
    private int mTotalItemCount;
    private int mScrollBack;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context);
        // Uses super because this class's setOnScrollListener only stores the caller's listener.
        super.setOnScrollListener(this);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);

        // header: 高度为0的容器, 下拉时增加高度
        mHeaderView = new LinearLayout(context);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.HORIZONTAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderContent.setPadding(pad, pad, pad, pad);
        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderProgress.setVisibility(View.GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(pad, 0, 0, 0);
        mHeaderHintView = new TextView(context);
        mHeaderHintView.setText("下拉刷新");
        mHeaderTimeView = new TextView(context);
        mHeaderTimeView.setTextSize(12);
        texts.addView(mHeaderHintView);
        texts.addView(mHeaderTimeView);
        mHeaderContent.addView(mHeaderProgress);
        mHeaderContent.addView(texts);
        // The row starts at height 0, and the container's bottom gravity makes it appear from its
        // lower edge as it grows.
        mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderView.setGravity(Gravity.BOTTOM);
        addHeaderView(mHeaderView, null, false);
        // Measured with unspecified specs so the natural height is found despite the zero layout
        // height.
        mHeaderContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderViewHeight = mHeaderContent.getMeasuredHeight();

        // footer
        mFooterView = new LinearLayout(context);
        mFooterView.setOrientation(LinearLayout.HORIZONTAL);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(pad, pad, pad, pad);
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterProgress.setVisibility(View.GONE);
        mFooterHintView = new TextView(context);
        mFooterHintView.setText("查看更多");
        mFooterHintView.setPadding(pad, 0, 0, 0);
        mFooterView.addView(mFooterProgress);
        mFooterView.addView(mFooterHintView);
        // The footer stays hidden until setPullLoadEnable(true).
        mFooterView.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // footer 只添加一次, 并且在setAdapter之前
        if (!mIsFooterReady) {
            // Later setAdapter calls skip the add, so the footer is in the list once.
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Disabling hides the footer and drops its click handler; enabling also clears any pending
        // load state and the hint.
        if (!mEnablePullLoad) {
            mFooterView.setVisibility(View.GONE);
            mFooterView.setOnClickListener(null);
        } else {
            mPullLoading = false;
            mFooterView.setVisibility(View.VISIBLE);
            mFooterHintView.setText("查看更多");
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is running; the flag is cleared before resetHeaderHeight
        // so the header collapses to 0 rather than stopping at its natural height.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderHintView.setText("下拉刷新");
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        // Does nothing unless a load is running; the footer padding was already reset when the
        // gesture ended.
        if (mPullLoading) {
            mPullLoading = false;
            mFooterProgress.setVisibility(View.GONE);
            mFooterHintView.setText("查看更多");
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTimeView.setText("最近更新:" + time);
    }

    private int getVisibleHeaderHeight() {
        // The visible header height is the inner row's layout height, not the container's.
        return mHeaderContent.getLayoutParams().height;
    }

    private void setVisibleHeaderHeight(int height) {
        // Negative heights from an upward drag are clamped to 0.
        if (height < 0) {
            height = 0;
        }
        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
        lp.height = height;
        mHeaderContent.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setVisibleHeaderHeight((int) delta + getVisibleHeaderHeight());
        if (!mPullRefreshing) {
            // Past the natural height the hint asks the user to release; during a refresh the hint
            // is left alone.
            mHeaderHintView.setText(getVisibleHeaderHeight() > mHeaderViewHeight ? "松开刷新数据" : "下拉刷新");
        }
        // Keeps the list at its first row so the growing header stays in view.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getVisibleHeaderHeight();
        if (height == 0) {
            return;
        }
        // A refreshing header at or below its natural height stays as it is.
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        // Target is 0 when not refreshing, or the natural height when refreshing. Example:
        // refreshing at 200 with a natural height of 120 scrolls from 200 to 120.
        int finalHeight = 0;
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // A positive delta means the finger moved up, which grows the padding; it is clamped at 0.
        int bottom = mFooterView.getPaddingBottom() + (int) delta;
        if (bottom < 0) {
            bottom = 0;
        }
        if (mEnablePullLoad && !mPullLoading) {
            // Example with top padding 20: a bottom of 70 is 50 above it, which is not over the
            // threshold, so the hint stays; 71 changes it.
            mFooterHintView.setText(bottom - mFooterView.getPaddingTop() > PULL_LOAD_MORE_DELTA ? "松开载入更多" : "查看更多");
        }
        mFooterView.setPadding(mFooterView.getPaddingLeft(), mFooterView.getPaddingTop(), mFooterView.getPaddingRight(), bottom);
    }

    private void resetFooterHeight() {
        int bottom = mFooterView.getPaddingBottom();
        int base = mFooterView.getPaddingTop();
        // Only a footer stretched beyond its top padding is animated back to a bottom padding
        // equal to the top.
        if (bottom > base) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottom, 0, base - bottom, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // A load already under way is not started again.
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterProgress.setVisibility(View.VISIBLE);
        mFooterHintView.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Starts tracking from this event when the DOWN was not seen here.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes the move when the first row is showing and the header is
                // already open or the finger moves down; otherwise the footer takes it when the
                // last row is showing and the footer is already stretched or the finger moves up.
                if (getFirstVisiblePosition() == 0 && (getVisibleHeaderHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getPaddingBottom() > mFooterView.getPaddingTop() || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Every action other than DOWN and MOVE, such as UP or CANCEL, ends the gesture
                // and releases the header and footer.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // Refresh starts only when the header was pulled past its natural height and
                    // no refresh is running; the header then shrinks to its natural height.
                    if (getVisibleHeaderHeight() > mHeaderViewHeight && !mPullRefreshing) {
                        mPullRefreshing = true;
                        mHeaderProgress.setVisibility(View.VISIBLE);
                        mHeaderHintView.setText("正在加载...");
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // The footer is reset even when no load starts, so a short pull springs back.
                    if (mEnablePullLoad && mFooterView.getPaddingBottom() - mFooterView.getPaddingTop() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current value to the part chosen by mScrollBack and
        // asks for another frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                setVisibleHeaderHeight(mScroller.getCurrY());
            } else {
                mFooterView.setPadding(mFooterView.getPaddingLeft(), mFooterView.getPaddingTop(), mFooterView.getPaddingRight(), mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the caller's listener, which onScrollStateChanged and onScroll call after this
        // class has read the count.
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Kept so onTouchEvent can tell when the footer row is the last visible position.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
