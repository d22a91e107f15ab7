/*
 * Lays a dimming overlay over an activity's decor view, with a rounded hole around the target
 * view. show measures the target relative to the decor view and converts the builder's dp values
 * with the screen density. It then hands the resulting rectangle and the component views to
 * MaskView, which draws the dim path and places each component against that rectangle. dismiss
 * removes the overlay, and both show and dismiss report to the builder's visibility listener. The
 * rectangle uses the target's position and size at the moment show runs.
 */
package com.calvebex.artexhibition.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A one-time hint laid over an activity: the screen is dimmed except for a (rounded) hole around
 * the target view, and each component's view is placed next to the hole as its anchor and fit
 * position say. A tap closes it. Built by {@link GuideBuilder}.
 */
public class Guide {

    private final GuideBuilder config;
    private MaskView mMaskView;
    /**
     * Chooses which coordinate system locations are read in; it is consulted only when show builds
     * the overlay.
     */
    private boolean shouldCheckLocInWindow = true;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * true: the target's place is measured in the window (as the decor view sees it); false: on
     * the screen.
     */
    public void setShouldCheckLocInWindow(boolean set) {
        shouldCheckLocInWindow = set;
    }

    public void show(Activity activity) {
        // A second show while an overlay is up, or a builder without a target, does nothing.
        if (mMaskView != null || config.targetView == null) {
            return;
        }
        // Adding to the window's root decor view puts the overlay above all of the activity's own
        // views.
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        mMaskView = onCreateView(activity, content);
        content.addView(mMaskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (mMaskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent != null) {
            parent.removeView(mMaskView);
        }
        // Clearing the reference lets the same Guide be shown again later.
        mMaskView = null;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }

    private MaskView onCreateView(Activity activity, ViewGroup decor) {
        float density = activity.getResources().getDisplayMetrics().density;
        MaskView maskView = new MaskView(activity);
        maskView.setFullingAlpha(config.alpha);
        // Corner, padding and offsets are dp in the builder and become pixels here; for example,
        // 8dp at density 2 is 16px.
        maskView.setHighTargetCorner(config.corner * density);
        maskView.setOverlayTarget(config.overlayTarget);

        View target = config.targetView;
        int[] loc = new int[2];
        int[] parentLoc = new int[2];
        if (shouldCheckLocInWindow) {
            target.getLocationInWindow(loc);
            // Both points come from the same coordinate system and are subtracted, so the
            // rectangle ends up in the decor view's own coordinates.
            decor.getLocationInWindow(parentLoc);
        } else {
            target.getLocationOnScreen(loc);
            decor.getLocationOnScreen(parentLoc);
        }
        float pad = config.padding * density;
        // Example: a target at 100,200 in the window, decor at 0,0, size 80x40, and 4dp padding at
        // density 2 give a hole from 92,192 to 188,248.
        RectF rect = new RectF(loc[0] - parentLoc[0] - pad, loc[1] - parentLoc[1] - pad,
                loc[0] - parentLoc[0] + target.getWidth() + pad, loc[1] - parentLoc[1] + target.getHeight() + pad);
        maskView.setTargetRect(rect);

        LayoutInflater inflater = activity.getLayoutInflater();
        // Components are added in builder order, so a later one is drawn above an earlier one
        // where they overlap.
        for (Component c : config.components) {
            View view = c.getView(inflater);
            maskView.addComponent(view, c.getAnchor(), c.getFitPosition(),
                    (int) (c.getXOffset() * density), (int) (c.getYOffset() * density));
        }
        return maskView;
    }

    /**
     * The overlay: draws the dim layer with the hole and lays out the component views.
     */
    private class MaskView extends ViewGroup {
        private final Paint mFullingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mTargetRect = new RectF();
        private final RectF mFullRect = new RectF();
        private float mCorner;
        private boolean mOverlayTarget;

        MaskView(Context context) {
            super(context);
            // ViewGroups skip onDraw by default; this turns it on so the dim layer is painted.
            setWillNotDraw(false);
            setClickable(true);
        }

        void setFullingAlpha(int alpha) {
            mFullingPaint.setColor(Color.argb(alpha, 0, 0, 0));
        }

        void setHighTargetCorner(float corner) {
            mCorner = corner;
        }

        void setOverlayTarget(boolean overlayTarget) {
            mOverlayTarget = overlayTarget;
        }

        void setTargetRect(RectF rect) {
            mTargetRect.set(rect);
        }

        void addComponent(View view, int anchor, int fit, int xOffset, int yOffset) {
            LayoutParams lp = new LayoutParams(anchor, fit, xOffset, yOffset);
            addView(view, lp);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(w, h);
            for (int i = 0; i < getChildCount(); i++) {
                // Children may take any size up to the overlay's own, wrapping their content.
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                float left;
                float top;
                // Side anchors place the child just outside the hole on that side and fit it along
                // the other axis; any other anchor centres the child on the hole.
                switch (lp.anchor) {
                    case Component.ANCHOR_LEFT:
                        left = mTargetRect.left - cw;
                        top = fitVertical(lp.fit, ch);
                        break;
                    case Component.ANCHOR_TOP:
                        left = fitHorizontal(lp.fit, cw);
                        top = mTargetRect.top - ch;
                        break;
                    case Component.ANCHOR_RIGHT:
                        left = mTargetRect.right;
                        top = fitVertical(lp.fit, ch);
                        break;
                    case Component.ANCHOR_BOTTOM:
                        left = fitHorizontal(lp.fit, cw);
                        top = mTargetRect.bottom;
                        break;
                    default: // ANCHOR_OVER
                        left = mTargetRect.centerX() - cw / 2f;
                        top = mTargetRect.centerY() - ch / 2f;
                        break;
                }
                // Offsets are added after anchoring; for example, ANCHOR_BOTTOM with FIT_START on
                // the hole above puts the child's top left corner at 92,248 before offsets.
                int x = (int) left + lp.xOffset;
                int y = (int) top + lp.yOffset;
                child.layout(x, y, x + cw, y + ch);
            }
        }

        private float fitVertical(int fit, int ch) {
            if (fit == Component.FIT_START) {
                return mTargetRect.top;
            } else if (fit == Component.FIT_END) {
                return mTargetRect.bottom - ch;
            }
            // Any fit other than start or end centres the child on the hole.
            return mTargetRect.centerY() - ch / 2f;
        }

        private float fitHorizontal(int fit, int cw) {
            if (fit == Component.FIT_START) {
                return mTargetRect.left;
            } else if (fit == Component.FIT_END) {
                return mTargetRect.right - cw;
            }
            return mTargetRect.centerX() - cw / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mFullRect.set(0, 0, getWidth(), getHeight());
            mPath.reset();
            // Even-odd filling leaves the area covered twice, which is the hole, unpainted.
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(mFullRect, Path.Direction.CW);
            // With overlayTarget set, only the full rectangle is added, so the target is dimmed
            // like everything else.
            if (!mOverlayTarget) {
                mPath.addRoundRect(mTargetRect, mCorner, mCorner, Path.Direction.CW);
            }
            canvas.drawPath(mPath, mFullingPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // When outside touches are allowed and the touch falls outside the hole, returning
            // false lets it go to the views beneath.
            if (config.outsideTouchable && !mTargetRect.contains(event.getX(), event.getY())) {
                return false;
            }
            // Only lifting the finger dismisses; the down and move events are still consumed, so
            // the gesture stays on the overlay.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        /**
         * Holds each component's anchor, fit and pixel offsets, which onLayout reads back; the
         * size is always wrap_content.
         */
        private class LayoutParams extends ViewGroup.LayoutParams {
            final int anchor;
            final int fit;
            final int xOffset;
            final int yOffset;

            LayoutParams(int anchor, int fit, int xOffset, int yOffset) {
                super(WRAP_CONTENT, WRAP_CONTENT);
                this.anchor = anchor;
                this.fit = fit;
                this.xOffset = xOffset;
                this.yOffset = yOffset;
            }
        }
    }
}
