// Stand-in for com.alrovo.library.StickyNavLayout: a vertical layout of a top view, a navigation bar
// (indicator) and a ViewPager (ids id_stickynavlayout_topview / _indicator / _viewpager). Scrolling up first
// scrolls the top view away until the nav sticks at the top (stickOffset below it), then the pages scroll;
// scrolling down at the top of a page brings the top view back. Listeners hear the stuck state and the
// scrolled share (0 = top view fully shown, 1 = nav stuck).
package com.alrovo.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    public interface onStickStateChangeListener {
        void isStick(boolean isStick);

        void scrollPercent(float percent);
    }

    private final boolean isStickNav;
    private final int stickOffset;
    private final int touchSlop;
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);

    private View mTop;
    private View mNav;
    private View mViewPager;
    private int mTopViewHeight;
    private boolean isStick;
    private onStickStateChangeListener listener;

    private float lastY;
    private boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickNavLayout);
        isStickNav = a.getBoolean(R.styleable.StickNavLayout_isStickNav, true);
        stickOffset = a.getDimensionPixelSize(R.styleable.StickNavLayout_stickOffset, 0);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    private boolean hasParts() {
        return mTop != null && mNav != null && mViewPager != null
                && mTop.getParent() == this && mNav.getParent() == this && mViewPager.getParent() == this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!hasParts() || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        // The pages fill what is left below the stuck nav.
        int pagerHeight = Math.max(0, getMeasuredHeight() - mNav.getMeasuredHeight() - stickOffset);
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        lp.height = pagerHeight;
        mViewPager.measure(MeasureSpec.makeMeasureSpec(mViewPager.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(pagerHeight, MeasureSpec.EXACTLY));
        mTopViewHeight = mTop.getMeasuredHeight();
    }

    private int maxScroll() {
        return Math.max(0, mTopViewHeight - stickOffset);
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, maxScroll()));
        boolean changed = y != getScrollY();
        super.scrollTo(x, y);
        if (!changed) {
            return;
        }
        boolean stick = maxScroll() > 0 && y == maxScroll();
        if (listener != null) {
            listener.scrollPercent(maxScroll() == 0 ? 0f : (float) y / maxScroll());
            if (stick != isStick) {
                listener.isStick(stick);
            }
        }
        isStick = stick;
    }

    // Nested scrolling from the pages (RecyclerView, NestedScrollView, ...).

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return isStickNav && hasParts() && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean hideTop = dy > 0 && getScrollY() < maxScroll();
        boolean showTop = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    @Override
    public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
    }

    // Dragging on the top view and the nav.

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isStickNav || !hasParts()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Only a touch on the top view or the nav drags the layout itself.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean onHeader = lastY + getScrollY() < mTopViewHeight + mNav.getHeight();
                if (onHeader && Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isStickNav || !hasParts()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - lastY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(0, (int) (lastY - y));
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
