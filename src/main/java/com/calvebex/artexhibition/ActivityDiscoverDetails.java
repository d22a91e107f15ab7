/*
 * Shows one discover item: each time the screen resumes it requests the item's details and the
 * first page of its comments from the server, then fills the header, author row, HTML body and
 * comment list. Every request is a Volley GET whose JSON command (route, data, common) is appended
 * as text to the base URL, and every reply is handled on the main thread. The detail reply fills
 * fields (resourceId, infoResourceId, type, titles, address, intro, loveState) that the click
 * handlers read later, so the collect, subscribe, schedule and share actions act on whatever the
 * latest reply stored. After the body finishes loading, injected script makes each image call a
 * JavaScript bridge that opens ShowWebImageActivity.
 */
package com.calvebex.artexhibition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.CommentsList;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.CommentsItemAdapter;
import com.calvebex.artexhibition.Image.ShowWebImageActivity;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.cicle.CircularImageView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDiscoverDetails extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Backing list shared with the adapter by reference; getCommentsItem appends to it, so it must
	 * be cleared before a fresh page-1 fetch or entries repeat.
	 */
	private List<CommentsList> commentslist = new ArrayList<CommentsList>();
	private CommentsItemAdapter commentsItemAdapter;
	private ScrollView scrollview;
	private ImageView add_subscribe;
	private ImageView close, collect_on, collect_off, share;
	private CircularImageView discover_logo;
	private ListView comments_list;
	private RelativeLayout subscribe;
	private TextView title, discover_author, comments_number,
			comments_more;
	private ImageView discover_details_logo;
	private WebView webView;
	/**
	 * Set from the detail reply: "0" hides the add-schedule button, "1" shows it.
	 */
	private String addScheduleState;
	/**
	 * Discover_resourceId comes from the intent; the other fields stay null until the detail reply
	 * fills them.
	 */
	private String Discover_resourceId, type, infoResourceId, intro, address,
			titles;
	/**
	 * resourceId and exhibitionId both receive the reply's "resourceId"; the collect toggles send
	 * resourceId, while the comments screen and share read exhibitionId.
	 */
	private String resourceId, exhibitionId, loveState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover_details);
		Intent intent = getIntent();
		// The extra named "exhibitionId" is the id used for the detail and comment requests,
		// unless a push id is pending in onResume.
		Discover_resourceId = intent.getStringExtra("exhibitionId");
		initView();
		// Called here with the fixed type "12", and again from the detail reply with
		// infoResourceId and the reply's type.
		getClickResource(Discover_resourceId, "12");
	}

	private void initView() {
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		title = (TextView) findViewById(R.id.title);
		discover_details_logo = (ImageView) findViewById(R.id.discover_details_logo);
		close = (ImageView) findViewById(R.id.close);
		share = (ImageView) findViewById(R.id.share);
		collect_on = (ImageView) findViewById(R.id.collect_on);
		collect_off = (ImageView) findViewById(R.id.collect_off);

		discover_logo = (CircularImageView) findViewById(R.id.discover_logo);
		add_subscribe = (ImageView) findViewById(R.id.add_subscribe);
		subscribe = (RelativeLayout) findViewById(R.id.subscribe);
		// onClick has no branch for this id; the detail reply later installs the button's real
		// listener.
		add_subscribe.setOnClickListener(this);
		discover_author = (TextView) findViewById(R.id.discover_author);
		webView = (WebView) findViewById(R.id.webView);
		comments_list = (ListView) findViewById(R.id.comments_list);
		comments_number = (TextView) findViewById(R.id.comments_number);
		comments_more = (TextView) findViewById(R.id.comments_more);
		comments_more.setOnClickListener(this);
		// The adapter holds the same list instance, so later appends only need
		// notifyDataSetChanged to show.
		commentsItemAdapter = new CommentsItemAdapter(this);
		commentsItemAdapter.setCommentsList(commentslist);
		comments_list.setAdapter(commentsItemAdapter);
		// Keeps the list from taking focus inside the ScrollView.
		comments_list.setFocusable(false);
		title.setOnClickListener(this);
		close.setOnClickListener(this);
		collect_off.setOnClickListener(this);
		collect_on.setOnClickListener(this);
		subscribe.setOnClickListener(this);
		// The share branch in onClick does nothing; the detail reply replaces this listener with
		// one that opens the share panel.
		share.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts WebView JavaScript timers; this setting applies to all WebViews in the process.
		webView.resumeTimers();
		// A pending push id wins over the intent id and is cleared after use, so the next resume
		// loads Discover_resourceId again. This branch does not clear commentslist, so its
		// comments are appended to whatever the list already holds.
		if (AppInfo.jpush_id != null) {
			getItemContext(AppInfo.jpush_id);
			getCommentsItem("12", AppInfo.jpush_id, "1");
			AppInfo.jpush_id = null;
			AppInfo.jpush_infoResourceId = null;
		} else {
			getItemContext(Discover_resourceId);
			// Empties the list on screen before the page-1 reply arrives, so a resume does not
			// show the comments twice.
			commentslist.clear();
			commentsItemAdapter.setCommentsList(commentslist);
			commentsItemAdapter.notifyDataSetChanged();
			getCommentsItem("12", Discover_resourceId, "1");
		}
		// Starts Umeng page tracking under the name "MainScreen".
		MobclickAgent.onPageStart("MainScreen"); // 统计页面

	}

	@Override
	public void onClick(View v) {
		Intent subscribe_intent;
		Intent comments_intent;
		switch (v.getId()) {
		case R.id.close:
			finish();
			// finish() does not stop this method, so the cache clean still runs after it.
			ClearMessage.cleanInternalCache(ActivityDiscoverDetails.this);
			break;
		case R.id.title:
			// Tapping the title scrolls the page back to the top.
			scrollview.fullScroll(ScrollView.FOCUS_UP);
			break;
		case R.id.collect_off:
			// With no user id, no collect request is sent and builder() is called instead.
			if (AppInfo.userid == null) {
				builder();
			} else {
				// resourceId is null until the detail reply arrives. The icons flip at once, and
				// getCollection's reply sets them again.
				getCollection(resourceId, "12");
				collect_off.setVisibility(View.GONE);
				collect_on.setVisibility(View.VISIBLE);

			}
			break;
		case R.id.collect_on:
			if (AppInfo.userid == null) {
				builder();
			} else {
				getUnCollection(resourceId, "12");
				collect_off.setVisibility(View.VISIBLE);
				collect_on.setVisibility(View.GONE);
			}
			break;
		case R.id.subscribe:
			// A null or empty infoResourceId shows a toast instead of opening the museum screen.
			if (TextUtils.isEmpty(infoResourceId)) {
				showToast("该内容由空艺术整理完成");
			} else {
				subscribe_intent = new Intent(ActivityDiscoverDetails.this,
						ActivityMuseumArtThree.class);
				subscribe_intent.putExtra("infoResourceId", infoResourceId);
				startActivity(subscribe_intent);
			}
			break;
		case R.id.comments_more:
			if (AppInfo.userid == null) {
				builder();
			} else {
				comments_intent = new Intent(ActivityDiscoverDetails.this,
						ActivityCommentsList.class);
				// exhibitionId is the "resourceId" from the detail reply, so this is null if that
				// reply has not arrived.
				comments_intent.putExtra("exhibitionId", exhibitionId);
				comments_intent.putExtra("type", "12");
				startActivity(comments_intent);
			}
			break;
		case R.id.share:
			// Left empty on purpose here, because getItemContext swaps in the working share
			// listener.
			break;
		}
	}

	/**
	 * 显示详情
	 */
	public void getItemContext(final String resourceId) {

		// The JSON text is appended to the URL as it is, after "cmd=".
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		// Every request in this class has this shape: {"route": ..., "data": {...}, "common":
		// {...}}.
		JSONObject object = new JSONObject();
		try {
			object.put("route", "resourceDetail");
			JSONObject smallObj = new JSONObject();
			smallObj.put("resourceId", resourceId);
			// When no user is logged in, userid is null; org.json's put with a null value removes
			// the key, so "userId" is left out of the request.
			smallObj.put("userId", AppInfo.userid);
			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");

			object.put("common", smallObj1);

		} catch (JSONException e1) {
			// If building the JSON fails, the request is still sent with whatever object was built
			// up to that point.
			e1.printStackTrace();
		}

		String newURL = url + object.toString();

		// Volley delivers this listener on the main thread, so it can update views directly.
		JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET,newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.i("Auction++", "Auction返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// A non-"0" code shows msg as a toast but still goes on to parse "result"; if
					// "result" is missing, getJSONObject throws and the catch below leaves the
					// views unchanged.
					if ("0".equals(code)) {
						Log.i("123","");
					} else {
						showToast(msg);
					}
					JSONObject data = response.getJSONObject("result");
					// get() throws JSONException for a missing key, which skips every later step,
					// including loading the body and the second getClickResource call.
					address = data.get("address").toString();
					addScheduleState = data.get("addScheduleState").toString();
					final String scheduleId = data.get("scheduleId").toString();
					/************** 判断是否添加日程：0：不能添加 1：可以添加 *****************/
					if ("0".equals(addScheduleState)) {
						// Hidden, yet still given a listener that only shows a toast.
						add_subscribe.setVisibility(View.GONE);
						add_subscribe.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								showToast("无法添加行程");
							}
						});
					} else if ("1".equals(addScheduleState)) {
						add_subscribe.setVisibility(View.VISIBLE);
						/*************
						 * scheduleId：为空时添加日程 不为空时，进入日程界面（修改）
						 *****************/
						if (!TextUtils.isEmpty(scheduleId)) {
							// A non-empty scheduleId means a schedule already exists: the icon
							// changes and the click also sets AppInfo.modify to "1" and stores
							// scheduleId.
							add_subscribe
									.setBackgroundResource(R.drawable.add_calendar_on);
							add_subscribe
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View arg0) {
											if (AppInfo.userid == null) {
												builder();
											} else {
												Intent intent = new Intent(
														ActivityDiscoverDetails.this,
														ScheduleActivity.class);
												// This resourceId is the final parameter of
												// getItemContext, which hides the field of the same
												// name.
												intent.putExtra(
														"exhibitionId",
														resourceId);
												// type, infoResourceId, titles and address are
												// fields read at click time, so they hold values
												// from the latest reply.
												intent.putExtra("type", type);
												intent.putExtra(
														"infoResourceId",
														infoResourceId);
												intent.putExtra("title",
														titles);
												intent.putExtra("address",
														address);
												startActivity(intent);
												AppInfo.modify = "1";
												AppInfo.scheduleId = scheduleId;
											}
										}
									});
						} else {
							// With an empty scheduleId the same intent is sent, but AppInfo.modify
							// and AppInfo.scheduleId are left at whatever values they already had.
							add_subscribe
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View arg0) {
											if (AppInfo.userid == null) {
												builder();
											} else {
												Intent intent = new Intent(
														ActivityDiscoverDetails.this,
														ScheduleActivity.class);
												intent.putExtra(
														"exhibitionId",
														resourceId);
												intent.putExtra("type", type);
												intent.putExtra(
														"infoResourceId",
														infoResourceId);
												intent.putExtra("title",
														titles);
												intent.putExtra("address",
														address);
												startActivity(intent);
											}
										}
									});
						}
					}

					String resourceContent = data.getString("resourceContent");
					// Wraps the returned HTML fragment in a page, which is loaded with no base
					// URL.
					String htmlContent = "<html><body>" + resourceContent
							+ "</body></html>";
					webView.loadDataWithBaseURL(null, htmlContent, "text/html",
							"utf-8", null);
					// The name "imagelistner" must match window.imagelistner in the script that
					// addImageClickListner injects.
					webView.addJavascriptInterface(new scriptInterface(
							ActivityDiscoverDetails.this), "imagelistner");
					// This client's onPageFinished injects the image-click script once the body
					// has loaded.
					webView.setWebViewClient(new MyWebViewClient());
					// Qualified with the outer this because the parameter resourceId hides the
					// field.
					ActivityDiscoverDetails.this.resourceId = data.get("resourceId").toString();
					infoResourceId = data.get("infoResourceId").toString();
					String Discover_title = data.get("title").toString();
					title.setText(Discover_title);
					// The isNull check passes a real null; get().toString() would turn a JSON null
					// into the text "null", as happens for infoResourcePicUrl below.
					final String logo = data.isNull("picUrl") ? null : data.getString("picUrl");
					Application.getInstance().getImageLoader()
							.displayImage(logo, discover_details_logo);
					String infoResourcePicUrl = data.get("infoResourcePicUrl")
							.toString();
					Application.getInstance().getImageLoader()
							.displayImage(infoResourcePicUrl, discover_logo);
					String infoResourceName = data.isNull("infoResourceName") ? null
							: data.getString("infoResourceName");
					// A null or empty name falls back to a fixed author label.
					if (TextUtils.isEmpty(infoResourceName)) {
						discover_author.setText("空艺术");
					} else {
						discover_author.setText(infoResourceName);
					}
					exhibitionId = data.get("resourceId").toString();
					loveState = data.get("loveState").toString();
					type = data.get("type").toString();

					// "type" must be integer text; parseInt throws NumberFormatException
					// otherwise, and the JSONException catch does not handle that.
					int type_int = Integer.parseInt(type);

					// Only types below 5 show a collect toggle. For example, type "3" with
					// loveState "1" shows collect_on, while type "7" hides both. A loveState other
					// than "0" or "1" leaves both icons as they were.
					if (type_int < 5) {
						if ("0".equals(loveState)) {
							collect_off.setVisibility(View.VISIBLE);
							collect_on.setVisibility(View.GONE);
						} else if ("1".equals(loveState)) {
							collect_on.setVisibility(View.VISIBLE);
							collect_off.setVisibility(View.GONE);
						}
					} else {
						collect_on.setVisibility(View.GONE);
						collect_off.setVisibility(View.GONE);
					}
					// shareUrl and logo are captured when the reply is handled; titles, intro,
					// exhibitionId and type are fields read when share is tapped.
					final String shareUrl = data.get("shareUrl").toString();
					titles = data.get("title").toString();
					intro = data.get("intro").toString();
					share.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// 初始化ShareSDK
							ShareSDK.initSDK(ActivityDiscoverDetails.this);
							OnekeyShare oks = new OnekeyShare();
							// 关闭sso授权
							oks.disableSSOWhenAuthorize();
							oks.setTitle(titles);
							oks.setText(intro);
							oks.setImageUrl(logo);
							oks.setUrl(shareUrl);
							oks.show(ActivityDiscoverDetails.this);
							// 传入收藏信息
							AppInfo.shareid = exhibitionId;
							AppInfo.shareType = type;
						}
					});

					// Runs only if every field above parsed.
					getClickResource(infoResourceId, type);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		// requestQueue and errorListener are inherited; a network failure goes to errorListener,
		// not to this listener.
		requestQueue.add(request);
		Log.i("111", "发现详情                            " +request +"+++++");
	}

	/**
	 * 评论列表
	 */
	public void getCommentsItem(String type, String resourceId, String page) {
		// Local alias of the inherited queue.
		RequestQueue requestQueue = this.requestQueue;

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "getCommentList");
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("type", type);
			smallObj.put("resourceId", resourceId);
			smallObj.put("page", page);
			// Asks for three rows per page, so page "1" fills at most the first three comments the
			// server returns.
			smallObj.put("rows",3);
			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("interVersion", "2");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String newURL = url + object.toString();

		JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET,newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					if ("0".equals(code)) {
						Log.i("tast", msg);
					} else {
						Log.i("tast", msg);
					}
					JSONObject data = response.getJSONObject("result");
					// The displayed count is the server's "total", not the number of rows loaded.
					String total = data.get("total").toString();
					String list = data.getJSONArray("list").toString();

					Gson gson = new Gson();
					// A TypeToken is needed because Gson cannot otherwise learn the element type
					// of a generic List.
					Type type = new TypeToken<List<CommentsList>>() {
					}.getType(); // 此处应该将Bean改为List
					// list is always array text here; for example "[]" gives an empty list, and
					// the loop adds nothing.
					List<CommentsList> temp = gson.fromJson(list, type);
					// Appends rather than replaces, which is why callers clear commentslist first.
					for (CommentsList item : temp) {
						commentslist.add(item);
					}
					comments_number.setText(total);

					commentsItemAdapter.setCommentsList(commentslist);
					commentsItemAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		requestQueue.add(request);
		Log.i("111", "评论列表                            " +request +"+++++");
	}

	/**
	 * 订阅博物馆
	 */
	public void getSubscribe(String infoResourceId) {
		RequestQueue requestQueue = this.requestQueue;

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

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

		JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET,newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					if ("0".equals(code)) {
						showToast("订阅" + msg);
					} else {
						showToast("订阅" + msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		requestQueue.add(request);
		Log.i("111", "订阅                            " +request +"+++++");
	}

	/**
	 * 分享收藏
	 */
	public void getCollection(String id, String type) {
		RequestQueue requestQueue = this.requestQueue;

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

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

		String newURL = url + object.toString();

		JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET,newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// Code "0" confirms the on state; any other code puts the icons back to off,
					// undoing the flip made in onClick. A network failure goes to errorListener
					// and leaves the flipped icons as they are.
					if ("0".equals(code)) {
						showToast("收藏" + msg);
						collect_off.setVisibility(View.GONE);
						collect_on.setVisibility(View.VISIBLE);
					} else {
						showToast("收藏" + msg);
						collect_off.setVisibility(View.VISIBLE);
						collect_on.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		requestQueue.add(request);
		Log.i("111", "收藏                            " +request +"+++++");
	}

	/**
	 * 取消 分享收藏
	 */
	public void getUnCollection(String id, String type) {
		RequestQueue requestQueue = this.requestQueue;

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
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

		JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET,newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// Mirror of getCollection: success keeps the off state, and any other code
					// restores the on icon.
					if ("0".equals(code)) {
						showToast("取消收藏" + msg);
						collect_on.setVisibility(View.GONE);
						collect_off.setVisibility(View.VISIBLE);
					} else {
						showToast("取消收藏" + msg);
						collect_off.setVisibility(View.GONE);
						collect_on.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		requestQueue.add(request);
		Log.i("111", "取消收藏                            " +request +"+++++");
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		// 页面加载完成，注入JavaScript（要在页面加载完成后注入，不能在页面加载前，不然不生效）
		@Override
		public void onPageFinished(WebView view, String url) {
			// JavaScript is switched on from the client callbacks rather than at view setup, and
			// it must be on before the injected script can run.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			// Runs after each page load, so a reload gets the image handlers again.
			addImageClickListner();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		};

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	}

	/**
	 * Bridge object exposed to the page under the name "imagelistner".
	 */
	class scriptInterface {
		private Context context;

		public scriptInterface(Context context) {
			this.context = context;

		}

		@android.webkit.JavascriptInterface
		public void openImage(String img) {
			Intent intent = new Intent();
			// img is the clicked image's src URL, passed on under the extra "image".
			intent.putExtra("image", img);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
		}

	}

	@android.webkit.JavascriptInterface
	private void addImageClickListner() {
		// 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "      { "
				+ "          window.imagelistner.openImage(this.src);  "
				+ "      }  " + "}" + "})()");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes and clears the cache, but the event is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(ActivityDiscoverDetails.this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
