/*
 * Shows the shop inside a WebView: initView inflates the layout and keeps the WebView, and
 * initData configures it and loads AppInfo.shopUrl.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.common.AppInfo;

public class MallPage extends BasePage {

    private WebView webview;

    public MallPage(Context context, boolean isLoad) {
        super(context, isLoad);
    }

    @Override
    protected View initView() {
        // The view is also stored in the inherited mView field.
        this.mView = View.inflate(mContent, R.layout.page_mall, null);
        webview = (WebView) mView.findViewById(R.id.webview);
        return mView;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        initWebView();
    }

    public WebView getWebview() {
        return webview;
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);

        webview.loadUrl(AppInfo.shopUrl);

        // Every link the page follows loads in this same WebView instead of being handed to
        // another app; returning true marks the URL as handled here.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
    }
}
