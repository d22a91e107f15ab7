/*
 * Builds layout parameters whose height keeps a fixed ratio to the screen width minus a margin,
 * with one factory for each parent layout type. Each method converts the dp margin to pixels,
 * subtracts it from the screen width, multiplies by the ratio, truncates to int and sets that as
 * the height of new parameters that match the parent's width. The four methods differ only in the
 * class of parameters returned, so a caller picks the one that matches the view's parent.
 */
package com.calvebex.artexhibition.utils;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvebex.artexhibition.base.Application;

public class WidthHeightScaleUtil {
    public WidthHeightScaleUtil() {
    }

    /**
     * @param scale 高度与宽度的比值
     * @param margn 边距值dp
     * @return ViewGroup.LayoutParams
     */
    public static ViewGroup.LayoutParams getViewGroupScale(float scale,int margn) {

        // The dp margin is converted using the application instance and subtracted once as given.
        // Example: a 1080 px screen and a margin that converts to 60 px leave 1020 px.
        int screenWidth = ScreenUtils.getScreenWidth() - DisplayUtils.dip2px(Application.getInstance(),margn);
        // The cast truncates: with 1020 px and a ratio of 0.333 the product is 339.66, so the
        // height becomes 339.
        int height = (int) (screenWidth * (scale));
        ViewGroup.LayoutParams linearParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only the height is replaced; the width stays MATCH_PARENT, and the height is a fixed
        // pixel value worked out from the screen, not from the parent's real width.
        linearParams.height = height;
        return linearParams;
    }

    /**
     * @param scale 高度与宽度的比值
     * @param margn 边距值dp
     * @return LinearLayout.LayoutParams
     */
    public static LinearLayout.LayoutParams getLinearLayoutScale(float scale,int margn) {

        int screenWidth = ScreenUtils.getScreenWidth() - DisplayUtils.dip2px(Application.getInstance(),margn);
        int height = (int) (screenWidth * (scale));
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearParams.height = height;
        return linearParams;
    }

    /**
     * @param scale 高度与宽度的比值
     * @param margn 边距值dp
     * @return RelativeLayout.LayoutParams
     */
    public static RelativeLayout.LayoutParams getRelativeLayoutScale(float scale,int margn) {

        int screenWidth = ScreenUtils.getScreenWidth() - DisplayUtils.dip2px(Application.getInstance(),margn);
        int height = (int) (screenWidth * (scale));
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        relativeParams.height = height;
        return relativeParams;
    }

    /**
     * @param scale 高度与宽度的比值
     * @param margn 边距值dp
     * @return FrameLayout.LayoutParams
     */
    public static FrameLayout.LayoutParams getFrameLayoutScale(float scale,int margn) {
        // Writes the ratio to the log at error level on every call. Apart from this line, the
        // computation matches the other three methods.
        Log.e("scale", "getFrameLayoutScale: "+scale );
        int screenWidth = ScreenUtils.getScreenWidth() - DisplayUtils.dip2px(Application.getInstance(),margn);
        int height = (int) (screenWidth * (scale));
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        frameParams.height = height;
        return frameParams;
    }
}
