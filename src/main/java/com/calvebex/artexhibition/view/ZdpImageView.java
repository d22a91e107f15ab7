/*
 * Shows one drawable through an image matrix that is fitted into a target area, then pinch-zoomed
 * and dragged. fitImage sets the matrix and the fitted scale baseScale whenever the drawable, the
 * area size or the view size changes. onScale and single-finger drags then add more scale and
 * translate steps onto the same matrix, and checkBounds runs after each step before the matrix is
 * applied. The target area is screen_W by screen_H when those are set above zero, and otherwise
 * the view's own size.
 */
package com.calvebex.artexhibition.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Picture viewer: the image is fitted to the screen area (setScreen_W / setScreen_H), can be
 * zoomed with two fingers between its fitted size and MAX_SCALE times that, and dragged while
 * it is larger than the screen; it is kept from leaving the screen area.
 */
public class ZdpImageView extends ImageView {

    /**
     * Zoom ceiling as a multiple of baseScale: with a fitted scale of 0.54 the largest allowed
     * scale is 2.16.
     */
    private static final float MAX_SCALE = 4f;

    private Activity mActivity;
    private int screen_W;
    private int screen_H;

    /**
     * Only ever scaled uniformly and translated, so its X scale entry is the current zoom;
     * fitImage resets it and gestures add to it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Fitted scale from fitImage, which is also the lower zoom limit in onScale.
     */
    private float baseScale = 1f;
    private float lastX;
    private float lastY;
    /**
     * True from a first-finger down until a second finger lands or the gesture ends; a pinch that
     * leaves one finger down does not turn dragging back on.
     */
    private boolean dragging;
    private ScaleGestureDetector scaleDetector;

    public ZdpImageView(Context context) {
        super(context);
        init(context);
    }

    public ZdpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type makes the view draw through setImageMatrix; other scale types
        // would ignore the matrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                float target = current * factor;
                // Clamps the step so the zoom stays between baseScale and baseScale*MAX_SCALE.
                // Example: with baseScale 0.54, current 2.0 and a pinch factor of 1.5, the target
                // 3.0 is above 2.16, so factor becomes 1.08.
                if (target < baseScale) {
                    factor = baseScale / current;
                } else if (target > baseScale * MAX_SCALE) {
                    factor = baseScale * MAX_SCALE / current;
                }
                // Scaling about the focus keeps the point between the fingers still on screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkBounds();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setScreen_W(int screen_W) {
        this.screen_W = screen_W;
        fitImage();
    }

    public void setScreen_H(int screen_H) {
        this.screen_H = screen_H;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    private int areaWidth() {
        // Zero or negative means unset, so the view width is used instead; before layout that
        // width is 0 and fitImage does nothing.
        return screen_W > 0 ? screen_W : getWidth();
    }

    private int areaHeight() {
        return screen_H > 0 ? screen_H : getHeight();
    }

    /**
     * 图片按比例缩放到屏幕区域内并居中
     */
    private void fitImage() {
        Drawable d = getDrawable();
        int w = areaWidth();
        int h = areaHeight();
        // Nothing to fit yet: there is no drawable, no area, or the drawable has no intrinsic
        // size.
        if (d == null || w <= 0 || h <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole image fit. Example: area 1080x1920 and image 2000x1000
        // give min(0.54, 1.92) = 0.54, so the image is drawn at 1080x540.
        baseScale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        // Centres the scaled image; in the example it moves by 0 across and (1920-540)/2 = 690
        // down.
        matrix.postTranslate((w - d.getIntrinsicWidth() * baseScale) / 2f, (h - d.getIntrinsicHeight() * baseScale) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private float currentScale() {
        // Reads MSCALE_X, which equals the zoom because the matrix is never rotated or skewed.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片比屏幕小时居中, 比屏幕大时不留空白
     */
    private void checkBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's bounds through the matrix to find where the image now sits in the
        // area.
        matrix.mapRect(rect);
        int w = areaWidth();
        int h = areaHeight();
        float dx = 0;
        float dy = 0;
        // On each axis, an image no larger than the area is centred, and a larger one is pulled
        // back so no gap shows at either edge. Example: area 1080 and image 2160 wide with left at
        // 100 give dx = -100.
        if (rect.width() <= w) {
            dx = (w - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < w) {
            dx = w - rect.right;
        }
        if (rect.height() <= h) {
            dy = (h - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < h) {
            dy = h - rect.bottom;
        }
        // Only changes the matrix; the caller must still call setImageMatrix.
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so pinches are tracked alongside the drag handling.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch running; an image no larger than the
                // area is re-centred by checkBounds, so it does not move.
                if (dragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    checkBounds();
                    setImageMatrix(matrix);
                }
                // Updated on every move, even when not dragging, so a later drag step does not
                // jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
