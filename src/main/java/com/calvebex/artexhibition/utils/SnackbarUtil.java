/*
 * Shows short or long Snackbars from text or from a string resource id, and does nothing when the
 * view is null, so callers need not check it.
 */
package com.calvebex.artexhibition.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar 工具类
 */

public class SnackbarUtil {

    public static void showLong(View view , String msg){
        if (view != null){
            Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void show(View view , String msg){
        if (view != null){
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
        }
    }


    /**
     * These two take a string resource id instead of text.
     */
    public static void showRes(View view , int msg){
        if (view != null){
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
        }
    }
    public static void showResLong(View view , int msg){
        if (view != null){
            Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
        }
    }

}
