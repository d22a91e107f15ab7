/*
 * Shows one partner institution's page: a header filled from a detail request, an HTML description
 * in a WebView, and a paged list of auction items loaded by a second request. onCreate starts both
 * requests, and their Volley callbacks fill fields, views and the shared auctionItem list.
 * Pull-down resets to page 1 and reloads, and pull-up asks for the next page. The subscribe and
 * unsubscribe buttons post their own requests, then refresh the list or the detail on success.
 * Images in the description open a full-screen viewer through a JavaScript bridge that is injected
 * once the page finishes loading.
 */
package com.calvebex.artexhibition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.FragmentAuctionList;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.FragmentAuctionItemAdapter;
import com.calvebex.artexhibition.Image.ShowWebImageActivity;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.calvebex.artexhibition.view.cicle.CircularImageView;
import com.calvebex.artexhibition.view.Loading;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合作机构详情界面
 */
public class AuctionHorizontalList extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener,View.OnClickListener{
	private LinearLayout layout_head;//合作机构
	private ImageView colse;//关闭
	private ImageView head_bg;//背景图
	private CircularImageView head_logo;//logo
	private TextView head_title;//标题
	private TextView head_content;//描述
	private Button btn_museum_on;//博物馆开启
	private Button btn_museum_off;//博物馆取消
	private WebView webView;//节目内容
	private PullToRefreshView mPullToRefreshView;
	private ListView healines_list;
	private FragmentAuctionItemAdapter auctionItemAdapter;
	/**
	 * Static, so every instance of this activity shares one counter. onCreate sets it back to 1,
	 * footer refresh increments it, and a failed list request steps it back unless it is already 1
	 * (for example, a failed load of page 3 leaves it at 2).
	 */
	private static int page = 1;//刷新
	/**
	 * Comes from the launching intent and drives the first list and detail requests. The refresh
	 * handlers and the subscribe buttons use infoResource instead.
	 */
	private String infoResourceId; //合作机构
	private String resourceUrl;//相关链接
	private String wechatName;//微信
	private String weibo;//微博
	private String type;
	private String name;//名字
	private String intro;//介绍
	private String picUrl;//链接图片
	/**
	 * Also drives which of btn_museum_on or btn_museum_off is visible.
	 */
	private String subscribeState;//0 ：没订阅 1 ： 已订阅
	/**
	 * Filled only by the detail response from result.infoResourceId, so it stays null until that
	 * response has been parsed.
	 */
	private String infoResource;
	/**
	 * The adapter holds this same list instance, so responses append to it and then notify the
	 * adapter. Any reload that must start fresh has to clear it first.
	 */
	private List<FragmentAuctionList> auctionItem = new ArrayList<FragmentAuctionList>();
	/**
	 * Opened in onCreate and closed by the list request's callbacks, on success, error or JSON
	 * failure.
	 */
	private Loading dialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_museum_art_head);
		initView();
		infoResourceId = getIntent().getStringExtra("infoResourceId");
		page = 1;
		// Both requests are queued before the dialog is created. Volley delivers callbacks on the
		// main thread only after onCreate returns, so dialog already exists when they call
		// closeDialog.
		getResourceListByInfoResource(infoResourceId,page,"11");
		getInfoResourceDetail(infoResourceId);//合作机构详情
		dialog = new Loading(AuctionHorizontalList.this) ;
		dialog.showDialog("正在加载");
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		layout_head = (LinearLayout) findViewById(R.id.layout_head);
		colse = (ImageView) findViewById(R.id.colse);
		head_bg = (ImageView) findViewById(R.id.head_bg);
		head_logo = (CircularImageView) findViewById(R.id.head_logo);
		head_title = (TextView) findViewById(R.id.head_title);
		head_content = (TextView) findViewById(R.id.head_content);
		btn_museum_on = (Button) findViewById(R.id.btn_museum_on);
		btn_museum_off = (Button) findViewById(R.id.btn_museum_off); 
		webView = (WebView) findViewById(R.id.webView); 
		healines_list = (ListView) findViewById(R.id.healines_list);
		// The adapter is given the empty auctionItem list up front, so later appends plus
		// notifyDataSetChanged appear without swapping the data source.
		auctionItemAdapter = new FragmentAuctionItemAdapter(this);
		auctionItem.clear();
		auctionItemAdapter.setAuctionItems(auctionItem);
		healines_list.setAdapter(auctionItemAdapter);
		
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		
		healines_list.setFocusable(false);
		colse.setOnClickListener(this);
		layout_head.setOnClickListener(this);
		btn_museum_on.setOnClickListener(this);
		btn_museum_off.setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with pauseTimers in onPause. WebView timers are process-wide, so the two calls
		// must stay balanced.
		webView.resumeTimers();		// h5
		MobclickAgent.onPageStart("MainScreen"); // 统计页面

	}
	/**
	 * 按钮监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.colse://关闭按钮
			// The internal cache is cleared before leaving, the same as the back key does in
			// onKeyDown.
			ClearMessage.cleanInternalCache(AuctionHorizontalList.this);
			finish();
			break;
		case R.id.layout_head://合作机构
			// These extras come from the detail response and are null if the header is tapped
			// before it arrives.
			Intent intent = new Intent(AuctionHorizontalList.this, SourceItemDetailsActivity.class);
			intent.putExtra("resourceUrl", resourceUrl);//相关链接
			intent.putExtra("wechatName", wechatName);//微信
			intent.putExtra("weibo", weibo);//微博
			intent.putExtra("name", name);//名字
			intent.putExtra("intro", intro);//介绍
			intent.putExtra("picUrl", picUrl);//链接图片
			startActivity(intent);
			break;
		case R.id.btn_museum_on: //博物馆开启
			// A null AppInfo.userid means no user is known, so builder() runs and no subscribe
			// request is sent.
			if(AppInfo.userid == null){
				builder();
			}else{
				getSubscribe(infoResource);
			}
			break;
		case R.id.btn_museum_off:  //博物馆取消
			if(AppInfo.userid == null){
				builder();
			}else{
				getUnSubscribe(infoResource);
			}
			break;
		}
	}
	/**
	 * 合作机构详情
	 */
	public void getInfoResourceDetail(String infoResourceId) {
		// The whole envelope of route, data and a common device block is serialized and appended
		// after cmd=. The POST body is null, so every parameter travels in the URL. The other
		// three request methods build the URL the same way.
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "infoResourceDetail");
			smallObj.put("infoResourceId", infoResourceId);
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
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				newURL, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// A non-zero code shows msg as a toast, but parsing of result
							// continues either way. The first missing key throws JSONException and
							// leaves every later field and view unset.
							if ("0".equals(code)) {
								Log.i("123", msg);
							} else {
								showToast(msg);
							}
							JSONObject data = response.getJSONObject("result");
							resourceUrl = data.get("resourceUrl").toString();//相关链接
							wechatName = data.get("wechatName").toString();//微信
							weibo = data.get("weibo").toString();//微博
							String description = data.getString("description");//节目内容
							// The description is wrapped in a minimal HTML document and loaded
							// with a null base URL, so relative links have nothing to resolve
							// against.
							String htmlContent = "<html><body>" + description
									+ "</body></html>";
							webView.loadDataWithBaseURL(null, htmlContent,
									"text/html", "utf-8", null);
							// The bridge name imagelistner must match the window.imagelistner call
							// in the script that addImageClickListner injects.
							webView.addJavascriptInterface(
									new scriptInterface(AuctionHorizontalList.this),
									"imagelistner"); // h5
							webView.setWebViewClient(new MyWebViewClient());//设置webViewClient
							
							name = data.get("name").toString();
							head_title.setText(name);
							
							intro = data.get("intro").toString();
							head_content.setText(intro);
							
							picUrl = data.get("picUrl").toString();
							Application.getInstance().getImageLoader()
							.displayImage(picUrl, head_logo); 
							String backPicUrl = data.get("backPicUrl").toString();
							Application.getInstance().getImageLoader()
							.displayImage(backPicUrl, head_bg);
							
							// Stored for the refresh handlers and the subscribe buttons, which
							// send this id rather than the one from the intent.
							infoResource = data.get("infoResourceId").toString();
							subscribeState = data.get("subscribeState")
									.toString();
							// Any value other than 0 or 1 leaves the buttons' visibility as the
							// layout set it.
							if("0".equals(subscribeState)){//没有订阅显示订阅
								btn_museum_on.setVisibility(View.VISIBLE);
								btn_museum_off.setVisibility(View.GONE);
							}else if("1".equals(subscribeState)){//显示取消订阅
								btn_museum_on.setVisibility(View.GONE);
								btn_museum_off.setVisibility(View.VISIBLE);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "合作机构详情                        " + request + "+++++");
	}
	/**
	 * 合作机构列表
	 */
	public void getResourceListByInfoResource(final String infoResourceId,final int pages, final String type) {
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "resourceListByInfoResource");
			smallObj.put("infoResourceId", infoResourceId);
			smallObj.put("page", pages);
			smallObj.put("rows", 10);
			smallObj.put("type", type);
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
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				newURL, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// A non-zero code closes the dialog but still goes on to parse result.
							if ("0".equals(code)) {
								Log.i("tast", msg);
							} else {
								Log.i("tast", msg);
								AuctionHorizontalList.this.dialog.closeDialog();
							}
							
							JSONObject data = response.getJSONObject("result");
							String list = data.getJSONArray("list").toString();
							Gson gson = new Gson();
							// The TypeToken keeps the generic element type, so Gson builds
							// FragmentAuctionList objects rather than maps.
							Type type = new TypeToken<List<FragmentAuctionList>>(){}.getType();
							List<FragmentAuctionList> temp = gson.fromJson(list, type);
							for (FragmentAuctionList entxhibition : temp) {
								auctionItem.add(entxhibition);
							}
							auctionItemAdapter.setAuctionItems(auctionItem);
							auctionItemAdapter.notifyDataSetChanged();
							// The listener is replaced on each response. It reads auctionItem by
							// position, which lines up with the rows because the adapter shows
							// that same list.
							healines_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> arg0, View v,
										int position, long arg3) {
									Intent intent = new Intent(AuctionHorizontalList.this, ActivityAuctionProductList.class);
									intent.putExtra("auctionId", auctionItem.get(position).getAuctionId());
									intent.putExtra("name", auctionItem.get(position).getName());
									intent.putExtra("infoResourceId", auctionItem.get(position).getInfoResourceId());
									startActivity(intent);
									ClearMessage.cleanInternalCache(AuctionHorizontalList.this);
								}
							});
							// length() counts the keys of the result object, not list items, so
							// any non-empty result closes the dialog even when the list is empty.
							if(data.length()>0){
								AuctionHorizontalList.this.dialog.closeDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							AuctionHorizontalList.this.dialog.closeDialog();
						}
					}
				},new Response.ErrorListener() {
					
					@Override
					public void onErrorResponse(VolleyError arg0) {
						// Undoes the increment made by onFooterRefresh, so retrying asks for the
						// same page again.
						if(AuctionHorizontalList.page != 1){
							AuctionHorizontalList.page = AuctionHorizontalList.page -1 ;
						}
						Toast.makeText(AuctionHorizontalList.this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
						AuctionHorizontalList.this.dialog.closeDialog();
					}
				});
		requestQueue.add(request);
		Log.i("111", "合作机构列表                   " + request + "+++++");
	}
	/***
	 * 加入订阅
	 * btn_museum_on
	 */
	public void getSubscribe(String infoResourceId) {
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "subscribe");
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("infoResourceId", infoResourceId);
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
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				newURL, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {//订阅成功
								showToast(msg);
								btn_museum_on.setVisibility(View.GONE);
								btn_museum_off.setVisibility(View.VISIBLE);
								page = 1;
								// Cleared before the reload because getResourceListByInfoResource
								// appends rather than replaces.
								auctionItem.clear();
								auctionItemAdapter.notifyDataSetChanged();
								getResourceListByInfoResource(AuctionHorizontalList.this.infoResourceId,page,"11");
							} else {
								showToast(msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "订阅                            " + request + "+++++");
	}
	/**
	 * 取消订阅btn_museum_off
	 */
	public void getUnSubscribe(String infoResourceId) {
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "unSubscribe");
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("infoResourceId", infoResourceId);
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
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				newURL, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {//取消订阅成功
								showToast("取消订阅"+msg);
								btn_museum_on.setVisibility(View.VISIBLE);
								btn_museum_off.setVisibility(View.GONE);
								getInfoResourceDetail(AuctionHorizontalList.this.infoResourceId);
							} else {
								showToast("取消订阅"+msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				},new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(AuctionHorizontalList.this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
						// The dialog has normally been closed by the first list response already,
						// so this mainly dismisses it if it is still up.
						dialog.closeDialog();
					}
				});
		requestQueue.add(request);
		Log.i("111", "订阅                            " + request + "+++++");
	}
	/**
	 * 上拉加载更多
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Waits 3000 ms before asking for the next page. onFooterRefreshComplete runs right after
		// the request is queued, not when its response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = page +1;
				getResourceListByInfoResource(infoResource,page,"11");
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}
	/**
	 * 下拉刷新
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Resets to page 1 and empties the shared list so the reload replaces the items
				// instead of appending to them.
				page =1;
				auctionItem.remove(auctionItem);
				auctionItem.clear();
				auctionItemAdapter.setAuctionItems(auctionItem);
				auctionItemAdapter.notifyDataSetChanged();
				getResourceListByInfoResource(infoResource,page,"11");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses JavaScript timers while the activity is in the background.
		webView.pauseTimers(); // h5
	}
	/**
	 * webview
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			// Runs a script through loadUrl that gives every img element an onclick calling
			// window.imagelistner.openImage(this.src). Images added to the page after this point
			// get no handler.
			addImageClickListner();
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	// 注入js函数监听
	@JavascriptInterface
	private void addImageClickListner() {
		// 遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "      {  "
				+ "          window.imagelistner.openImage(this.src);  "
				+ "      }" + "  }" + "})()");
	}
	/**
	 * openImage 响应图片点击事件
	 */
	class scriptInterface {
		/**
		 * The activity passed in when the bridge is registered, used to start the viewer.
		 */
		private Context context;
		public scriptInterface(Context context) {
			this.context = context;
		}
		@JavascriptInterface
		public void openImage(String img) {
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears the internal cache and finishes the activity, then still passes the key on
		// to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			ClearMessage.cleanInternalCache(AuctionHorizontalList.this);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
