/*
 * Holds a single on/off flag that onDraw reads to pick the track colour and the knob side.
 * onTouchEvent works out the new state only on ACTION_UP from where the finger went down and where
 * it lifted, and it calls the listener only when the state actually changes.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob. A tap (or a slide ending on the
 * other half) flips it and tells the SlideListener: open() when it turns on, close() when it
 * turns off. It starts off.
 */
public class SlideSwitch extends View {

    /**
     * Track colour while on; COLOR_OFF is used while off.
     */
    private static final int COLOR_ON = Color.rgb(0x5E, 0xD8, 0xCD);
    private static final int COLOR_OFF = Color.rgb(0xDD, 0xDD, 0xDD);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean isOpen = false;
    private float downX;
    private SlideListener listener;

    public SlideSwitch(Context context) {
        super(context);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 50 by 28 dp is the size used when the parent leaves it open, e.g. 150 by 84 px at
        // density 3; resolveSize lets an exact or smaller parent size win.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes the track ends semicircles; the knob is 2 px smaller
        // so a rim of track shows around it, and it is centred one radius in from the left or
        // right end.
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(isOpen ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float knobRadius = radius - 2;
        float cx = isOpen ? w - radius : radius;
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }

    /**
     * Returning true for every action keeps the whole gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                boolean newState;
                // A move shorter than a quarter of the width counts as a tap and flips the state;
                // a longer one takes the side where the finger lifted. Example at width 200: 20 to
                // 150 moves 130 ≥ 50 and ends past 100, so it turns on.
                if (Math.abs(event.getX() - downX) < getWidth() / 4f) {
                    newState = !isOpen;
                } else {
                    newState = event.getX() > getWidth() / 2f;
                }
                if (newState != isOpen) {
                    isOpen = newState;
                    invalidate();
                    if (listener != null) {
                        if (isOpen) {
                            listener.open();
                        } else {
                            listener.close();
                        }
                    }
                }
                // Runs on every lift, whether or not the state changed, so click listeners and
                // accessibility still see the tap.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface SlideListener {
        void open();

        void close();
    }
}
