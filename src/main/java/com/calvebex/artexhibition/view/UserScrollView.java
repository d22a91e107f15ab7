/*
 * Pull-to-stretch only runs once setHeader has been called; without a header every event goes
 * straight to ScrollView. A pull starts on a downward move while the page is scrolled to the top,
 * and during it the header's layout height is the height at pull start plus half the finger
 * travel, capped, with the events consumed. On lift or cancel an animator shrinks the header back,
 * and the listener is called if the pull reached TURN_DISTANCE.
 */
package com.calvebex.artexhibition.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * ScrollView of the user page. Pulling down at the top stretches the header picture given by
 * setHeader; on release it springs back, and when it was pulled past TURN_DISTANCE the
 * OnTurnListener is told (onTurn).
 */
public class UserScrollView extends ScrollView {

    /**
     * Only half of the finger travel goes into the stretch; MAX_PULL_DISTANCE caps it in pixels,
     * and TURN_DISTANCE is the stretch needed for onTurn.
     */
    private static final float SCROLL_RATE = 0.5f;
    private static final int MAX_PULL_DISTANCE = 400;
    private static final int TURN_DISTANCE = 100;

    private ImageView header;
    /**
     * Header height captured when a pull starts; both the stretch and the spring back are measured
     * from it.
     */
    private int headerHeight;
    private float startY;
    private boolean isPulling;
    /**
     * Current stretch in pixels, between 0 and MAX_PULL_DISTANCE.
     */
    private int pulled;
    private OnTurnListener onTurnListener;

    public UserScrollView(Context context) {
        super(context);
    }

    public UserScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHeader(ImageView header) {
        this.header = header;
    }

    public void setOnTurnListener(OnTurnListener onTurnListener) {
        this.onTurnListener = onTurnListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isPulling) {
                    // Until a pull is under way, moves are left to ScrollView unless the page is
                    // at its top.
                    if (getScrollY() != 0) {
                        break;
                    }
                    // Moves startY up to the highest point the finger has reached at the top.
                    // Example: down at 300, up to 250 and then down to 450 gives (450 − 250) × 0.5
                    // = 100.
                    startY = Math.min(startY, ev.getY());
                }
                int distance = (int) ((ev.getY() - startY) * SCROLL_RATE);
                if (distance <= 0) {
                    break;
                }
                if (!isPulling) {
                    isPulling = true;
                    headerHeight = header.getHeight();
                }
                pulled = Math.min(distance, MAX_PULL_DISTANCE);
                setHeaderHeight(headerHeight + pulled);
                // Consumed so ScrollView does not scroll while the header is stretched.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isPulling) {
                    isPulling = false;
                    // Read before reset, because reset sets pulled back to 0.
                    boolean turn = pulled >= TURN_DISTANCE;
                    reset();
                    if (turn && onTurnListener != null) {
                        onTurnListener.onTurn();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A header without layout params is left unchanged.
        if (lp != null) {
            lp.height = height;
            header.setLayoutParams(lp);
        }
    }

    private void reset() {
        // Animates from the stretched height back to the pull-start height over 300 ms.
        ValueAnimator anim = ValueAnimator.ofInt(headerHeight + pulled, headerHeight).setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        anim.start();
        pulled = 0;
    }

    public interface OnTurnListener {
        void onTurn();
    }
}
