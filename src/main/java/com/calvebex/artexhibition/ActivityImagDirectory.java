/*
 * Shows a catalogue web page in a WebView under a title bar with close, share and a two-icon
 * favourite toggle. onCreate reads the page URL, share text, resource id and type, and the
 * favourite state from the launching Intent. initView then binds the buttons and hands the URL to
 * initWebView. Favouriting and unfavouriting each build a JSON command, append it to the server
 * URL and send it as a GET through the inherited request queue; only a response code "0" swaps
 * which icon is visible. The WebView client keeps link navigation inside the view and hides the
 * page's nav element after each page finishes.
 */
package com.calvebex.artexhibition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityImagDirectory extends BaseActivity implements View.OnClickListener {

	private String catalogueUrl;// 图录的url
	private ImageView close;
	private ImageView share;
	private TextView title;
	private ImageView collect_on;
	private ImageView collect_off;
	private String resourceId;
	private String type;
	/**
	 * "0" shows collect_off and "1" shows collect_on; any other value, or null, leaves both icons
	 * as the layout set them.
	 */
	private String loveState;
	private String picUrl;
	private String intro;
	private String name;
	private String shareUrl;
	/**
	 * Set to true by MyWebViewClient when a load error or an SSL error is reported.
	 */
	private boolean isError = false;
	private WebView directory_webView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The share SDK is set up here and again in onClick before each share.
		ShareSDK.initSDK(this);
		setContentView(R.layout.imag_directory_web);
		// 图录的url
		Intent intent = getIntent();
		// Each extra is null when the launcher did not supply it; a null name gives an empty title
		// and a null catalogueUrl is passed straight to loadUrl.
		catalogueUrl = intent.getStringExtra("catalogueUrl");
		name = intent.getStringExtra("name");
		picUrl = intent.getStringExtra("picUrl");
		intro = intent.getStringExtra("intro");
		resourceId = intent.getStringExtra("resourceId");
		type = intent.getStringExtra("type");
		loveState = intent.getStringExtra("loveState");
		shareUrl = intent.getStringExtra("shareUrl");
		initView();
	}

	private void initView() {
		close = (ImageView) findViewById(R.id.close);
		title = (TextView) findViewById(R.id.title);
		title.setText(name);
		collect_on = (ImageView) findViewById(R.id.collect_on);
		collect_off = (ImageView) findViewById(R.id.collect_off);
		share = (ImageView) findViewById(R.id.share);
		directory_webView = (WebView) findViewById(R.id.directory_webView);
		directory_webView.getSettings().setBuiltInZoomControls(true);
		directory_webView.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH);
		// The visible icon tells the user the state and also picks the action: tapping collect_off
		// favourites, tapping collect_on unfavourites.
		if ("0".equals(loveState)) {
			collect_off.setVisibility(View.VISIBLE);
			collect_on.setVisibility(View.GONE);
		} else if ("1".equals(loveState)) {
			collect_on.setVisibility(View.VISIBLE);
			collect_off.setVisibility(View.GONE);
		}

		close.setOnClickListener(this);
		share.setOnClickListener(this);
		collect_on.setOnClickListener(this);
		collect_off.setOnClickListener(this);
		// Runs last, so the WebView is found and configured before the URL is loaded.
		initWebView(directory_webView, catalogueUrl);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			// Closing finishes the activity and then clears the app's internal cache; the back key
			// does the same.
			finish();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.share:
			ShareSDK.initSDK(this);
			// The share sheet is filled from the Intent extras (name, intro, picUrl, shareUrl), so
			// any of them may be null.
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();
			// 标题
			oks.setTitle(name);
			// text是分享文本,所有平台都需要这个字段
			oks.setText(intro);
			oks.setImageUrl(picUrl);
			oks.setUrl(shareUrl);
			oks.show(this);
			// After the sheet opens, the resource id and type go into shared static AppInfo fields
			// so code outside this activity can tell what was shared.
			AppInfo.shareid = resourceId;
			AppInfo.shareType = type;
			break;
		case R.id.collect_off:
			getCollection(resourceId, type);
			break;
		case R.id.collect_on:
			getUnCollection(resourceId, type);
			break;
		default:
			break;
		}
	}

	// 收藏
	public void getCollection(String id, String type) {
		// 封装JsonObjectRequest
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// Builds
		// {"route":"collect","data":{resourceId,type,userId},"common":{channel,deviceToken,interVersion,os,plat,version,language}},
		// with the user and device values read from AppInfo.
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "collect");
			smallObj.put("resourceId", id);
			smallObj.put("type", type);
			smallObj.put("userId", AppInfo.userid);
			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The JSON text is appended as is after "cmd=", so the whole command travels in the query
		// string of a GET with no request body.
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							// If code or msg is missing, getString throws and the catch only logs
							// it, so the icons stay unchanged and no toast appears.
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Only code "0" swaps the icons to the favourited state; any other
							// code just shows the server's message.
							if ("0".equals(code)) {
								showToast("收藏" + msg);
								collect_off.setVisibility(View.GONE);
								collect_on.setVisibility(View.VISIBLE);
							} else {
								showToast("收藏" + msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);

		// 将请求添加到队列中
		requestQueue.add(request);
		Log.i("111", "收藏                            " + request + "+++++");
	}

	// 取消收藏
	public void getUnCollection(String id, String type) {
		// 封装JsonObjectRequest
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// Same command shape as getCollection, but the route is "unCollect" and success swaps the
		// icons the other way.
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "unCollect");
			smallObj.put("resourceId", id);
			smallObj.put("type", type);
			smallObj.put("userId", AppInfo.userid);
			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {
								showToast("取消收藏" + msg);
								collect_on.setVisibility(View.GONE);
								collect_off.setVisibility(View.VISIBLE);
							} else {
								showToast("取消收藏" + msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);

		// 将请求添加到队列中
		requestQueue.add(request);
		Log.i("111", "取消收藏                            " + request + "+++++");
	}

	/**
	 * Keeps navigation inside this WebView and, once each page finishes, hides the page's nav bar
	 * and turns image loading back on.
	 */
	private class MyWebViewClient extends WebViewClient {

		public MyWebViewClient(Context context) {

			// Stores the context in the activity's inherited mContext field, which is the same
			// field initWebView passes in.
			mContext = context;
		}

		/*
		 * 覆写这个函数 ，要不然 本应用不能自己处理url ；而是由系统来分配应用来处理这个url；
		 * 使用了这个函数后，都用本应用容器来开这个url
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true makes every link open in this WebView.
			view.loadUrl(url);
			return true;
		}

		/*
		 * 开始载入页面调用的
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			System.out.println("URL地址:" + url);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Raises the activity's flag; the super call keeps WebView's default handling of the
			// error.
			isError = true;

		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			super.onReceivedSslError(view, handler, error);
			// Raises the same flag; the super call keeps WebView's default SSL error handling.
			isError = true;

		}

		/*
		 * 在结束加载网页时会回调
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			// 隐藏页面自带的导航栏
			String js = "javascript:" + "$('nav').hide()";
			// The script calls the page's own $ function; if the page does not define $, the
			// script fails inside the page and the nav bar stays visible.
			view.loadUrl(js);
			// Before KitKat, initWebView turns off automatic image loading, so images on those
			// versions load only from this point.
			if (!view.getSettings().getLoadsImagesAutomatically()) {
				view.getSettings().setLoadsImagesAutomatically(true);
			}
			view.getSettings().setBlockNetworkImage(false);// 设置是否显示网络图像。将此设置为true可直到页面加载后再加载图像。
		}
	}

	/*
	 * 处理网页中打开文件按钮的 WebChromeClient
	 */
	private class MyWebChromeClient extends WebChromeClient {

		// 3.0++版本
		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType) {

		}

		// 3.0--版本
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			// Forwards to the two-argument overload with an empty accept type.
			openFileChooser(uploadMsg, "");
		}

		// 4.1版本
		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType, String capture) {
			// Drops the capture argument and forwards to the two-argument overload.
			openFileChooser(uploadMsg, acceptType);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
		// process, not only this one, so onResume must resume them.
		directory_webView.pauseTimers(); // 暂停整个webview所有布局、解析、JS
	}

	@Override
	protected void onResume() {
		super.onResume();
		directory_webView.resumeTimers();// 恢复整个webview
		// Reports the page start under the name "MainScreen".
		MobclickAgent.onPageStart("MainScreen");
	}

	/**
	 * 使用WebView加载url
	 * 
	 * @param webview
	 * @param url
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initWebView(WebView webview, String url) {
		// On KitKat and later images load with the page; on older versions they are held back
		// until onPageFinished turns loading on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webview.getSettings().setLoadsImagesAutomatically(true);
		} else {
			webview.getSettings().setLoadsImagesAutomatically(false);
		}

		webview.getSettings().setJavaScriptEnabled(true);

		webview.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
		CookieManager cookieManager = CookieManager.getInstance();
		// Deletes every stored cookie and then the WebView cache, including files on disk, so each
		// catalogue opens without earlier session data.
		cookieManager.removeAllCookie();
		webview.clearCache(true);
		webview.loadUrl(url);// 加载url
		webview.setWebViewClient(new MyWebViewClient(mContext));
		webview.setWebChromeClient(new MyWebChromeClient());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Exposes this activity to page scripts under the name "android", only on API 17 and
			// later.
			webview.addJavascriptInterface(this, "android");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and clears the internal cache before the default key handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
