/*
 * Stretches a header picture while the list is dragged down past its top, then animates it back on
 * release. overScrollBy sees each over-scroll step of a touch drag and adds a third of it to the
 * picture's layout height, up to maxHeight. onTouchEvent animates the height back to
 * originalHeight when the finger lifts. Both hooks do nothing until setParallaxImage has stored
 * the picture.
 */
package com.calvebex.artexhibition.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * ListView whose header picture (setParallaxImage) grows when the list is pulled down past its
 * top, up to the picture's own height, and shrinks back to its first height on release.
 */
public class ParallaxListView extends ListView {

    private ImageView mImageView;
    /**
     * Height of the picture when setParallaxImage ran; the release animation returns to it.
     */
    private int originalHeight;
    /**
     * Upper bound on the picture's height while pulling.
     */
    private int maxHeight;

    public ParallaxListView(Context context) {
        super(context);
    }

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Call after layout, when the picture has its height.
     */
    public void setParallaxImage(ImageView iv) {
        this.mImageView = iv;
        // getHeight is 0 before layout, which would make both originalHeight and the doubled bound
        // 0.
        originalHeight = iv.getHeight();
        // A missing drawable counts as height 0. Example: a 200 px view with a 300 px drawable
        // gives max(300, 400) = 400.
        int drawableHeight = iv.getDrawable() == null ? 0 : iv.getDrawable().getIntrinsicHeight();
        // 最大高度: 图片原始高度, 至少是当前高度的两倍
        maxHeight = Math.max(drawableHeight, originalHeight * 2);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // deltaY < 0: 顶部下拉
        if (mImageView != null && deltaY < 0 && isTouchEvent) {
            // deltaY is negative, so subtracting a third of it grows the picture. For example,
            // height 200 with deltaY -30 gives 210. Integer division truncates, so steps of 1 or 2
            // px add nothing.
            int newHeight = mImageView.getHeight() - deltaY / 3;
            if (newHeight > maxHeight) {
                newHeight = maxHeight;
            }
            setImageHeight(newHeight);
        }
        // The list's own over-scroll handling still runs after the picture is resized.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_UP with a stretched picture starts the 350 ms animation; each frame writes
        // the animated value back through setImageHeight.
        if (mImageView != null && ev.getAction() == MotionEvent.ACTION_UP && mImageView.getHeight() > originalHeight) {
            ValueAnimator animator = ValueAnimator.ofInt(mImageView.getHeight(), originalHeight).setDuration(350);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setImageHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
        return super.onTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
        // A picture without layout params is left unchanged.
        if (lp != null) {
            lp.height = height;
            mImageView.setLayoutParams(lp);
        }
    }
}
