package com.calvebex.artexhibition.utils.net;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen changes.
 */
public class ActivityUtils {

    /**
     * Starts the screen of class cls and closes the current one.
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }
}
