/*
 * Shows one exhibition's detail page. onCreate attaches a swipe-back layout, reads the
 * exhibitionId extra and shows a loading dialog. Each onResume then clears the comment list and
 * sends two Volley POST requests, one for the detail and one for the first page of comments, using
 * a pending push id in AppInfo in place of the extra when one is set. The detail response fills
 * the header views, loads the HTML body into the WebView and sets the click listeners from
 * response fields; the collect icons call getCollection and getUnCollection. After a page load,
 * MyWebViewClient injects script that sends image taps through scriptInterface to a full-screen
 * image screen.
 */
package com.calvebex.artexhibition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.CommentsList;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Request.Method;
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
import com.calvebex.artexhibition.view.SwipeBackLayout;
import com.calvebex.artexhibition.view.Loading;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens only for close, title and comments_more; the other buttons get anonymous listeners
 * inside the detail response, so tapping them does nothing until that response has been parsed.
 */
public class ActivityWebView extends BaseActivity implements OnClickListener {

	private WebView webView;
	private ScrollView scrollview;
	private ListView comments_list;
	private ImageView close;
	protected com.calvebex.artexhibition.view.SwipeBackLayout layout;
	protected Context mContext;
	/**
	 * Id from the launching intent; onResume uses it unless AppInfo.jpush_id is set, and the
	 * comments_more button always passes this field, even when the push id was loaded.
	 */
	private String exhibitionId;
	private RelativeLayout ticket_type;
	private LinearLayout comment_layout;
	private RelativeLayout add_details_time;
	private ImageView calendar_logo;
	private TextView details_name;
	private ImageView details_collection_on;
	private ImageView details_collection_off;
	private ImageView Museum_logo;
	private ImageView share;
	private ImageView details_logo;
	private TextView details_time;
	private TextView details_location;
	private TextView details_Museum;
	private TextView details_money;
	private LinearLayout voice;
	private TextView comments_number;
	private TextView details_date;
	private RelativeLayout examine_map;
	private TextView comments_more;
	private RelativeLayout Museum_art;
	private RelativeLayout ticket_money;
	/**
	 * Overwritten from the detail response's "type" field; the collect, share, schedule and ticket
	 * listeners read the field at click time, so they use the latest response's value.
	 */
	private String Commenttype;
	private CommentsItemAdapter commentsItemAdapter;
	/**
	 * "0" shows the uncollected icon and "1" the collected one; any other value leaves both icons
	 * as the layout defines them.
	 */
	private String loveState;
	private Loading dialog;
	/**
	 * The same list instance is handed to the adapter; onResume empties it and getCommentsItem
	 * appends to it, so the adapter only needs notifyDataSetChanged to redraw.
	 */
	private List<CommentsList> commentslist = new ArrayList<CommentsList>();
	private TextView title;
	/**
	 * lng, lat and cityName are stored from the detail response and read by the map button when it
	 * is tapped, not when it is wired.
	 */
	private String lng;
	private String lat;
	private String cityName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK里面一些组件的初始所需要做得工作
		ShareSDK.initSDK(this);
		// Inflated with a null root and placed by SwipeBackLayout instead of setContentView;
		// initView must run after attachToActivity because it finds views through the activity.
		layout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
				R.layout.activity_web_view, null);
		layout.attachToActivity(this);
		exhibitionId = getIntent().getStringExtra("exhibitionId");
		getClickResource(exhibitionId, "10");
		initView();
		// The dialog is shown before onResume sends the requests; only the detail response code
		// path closes it.
		dialog = new Loading(this);
		dialog.showDialog("正在加载");
	}

	private void initView() {
		title = (TextView) findViewById(R.id.title);
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		webView = (WebView) findViewById(R.id.webView);
		close = (ImageView) findViewById(R.id.close);
		comment_layout = (LinearLayout) findViewById(R.id.comment_layout);
		ticket_type = (RelativeLayout) findViewById(R.id.ticket_type);
		add_details_time = (RelativeLayout) findViewById(R.id.add_details_time);
		details_name = (TextView) findViewById(R.id.details_name);
		details_time = (TextView) findViewById(R.id.details_time);
		details_date = (TextView) findViewById(R.id.details_date);
		details_location = (TextView) findViewById(R.id.details_location);
		details_Museum = (TextView) findViewById(R.id.details_Museum);
		Museum_art = (RelativeLayout) findViewById(R.id.Museum_art);
		calendar_logo = (ImageView) findViewById(R.id.calendar_logo);
		examine_map = (RelativeLayout) findViewById(R.id.examine_map);
		details_money = (TextView) findViewById(R.id.details_money);
		ticket_money = (RelativeLayout) findViewById(R.id.ticket_money);
		voice = (LinearLayout) findViewById(R.id.voice);
		share = (ImageView) findViewById(R.id.share);
		details_collection_on = (ImageView) findViewById(R.id.details_collection_on);
		details_collection_off = (ImageView) findViewById(R.id.details_collection_off);
		Museum_logo = (ImageView) findViewById(R.id.Museum_logo);
		details_logo = (ImageView) findViewById(R.id.details_logo);
		comments_list = (ListView) findViewById(R.id.comments_list);
		comments_number = (TextView) findViewById(R.id.comments_number);
		comments_more = (TextView) findViewById(R.id.comments_more);
		// Non-focusable so the enclosing ScrollView does not jump to the list or WebView when they
		// would take focus.
		comments_list.setFocusable(false);
		webView.setFocusable(false);
		title.setOnClickListener(this);
		comments_more.setOnClickListener(this);
		close.setOnClickListener(this);
		// The adapter is bound to the shared list once here; later loads change the list contents,
		// not the adapter.
		commentsItemAdapter = new CommentsItemAdapter(this);
		commentsItemAdapter.setCommentsList(commentslist);
		comments_list.setAdapter(commentsItemAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Undoes the pauseTimers in onPause; these timers are process-wide, so they affect every
		// WebView in the app.
		webView.resumeTimers();
		// Cleared first because getCommentsItem appends; without this each return to the page
		// would add the same comments again.
		commentslist.clear();
		commentsItemAdapter.setCommentsList(commentslist);
		commentsItemAdapter.notifyDataSetChanged();
		// A push-supplied id takes priority for one load only; both push fields are nulled so the
		// next resume falls back to exhibitionId.
		if (AppInfo.jpush_id != null) {
			getItemContext(AppInfo.jpush_id, "10");
			getCommentsItem("10", AppInfo.jpush_id, "1");
			AppInfo.jpush_id = null;
			AppInfo.jpush_infoResourceId = null;
		} else {
			getItemContext(exhibitionId, "10");
			getCommentsItem("10", exhibitionId, "1");

		}
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.close:
			// finish does not end this method, so the cache is still cleared after the activity is
			// marked to finish.
			finish();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.title:
			// Tapping the title bar scrolls the page back to the top.
			scrollview.fullScroll(ScrollView.FOCUS_UP);
			break;
		case R.id.comments_more:
			// A null userid means not logged in, so builder() is called instead of opening the
			// full comment list.
			if (AppInfo.userid == null) {
				builder();
			} else {
				Intent intent = new Intent(this, ActivityCommentsList.class);
				intent.putExtra("exhibitionId", exhibitionId);
				intent.putExtra("type", "10");
				startActivity(intent);
			}
			break;

		default:
			break;
		}

	}

	// 展览点击返回的下一级内容
	public void getItemContext(String exhibitionId, String type) {

		// The whole JSON request is appended as text right after cmd=, and the POST body is null,
		// so the server reads everything from the URL.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			// Envelope shared with the other request methods: route names the server operation,
			// data holds its arguments, and common holds app and device details; only route and
			// data differ between them.
			object.put("route", "getExhibitionDetail");
			JSONObject smallObj = new JSONObject();
			smallObj.put("exhibitionId", exhibitionId);
			smallObj.put("type", type);
			// With org.json on Android, putting a null value removes the key, so a logged-out
			// request carries no userId at all.
			smallObj.put("userId", AppInfo.userid);

			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String newURL = url + object.toString();
		Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.i("Auction++", "Auction返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// A non-zero code shows msg and closes the dialog, but parsing still goes on
					// and reads result below.
					if ("0".equals(code)) {
						Log.i("123", msg);
					} else {
						showToast(msg);
						dialog.closeDialog();
					}
					JSONObject data = response.getJSONObject("result");
					// The dialog closes only when result has fields; with code 0 and an empty
					// result it stays open, and the next get throws JSONException, skipping the
					// rest of the wiring.
					if (data.length() > 0) {
						dialog.closeDialog();
					}
					// JSONObject.get throws for a missing key, so each field read below is
					// required; the first missing one jumps to the catch and leaves all later
					// views and listeners unset.
					String shareUrl = data.get("shareUrl").toString();
					String resourceContent = data.getString("resourceContent");
					// The server sends an HTML fragment, wrapped here in a minimal page; a null
					// base URL loads it as about:blank, so only absolute resource URLs resolve.
					String htmlContent = "<html><body>" + resourceContent+ "</body></html>";
					webView.loadDataWithBaseURL(null, htmlContent, "text/html",
							"utf-8", null);
					// The name imagelistner must match window.imagelistner in the script injected
					// by addImageClickListner.
					webView.addJavascriptInterface(new scriptInterface(ActivityWebView.this), "imagelistner");
					// Set on each response, so onPageFinished, and with it the image-tap
					// injection, runs for this load.
					webView.setWebViewClient(new MyWebViewClient());	
					cityName = (String) data.get("cityName");
					lng = (String) data.get("lng");
					lat = (String) data.get("lat");
					final String logo = (String) data.get("picUrl");				
					Application.getInstance().getImageLoader()
					    .displayImage(logo, details_logo);	
					// Shadows the field; the listeners below use the id returned by the server,
					// not the one from the intent or push.
					final String exhibitionId = data.get("exhibitionId").toString();
					Commenttype = data.get("type").toString();
					details_logo.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(ActivityWebView.this, ActivityExhibitionAllBrowse.class);
							intent.putExtra("exhibitionId", exhibitionId);
							intent.putExtra("type", Commenttype);
							startActivity(intent);
							
						}
					});
					Application.getInstance().getImageLoader().displayImage(data.get("infoResourcePicUrl")
								.toString(), Museum_logo);								
					final String title = (String) data.get("title");
					details_name.setText(title);
					String startTime = data.get("startTime").toString();
					String endTime = data.get("endTime").toString();
					// Keeps the first ten characters, so a value shaped yyyy-MM-dd HH:mm:ss
					// becomes yyyy-MM-dd; a shorter string throws StringIndexOutOfBoundsException,
					// which the JSONException catch does not handle.
					String start = startTime.substring(0, 10);
					String end = endTime.substring(0, 10);
					details_time.setText(start + " 至  "+ end);
					details_date.setText(data.get("timeInfo").toString());
					final String address = data.get("address").toString();
					details_location.setText(address);
					String ticketInfo = data.get("ticketInfo").toString();
					// An empty ticketInfo shows fixed fallback text in place of a blank.
					if(ticketInfo.isEmpty()){
						details_money.setText("暂无票务");
					}else{
						details_money.setText(ticketInfo);
					}
					final String infoResourceName = data.get("infoResourceName").toString();
					final String infoResourceId = data.get("infoResourceId").toString();			
					// With a resource name the row opens that resource's page by infoResourceId;
					// without one it shows a fixed label and the tap only shows a toast.
					if(!TextUtils.isEmpty(infoResourceName)){
						details_Museum.setText(infoResourceName);
						Museum_art.setOnClickListener(new OnClickListener()  {	
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(ActivityWebView.this, ActivityMuseumArtOne.class);
								intent.putExtra("infoResourceId", infoResourceId);
								startActivity(intent);
							}
						});
					}else{
						details_Museum.setText("空艺术");	
						Museum_art.setOnClickListener(new OnClickListener()  {	
							@Override
							public void onClick(View view) {
								showToast("由空艺术整理完成");
							}
						});
					}
					loveState = data.get("loveState").toString();
					if ("0".equals(loveState)) {
						details_collection_off.setVisibility(View.VISIBLE);
						details_collection_on.setVisibility(View.GONE);
					} else if ("1".equals(loveState)) {
						details_collection_on.setVisibility(View.VISIBLE);
						details_collection_off.setVisibility(View.GONE);
					}
					// The icon is swapped at once on tap, and the collect response sets it again
					// from its code, so a failed request puts the previous icon back.
					details_collection_off
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (AppInfo.userid == null) {
										builder();
									} else {
										getCollection(exhibitionId, Commenttype);
										details_collection_off.setVisibility(View.GONE);
										details_collection_on.setVisibility(View.VISIBLE);
									}

								}
							});
					details_collection_on
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (AppInfo.userid == null) {
										builder();
									} else {
										getUnCollection(exhibitionId, Commenttype);
										details_collection_on.setVisibility(View.GONE);
										details_collection_off.setVisibility(View.VISIBLE);
									}
								}
							});
					final String intro = data.get("intro").toString();
					share.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View view) {

							// 使用快捷分享功能
							ShareSDK.initSDK(ActivityWebView.this);
							OnekeyShare oks = new OnekeyShare();		
							// 关闭sso授权
							oks.disableSSOWhenAuthorize();
							// Title, intro, logo and shareUrl are the values captured from the
							// response that wired this listener.
							oks.setTitle(title);
							oks.setText(intro);
							oks.setImageUrl(logo);
							oks.setUrl(shareUrl);
							oks.show(ActivityWebView.this);
							// The shared id and type are kept in AppInfo statics, set after the
							// share sheet is shown.
							AppInfo.shareid = exhibitionId;
							AppInfo.shareType = Commenttype;
						}
					});
					final String scheduleId = data.get("scheduleId")
							.toString();
					String addScheduleState = data.get("addScheduleState")
							.toString();
					// "0" hides the calendar icon and the row only shows a toast; "1" shows it;
					// any other value keeps the previous listener.
					if ("0".equals(addScheduleState)) {
						calendar_logo.setVisibility(View.GONE);
						add_details_time.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View view) {
								showToast("无法添加行程");
							}
						});

					} else if ("1".equals(addScheduleState)) {
						calendar_logo.setVisibility(View.VISIBLE);
						// A non-empty scheduleId marks an existing schedule: the icon uses the
						// "on" drawable and the click also sets AppInfo.modify to "1" after
						// opening ScheduleActivity.
						if (!TextUtils.isEmpty(scheduleId)) {
							calendar_logo
									.setBackgroundResource(R.drawable.add_calendar_on);
							add_details_time
									.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(View view) {
											// Unlike the null checks elsewhere, TextUtils.isEmpty
											// here also treats an empty userid as logged out.
											if (TextUtils.isEmpty(AppInfo.userid)) {
												builder();
											} else {
												Intent intent = new Intent(
														ActivityWebView.this,
														ScheduleActivity.class);
												intent.putExtra("exhibitionId",
														exhibitionId);
												intent.putExtra("type",
														Commenttype);
												intent.putExtra(
														"infoResourceId",
														infoResourceId);
												intent.putExtra("title", title);
												intent.putExtra("address",
														address);
												startActivity(intent);
												AppInfo.modify = "1";
											}
										}
									});
						} else {
							add_details_time
									.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(View view) {
											if (TextUtils.isEmpty(AppInfo.userid)) {
												builder();
											} else {
												Intent intent = new Intent(
														ActivityWebView.this,
														ScheduleActivity.class);
												intent.putExtra("exhibitionId",
														exhibitionId);
												intent.putExtra("type",
														Commenttype);
												intent.putExtra(
														"infoResourceId",
														infoResourceId);
												intent.putExtra("title", title);
												intent.putExtra("address",
														address);
												startActivity(intent);
											}

										}
									});
						}

					}

					// Coordinates and city come from the fields at tap time, so a newer response
					// changes where the map opens.
					examine_map.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent_map = new Intent(ActivityWebView.this, ActivityBaiDuMap.class);					
							intent_map.putExtra("lng", lng);
							intent_map.putExtra("lat", lat);
							intent_map.putExtra("cityName", cityName);
							startActivity(intent_map);
						}
					});
				
					String ticketState = data.get("ticketState").toString();
					// "1" makes the ticket row open the ticket screen; "0" hides the whole ticket
					// section; other values wire neither.
					if ("1".equals(ticketState)) {
						ticket_money
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View view) {
										Intent intent = new Intent(
												ActivityWebView.this,
												ActivityExhibitionTicket.class);

										intent.putExtra("exhibitionId",exhibitionId);
										intent.putExtra("type", Commenttype);
										startActivity(intent);
									}
								});
					} else if ("0".equals(ticketState)) {
						ticket_type.setVisibility(View.GONE);
					}

					String voiceState = data.get("voiceState").toString();
					// Only "1" wires the audio-guide row; any other value hides it.
					if ("1".equals(voiceState)) {
						voice.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View view) {
								voice.setVisibility(View.VISIBLE);
								Intent intent = new Intent(ActivityWebView.this, ActivityVoicePlayList.class);
								intent.putExtra("exhibitionId", exhibitionId);
								intent.putExtra("type", "10");
								startActivity(intent);
							}
						});
					} else {
						voice.setVisibility(View.GONE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		// POST with a null body because all parameters already sit in the URL built above;
		// errorListener and requestQueue are not declared in this class.
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL,
				null, responseListener, errorListener);
		requestQueue.add(request);
		Log.i("111", "展览详情                    " + request + "+++++");

	}

	/**
	 * 收藏请求
	 * 
	 * @param id
	 * @param type
	 */
	public void getCollection(String id, String type) {

		// Same envelope as the detail request with route "collect", sending the id as resourceId.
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

		Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// Code 0 leaves the collected icon shown; any other code shows the uncollected
					// one. Both paths show msg after a fixed prefix.
					if ("0".equals(code)) {
						showToast("收藏" + msg);
						details_collection_off.setVisibility(View.GONE);
						details_collection_on.setVisibility(View.VISIBLE);
					} else {
						showToast("收藏" + msg);
						details_collection_off.setVisibility(View.VISIBLE);
						details_collection_on.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL,
				null, responseListener, errorListener);
		requestQueue.add(request);
		Log.i("111", "收藏                   " + request + "+++++");
	}

	/**
	 * 取消收藏请求
	 * 
	 * @param id
	 * @param type
	 */
	public void getUnCollection(String id, String type) {

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			// Mirror of getCollection with route "unCollect", and the icon outcomes reversed.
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

		Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// Code 0 shows the uncollected icon; any other code restores the collected one
					// that the tap had hidden.
					if ("0".equals(code)) {
						showToast("取消收藏" + msg);
						details_collection_off.setVisibility(View.VISIBLE);
						details_collection_on.setVisibility(View.GONE);
					} else {
						showToast("取消收藏" + msg);
						details_collection_on.setVisibility(View.VISIBLE);
						details_collection_off.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL,
				null, responseListener, errorListener);
		requestQueue.add(request);
		Log.i("111", "取消收藏                      " + request + "+++++");
	}

	/**
	 * 显示评论表
	 * 
	 * @param type
	 * @param resourceId
	 */
	public void getCommentsItem(String type, String resourceId, String page) {

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "getCommentList");
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("type", type);
			smallObj.put("resourceId", resourceId);
			smallObj.put("page", page);
			// A fixed page size of three, so onResume fetching page "1" gets at most three
			// comments for the preview.
			smallObj.put("rows", 3);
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
		Log.i("111", "++++++" + newURL + "+++++");
		Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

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
					// total is the server's full comment count, shown as-is, so it can be larger
					// than the three listed.
					String total = data.get("total").toString();
					String list = data.getJSONArray("list").toString();
					Gson gson = new Gson();
					// A TypeToken is needed because a plain List.class would lose the CommentsList
					// element type to erasure.
					Type type = new TypeToken<List<CommentsList>>() {
					}.getType();
					List<CommentsList> temp = gson.fromJson(list, type);
					// Appends rather than replaces, which relies on onResume having cleared the
					// list first.
					for (CommentsList item : temp) {
						commentslist.add(item);
					}
					comments_number.setText(total);
					commentsItemAdapter.setCommentsList(commentslist);
					commentsItemAdapter.notifyDataSetChanged();
					// An empty first page hides the whole comment section, including the count and
					// the more button.
					if (temp.size() == 0) {
						comment_layout.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL,
				null, responseListener, errorListener);
		requestQueue.add(request);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pauseTimers stops layout, parsing and JavaScript timers for the whole process while the
		// page is in the background.
		webView.pauseTimers();
	}

	/**
	 * Runs from onPageFinished, once the img elements exist; each image present at that moment
	 * gets an onclick that passes its src to openImage on the bridge object.
	 */
	@JavascriptInterface
	private void addImageClickListner() {
		// 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "    {  "
				+ "        window.imagelistner.openImage(this.src);  "
				+ "    }  " + "}" + "})()");
	}

	/**
	 * The bridge object exposed to page script; the context passed in is this activity.
	 */
	class scriptInterface {
		private Context context;

		public scriptInterface(Context context) {
			this.context = context;
		}

		/**
		 * WebView calls this on its own background thread rather than the UI thread; it only
		 * builds an intent and starts ShowWebImageActivity with the image URL.
		 */
		@JavascriptInterface
		public void openImage(String img) {
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
		}
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// JavaScript must be enabled before the javascript: URL in addImageClickListner can
			// run; onPageStarted enables it too.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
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

	// 返回键关闭页面并清理缓存
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, blanks the WebView and clears the cache, and the event is
		// still passed to super.onKeyDown rather than consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			webView.loadData("", "text/html", "utf-8");
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
