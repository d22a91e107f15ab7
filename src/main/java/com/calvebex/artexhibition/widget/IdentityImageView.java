package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.calvebex.artexhibition.view.CircleImageView;

/**
 * User head picture with an identity badge: a big round picture filling the view and a small
 * round badge (verified user, institution, ...) sitting on its lower right edge. The badge starts
 * hidden; callers reach both pictures through getBigCircleImageView / getSmallCircleImageView.
 */
public class IdentityImageView extends ViewGroup {

    /**
     * Badge diameter as a share of the big picture's diameter.
     */
    private static final float SMALL_RATE = 0.3f;
    private static final int DEFAULT_SIZE_DP = 48;

    private CircleImageView bigImageView;
    private CircleImageView smallImageView;

    public IdentityImageView(Context context) {
        this(context, null);
    }

    public IdentityImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bigImageView = new CircleImageView(context);
        bigImageView.setScaleType(CircleImageView.ScaleType.CENTER_CROP);
        smallImageView = new CircleImageView(context);
        smallImageView.setScaleType(CircleImageView.ScaleType.CENTER_CROP);
        smallImageView.setVisibility(GONE);
        addView(bigImageView);
        addView(smallImageView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives DEFAULT_SIZE_DP, limited by the space offered.
        int defaultSize = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        int size = Math.min(width, height);
        int small = (int) (size * SMALL_RATE);
        bigImageView.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        smallImageView.measure(MeasureSpec.makeMeasureSpec(small, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(small, MeasureSpec.EXACTLY));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = Math.min(r - l, b - t);
        bigImageView.layout(0, 0, size, size);
        // 小图圆心在大圆右下方45度的圆周上
        double radius = size / 2.0;
        int center = (int) (radius + radius * Math.cos(Math.PI / 4));
        int half = smallImageView.getMeasuredWidth() / 2;
        int left = Math.min(center - half, size - 2 * half);
        int top = Math.min(center - half, size - 2 * half);
        smallImageView.layout(left, top, left + 2 * half, top + 2 * half);
    }

    public CircleImageView getBigCircleImageView() {
        return bigImageView;
    }

    public CircleImageView getSmallCircleImageView() {
        return smallImageView;
    }
}
