/*
 * Callback with separate success and error notifications for network results.
 */
package com.calvebex.artexhibition.utils;

public interface NetState {
    public void onSuccess();
    public void onError();
}
