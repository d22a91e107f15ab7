package com.calvebex.artexhibition.utils.net;

import android.webkit.WebViewClient;

/**
 * The app's WebViewClient base; screens override the loading callbacks they need.
 */
public class AsWebViewClient extends WebViewClient {
}
