/*
 * Shows the user's auction orders in a pull-to-refresh list and lets the user cancel or pay an
 * order from its row. Rows are fetched ten at a time from the server's orderList route with type 2
 * and appended to one shared list, accountTicket, which the adapter displays. page tracks the last
 * page requested. Resuming, pulling down and a finished cancel each clear that list and start
 * again at page 1, while pulling up asks for the next page. Row buttons reach the fragment as
 * Handler messages whose arg1 is the row index.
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

import com.android.volley.Request.Method;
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

/**
 * 账户界面fragment
 * 
 *         fragment账户-拍卖订单
 */
public class FragmentAccountAuction extends BaseFragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private ListView list;
	private View roomView;
	private PullToRefreshView mPullToRefreshView;
	private Loading dialog;
	private UserAccountTicketAdapter userAccountTicketAdapter;
	/**
	 * Holds only the rows of the latest response; they are copied into accountTicket, which
	 * accumulates across pages.
	 */
	private List<AccountTicket> temp;
	/**
	 * 1-based page of the last orderList request; the error listener steps it back so a failed
	 * page is requested again.
	 */
	private int page = 1;
	private List<AccountTicket> accountTicket = new ArrayList<AccountTicket>();
	/**
	 * Set from the tapped row just before a cancel or pay action uses it.
	 */
	private String orderNumber;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		roomView = inflater.inflate(R.layout.fragment_account_ticket,
				null);
		initView();
		dialog = new Loading(getActivity());
		// Closed by the response handlers of the first orderList request, which onResume sends
		// after this view exists.
		dialog.showDialog("正在加载");
		return roomView;
	}

	private void initView() {
		list = (ListView) roomView.findViewById(R.id.list);
		mPullToRefreshView = (PullToRefreshView) roomView
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// handler is a field initializer, so it is already set when the adapter is built here.
		userAccountTicketAdapter = new UserAccountTicketAdapter(getActivity(),
				handler);
		accountTicket.clear();
		userAccountTicketAdapter.setAccountTicket(accountTicket);
		list.setAdapter(userAccountTicketAdapter);
	}

	/**
	 * Receives row actions from UserAccountTicketAdapter: what picks the action and arg1 is the
	 * row index into accountTicket, so that index must still be valid when the message is handled.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			AccountTicket item = accountTicket.get(msg.arg1);
			switch (msg.what) {
			// 101 cancels the order; the rows are reloaded from page 1 once the cancel is answered.
			case 101://放弃
				showToast("放弃");
				orderNumber = item.getOrderNumber();
				getCancelOrder(orderNumber);
				break;
			// 102 opens ActivityAuctionOrder with the row's deposit as price, plus its payPrice,
			// name and order number, all as string extras.
			case 102:
				showToast("付款");
				String price = item.getDeposit();
				String payPrice = item.getPayPrice();
				String name = item.getName();
				orderNumber = item.getOrderNumber();
				//跳转到拍卖订单页面
				Intent intent1 = new Intent(getActivity(), ActivityAuctionOrder.class);
				intent1.putExtra("price", price);
				intent1.putExtra("payPrice", payPrice);
				intent1.putExtra("name", name);
				intent1.putExtra("orderNumber", orderNumber);
				startActivity(intent1);
				break;
			// 103 only shows a toast.
			case 103:
				showToast("退款");
				break;
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreateView and a return from
		// ActivityAuctionOrder, so the list is rebuilt from page 1 each time.
		accountTicket.clear();
		userAccountTicketAdapter.setAccountTicket(accountTicket);
		userAccountTicketAdapter.notifyDataSetChanged();
		page = 1;
		getOrderList(2, page);
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	/**
	 * Requests one page of orders: the whole envelope (route, data with page, rows 10, type and
	 * userId, and common device fields) is serialized to JSON and appended to the URL after cmd=
	 * for a GET.
	 */
	public void getOrderList(int type, int page) {
		String IP = AccessTools.getCommonIP();

		String url = IP + "Artsky/wh?cmd=";
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject json = new JSONObject();
			jsonObject.put("route", "orderList");
			json.put("page", page);
			json.put("rows", 10);
			json.put("type", type);
			json.put("userId", AppInfo.userid);
			jsonObject.put("data", json);
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.put("channel", AppInfo.channel);
			jsonObject2.put("deviceToken", AppInfo.phone);
			jsonObject2.put("interVersion", "2");
			jsonObject2.put("language", AppInfo.language);
			jsonObject2.put("os", AppInfo.os);
			jsonObject2.put("plat", "android");
			jsonObject2.put("version", AppInfo.appVersion);
			jsonObject.put("common", jsonObject2);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + jsonObject.toString();
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Method.GET,
				newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : "
								+ response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// A non-zero code shows the server message, but parsing of result.list
							// still runs; a missing field throws JSONException, which is only
							// printed.
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast(msg);
								dialog.closeDialog();
							}
							String result = response.getJSONObject(
									"result").getJSONArray("list")
									.toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<AccountTicket>>() {
							}.getType();
							temp = gson.fromJson(result, type);
							// Rows are appended, so page 2 follows page 1 in the adapter; callers
							// that start at page 1 clear the list first.
							for (AccountTicket end : temp) {
								accountTicket.add(end);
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
						// Undoes the increment from onFooterRefresh: if page 3 fails, page drops
						// to 2 and the next pull-up asks for 3 again; page 1 is never lowered.
						if (FragmentAccountAuction.this.page != 1) {
							FragmentAccountAuction.this.page--;
						}
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});
		requestQueue.add(jsonRequest);
		Log.i("111", "拍卖订单                             " + jsonRequest);
	}

	/**
	 * The outcome is shown as a toast, then the list is reloaded from page 1.
	 */
	public void getCancelOrder(String orderNumber) {
		String IP = AccessTools.getCommonIP();

		String url = IP + "Artsky/wh?cmd=";
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject json = new JSONObject();
			// Same envelope shape as orderList, with route cancelOrder and the order number
			// instead of paging fields.
			jsonObject.put("route", "cancelOrder");
			json.put("orderNumber", orderNumber);
			json.put("userId", AppInfo.userid);
			jsonObject.put("data", json);
			JSONObject json1 = new JSONObject();
			json1.put("version", AppInfo.appVersion);
			json1.put("os", AppInfo.os);
			json1.put("channel", AppInfo.channel);
			json1.put("deviceToken", AppInfo.phone);
			json1.put("plat", "android");
			json1.put("interVersion", "2");
			json1.put("language", AppInfo.language);
			jsonObject.put("common", json1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + jsonObject.toString();
		Log.i("111", "++++++" + newURL + "+++++");
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Method.GET,
				newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : "
								+ response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Both codes show the same toast with the server message, and the
							// reload below runs either way.
							if ("0".equals(code)) {
								showToast("取消订单"+msg);
							} else {
								showToast("取消订单"+msg);
							}
							page = 1;
							accountTicket.remove(accountTicket);
							accountTicket.clear();
							userAccountTicketAdapter.setAccountTicket(accountTicket);
							userAccountTicketAdapter.notifyDataSetChanged();
							getOrderList(2, page);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure the list is left as it was and no reload is sent.
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});
		requestQueue.add(jsonRequest);
		Log.i("111", "取消订单                             " + jsonRequest);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The request starts 3000 ms after the pull; the footer is reset right after sending,
		// without waiting for the reply.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = page + 1;
				getOrderList(2, page);
				// Volley delivers the reply on the main thread after this Runnable returns, so the
				// dialog is shown before any response handler can close it.
				dialog.showDialog("正在加载");
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Same 3000 ms delay; pulling down discards the loaded rows and starts again at page 1.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = 1;
				accountTicket.remove(accountTicket);
				accountTicket.clear();
				userAccountTicketAdapter.setAccountTicket(accountTicket);
				userAccountTicketAdapter.notifyDataSetChanged();
				getOrderList(2, page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}
}
