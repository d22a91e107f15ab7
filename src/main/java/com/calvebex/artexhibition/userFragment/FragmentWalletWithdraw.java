/*
 * Shows a user's wallet withdrawal records and balances in a pull-to-refresh list, and lets the
 * user apply for a withdrawal or cancel one. Each load builds a JSON envelope (route, data,
 * common), appends it to the URL and queues it as a Volley GET. The response fills the two balance
 * fields, picks which button shows, and appends the parsed rows to a list that the adapter
 * displays. The page counter and that list are shared state: resume, refresh and a successful
 * cancel reset the page to 1 and clear the list before reloading, while load-more moves to the
 * next page. Cancel requests come from the adapter as handler messages that carry a row index.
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.WithdrawDetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.user.ActivityWithdrawApply;
import com.calvebex.artexhibition.userAdapter.WithdrawDetailAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.XListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentWalletWithdraw extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {

	private View roomView;
	private XListView list; // 列表
	/**
	 * The page number starts at 1 and each request asks for 10 rows. Load-more increments it
	 * before sending, and a failed request steps it back unless it is 1.
	 */
	private int page = 1; // 页数
	private Handler mHandler;
	/**
	 * The same list instance is handed to the adapter. Responses append to it, so it must be
	 * cleared before any page-1 reload or rows would repeat.
	 */
	private List<WithdrawDetail> withdrawDetail = new ArrayList<WithdrawDetail>();
	private Loading dialog; // 正在加载框
	/**
	 * Holds only the rows parsed from the most recent response.
	 */
	private List<WithdrawDetail> temp;
	private TextView on_withdraw; // 待提现
	private TextView balance; // 余额
	private Button withdraw; // 申请提现
	private Button withdraw_off; // 不可提现
	private WithdrawDetailAdapter withdrawDetailAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initView reads its views from roomView, so inflation must come first.
		roomView = inflater.inflate(R.layout.fragment_wallet_withdraw, null);
		initView();
		// The dialog is shown at once and is closed later by the response or error listener of the
		// first load.
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");
		return roomView;
	}

	private void initView() {
		// view 与其他的init方法
		list = (XListView) roomView.findViewById(R.id.list);
		list.setPullLoadEnable(true);

		on_withdraw = (TextView) roomView.findViewById(R.id.on_withdraw);
		balance = (TextView) roomView.findViewById(R.id.balance);
		withdraw = (Button) roomView.findViewById(R.id.withdraw);
		withdraw_off = (Button) roomView.findViewById(R.id.withdraw_off);
		withdraw.setOnClickListener(this);
		withdraw_off.setOnClickListener(this);
		// The adapter gets the handler below so that row actions can post messages back to this
		// fragment.
		withdrawDetailAdapter = new WithdrawDetailAdapter(getActivity(),
				handler);
		withdrawDetailAdapter.setWithdrawDetail(withdrawDetail);
		withdrawDetail.clear();
		list.setAdapter(withdrawDetailAdapter);
		list.setXListViewListener(this);
		mHandler = new Handler();
	}

	@Override
	public void onResume() {
		super.onResume();
		withdrawDetail.remove(withdrawDetail);
		withdrawDetail.clear();
		withdrawDetailAdapter.setWithdrawDetail(withdrawDetail);
		withdrawDetailAdapter.notifyDataSetChanged();
		
		// Reloads from page 1 after the list has been emptied.
		page = 1;
		// onResume also runs when returning from ActivityWithdrawApply, so the list and balances
		// are fetched again after an application.
		getWithdrawItme(page);
		
		MobclickAgent.onPageStart("MainScreen"); // 统计页面，"MainScreen"为页面名称，可自定义
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.withdraw: // 申请提现
			Intent intent = new Intent();
			intent.setClass(getActivity(), ActivityWithdrawApply.class);
			startActivity(intent);
			break;
		case R.id.withdraw_off:
			showToast("不可提现");
			break;
		default:
			break;
		}
	}

	public void getWithdrawItme(final int page) {
		// The whole JSON envelope is placed after "cmd=" in the URL, and the request body is null.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "walletWithdrawDetail");
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("page", page);
			smallObj.put("rows", 10);

			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			object.put("common", smallObj1);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String newURL = url + object.toString();

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					
					// For a nonzero code the message is shown and the dialog is closed, but
					// parsing of result still continues below.
					if ("0".equals(code)) {
						Log.i("123", "");
					} else {
						showToast(msg);
						dialog.closeDialog();
					}
					// If result or any key read below is absent, a JSONException skips the rest,
					// and rows already in the list stay as they were.
					JSONObject data = response.getJSONObject("result");
					
					String withdrawingBalance = data.get("withdrawingBalance").toString();
					on_withdraw.setText(withdrawingBalance);
					
					String balance_last = data.get("balance").toString();
					balance.setText(balance_last);
					
					
					String applyState = data.get("applyState").toString();
					// An applyState of "0" shows the disabled button and "1" shows the apply
					// button. Any other value leaves both buttons as they were.
					if ("0".equals(applyState)) {
						withdraw.setVisibility(View.GONE);
						withdraw_off.setVisibility(View.VISIBLE);
					} else if("1".equals(applyState)){
						withdraw.setVisibility(View.VISIBLE);
						withdraw_off.setVisibility(View.GONE);
					}

					String list1 = data.getJSONArray("list").toString();

					Gson gson = new Gson();
					Type type = new TypeToken<List<WithdrawDetail>>() {
					}.getType();
					temp = gson.fromJson(list1, type);
					// Rows are appended, not replaced, so page 2 follows page 1 in the list.
					for (WithdrawDetail item : temp) {
						withdrawDetail.add(item);
					}

					withdrawDetailAdapter.setWithdrawDetail(withdrawDetail);
					withdrawDetailAdapter.notifyDataSetChanged();

					if (list1 != null) {
						dialog.closeDialog();
					}
					
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				// Stepping back lets the next load-more ask for the same page again. For example,
				// a load-more that moves from page 2 to 3 and fails resets the page to 2, so the
				// next one requests 3 again. Page 1 is never lowered.
				if (FragmentWalletWithdraw.this.page != 1) {
					FragmentWalletWithdraw.this.page -= 1;
				}
				Toast.makeText(getActivity(), "网络连接失败,请重试", Toast.LENGTH_SHORT)
						.show();
				dialog.closeDialog();
			}

		};

		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET, newURL,
				null, listener, errorListener);
		requestQueue.add(request);
		Log.i("111", "提现列表                           " + request + "+++++");
	}

	// /开始取消
	public void getWithdrawCancel(String withdrawApplyId) {

		// Uses the same envelope as the list request, with route withdrawCancel and the id of the
		// application to cancel.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "withdrawCancel");
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("withdrawApplyId", withdrawApplyId);

			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			object.put("common", smallObj1);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String newURL = url + object.toString();

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");

					if ("0".equals(code)) {
						showToast("取消" + msg);
						// The list is emptied before reloading so the reloaded rows are not added
						// after the old ones. The reload starts from page 1.
						page = 1;
						withdrawDetail.clear();
						withdrawDetailAdapter
								.setWithdrawDetail(withdrawDetail);
						withdrawDetailAdapter.notifyDataSetChanged();
						getWithdrawItme(page);
					} else {
						// A failed cancel only shows the server message; the list is not reloaded.
						showToast("取消" + msg);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		};
				

		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET, newURL,
				null, listener, errorListener);
		requestQueue.add(request);
		Log.i("111", "取消提现                " + request + "+++++");

	}

	// ///结束取消
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// msg.arg1 is an index into withdrawDetail. It is read before the switch, so every
			// message needs a valid index, whatever its what value. A what of 101 cancels that
			// row's application.
			WithdrawDetail withdraw = withdrawDetail.get(msg.arg1);
			switch (msg.what) {
			case 101:
				String withdrawApplyId = withdraw.getWithdrawApplyId();
				getWithdrawCancel(withdrawApplyId);
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onRefresh() {
		// The reload runs after a 3000 ms delay on the main thread.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				page = 1;
				withdrawDetail.remove(withdrawDetail);
				withdrawDetail.clear();
				withdrawDetailAdapter.setWithdrawDetail(withdrawDetail);
				withdrawDetailAdapter.notifyDataSetChanged();
				getWithdrawItme(page);
				// The dialog opens after the request is queued. Volley delivers the response on
				// the main thread, so it cannot close the dialog before this line runs.
				dialog.showDialog("正在加载");
				// The pull indicators stop right away, without waiting for the response.
				onLoad();
			}
		}, 3000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				// The page advances before the request. For example, after page 1 is loaded, this
				// asks for page 2.
				page++;
				getWithdrawItme(page);
				dialog.showDialog("正在加载");
				// This notifies the adapter before the new rows arrive; the response listener
				// notifies again after appending them.
				withdrawDetailAdapter.setWithdrawDetail(withdrawDetail);
				withdrawDetailAdapter.notifyDataSetChanged();
				onLoad();
			}
		}, 3000);
	}

	/**
	 * Ends both the pull-down refresh and the load-more footer and sets the refresh time label.
	 */
	private void onLoad() {
		list.stopRefresh();
		list.stopLoadMore();
		list.setRefreshTime("刚刚");
	}

}
