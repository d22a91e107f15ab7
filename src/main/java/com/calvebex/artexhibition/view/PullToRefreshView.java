/*
 * Handles pull-to-refresh by moving one value, the header's top margin, in a vertical LinearLayout
 * ordered header, content, footer. The header starts with a negative margin equal to its height,
 * which hides it above the top edge. Dragging down raises the margin toward 0 to reveal the
 * header; dragging up lowers it further, so the whole stack shifts up and the footer shows below
 * the content. onInterceptTouchEvent decides from the content's scroll position whether a drag
 * belongs to this view and records its direction in mPullState; onTouchEvent then moves the margin
 * and, on release, either starts a refresh or restores the resting margin. While either refresh
 * runs no new pull is taken, until the matching complete method resets its state.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Vertical layout around a list (AdapterView) or ScrollView with a pull-down header and a pull-up
 * footer. Pulling the content down at its top far enough to show the whole header and letting go
 * calls OnHeaderRefreshListener; pulling it up at its end far enough calls
 * OnFooterRefreshListener. The header/footer stay shown until onHeaderRefreshComplete /
 * onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * States of mHeaderState and mFooterState: PULL_TO_REFRESH while the bar is not fully shown,
     * RELEASE_TO_REFRESH once it is, and REFRESHING from release until the complete call. The
     * fields start at 0, which is none of these.
     */
    private static final int PULL_TO_REFRESH = 2;
    private static final int RELEASE_TO_REFRESH = 3;
    private static final int REFRESHING = 4;
    /**
     * Values of mPullState, set on intercept. The field's default of 0 equals PULL_UP_STATE.
     */
    private static final int PULL_UP_STATE = 0;
    private static final int PULL_DOWN_STATE = 1;

    /**
     * Raw screen Y of the last touch. Raw coordinates do not shift when this view's own content
     * moves with the margin.
     */
    private int mLastMotionY;
    private View mHeaderView;
    private View mFooterView;
    /**
     * Content views found after inflation. If several children match a type, the last one is kept,
     * and both fields are checked in isRefreshViewScroll.
     */
    private AdapterView<?> mAdapterView;
    private ScrollView mScrollView;
    private int mHeaderViewHeight;
    private int mFooterViewHeight;
    private TextView mHeaderTextView;
    private TextView mFooterTextView;
    private ProgressBar mHeaderProgressBar;
    private ProgressBar mFooterProgressBar;
    private int mHeaderState;
    private int mFooterState;
    private int mPullState;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;

    public PullToRefreshView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        addHeaderView();
    }

    private LinearLayout makeBar(boolean header) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        // 12 dp padding around the bar and between the spinner and the label.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        // The spinner stays hidden until a refresh starts and is hidden again by the complete
        // methods.
        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        TextView text = new TextView(getContext());
        text.setPadding(pad, 0, 0, 0);
        text.setText(header ? "下拉刷新" : "上拉加载更多");
        bar.addView(progressBar);
        bar.addView(text);
        if (header) {
            mHeaderProgressBar = progressBar;
            mHeaderTextView = text;
        } else {
            mFooterProgressBar = progressBar;
            mFooterTextView = text;
        }
        return bar;
    }

    private void addHeaderView() {
        mHeaderView = makeBar(true);
        // Measured before it is attached, so its natural height is known for the negative margin;
        // the layout height is then fixed to that value.
        measureView(mHeaderView);
        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderViewHeight);
        // A margin of minus the header height puts it just above the top edge. Every later pull
        // position is expressed as this margin: 0 means the header is fully shown.
        params.topMargin = -mHeaderViewHeight;
        addView(mHeaderView, params);
    }

    private void addFooterView() {
        mFooterView = makeBar(false);
        measureView(mFooterView);
        mFooterViewHeight = mFooterView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFooterViewHeight);
        addView(mFooterView, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // footer要在所有子控件之后添加
        addFooterView();
        // Runs after the XML children are added, so the footer comes last and the content search
        // sees the inflated children.
        initContentAdapterView();
    }

    private void initContentAdapterView() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof AdapterView<?>) {
                mAdapterView = (AdapterView<?>) view;
            }
            if (view instanceof ScrollView) {
                mScrollView = (ScrollView) view;
            }
        }
    }

    /**
     * Unspecified specs in both directions give the bar its natural size.
     */
    private void measureView(View child) {
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive means the finger has moved down since ACTION_DOWN.
                int deltaY = y - mLastMotionY;
                if (isRefreshViewScroll(deltaY)) {
                    // Claiming the gesture takes it from the content, so the following moves reach
                    // onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                // Consuming the down keeps the rest of the gesture coming here when no child took
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous move rather than from the down, because mLastMotionY
                // is updated below; each step moves the margin by 30 percent of that step.
                int deltaY = y - mLastMotionY;
                if (mPullState == PULL_DOWN_STATE) {
                    headerPrepareToRefresh(deltaY);
                } else if (mPullState == PULL_UP_STATE) {
                    footerPrepareToRefresh(deltaY);
                }
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int topMargin = getHeaderTopMargin();
                if (mPullState == PULL_DOWN_STATE) {
                    // A release with the margin at 0 or above, meaning the header is fully shown,
                    // starts the refresh; otherwise the header is hidden again.
                    if (topMargin >= 0) {
                        headerRefreshing();
                    } else {
                        setHeaderTopMargin(-mHeaderViewHeight);
                    }
                } else if (mPullState == PULL_UP_STATE) {
                    // The footer counts as fully shown at a margin of -(header + footer). For
                    // example, a 60 px header and a 60 px footer need a margin of -120 or lower.
                    if (Math.abs(topMargin) >= mHeaderViewHeight + mFooterViewHeight) {
                        footerRefreshing();
                    } else {
                        setHeaderTopMargin(-mHeaderViewHeight);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 是否应该由本控件处理这次滑动(下拉刷新或上拉加载)
     */
    private boolean isRefreshViewScroll(int deltaY) {
        // Lets no new pull start while either refresh is still running.
        if (mHeaderState == REFRESHING || mFooterState == REFRESHING) {
            return false;
        }
        if (mAdapterView != null) {
            if (deltaY > 0) {
                View child = mAdapterView.getChildAt(0);
                if (child == null) {
                    return false;
                }
                // Down only when the first item is showing and its top sits at the list's top
                // padding. An empty list has no child and never qualifies.
                if (mAdapterView.getFirstVisiblePosition() == 0 && child.getTop() == mAdapterView.getPaddingTop()) {
                    mPullState = PULL_DOWN_STATE;
                    return true;
                }
            } else if (deltaY < 0) {
                View lastChild = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
                if (lastChild == null) {
                    return false;
                }
                // Up only when the last item is showing and its bottom is within this layout's
                // height.
                if (lastChild.getBottom() <= getHeight() && mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1) {
                    mPullState = PULL_UP_STATE;
                    return true;
                }
            }
        }
        if (mScrollView != null) {
            View child = mScrollView.getChildAt(0);
            // A ScrollView takes a pull down at scroll 0, and a pull up once its content height is
            // no more than this layout's height plus the scroll offset.
            if (deltaY > 0 && mScrollView.getScrollY() == 0) {
                mPullState = PULL_DOWN_STATE;
                return true;
            } else if (deltaY < 0 && child != null && child.getMeasuredHeight() <= getHeight() + mScrollView.getScrollY()) {
                mPullState = PULL_UP_STATE;
                return true;
            }
        }
        return false;
    }

    private void headerPrepareToRefresh(int deltaY) {
        int newTopMargin = changingHeaderViewTopMargin(deltaY);
        // The label changes only when the margin crosses 0. A margin at or below minus the header
        // height leaves the state as it was.
        if (newTopMargin >= 0 && mHeaderState != RELEASE_TO_REFRESH) {
            mHeaderTextView.setText("松开后刷新");
            mHeaderState = RELEASE_TO_REFRESH;
        } else if (newTopMargin < 0 && newTopMargin > -mHeaderViewHeight) {
            mHeaderTextView.setText("下拉刷新");
            mHeaderState = PULL_TO_REFRESH;
        }
    }

    private void footerPrepareToRefresh(int deltaY) {
        int newTopMargin = changingHeaderViewTopMargin(deltaY);
        // Once the margin reaches -(header + footer), the label switches to release; above that it
        // switches back.
        if (Math.abs(newTopMargin) >= (mHeaderViewHeight + mFooterViewHeight) && mFooterState != RELEASE_TO_REFRESH) {
            mFooterTextView.setText("松开后加载");
            mFooterState = RELEASE_TO_REFRESH;
        } else if (Math.abs(newTopMargin) < (mHeaderViewHeight + mFooterViewHeight)) {
            mFooterTextView.setText("上拉加载更多");
            mFooterState = PULL_TO_REFRESH;
        }
    }

    private int changingHeaderViewTopMargin(int deltaY) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        // For example, a 50 px move down adds 15 to the margin; the int cast below truncates
        // fractions.
        float newTopMargin = params.topMargin + deltaY * 0.3f;
        // 上拉时不能超过footer高度太多, 下拉时不能超过header高度太多
        if (deltaY > 0 && mPullState == PULL_UP_STATE && Math.abs(params.topMargin) <= mHeaderViewHeight) {
            // While pulling up, a move down stops at the resting margin, so the header cannot come
            // into view.
            return params.topMargin;
        }
        if (deltaY < 0 && mPullState == PULL_DOWN_STATE && Math.abs(params.topMargin) >= mHeaderViewHeight) {
            // While pulling down, a move up stops at the resting margin, so the footer cannot come
            // into view.
            return params.topMargin;
        }
        // Setting the params relays out the layout, so the header, the content and the footer all
        // shift together.
        params.topMargin = (int) newTopMargin;
        mHeaderView.setLayoutParams(params);
        invalidate();
        return params.topMargin;
    }

    private void headerRefreshing() {
        mHeaderState = REFRESHING;
        // A margin of 0 keeps the header fully in view while the refresh runs.
        setHeaderTopMargin(0);
        mHeaderProgressBar.setVisibility(View.VISIBLE);
        mHeaderTextView.setText("正在刷新...");
        if (mOnHeaderRefreshListener != null) {
            // Called from the touch handler. onHeaderRefreshComplete must follow, since the
            // REFRESHING state blocks every later pull.
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void footerRefreshing() {
        mFooterState = REFRESHING;
        int top = mHeaderViewHeight + mFooterViewHeight;
        // This margin shifts the stack by the header and footer heights together, which leaves the
        // footer fully shown at the bottom.
        setHeaderTopMargin(-top);
        mFooterProgressBar.setVisibility(View.VISIBLE);
        mFooterTextView.setText("加载中...");
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
        invalidate();
    }

    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        return params.topMargin;
    }

    public void onHeaderRefreshComplete() {
        // Both complete methods return the margin to minus the header height, the resting position
        // that hides the header and the footer.
        setHeaderTopMargin(-mHeaderViewHeight);
        mHeaderProgressBar.setVisibility(View.GONE);
        mHeaderTextView.setText("下拉刷新");
        mHeaderState = PULL_TO_REFRESH;
    }

    public void onFooterRefreshComplete() {
        setHeaderTopMargin(-mHeaderViewHeight);
        mFooterProgressBar.setVisibility(View.GONE);
        mFooterTextView.setText("上拉加载更多");
        mFooterState = PULL_TO_REFRESH;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
        mOnFooterRefreshListener = footerRefreshListener;
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }
}
