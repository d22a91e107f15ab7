/*
 * Declares a callback interface with a single no-argument, no-result method, onImageTouched.
 */
package com.calvebex.artexhibition.Image;

public interface OnImageTouchedListener {
    public void onImageTouched();
}
