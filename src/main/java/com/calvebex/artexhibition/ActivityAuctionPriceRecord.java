/*
 * Shows the bid history for one auction item. onCreate reads the item id from the launching intent
 * and calls getBidPrice. getBidPrice posts a request with Volley and appends the parsed records to
 * a list that the adapter was given in initView. Both pull gestures wait three seconds, empty that
 * list and fetch it again. The close button and the back key both finish the screen and clear the
 * internal cache.
 */
package com.calvebex.artexhibition;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.calvebex.artexhibition.bean.PriceRecor;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.AuctionPriceRecordAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAuctionPriceRecord extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	/**
	 * The adapter receives this same list instance in initView. Responses append to it, and then
	 * the list is handed to the adapter again.
	 */
	private List<PriceRecor> priceRecor = new ArrayList<PriceRecor>();
	private PullToRefreshView mPullToRefreshView;
	private AuctionPriceRecordAdapter auctionPriceRecordAdapter;
	private ListView price_list;
	private ImageView colse;
	private String auctionGoodId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_auction_price_record);
		initView();
		// This runs after initView, so the adapter is already attached when the first response
		// arrives.
		this.auctionGoodId = getIntent().getStringExtra("auctionGoodId");
		getBidPrice(auctionGoodId);
	}

	private void initView() {
		colse = (ImageView) findViewById(R.id.colse);
		price_list = (ListView) findViewById(R.id.list);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

		auctionPriceRecordAdapter = new AuctionPriceRecordAdapter(this);
		auctionPriceRecordAdapter.setPriceRecor(priceRecor);
		price_list.setAdapter(auctionPriceRecordAdapter);

		colse.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityAuctionPriceRecord.this.finish();
				ClearMessage.cleanInternalCache(ActivityAuctionPriceRecord.this);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}

	public void getBidPrice(String auctionGoodId) {
		// The request body is null. The whole JSON command is appended after "cmd=" in the query
		// string.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject temp = new JSONObject();
		try {
			temp.put("route", "bidInfoList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("auctionGoodId", auctionGoodId);
			temp.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", "zh");
			temp.put("common", smallObj1);
		} catch (JSONException e) {
			// If building the JSON fails, the request is still sent with whatever fields were
			// already added.
			e.printStackTrace();
		}
		String newURL = url + temp.toString();

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				newURL, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// A non-zero code only shows the server message as a toast. Parsing
							// still continues, so a reply without "result" throws here and the
							// list stays as it was.
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast(msg);
							}
							// The array is turned back into text so Gson can map it onto
							// PriceRecor objects through the generic TypeToken.
							String list = response.getJSONObject("result")
									.getJSONArray("list").toString();

							Gson gson = new Gson();
							Type type = new TypeToken<List<PriceRecor>>() {
							}.getType();
							List<PriceRecor> temp = gson.fromJson(list, type);
							// Records are appended rather than replacing the old ones. Callers
							// that want a fresh list must clear it first, as both refresh handlers
							// do.
							for (Iterator iterator = temp.iterator(); iterator
									.hasNext();) {
								PriceRecor object = (PriceRecor) iterator
										.next();
								ActivityAuctionPriceRecord.this.priceRecor
										.add(object);
							}
							auctionPriceRecordAdapter
									.setPriceRecor(priceRecor);
							auctionPriceRecordAdapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network error the list is left untouched. After a refresh it
						// therefore stays empty.
						showToast("网络链接异常！");
					}
				});
		// requestQueue is not declared here and comes from BaseActivity.
		requestQueue.add(request);
		Log.i("111",
				"出价记录                " + request
						+ "+++++");
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The list is cleared and refetched after a 3000 ms delay. The footer is marked complete
		// as soon as the request is queued, not when the reply arrives.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				priceRecor.clear();
				auctionPriceRecordAdapter.notifyDataSetChanged();
				getBidPrice(auctionGoodId);
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				priceRecor.remove(priceRecor);
				// The list is emptied and the adapter notified before the new request, so stale
				// rows disappear while the reload is pending.
				priceRecor.clear();
				auctionPriceRecordAdapter.setPriceRecor(priceRecor);
				auctionPriceRecordAdapter.notifyDataSetChanged();
				getBidPrice(auctionGoodId);
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen and clears the cache. The event is still passed on to
		// the superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
