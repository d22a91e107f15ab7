package com.calvebex.artexhibition.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts. show takes the duration as given (Toast.LENGTH_SHORT / LENGTH_LONG, other values show
 * as short); showToast is the short one.
 */
public class ToastUtils {

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }
}
