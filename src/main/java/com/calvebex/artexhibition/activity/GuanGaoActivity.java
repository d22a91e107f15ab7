/*
 * Shows a startup ad page inside the app. It reads url, startAdTitle and startPicUrl from the
 * launching intent and shows the title in the header, or "Gallery" if none is given. The back icon
 * closes the screen, and a share icon passes the title, link and picture to showShare. The url
 * loads in a WebView with JavaScript and zoom on and file access off, and links tapped in the page
 * stay in that view.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;

/**
 * 开屏页面窗口广告
 */
public class GuanGaoActivity extends BaseActivity {
    private ImageView mBack;

    @Bind(R.id.scan_result_wv)
    WebView scanResultWv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        // These header views come from the layout through findViewById, not binding, so they must
        // be looked up after setContentView.
        TextView title = (TextView) findViewById(R.id.user_commontitle_tv);
        mBack = (ImageView) findViewById(R.id.user_commontitle_back_iv);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        WebSettings settings = scanResultWv.getSettings();

        final String url = intent.getStringExtra("url");
        final String startAdTitle = intent.getStringExtra("startAdTitle");
        final String startPicUrl = intent.getStringExtra("startPicUrl");

        // TextUtils.isEmpty also treats a missing extra (null) as empty, which shows the fallback
        // title.
        if (!TextUtils.isEmpty(startAdTitle)) {
            title.setText(startAdTitle);
        } else {
            title.setText("Gallery");
        }
        ImageView shareIv = (ImageView) findViewById(R.id.user_commontitle_phone_iv);
        shareIv.setVisibility(View.VISIBLE);
        shareIv.setImageResource(R.mipmap.etails_share);
        // The final locals are captured here, so the share action always uses the extras read at
        // creation.
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(startAdTitle, "", url, startPicUrl, "", "");
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        scanResultWv.loadUrl(url);

        scanResultWv.setWebViewClient(new WebViewClient() {
            //设置网页在本应用内打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                // Loading the link into the same view and returning true keeps navigation inside
                // the app instead of passing it to another app.
                wv.loadUrl(url);
                return true;
            }
        });


    }

}
