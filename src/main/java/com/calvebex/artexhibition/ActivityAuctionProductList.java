/*
 * Shows the lots of one auction as a pull-to-refresh list that can switch between two list
 * layouts, with a header for the auction's name, time span and schedule button, and the
 * organiser's logo and name. onResume and the pull gestures call getAuctionProduct, which sends a
 * GET to the "Artsky/wh?cmd=" endpoint with the request JSON appended to the URL, adds the
 * returned page to auctionProductList and fills the header. When that page is non-empty it then
 * calls getDetailsMuseumArt for the organiser. Both adapters are given the same list, so each
 * change to it is followed by notifyDataSetChanged on whichever adapter exists. Static AppInfo
 * fields carry push-supplied ids into this screen and selected ids out to the details and schedule
 * screens.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.AuctionProductList;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.AuctionProductListAdapter;
import com.calvebex.artexhibition.Adapter.AuctionProductListTwoAdapter;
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
 * Listens for both pull gestures and for taps on the header views; the page field is shared by the
 * gesture handlers and the list request's error callback.
 */
public class ActivityAuctionProductList extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {
	private ListView mlistView;
	/**
	 * Backing rows for both adapters: each response appends to it and each reload from page 1
	 * clears it first. Item clicks index it by list position, which matches because both adapters
	 * are given this same list.
	 */
	private List<AuctionProductList> auctionProductList = new ArrayList<AuctionProductList>();
	private ScrollView scrollview;
	private ImageView close;
	private TextView title;
	private TextView auction_title;
	private TextView auction_time;
	private ImageView auction_logo;
	private CircularImageView auction_museumart_logo;
	private TextView auction_museumart_title;
	private ImageView auction_browse;
	private ImageView auction_browse2;
	/**
	 * Created only when auction_browse2 is tapped, so it stays null until then; every notify call
	 * on it is guarded by a null check.
	 */
	private AuctionProductListAdapter auctionProductListAdapter;
	/**
	 * Adapter set in initView; tapping auction_browse replaces it with a fresh instance over the
	 * same list.
	 */
	private AuctionProductListTwoAdapter AuctionProductListTwo;
	private RelativeLayout layouts;
	/**
	 * Read from the launching intent; footer and header refreshes always page through this
	 * auction.
	 */
	private String auctionId;
	private RelativeLayout add_schedule;
	private PullToRefreshView mPullToRefreshView;
	private Loading dialog;
	/**
	 * Each instance of this screen has its own page number; onResume reloads from page 1.
	 */
	private int page = 1;
	/**
	 * Read from the intent; used for the organiser request and passed on to the horizontal list
	 * and schedule screens.
	 */
	private String infoResourceId;
	private String auctionName;
	/**
	 * Set from each list response; addScheduleState decides how the schedule button behaves.
	 */
	private String addScheduleState;
	/**
	 * Set from each list response and read later when the schedule button is tapped.
	 */
	private String address;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auction_product_activity_head);
		initView();
		OnItemClickListener();
		dialog = new Loading(ActivityAuctionProductList.this);
		// Shown before onResume issues the first request; the request callbacks close it.
		dialog.showDialog("正在加载");
	}

	private void initView() {
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		close = (ImageView) findViewById(R.id.close);
		title = (TextView) findViewById(R.id.title);
		auction_title = (TextView) findViewById(R.id.auction_title);
		auction_time = (TextView) findViewById(R.id.auction_time);
		auction_logo = (ImageView) findViewById(R.id.auction_logo);
		auction_browse = (ImageView) findViewById(R.id.auction_browse);
		auction_browse2 = (ImageView) findViewById(R.id.auction_browse2);
		mlistView = (ListView) findViewById(R.id.list);
		AuctionProductListTwo = new AuctionProductListTwoAdapter(this);
		AuctionProductListTwo.setAuctionProductListTwo(auctionProductList);
		mlistView.setAdapter(AuctionProductListTwo);
		auction_museumart_logo = (CircularImageView) findViewById(R.id.auction_museumart_logo);
		auction_museumart_title = (TextView) findViewById(R.id.auction_museumart_title);
		layouts = (RelativeLayout) findViewById(R.id.layouts);
		add_schedule = (RelativeLayout) findViewById(R.id.add_schedule);
		title.setOnClickListener(this);
		close.setOnClickListener(this);
		auction_browse.setOnClickListener(this);
		auction_browse2.setOnClickListener(this);
		layouts.setOnClickListener(this);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mlistView.setFocusable(false);
		// Extras are read after the views exist so the title can be filled at once from "name".
		final Intent intent = getIntent();
		auctionId = intent.getStringExtra("auctionId");
		final String name = intent.getStringExtra("name");
		infoResourceId = intent.getStringExtra("infoResourceId");
		title.setText(name);
	}

	protected void onResume() {
		super.onResume();
		// A pending push id is loaded at the current page without clearing the list, then cleared
		// so the next resume takes the normal path. Only the request uses the push id; the
		// auctionId field keeps the intent's value for later paging.
		if (AppInfo.jpush_id != null) {
			getAuctionProduct(AppInfo.jpush_id, page);
			AppInfo.jpush_id = null;
		} else {
			// Reset to page 1 and empty the list before reloading, so coming back from a detail
			// screen does not append the same lots a second time.
			page = 1;
			auctionProductList.clear();
			AuctionProductListTwo.setAuctionProductListTwo(auctionProductList);
			AuctionProductListTwo.notifyDataSetChanged();
			if (auctionProductListAdapter != null) {
				auctionProductListAdapter.notifyDataSetChanged();
			}
			getAuctionProduct(auctionId, page);
		}
		// Umeng analytics page-start event under the name "MainScreen".
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	private void OnItemClickListener() {
		mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long id) {
				final Intent intent = new Intent(
						ActivityAuctionProductList.this,
						ActivityAuctionDetails.class);
				// Puts the lot id in the intent and also in AppInfo, together with this screen's
				// auctionId, for the details screen.
				intent.putExtra("auctionGoodId",
						auctionProductList.get(position).getAuctionGoodId());
				AppInfo.auctionGoodId = auctionProductList.get(position)
						.getAuctionGoodId();
				AppInfo.auctionId = auctionId;
				startActivity(intent);
			}
		});
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			// Closing finishes the activity and clears the internal cache through ClearMessage,
			// the same steps as the back key.
			finish();
			ClearMessage
					.cleanInternalCache(ActivityAuctionProductList.this);
			break;

		case R.id.title:
			// Tapping the title scrolls the header and list back to the top.
			scrollview.fullScroll(ScrollView.FOCUS_UP);
			break;
		
		case R.id.layouts:
			Intent intent=new Intent(ActivityAuctionProductList.this,AuctionHorizontalList.class);
			intent.putExtra("infoResourceId",infoResourceId);
			startActivity(intent);
			break;
		
		// Each layout button builds a fresh adapter over the same list and swaps the two buttons'
		// visibility, so only the button for the other layout is shown.
		case R.id.auction_browse:
			AuctionProductListTwo = new AuctionProductListTwoAdapter(
					ActivityAuctionProductList.this);
			AuctionProductListTwo.setAuctionProductListTwo(auctionProductList);
			mlistView.setAdapter(AuctionProductListTwo);
			auction_browse2.setVisibility(View.VISIBLE);
			auction_browse.setVisibility(View.GONE);
			break;

		case R.id.auction_browse2:
			auctionProductListAdapter = new AuctionProductListAdapter(
					ActivityAuctionProductList.this);
			auctionProductListAdapter.setAuctionProductList(auctionProductList);
			mlistView.setAdapter(auctionProductListAdapter);
			auction_browse2.setVisibility(View.GONE);
			auction_browse.setVisibility(View.VISIBLE);
			break;
		}
	}

	// 拍卖机构详情
	public void getDetailsMuseumArt(String resourceId) {
		// The URL is the common host plus "Artsky/wh?cmd=" followed by the raw request JSON, e.g.
		// {"route":"infoResourceDetail","data":{"infoResourceId":...},"common":{...}}.
		final String urlDetails = new StringBuilder(String.valueOf(
				AccessTools.getCommonIP())).append("Artsky/wh?cmd=").toString();
		JSONObject routes = new JSONObject();
		JSONObject data = null;
		JSONObject common = null;
		try {
			routes.put("route", "infoResourceDetail");
			data = new JSONObject();
			data.put("infoResourceId", resourceId);
			routes.put("data", data);
			common = new JSONObject();
			common.put("channel", AppInfo.channel);
			common.put("deviceToken", AppInfo.phone);
			common.put("interVersion", "2");
			common.put("os", AppInfo.os);
			common.put("plat", "android");
			common.put("version", AppInfo.appVersion);
			common.put("language", AppInfo.language);
			routes.put("common", common);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		final String newURL = new StringBuilder(String.valueOf(urlDetails))
				.append((routes.toString())).toString();
		final JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				newURL, null, new Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						Log.i("Auction++", "Auction返回的消息 : " + response.toString());
						String code;
						try {
							code = response.getString("code");
							final String msg = response.getString("msg");
							// Code "0" is success; any other code shows the server's msg in a
							// toast, but parsing of "result" goes on either way.
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast("拍卖机构获取" + msg);
							}
							final JSONObject data = response
									.getJSONObject("result");
							// Read with get and toString, so a JSON null arrives as the string
							// "null" rather than a Java null.
							final Object picUrl = data.get("picUrl");
							final Object name = data.get("name");
							final String artPicUrl = picUrl.toString();
							final String artName = name.toString();
							// The logo is loaded through the application-wide image loader into
							// the circular image view.
							Application.getInstance().getImageLoader().displayImage(artPicUrl, auction_museumart_logo);
							auction_museumart_title.setText(artName);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		// requestQueue and errorListener are inherited from BaseActivity; the response callback
		// runs later on the main thread.
		requestQueue.add(request);
		Log.i("111", "合作机构信息                " + request + "+++++");
	}

	// 拍品列表
	public void getAuctionProduct(String auctionId, int pages) {
		// Same endpoint and common block as the organiser request, with route "auctionGoodList"
		// and ten rows per page.
		final String urlAuction = new StringBuilder(String.valueOf(
				AccessTools.getCommonIP())).append("Artsky/wh?cmd=").toString();
		JSONObject routes = new JSONObject();
		JSONObject data = null;
		JSONObject common = null;
		try {
			routes.put("route", "auctionGoodList");
			data = new JSONObject();
			data.put("auctionId", auctionId);
			// When AppInfo.userid is null, JSONObject.put removes the key, so the request is sent
			// without a userId.
			data.put("userId", AppInfo.userid);
			data.put("page", pages);
			data.put("rows", 10);
			routes.put("data", data);
			common = new JSONObject();
			common.put("channel", AppInfo.channel);
			common.put("deviceToken", AppInfo.phone);
			common.put("interVersion", "2");
			common.put("os", AppInfo.os);
			common.put("plat", "android");
			common.put("version", AppInfo.appVersion);
			common.put("language", AppInfo.language);
			routes.put("common", common);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		final String newURL = new StringBuilder(String.valueOf(urlAuction))
				.append((routes.toString())).toString();
		final JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				newURL, null, new Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						String code = null;
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							code = response.getString("code");
							final String msg = response.getString("msg");
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								// On an error code the dialog is closed here, and the code below
								// still tries to read "result".
								showToast("拍品获取" + msg);
								dialog.closeDialog();
							}
							final JSONObject data = response
									.getJSONObject("result");
							auctionName = data.get("auctionName").toString();
							address = data.get("address").toString();
							String startTime = data.get("startTime")
									.toString();
		
							String endTime = data.get("endTime").toString();
							// Keeps the first 16 characters, so a value shaped "yyyy-MM-dd
							// HH:mm:ss" is shown as "yyyy-MM-dd HH:mm".
							startTime = startTime.substring(0, 16);
							endTime = endTime.substring(0, 16);
							auction_title.setText(auctionName);
							auction_time.setText(startTime + " - " + endTime);
							addScheduleState = data
									.get("addScheduleState").toString();
							String scheduleId=data.get("scheduleId").toString();
							// "0" hides auction_logo and makes the schedule button only show a
							// toast; "1" shows the logo and opens the schedule screen. Any other
							// value leaves the button's earlier listener in place.
							if ("0".equals(addScheduleState)) {
								auction_logo.setVisibility(View.GONE);
								add_schedule
										.setOnClickListener(new View.OnClickListener() {
											public void onClick(View v) {
												showToast("无法添加行程");
											}
										});
							} else if ("1".equals(addScheduleState)) {
								auction_logo.setVisibility(View.VISIBLE);
								// A non-empty scheduleId gives the button its "on" background, and
								// a tap opens ScheduleActivity in modify mode through
								// AppInfo.modify and AppInfo.scheduleId.
								if(!TextUtils.isEmpty(scheduleId)){
									add_schedule.setBackgroundResource(R.drawable.add_calendar_on);
									add_schedule
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											// Without a logged-in user, builder() is called
											// instead of opening the schedule screen.
											if (AppInfo.userid == null) {
												builder();
											} else {
												final Intent intent_schedule = new Intent(
														ActivityAuctionProductList.this,
														ScheduleActivity.class);
												intent_schedule.putExtra(
														"exhibitionId", ActivityAuctionProductList.this.auctionId);
												intent_schedule.putExtra("type",
														"11");
												intent_schedule.putExtra(
														"infoResourceId",
														infoResourceId);
												intent_schedule.putExtra("title",
														auctionName);
												intent_schedule.putExtra(
														"address", address);
												AppInfo.modify = "1";
												AppInfo.scheduleId = scheduleId;
												startActivity(intent_schedule);
											}
										}
									});
								}else{
									// With no scheduleId the same intent is sent without setting
									// AppInfo.modify or AppInfo.scheduleId.
									add_schedule
									.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											if (AppInfo.userid == null) {
												builder();
											} else {
												final Intent intent_schedule = new Intent(
														ActivityAuctionProductList.this,
														ScheduleActivity.class);
												intent_schedule.putExtra(
														"exhibitionId", ActivityAuctionProductList.this.auctionId);
												intent_schedule.putExtra("type",
														"11");
												intent_schedule.putExtra(
														"infoResourceId",
														infoResourceId);
												intent_schedule.putExtra("title",
														auctionName);
												intent_schedule.putExtra(
														"address", address);
												startActivity(intent_schedule);
											}
										}
									});
								}
							}
							final String list = data.getJSONArray("list")
									.toString();
							final Gson gson = new Gson();
							// The TypeToken keeps the generic element type so Gson builds
							// AuctionProductList objects rather than maps.
							final Type type = new TypeToken<List<AuctionProductList>>() {
							}.getType();
							final List<AuctionProductList> temp = gson
									.fromJson(list, type);
							// Items are appended in order, so page N follows the rows of pages 1
							// to N-1 already in the list.
							for (final AuctionProductList item : temp) {
								auctionProductList.add(item);
							}
							// The same list is set again and both adapters are notified, so
							// whichever layout is showing redraws.
							AuctionProductListTwo
									.setAuctionProductListTwo(auctionProductList);
							AuctionProductListTwo.notifyDataSetChanged();
							if (auctionProductListAdapter != null) {
								auctionProductListAdapter.notifyDataSetChanged();
							}
							// The organiser details are requested only when this page returned at
							// least one item. A push-supplied resource id is used once and then
							// cleared.
							if (temp.size() > 0) {
								if(AppInfo.jpush_infoResourceId != null){
									getDetailsMuseumArt(AppInfo.jpush_infoResourceId);
									AppInfo.jpush_infoResourceId=null;
								}else{
									getDetailsMuseumArt(infoResourceId);
								}
							}
							dialog.closeDialog();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						// After a failure the page steps back so the next footer pull asks for the
						// same page again; e.g. a failed page 3 leaves page 2, and the next pull
						// requests 3. Page 1 is never lowered.
						if (page != 1) {
							page = page - 1;
						}
						Toast.makeText(ActivityAuctionProductList.this,
								"网络连接失败,请重试", Toast.LENGTH_SHORT).show();
						dialog.closeDialog();
					};
				});
		requestQueue.add(request);
		Log.i("111", "拍品列表                        " + request + "+++++");
	}

	public void onFooterRefresh(PullToRefreshView view) {
		// The footer pull waits 3000 ms, then asks for the next page. The pull indicator is
		// completed right away, not when the response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {
			public void run() {
				page = page + 1;
				getAuctionProduct(auctionId, page);
				// The dialog is shown after the request is queued; the callback that closes it
				// cannot run before this Runnable returns, since both run on the main thread.
				dialog.showDialog("正在加载");
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			public void run() {
				// The header pull waits 3000 ms, then restarts from page 1, emptying the list and
				// notifying both adapters before the reload.
				page = 1;
				auctionProductList.remove(auctionProductList);
				auctionProductList.clear();
				AuctionProductListTwo
						.setAuctionProductListTwo(auctionProductList);
				AuctionProductListTwo.notifyDataSetChanged();
				if (auctionProductListAdapter != null) {
					auctionProductListAdapter.notifyDataSetChanged();
				}
				getAuctionProduct(auctionId, page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes the activity and clears the cache like the close button, then still
			// passes the key to the superclass.
			finish();
			ClearMessage
					.cleanInternalCache(ActivityAuctionProductList.this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
