/*
 * Extends ListView with a footer, and starts loading the next page once the user scrolls down near
 * the end of the list; the footer shows progress and status text. The view registers itself as its
 * own scroll listener, keeps any listener a caller sets in mOnScrollListener, and passes every
 * scroll event on to that listener. Two flags drive the state. bIsLoadingMore is set by
 * onLoadStart and cleared by onLoadMoreComplete, onLoadFail or onAllLoaded; the caller must invoke
 * one of these after each onLoadMore, or no further load will start. bIsAllLoaded stops automatic
 * loads until setIsAllLoaded(false) is called.
 */
package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

/**
 * 加载更多ListView
 */
public class ASLoadMoreListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener, ILoadMoreView {
    private static final String TAG = "LoadMoreListView";

    private OnLoadMoreListener onLoadMoreListener;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's listener, which the overridden setOnScrollListener stores; the list's
     * real scroll listener stays this view.
     */
    private AbsListView.OnScrollListener mOnScrollListener;
    /**
     * Holds the last state reported to onScrollStateChanged; onScroll ignores near-end positions
     * while the state is SCROLL_STATE_IDLE, so calls that arrive with no scroll in progress do not
     * start a load.
     */
    private int mCurrentScrollState;
    private LinearLayout mLoadMoreView;
    private RelativeLayout mTextLayout;
    private ProgressBar mLoadMoreProgress;
    private TextView mLoadMoreText;
    private boolean bIsLoadingMore = false;// 正在加载更多
    private boolean bIsAllLoaded = false;// 消息已全部加载

    public ASLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * First visible position seen by the previous onScroll; a load is only considered when the new
     * position is greater, that is, while scrolling toward the end.
     */
    private int lastTimeFirstVisibleItem = 0;

    private void init(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as parent with attachToRoot false reads the footer's layout attributes
        // against the list without attaching it; addFooterView below does the attaching.
        mLoadMoreView = (LinearLayout) mInflater.inflate(R.layout.pull_to_load_footer, this, false);
        mLoadMoreProgress = (ProgressBar) mLoadMoreView.findViewById(R.id.pull_to_load_progress);
        mLoadMoreText = (TextView) mLoadMoreView.findViewById(R.id.pull_to_load_text);
        mLoadMoreView.findViewById(R.id.reload_path).setVisibility(View.GONE);
        mTextLayout = (RelativeLayout) mLoadMoreView.findViewById(R.id.tv_layout);
        // Added in the constructor, before any adapter can be set, which older ListView versions
        // require for footer views.
        addFooterView(mLoadMoreView);
        measureView(mLoadMoreView);
        this.setCacheColorHint(0x00000000);
        mLoadMoreText.setVisibility(View.GONE);
        mLoadMoreView.setOnClickListener(null);
        // Must call super: the overridden setOnScrollListener would only store this in
        // mOnScrollListener, and onScroll would then forward to itself without end.
        super.setOnScrollListener(this);
    }

    /**
     * Measures the child with no parent constraint. A positive layout height is used exactly, so
     * 48 gives an EXACTLY spec of 48. WRAP_CONTENT, MATCH_PARENT or 0 give an UNSPECIFIED spec, so
     * the child takes its natural height. The width comes from getChildMeasureSpec with an
     * unspecified parent spec of 0.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        // A footer with no layout params falls back to full width and wrapped height.
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public void onLoadStart() {
        // The flag is set even when no listener exists; the footer then stays as it was, but
        // automatic loading still stops until a completion method runs.
        bIsLoadingMore = true;
        if (onLoadMoreListener != null) {
            mLoadMoreView.setVisibility(View.VISIBLE);
            mLoadMoreProgress.setVisibility(View.VISIBLE);
            mLoadMoreText.setVisibility(View.VISIBLE);
            mLoadMoreText.setText("正在载入...");
        }
    }

    @Override
    public void onLoadMoreComplete() {
        bIsLoadingMore = false;
        mLoadMoreProgress.setVisibility(View.GONE);
        mLoadMoreText.setText("加载更多");
        // After a page loads, the text becomes tappable. A tap runs onLoadStart, which
        // switches the footer back to the loading display, and then calls onLoadMore.
        mLoadMoreText.setOnClickListener(this);
    }

    @Override
    public void onLoadFail() {
        // Clearing the flag lets the next qualifying scroll start a load again; removing the text
        // listener means a tap on the text starts nothing.
        bIsLoadingMore = false;
        mLoadMoreProgress.setVisibility(View.GONE);
        mLoadMoreText.setText("加载失败，请重试");
        mLoadMoreText.setOnClickListener(null);
    }

    @Override
    public void onAllLoaded() {
        bIsLoadingMore = false;
        bIsAllLoaded = true;
        mLoadMoreView.setVisibility(View.VISIBLE);
        mLoadMoreProgress.setVisibility(View.GONE);
        mLoadMoreText.setVisibility(View.VISIBLE);
        mLoadMoreText.setText("没有更多了");
        mLoadMoreText.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pull_to_load_text:
                // The text stays tappable while a page loads; a tap then starts nothing.
                if (bIsLoadingMore) {
                    break;
                }
                onLoadStart();
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
                break;
            default:
                break;
        }
    }

    public void setLoadMoreViewBackgroundColor(int color) {
        mLoadMoreView.setBackgroundColor(color);
    }

    /**
     * Hiding sets both the footer and its text area to GONE. onLoadStart and onAllLoaded later
     * make the footer VISIBLE again, but they leave mTextLayout as it is.
     */
    public void setLoadMoreTextVisible(boolean isVisible) {
        if (isVisible) {
            mLoadMoreView.setVisibility(View.VISIBLE);
            mTextLayout.setVisibility(View.VISIBLE);
        } else {
            mLoadMoreView.setVisibility(View.GONE);
            mTextLayout.setVisibility(View.GONE);
        }
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public boolean isAllLoaded() {
        return bIsAllLoaded;
    }

    /**
     * Only the flag changes; the footer text is updated on the next scroll that reaches the end,
     * and passing false re-enables automatic loading.
     */
    public void setIsAllLoaded(boolean isAllLoaded) {
        this.bIsAllLoaded = isAllLoaded;
    }

    /**
     * Does not call super, so the ListView keeps this view as its listener; l receives each event
     * after this view has handled it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mCurrentScrollState = scrollState;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a scroll that moved the first visible row forward is checked, so scrolling up, or a
        // repeat call at the same position, never starts a load.
        if (firstVisibleItem > lastTimeFirstVisibleItem) {
            if (!bIsLoadingMore && !bIsAllLoaded) {
                // Loads when the end of the visible rows is within four rows of the total. With 20
                // items, firstVisibleItem 12 and 5 rows visible, 17 >= 16 triggers a load; with
                // firstVisibleItem 10 the sum is 15, so nothing happens.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 4 && mCurrentScrollState != SCROLL_STATE_IDLE) {
                    onLoadStart();
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            }
            if (bIsAllLoaded) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 4 && mCurrentScrollState != SCROLL_STATE_IDLE) {
                    onAllLoaded();
                }
            }
        }
        // Updated on every call, including calls that start a load, so the next check compares
        // against this position.
        lastTimeFirstVisibleItem = firstVisibleItem;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Called from onScroll or from a tap on the footer text; the implementer must follow up with
     * onLoadMoreComplete, onLoadFail or onAllLoaded, or bIsLoadingMore stays set.
     */
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }
}
