package com.calvebex.artexhibition.utils;

import android.os.Environment;

/**
 * External storage state.
 */
public class SDCardUtils {

    /**
     * True when external storage is mounted for reading and writing.
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
