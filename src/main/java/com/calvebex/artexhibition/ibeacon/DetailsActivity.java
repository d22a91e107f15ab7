/*
 * Shows details for exhibits in an exhibition by matching nearby Bluetooth beacons against a
 * beacon list fetched from the server. onCreate requests the list into temp and installs the
 * ranging listener; onStart connects to the beacon service, which starts ranging, and onStop stops
 * it. Each ranging result takes the first reported beacon, builds a "major#minor" key and looks it
 * up in temp. The first match fills the main header and WebView. A later, different match only
 * raises a second banner header (layout2), and tapping that banner loads its page. The language
 * flag picks the Chinese or English titles and the language parameter added to every page and
 * share URL.
 */
package com.calvebex.artexhibition.ibeacon;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.IbeaconList;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.estimote.sdk.Beacon;
import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.estimote.sdk.utils.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {
	private ImageView close, share, close2, share2;
	private RelativeLayout layout,layout2;
	private TextView title,title2;// 展品名称
	private TextView language,language2;// 切换语言
	private WebView directory;
	private ProgressBar pull_to_refresh_progress;
	private String languagetype = "1";//默认语言为中文 0为取英文1为取中文
	/**
	 * Filled from the matched IbeaconList entry when nothing is shown yet; url instead holds the
	 * banner exhibit's page, already suffixed with its language and ibeacon parameters.
	 */
	private String nameEn, name, htmlUrl, shareIntro, shareIntroEn, sharePicUrl,
			shareShareUrl,url;
	private boolean isError = false;
	/**
	 * Key of the first ranged beacon, e.g. major 10 and minor 3 give "10#3", compared against each
	 * entry's getMajor().
	 */
	private String majorMinor  = "";
	private BeaconManager beaconManager;
	// 蓝牙扫描的通知ID
	private static final int NOTIFICATION_ID = 123;
	// 请求打开蓝牙的请求码
	private static final int REQUEST_ENABLE_BT = 1234;
	/**
	 * Null proximity UUID, major and minor make the region match any beacon, so ranging reports
	 * every beacon in range.
	 */
	private static final com.estimote.sdk.Region ALL_ESTIMOTE_BEACONS_REGION = new Region("rid", null, null, null);
	private NotificationManager notificationManager;
	/**
	 * Stays null until the list response arrives, so ranging results before then are ignored.
	 */
	private List<IbeaconList> temp;
	private int Major;
	private int Minor;
	/**
	 * Key of the exhibit in the main layout; null means the next matching beacon loads straight
	 * into the main view, non-null means a different match only raises the banner.
	 */
	private String shownMajorMinor = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The ranging listener is installed here, before onStart connects and starts ranging, so
		// the first results already have a handler.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ibeacon);
		initView();
		String exhibitionId = getIntent().getStringExtra("exhibitionId");//展览id
		/**
		 * 获取全站点ibeacons列表
		 */
		getFoundArt(exhibitionId);
		/**
		 * 设置扫描监听
		 */
		setRanging();
	}

	private void initView() {
		layout = (RelativeLayout)findViewById(R.id.layout);
		layout2 = (RelativeLayout)findViewById(R.id.layout2);
		language = (TextView)findViewById(R.id.language);
		language2 = (TextView)findViewById(R.id.language2);
		close = (ImageView) findViewById(R.id.close);
		close2 = (ImageView) findViewById(R.id.close2);
		share = (ImageView) findViewById(R.id.share);
		share2 = (ImageView) findViewById(R.id.share2);
		close.setOnClickListener(this);
		close2.setOnClickListener(this);
		language.setOnClickListener(this);
		language2.setOnClickListener(this);
		share.setOnClickListener(this);
		share2.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
		title2 = (TextView) findViewById(R.id.title2);
		// Switches from the banner to the main layout and loads the banner's url; clearing
		// shownMajorMinor lets the next ranging result refill the title, share fields and htmlUrl
		// from whichever entry matches.
		title2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				layout2.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				initWebView(directory, url);
				shownMajorMinor = null;
			}
		});
		directory = (WebView) findViewById(R.id.directory);
		directory.getSettings().setBuiltInZoomControls(true);
		directory.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		pull_to_refresh_progress = (ProgressBar) findViewById(R.id.refresh_progress);
		pull_to_refresh_progress.setVisibility(View.VISIBLE);
		// 开启调试日志
		L.enableDebugLogging(true);
		notificationManager = (NotificationManager) DetailsActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
		// Created here so onStart, which runs after onCreate, can check Bluetooth and connect with
		// it.
		beaconManager = new BeaconManager(this);
	}

	@Override
	protected void onResume() {
		notificationManager.cancel(NOTIFICATION_ID);
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	@Override
	public void onClick(View v) {
		// Sharing from the main header before any exhibit has matched would build a URL from a
		// null htmlUrl, so it is skipped.
		if (htmlUrl == null && v.getId() == R.id.share) return;// 尚未匹配到展品
		switch (v.getId()) {
		case R.id.close://关闭按钮
			finish();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.share://分享按钮
			// The flag picks the Chinese or English title, text and language parameter; the image
			// URL is the same in both languages.
			if ("1".equals(languagetype)) {
				ShareSDK.initSDK(this);
				OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();
				oks.setTitle(name);
				oks.setText(shareIntro);
				oks.setImageUrl(sharePicUrl);
				oks.setUrl(htmlUrl + "&language=zh&ibeacon=artsky");
				oks.show(this);
			} else if ("0".equals(languagetype)) {
				ShareSDK.initSDK(this);
				final OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();
				oks.setTitle(nameEn);
				oks.setText(shareIntroEn);
				oks.setImageUrl(sharePicUrl);
				oks.setUrl(htmlUrl + "&language=en&ibeacon=artsky");
				oks.show(this);
			}
			break;
		case R.id.language://切换语言按钮
			// Title and flag switch even before a match, but the page reloads only once htmlUrl
			// exists; the flag change also decides the language of later ranging matches.
			if ("1".equals(languagetype)) {// 中文切换到英文
				title.setText(nameEn);
				if (htmlUrl != null) initWebView(directory, htmlUrl+"&language=en&ibeacon=artsky");
				languagetype = "0";
			} else if ("0".equals(languagetype)) {// 英文切换到中文
				title.setText(name);
				if (htmlUrl != null) initWebView(directory, htmlUrl+"&language=zh&ibeacon=artsky");
				languagetype = "1";
			}
			break;
		case R.id.close2:
			finish();
			ClearMessage.cleanInternalCache(this);
			break;
		// Toggles the main exhibit's title and htmlUrl page, not the banner's url.
		case R.id.language2:
			if ("1".equals(languagetype)) {// 中文切换到英文
				title.setText(nameEn);
				initWebView(directory, htmlUrl+"&language=en&ibeacon=artsky");
				languagetype = "0";
			} else if ("0".equals(languagetype)) {// 英文切换到中文
				title.setText(name);
				initWebView(directory, htmlUrl+"&language=zh&ibeacon=artsky");
				languagetype = "1";
			}
			break;
		case R.id.share2://分享按钮
			if ("1".equals(languagetype)) {
				ShareSDK.initSDK(this);
				OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();
				oks.setTitle(name);
				oks.setText(shareIntro);
				oks.setImageUrl(sharePicUrl);
				oks.setUrl(htmlUrl + "&language=zh&ibeacon=artsky");
				oks.show(this);
			} else if ("0".equals(languagetype)) {
				ShareSDK.initSDK(this);
				final OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();
				oks.setTitle(nameEn);
				oks.setText(shareIntroEn);
				oks.setImageUrl(sharePicUrl);
				oks.setUrl(htmlUrl + "&language=en&ibeacon=artsky");
				oks.show(this);
			}
		default:
			break;
		}
	}

	/**
	 * 方法描述：获取展览的ibeacon列表数据
	 */
	public void getFoundArt(String resourceId) {

		// The whole JSON payload is appended as text after "cmd=" and sent as a GET query.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			// "data" names the route and its arguments: the exhibition id as resourceId, type "40"
			// and the current user.
			object.put("route", "ibeaconList");// 路由信息
			smallObj.put("resourceId", resourceId);// 发现Id
			smallObj.put("type", "40");//类型
			smallObj.put("userId", AppInfo.userid);// 用户id
			smallObj.put("ibeacon", "artsky");//ibeacon
			object.put("data", smallObj);

			// "common" carries the device and app metadata from AppInfo that goes with each
			// request.
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);// 应用分配渠道
			smallObj1.put("deviceToken", AppInfo.phone);// 设备号
			smallObj1.put("interVersion", "2");// 接口版本号
			smallObj1.put("os", AppInfo.os);// 手机操作系统版本
			smallObj1.put("plat", "android");// 安卓
			smallObj1.put("version", AppInfo.appVersion);// 版本号
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);

		} catch (JSONException e1) {
			// On failure the request is still sent with whatever fields were put before the
			// exception.
			e1.printStackTrace();
		}
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
				newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						String code = null;
						String msg = null;
						try {
							code = response.getString("code");
							msg = response.getString("msg");
							if ("1".equals(code)) {
								Log.i("123", "IBeacon " + msg);
							}
							JSONObject result = response.getJSONObject("result");
							String list = result.getJSONArray("list").toString();
							Gson gson = new Gson();
							// The anonymous TypeToken subclass keeps the generic type so Gson
							// builds a List of IbeaconList rather than untyped maps.
							Type type = new TypeToken<List<IbeaconList>>() {}.getType();
							temp = gson.fromJson(list, type);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("123", "Ibeacon原始列表接口                  " + request);
	}


	private void connectToService() {
		// connect is asynchronous; ranging can only start once the service reports ready.
		beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
			@Override
			public void onServiceReady() {
				try {
					beaconManager.startRanging(ALL_ESTIMOTE_BEACONS_REGION);
				} catch (RemoteException e) {
					Log.e("111", "Cannot start ranging", e);
				}
			}
		});
	}

	/**
	 * 方法描述：请求打开蓝牙回掉信息方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// If the user declines to enable Bluetooth, no ranging starts and the progress bar stays
		// visible.
		if (requestCode == REQUEST_ENABLE_BT) {
			if (resultCode == RESULT_OK) {
				connectToService();
			} else {
				Log.i("123", "");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setRanging() {
		beaconManager.setRangingListener(new BeaconManager.RangingListener() {
			@Override
			public void onBeaconsDiscovered(Region region, final List<Beacon> beacons) {
				// Ranging results arrive off the UI thread, so all view and field updates are
				// posted to it.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (beacons != null) {
							if (beacons.size() > 0) {
								// Only the first beacon in the result is considered, whatever else
								// is in range.
								Major = beacons.get(0).getMajor();
								Minor = beacons.get(0).getMinor();
								majorMinor = Major + "#" + Minor;
								if (temp != null) {
									// An empty list shows this toast again on every ranging
									// result.
									if (temp.size() == 0) {
										showToast("未搜索到请重新打开");
									}
									// Every entry is checked, so if several share the key, each
									// applies in turn and the last one's values remain.
									for (IbeaconList ibeacons : temp) {
										// With an exhibit shown, a match for a different key
										// raises the banner, e.g. shown "10#3" and ranged "10#4"
										// sets title2 and url for 10#4, while the main fields stay
										// on 10#3. A match for the shown key changes nothing.
										if (shownMajorMinor != null) {
											if (ibeacons.getMajor().equals(majorMinor)&& !shownMajorMinor.equals(majorMinor)) {
												layout.setVisibility(View.GONE);
												layout2.setVisibility(View.VISIBLE);
												if("1".equals(languagetype)){
													title2.setText("发现   " + ibeacons.getName());
													url = ibeacons.getHtmlUrl()+"&language=zh&ibeacon=artsky";
												}else if("0".equals(languagetype)){
													title2.setText(ibeacons.getNameEn());
													url = ibeacons.getHtmlUrl()+"&language=en&ibeacon=artsky";
												}
											}
										} else {
											// With nothing shown, a match fills all exhibit fields
											// and loads the page; recording shownMajorMinor stops
											// later results for the same beacon from reloading it.
											if (ibeacons.getMajor().equals(majorMinor)) {
												pull_to_refresh_progress.setVisibility(View.GONE);
												layout2.setVisibility(View.GONE);
												layout.setVisibility(View.VISIBLE);
												nameEn = ibeacons.getNameEn();
												name = ibeacons.getName();
												htmlUrl = ibeacons.getHtmlUrl();
												shareIntro = ibeacons.getDesc();
												shareIntroEn = ibeacons.getDescEn();
												sharePicUrl = ibeacons.getShowImageUrl();
												shareShareUrl = ibeacons.getHtmlUrl();

												if ("1".equals(languagetype)) {
													title.setText(name);
													initWebView(directory, htmlUrl+"&language=zh&ibeacon=artsky");
												} else if ("0".equals(languagetype)) {
													title.setText(nameEn);
													initWebView(directory, htmlUrl+"&language=en&ibeacon=artsky");
												}
												shownMajorMinor = majorMinor;
											}
										}
									}
								}
							}
						}
					}
				});
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 检测蓝牙与终端的功能
		if (!beaconManager.hasBluetooth()) {
			showToast("只支持Android4.3以上系统");
		} else if (!beaconManager.isBluetoothEnabled()) {
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
		} else {
			connectToService();
		}
	}

	@Override
	protected void onPause() {
		// Reloads the current page each time the activity is paused.
		directory.reload();
		super.onPause();
	}

	@Override
	protected void onStop() {
		try {
			// Paired with onStart: ranging stops here and starts again through connectToService
			// the next time the activity starts.
			beaconManager.stopRanging(ALL_ESTIMOTE_BEACONS_REGION);
		} catch (RemoteException e) {
			Log.d("111", "Error while stopping ranging", e);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		beaconManager.disconnect();
		super.onDestroy();
	}

	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	private void initWebView(WebView webview, String url) {
		
		// Before KitKat images wait until onPageFinished turns loading on; network images are
		// blocked below until then on every version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webview.getSettings().setLoadsImagesAutomatically(true);
		} else {
			webview.getSettings().setLoadsImagesAutomatically(false);
		}
		//不可以放大、缩小
		webview.getSettings().setSupportZoom(false);
		// 允许JS自动打开窗口
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		webview.getSettings().setJavaScriptEnabled(true);//支持js回调
		webview.getSettings().setDomStorageEnabled(true);//支持js的本地存储
		webview.getSettings().setBlockNetworkImage(true);//阻止网络图片
		webview.getSettings().setBuiltInZoomControls(true);//表示支持缩放
		webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

		// Each load starts with no cookies and an empty cache, including files on disk.
		CookieManager cookieManager = CookieManager.getInstance();
		// ----清除所有cookies
		cookieManager.removeAllCookie();
		// ----清除缓存并加载url
		webview.clearCache(true);
		webview.loadUrl(url);
		
		// Clients are set again on every call, replacing the previous ones.
		webview.setWebViewClient(new MyWebViewClient(mContext));
		webview.setWebChromeClient(new MyWebChromeClient());// 对于Html中触发弹出文件选择框的处理
		/**
		* 将本地的一个方法暴露给JS调用(JS调用Android)
		*/
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Below API 17 the page gets no "android" bridge; from 17 on, only methods annotated
			// with @JavascriptInterface are reachable from script.
			webview.addJavascriptInterface(this, "android");
		}
	}

	/**
	 * These openFileChooser overloads override nothing in WebChromeClient; the one- and
	 * three-argument forms both forward to the two-argument one.
	 */
	private class MyWebChromeClient extends WebChromeClient {

		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			openFileChooser(uploadMsg, "");
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType) {
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsgs,String acceptType, String capture) {
			openFileChooser(uploadMsgs, acceptType);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back cleans the cache, clears the notification, disconnects the beacon service and
		// finishes; the super call still receives the key afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ClearMessage.cleanInternalCache(this);
			notificationManager.cancel(NOTIFICATION_ID);
			beaconManager.disconnect();
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 自定义webviewClient类，处理转向、页面开始加载、加载结束、加载错误等事件
	 */
	private class MyWebViewClient extends WebViewClient {
		public MyWebViewClient(Context context) {
			// Sets the mContext field that this inner class shares with the activity.
			mContext = context;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			System.out.println("URL地址:" + url);
			super.onPageStarted(view, url, favicon);
		}

		@SuppressLint("NewApi")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every followed link loads in this same WebView, and true stops the system from
			// handling it as well.
			view.loadUrl(url);
			return true;
		}

		@SuppressLint("NewApi")
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// isError is set on both load errors and SSL errors.
			isError = true;
		}

		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
			isError = true;
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs jQuery in the loaded page to hide its nav element, then turns image loading on
			// and unblocks the network images blocked in initWebView.
			view.loadUrl("javascript:$('nav').hide()");
			if (!view.getSettings().getLoadsImagesAutomatically()) {
				view.getSettings().setLoadsImagesAutomatically(true);
			}
			view.getSettings().setBlockNetworkImage(false);
		}
	}
}
