package com.calvebex.artexhibition.base;

import android.content.Intent;

/**
 * BaseActivity implements this. There the plain jump variants pass request code -1, so no result
 * is delivered.
 */
public interface IJumpProtocol {

    /**
     * Intent跳转Activity
     * @param intent
     */
    void jumpActivity(Intent intent);

    /**
     * startActivityForResult
     * @param intent
     * @param requestCode
     */
    void jumpActivityForResult(Intent intent, int requestCode);

    /**
     * 跳转Activity
     * @param className
     */
    void jumpActivity(Class<?> className);

    /**
     * startActivityForResult
     * @param className
     * @param requestCode
     */
    void jumpActivityForResult(Class<?> className,  int requestCode);
}
