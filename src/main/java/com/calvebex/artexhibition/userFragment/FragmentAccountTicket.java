/*
 * Shows the signed-in user's ticket orders in a pull-to-refresh list, loading them ten per page
 * from the server and appending each page to one shared list that the adapter displays. Row
 * buttons in the adapter post messages to this fragment's handler, which cancels an order (then
 * reloads from page 1) or opens the payment screen. The page counter, the order list and the
 * loading dialog are shared by the request callbacks and the refresh handlers, and all of them run
 * on the main thread.
 */
package com.calvebex.artexhibition.userFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calvebex.artexhibition.bean.AccountTicket;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityAuctionOrder;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.userAdapter.UserAccountTicketAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAccountTicket extends BaseFragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private ListView list;
	private UserAccountTicketAdapter userAccountTicketAdapter;
	private View roomView;
	/**
	 * One-based page number of the last page requested; load-more increments it, and a refresh or
	 * a cancel resets it to 1.
	 */
	private int page = 1;
	/**
	 * The single list instance handed to the adapter. It is cleared and refilled in place, so the
	 * adapter always sees the current contents.
	 */
	private List<AccountTicket> accountTicket = new ArrayList<AccountTicket>();
	/**
	 * The page most recently parsed from a response, before its items are appended to
	 * accountTicket.
	 */
	private List<AccountTicket> temp;
	private PullToRefreshView mPullToRefreshView;
	private Loading dialog;
	private String orderNumber;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initView starts the first request, but the dialog created below already exists when the
		// response arrives, because Volley delivers callbacks later on the main thread.
		roomView = inflater.inflate(R.layout.fragment_account_ticket, null);
		initView();
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");
		return roomView;
	}

	/**
	 * Wires the list, adapter and refresh listeners, then requests page 1 of order type 1 into an
	 * emptied list.
	 */
	private void initView() {
		list = (ListView) roomView.findViewById(R.id.list);
		mPullToRefreshView = (PullToRefreshView) roomView
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		userAccountTicketAdapter = new UserAccountTicketAdapter(getActivity(),
				handler);
		accountTicket.clear();
		userAccountTicketAdapter.setAccountTicket(accountTicket);
		list.setAdapter(userAccountTicketAdapter);
		page = 1;
		getOrderList(1, page);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	/**
	 * Builds a JSON command with route, data and common sections and sends it as text after "cmd="
	 * in a GET URL. On success it appends the returned "list" array to accountTicket, so page 2
	 * adds items after page 1 instead of replacing them.
	 */
	public void getOrderList(int type, int page) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			jsonObject.put("route", "orderList");
			smallObj.put("page", page);
			// Page size of 10; the server pages its results by this count.
			smallObj.put("rows", 10);
			smallObj.put("type", type);
			smallObj.put("userId", AppInfo.userid);
			jsonObject.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			jsonObject.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + jsonObject.toString();
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// A non-zero code shows the server's message and closes the dialog,
							// but parsing of "result" still goes ahead below.
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast(msg);
								dialog.closeDialog();
							}
							JSONObject jsonObjectResult = response
									.getJSONObject("result");
							String jsonTemp = jsonObjectResult.getJSONArray(
									"list").toString();
							Gson gson = new Gson();
							Type listType = new TypeToken<List<AccountTicket>>() {
							}.getType();
							// Gson needs the TypeToken to know the element type of the generic
							// List.
							temp = gson.fromJson(jsonTemp, listType);
							for (AccountTicket guitar : temp) {
								accountTicket.add(guitar);
							}
							userAccountTicketAdapter
									.setAccountTicket(accountTicket);
							userAccountTicketAdapter.notifyDataSetChanged();
							if (temp != null) {
								dialog.closeDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Rolls back a load-more increment so the next footer pull asks for the
						// same page again. For example, if page 3 fails, page returns to 2 and the
						// next pull requests 3 again. Page 1 is never decremented.
						if (FragmentAccountTicket.this.page != 1) {
							FragmentAccountTicket.this.page--;
						}
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});
		requestQueue.add(jsonObjectRequest);
		Log.i("111", "票务订单                             " + jsonObjectRequest);
	}

	/**
	 * Sends a cancelOrder command for one order number. Whatever the outcome, once the response
	 * arrives it clears the list and reloads page 1 so the view matches the server.
	 */
	public void getCancelOrder(String orderNumber) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			jsonObject.put("route", "cancelOrder");
			smallObj.put("orderNumber", orderNumber);
			smallObj.put("userId", AppInfo.userid);
			jsonObject.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			jsonObject.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + jsonObject.toString();
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Both branches show the server's message after the same prefix, so
							// success and failure look alike to the user.
							if ("0".equals(code)) {
								showToast("取消订单" + msg);
							} else {
								showToast("取消订单" + msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Reload from page 1 once the cancel request has been answered.
						page = 1;
						accountTicket.clear();
						userAccountTicketAdapter.setAccountTicket(accountTicket);
						userAccountTicketAdapter.notifyDataSetChanged();
						getOrderList(1, page);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});
		requestQueue.add(jsonObjectRequest);
		Log.i("111", "取消订单                             " + jsonObjectRequest);
	}

	/**
	 * msg.arg1 is an index into accountTicket, and msg.what selects the action: 101 cancels, 102
	 * pays and 103 only shows a toast.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The index is read before any reload runs, so it refers to the list as the adapter
			// last displayed it.
			AccountTicket tempOrder = accountTicket
					.get(msg.arg1);
			switch (msg.what) {
			case 101:
				showToast("放弃");
				orderNumber = tempOrder.getOrderNumber();
				// The list is reloaded from page 1 once the cancel request is answered.
				getCancelOrder(orderNumber);
				break;
			case 102:
				showToast("付款");
				String price = tempOrder.getPrice();
				String payPrice = tempOrder.getPayPrice();
				String name = tempOrder.getName();
				orderNumber = tempOrder.getOrderNumber();
				// Hands the order's price, payable price, name and number to the payment activity
				// as string extras.
				Intent intent = new Intent(getActivity(),
						ActivityAuctionOrder.class);
				intent.putExtra("price", price);
				intent.putExtra("payPrice", payPrice);
				intent.putExtra("name", name);
				intent.putExtra("orderNumber", orderNumber);
				startActivity(intent);
				break;
			case 103:
				showToast("退款");
				break;
			}
		}
	};

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// After a 3000 ms delay, asks for the next page. The pull indicator is closed at once
		// rather than when the response arrives; the loading dialog covers the wait.
		mPullToRefreshView.postDelayed(new Runnable() {
			public void run() {
				page++;
				getOrderList(1, page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// After a 3000 ms delay, empties the list and requests page 1 again, so stale rows
		// disappear before the new page is added.
		mPullToRefreshView.postDelayed(new Runnable() {
			public void run() {
				page = 1;
				accountTicket.remove(accountTicket);
				accountTicket.clear();
				userAccountTicketAdapter.setAccountTicket(accountTicket);
				userAccountTicketAdapter.notifyDataSetChanged();
				getOrderList(1, page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}
}
