/*
 * Every method opens the same private file through the given Context and works on one key. Writes
 * go through apply, and each reads back its own type.
 */
package com.calvebex.artexhibition.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's one preferences file. save/put write at once (apply), get returns the
 * given default when the key is absent.
 */
public class SharedPreferenceUtil {

    /**
     * All callers share this one file, so a key name used by two features overwrites the other's
     * value.
     */
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getString right after sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key stored with a different type throws ClassCastException instead of returning
     * defValue.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }
}
