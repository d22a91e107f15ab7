package com.calvebex.artexhibition.widget.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link Guide}: the view to highlight, how the dim overlay looks and the components
 * (hint views) shown next to the highlighted view.
 */
public class GuideBuilder {

    View targetView;
    int alpha = 255;
    int corner = 0;
    int padding = 0;
    boolean overlayTarget = false;
    boolean outsideTouchable = false;
    OnVisibilityChangedListener onVisibilityChangedListener;
    final List<Component> components = new ArrayList<Component>();
    private boolean built = false;

    public GuideBuilder setTargetView(View v) {
        checkBuilt();
        targetView = v;
        return this;
    }

    /**
     * Opacity of the dim overlay, 0..255.
     */
    public GuideBuilder setAlpha(int alpha) {
        checkBuilt();
        if (alpha < 0 || alpha > 255) {
            alpha = 0;
        }
        this.alpha = alpha;
        return this;
    }

    /**
     * Corner radius (dp) of the highlighted hole.
     */
    public GuideBuilder setHighTargetCorner(int corner) {
        checkBuilt();
        this.corner = Math.max(0, corner);
        return this;
    }

    /**
     * Space (dp) between the target view and the edge of the highlighted hole.
     */
    public GuideBuilder setHighTargetPadding(int padding) {
        checkBuilt();
        this.padding = Math.max(0, padding);
        return this;
    }

    /**
     * true dims the target too instead of cutting a hole for it.
     */
    public GuideBuilder setOverlayTarget(boolean b) {
        checkBuilt();
        overlayTarget = b;
        return this;
    }

    /**
     * true lets touches outside the highlighted area through to the page; false keeps them on the
     * guide, where a tap closes it.
     */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        checkBuilt();
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkBuilt();
        onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        checkBuilt();
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        built = true;
        return new Guide(this);
    }

    private void checkBuilt() {
        if (built) {
            throw new IllegalStateException("Already created. rebuild a new one.");
        }
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
