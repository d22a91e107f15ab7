/*
 * Clips the normal ImageView drawing to a circle centred in the padded content area. The clip is
 * set on the canvas around the superclass onDraw and removed right after.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn as a circle: whatever drawable it shows is clipped to the largest circle that
 * fits its bounds.
 */
public class CircleImageView extends ImageView {

    /**
     * The Path is kept as a field and reset on each draw, so no Path is allocated per frame.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no content area there is no circle to clip to, so the image draws as usual.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The radius comes from the shorter side. A 100×60 content box gives radius 30, so the
        // circle touches top and bottom and leaves the side strips empty.
        float radius = Math.min(width, height) / 2f;
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, Path.Direction.CW);
        // Restoring to the saved count keeps the circular clip from affecting anything the canvas
        // draws after this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
