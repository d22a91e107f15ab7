// Stand-in for Flyco Banner (com.flyco.banner): a ViewPager banner. setSource() gives the items, subclasses
// build each page in onCreateItemView(); startScroll() pages on by itself every few seconds while the
// banner is attached (pauseScroll / goOnScroll stop and resume that); a tap on a page calls OnItemClickL.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected int mCurrentPositon;
    protected ViewPager mViewPager;
    protected LinearLayout mBottomBar;
    protected TextView mTitle;

    /** Seconds between two automatic pages. */
    private long mPeriod = 5;
    private boolean mAutoScroll;
    private OnItemClickL mOnItemClickL;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size(), true);
                mHandler.postDelayed(this, mPeriod * 1000);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(context);
        mViewPager.setId(ViewCompat.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPositon = position;
                onTitleSlect(mTitle, position);
                setCurrentIndicator(position);
            }
        });

        mBottomBar = new LinearLayout(context);
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        mBottomBar.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setSingleLine(true);
        mBottomBar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LayoutParams barParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomBar, barParams);
    }

    /** Builds the page view for item {@code position} of mDatas. */
    public abstract View onCreateItemView(int position);

    /** Builds the indicator shown at the right of the bottom bar; none by default. */
    public View onCreateIndicator() {
        return null;
    }

    /** Marks {@code position} as current in the indicator. */
    public void setCurrentIndicator(int position) {
    }

    /** Shows the title of item {@code position} in the bottom bar's text view. */
    public void onTitleSlect(TextView tv, int position) {
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        // This stub builds the pages and indicator here, when setSource is called, and turns a
        // null list into an empty one; Flyco Banner's setSource only stores the list, and
        // startScroll then builds the pages, throwing an IllegalStateException if the list is
        // null.
        mDatas = list == null ? new ArrayList<E>() : list;
        mCurrentPositon = 0;
        mViewPager.setAdapter(new InnerBannerAdapter());
        if (mBottomBar.getChildCount() > 1) {
            mBottomBar.removeViewAt(1);
        }
        View indicator = onCreateIndicator();
        if (indicator != null) {
            mBottomBar.addView(indicator);
        }
        onTitleSlect(mTitle, 0);
        setCurrentIndicator(0);
        return (T) this;
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** Starts paging on by itself (only when there is more than one item). */
    public void startScroll() {
        // Here startScroll only schedules paging on, because the pages were already built in
        // setSource.
        mAutoScroll = true;
        mHandler.removeCallbacks(mScrollTask);
        if (mDatas.size() > 1 && ViewCompat.isAttachedToWindow(this)) {
            mHandler.postDelayed(mScrollTask, mPeriod * 1000);
        }
    }

    public void pauseScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }

    public void goOnScroll() {
        if (mAutoScroll) {
            startScroll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        goOnScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }

    private class InnerBannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = onCreateItemView(position);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(position);
                    }
                }
            });
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
