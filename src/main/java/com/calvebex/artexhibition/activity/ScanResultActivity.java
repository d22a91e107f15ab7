/*
 * Shows a web page, given by the "url" intent extra, in a WebView under a title bar, and bridges
 * that page with native screens. Links whose URL contains "institution_key" launch native
 * activities through jumpToNative; any other link loads in the same WebView. The page's JavaScript
 * can call myObj.login() to open the login screen, and a successful login is reported back through
 * checkLogin(userId). The share icon fetches share data for app URLs and opens a share dialog,
 * then calls showResult() in the page after a share succeeds. Before the activity is destroyed,
 * the page is asked to stop its audio.
 */
package com.calvebex.artexhibition.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.ShareData;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.net.callback.JsonCallback;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.utils.URLUtils;
import com.calvebex.artexhibition.utils.net.AsWebViewClient;
import com.calvebex.artexhibition.view.MyWebChromeClient;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The lint warning is silenced because onCreate turns JavaScript on for the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ScanResultActivity extends BaseActivity {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView newTitlebarMsgIv;
    @Bind(R.id.new_titlebar_msg_tv)
    TextView newTitlebarMsgTv;
    @Bind(R.id.scan_result_wv)
    WebView scanResultWv;

    /**
     * Holds the first URL from the intent. It is never updated as the page navigates, so sharing
     * always uses this starting address.
     */
    private String url;
    /**
     * Request code 1, used by login() and checked again in onActivityResult.
     */
    private int LOG_IN = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        // Must run after setContentView so the binder can find the views; every @Bind field is
        // null before this call.
        ButterKnife.bind(this);


        Intent intent = getIntent();
        WebSettings webSettings = scanResultWv.getSettings();

        url = intent.getStringExtra("url");
        String startAdTitle = intent.getStringExtra("startAdTitle");
        // Without this extra, the title stays at the layout default until the page reports its own
        // title.
        if (!TextUtils.isEmpty(startAdTitle)) {
            newTitlebarTitleTv.setText(startAdTitle);
        }

        // The message icon in the title bar is reused as the share button handled in onClick.
        newTitlebarMsgIv.setImageResource(R.mipmap.fenxiang_black);

        webSettings.setAllowFileAccess(true);
        // 设置可以支持缩放 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //优先使用缓存:
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 启动开启了DomStorage缓存功能
        webSettings.setDomStorageEnabled(true);
        // 开启数据库缓存功能
        webSettings.setDatabaseEnabled(true);
        // 保存表单数据
        webSettings.setSaveFormData(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        scanResultWv.loadUrl(url);
        // Exposes JavaScriptObject to page scripts as window.myObj; only its @JavascriptInterface
        // methods can be called from JavaScript.
        scanResultWv.addJavascriptInterface(new JavaScriptObject(ScanResultActivity.this), "myObj");
        scanResultWv.setWebChromeClient(new MyWebChromeClient() {
            // Each title the page reports replaces the title bar text, including any startAdTitle
            // set earlier.
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                newTitlebarTitleTv.setText(view.getTitle());
            }

        });
        scanResultWv.setWebViewClient(new AsWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                if (url != null) {
                    //跳原生页面
                    if (!url.contains("institution_key")) {
                        wv.loadUrl(url);
                    } else {
                        Uri uri = Uri.parse(url);
                        // getQueryParameter throws on opaque URIs such as "mailto:", so those
                        // links are dropped here.
                        if (uri.isHierarchical()) {
                            jumpToNative(uri);
                        }
                    }
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });

    }


    /**
     * 跳转原生页面
     */
    private void jumpToNative(Uri uri) {
        // The five checks are independent; each one needs both the matching institution_key and
        // its own id parameter. A URL with an unknown key, or without the id parameter, launches
        // nothing.
        String institution_key = uri.getQueryParameter("institution_key");
        String exhibitionId = uri.getQueryParameter("exhibitionId");
        if (exhibitionId != null && "exhibition".equals(institution_key)) {
            Intent intentDetail = new Intent(this, ExhibitionDetailV2Activity.class);
            intentDetail.putExtra("id", exhibitionId);
            intentDetail.putExtra("type", "10");
            startActivity(intentDetail);
        }
        String resourceId = uri.getQueryParameter("resourceId");
        if (resourceId != null && "information".equals(institution_key)) {
            Intent intentDetail = new Intent(this, DiscoverDetailActivity.class);
            intentDetail.putExtra("id", resourceId);
            intentDetail.putExtra("type", "12");
            startActivity(intentDetail);
        }
        String exhibitId = uri.getQueryParameter("exhibitId");
        if (exhibitId != null && "opus".equals(institution_key)) {
            Intent exhibitDetVonIntent = new Intent(this, ExhibitDetailActivity.class);
            exhibitDetVonIntent.putExtra("exhibitId", exhibitId);
            startActivity(exhibitDetVonIntent);
        }
        String authorId = uri.getQueryParameter("authorId");
        if (authorId != null && "artist".equals(institution_key)) {
            Intent artistIntent = new Intent(this, ArtistActivity.class);
            artistIntent.putExtra("authorId", authorId);
            startActivity(artistIntent);
        }
        String activityId = uri.getQueryParameter("activityId");
        if (activityId != null && "activity".equals(institution_key)) {
            Intent artistIntent = new Intent(this, CampaignDetailActivity.class);
            // CampaignDetailActivity receives the id as an int, so activityId must be decimal
            // digits; for example "5" becomes 5, and a non-numeric value makes parseInt throw.
            artistIntent.putExtra("activityId", Integer.parseInt(activityId));
            startActivity(artistIntent);
        }
    }

    /**
     * This is a non-static inner class so that login() can call the activity's
     * startActivityForResult; mContxt is only used to build the Intent.
     */
    public class JavaScriptObject {

        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        /**
         * Runs on WebView's own JavaScript thread rather than the UI thread. If a user id is
         * already set, it does nothing and the page gets no callback.
         */
        @JavascriptInterface
        public void login() {
            if (TextUtils.isEmpty(AppInfo.userid)) {
                Intent intent = new Intent(mContxt, NewLoginActivity.class);
                intent.putExtra("source", "webview");
                startActivityForResult(intent, LOG_IN);
            }
        }

    }

    @OnClick({R.id.new_titlebar_back_iv, R.id.new_titlebar_close_iv, R.id.new_titlebar_msg_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_close_iv:
                finish();
                break;
            case R.id.new_titlebar_back_iv:
                // Goes through onBackPressed so the back icon first steps back through the web
                // history.
                onBackPressed();
                break;
            case R.id.new_titlebar_msg_iv:
                AsStatUtil.onEvent(this, "webview_share");
                // For app-domain URLs, the share content comes from the server, keyed by the "id"
                // and "type" query parameters; if those parameters are absent, nothing is shown.
                // Any other URL is shared with a fixed invitation text.
                if (url.contains("gallery-app.example")) {
                    Map<String, String> mapRequest = URLUtils.getRequestParamMap(url);
                    if (mapRequest != null && mapRequest.size() != 0) {
                        getShareData(mapRequest.get("id"), mapRequest.get("type"));
                    }
                } else {
                    ASCommonRequestUtils.getInstance().showShare(this,
                            "空艺术APP下载", "您的好友邀请您一起来空艺术",
                            url,
                            "", "", "");
                }
                break;
        }
    }

    private void getShareData(final String id, final String type) {
        // The request carries the current user id and ticket, and is tagged with this activity.
        OkGo.post("https://api.gallery-app.example/api/getShareData").tag(this)
                .params("resourceId", id)
                .params("type", type)
                .params("userId", AppInfo.userid)
                .params("ticket", AppInfo.ticket)
                .execute(new JsonCallback<NewArtResponse<ShareData>>() {

                    @Override
                    public void onSuccess(NewArtResponse<ShareData> dataNewArtResponse, Call call, Response response) {
                        ShareData dataResult = dataNewArtResponse.result;
                        // Only code "0" opens the share dialog; other codes and errors show
                        // nothing to the user.
                        if ("0".equals(dataNewArtResponse.code)) {
                            // The dialog shares the activity's starting url, not the address of
                            // the page currently shown.
                            showShare(ScanResultActivity.this, dataResult.getTitle(), dataResult.getIntro(), url, dataResult.getPicUrl(), id, type);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    public void showShare(final BaseActivity context, final String name, final String content, final String url, final String imageUrl, String id, String type) {
        // Configures a ShareSDK one-key share dialog; title, title link, site link and content
        // link all use the same url.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(name);
        //标题的超链接
        oks.setTitleUrl(url);
        oks.setText(content);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setSite(context.getString(com.calvebex.artexhibition.R.string.MaterialRefreshLayoutApp_name));
        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show(context, "分享成功", 1000);
                // Lets the page react to a completed share.
                scanResultWv.loadUrl("javascript:showResult()");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.show(ScanResultActivity.this, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.show(context);
    }


    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first and leaves the activity only when there is
        // no earlier page.
        if (scanResultWv.canGoBack()) {
            scanResultWv.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the WebView can still execute script.
        scanResultWv.loadUrl("javascript:stopAudio()");
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login started by login() is handled. The user id is placed inside
        // single quotes in the script, so userId "42" gives javascript:checkLogin('42').
        if (requestCode == LOG_IN && resultCode == RESULT_OK && data != null) {
            String userId = data.getStringExtra("userId");
            scanResultWv.loadUrl("javascript:checkLogin('" + userId + "')");
        }
    }
}
