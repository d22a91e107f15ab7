package com.calvebex.artexhibition.view;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * WebChromeClient for the app's web pages. A page's file input opens no chooser: the request is
 * answered with no file, so the page can go on.
 */
public class MyWebChromeClient extends WebChromeClient {

    // 3.0++版本
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
        }
    }

    // 3.0--版本
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    // 4.1版本
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }
}
