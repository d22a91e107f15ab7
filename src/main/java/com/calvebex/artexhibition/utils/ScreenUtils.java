/*
 * Reads the width through the application context, so callers need no Context of their own.
 */
package com.calvebex.artexhibition.utils;

import com.calvebex.artexhibition.base.Application;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Application.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
