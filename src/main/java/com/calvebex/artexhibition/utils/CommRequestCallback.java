/*
 * Callback with separate success and error notifications, without arguments.
 */
package com.calvebex.artexhibition.utils;

public interface CommRequestCallback {
    public void onSuccess();

    public void onError();
}
