/*
 * Displays the user's wallet accounts and lets one be picked. onCreate attaches AccountAdapter to
 * the accountDetails list and then calls getAccountItem. That method sends a Volley GET with its
 * JSON request appended to the url, and the reply refills the list and refreshes the adapter. A
 * tap copies the chosen row's id and account into static AppInfo fields and finishes the activity,
 * so the choice survives this screen.
 */
package com.calvebex.artexhibition.user;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.AccountDetails;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择提现账户: lists the user's wallet accounts. Tapping one stores it in AppInfo.walletAccountId
 * and AppInfo.accountName, which the withdraw screen reads on resume, and closes this screen.
 */
public class AccountList extends BaseActivity implements View.OnClickListener {

	private ImageView close;
	private ListView list;
	/**
	 * The adapter reads this list directly. The list is only cleared and refilled, never
	 * reassigned, so the adapter always sees the same object.
	 */
	private List<AccountDetails> accountDetails = new ArrayList<AccountDetails>();
	private AccountAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_list);
		close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(this);
		list = (ListView) findViewById(R.id.list);
		adapter = new AccountAdapter();
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes accountDetails directly; this holds because no header views are
				// added to the list.
				AccountDetails accountDetail = accountDetails.get(position);
				AppInfo.walletAccountId = accountDetail.getWalletAccountId();
				AppInfo.accountName = accountDetail.getAccount();
				finish();
			}
		});
		// Runs after the adapter is attached, so the list shows empty until the reply arrives.
		getAccountItem();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Fetches the user's wallet accounts with the walletAccountList route (first 100 rows).
	 */
	public void getAccountItem() {
		// The whole request travels in the query string: the JSON built below is appended as plain
		// text after cmd=.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject reSmallObj = new JSONObject();
			object.put("route", "walletAccountList");
			reSmallObj.put("userId", AppInfo.userid);
			reSmallObj.put("page", 1);
			reSmallObj.put("rows", 100);
			object.put("data", reSmallObj);

			JSONObject commonsmallObj = new JSONObject();
			// The common block describes the client: interface version 2, app version, os,
			// channel, platform and language. Its deviceToken is filled from AppInfo.phone.
			commonsmallObj.put("interVersion", "2");
			commonsmallObj.put("version", AppInfo.appVersion);
			commonsmallObj.put("os", AppInfo.os);
			commonsmallObj.put("channel", AppInfo.channel);
			commonsmallObj.put("deviceToken", AppInfo.phone);
			commonsmallObj.put("plat", "android");
			commonsmallObj.put("language", AppInfo.language);
			object.put("common", commonsmallObj);
		} catch (JSONException e1) {
			// Only the stack trace is printed here, and the request is still sent with whatever
			// fields were set before the failure.
			e1.printStackTrace();
		}
		url = url + object.toString();
		Log.i("111", "++++++" + url + "+++++");

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					// Any code other than "0" shows the server's msg and leaves the current rows
					// unchanged.
					if (!"0".equals(code)) {
						showToast(response.getString("msg"));
						return;
					}
					// result.list is turned back into text so Gson can map it. The TypeToken keeps
					// the AccountDetails element type that generic erasure would otherwise drop.
					String listStr = response.getJSONObject("result").getJSONArray("list").toString();
					Type listType = new TypeToken<List<AccountDetails>>() {}.getType();
					List<AccountDetails> temp = new Gson().fromJson(listStr, listType);
					// Clearing before addAll replaces the old rows, so calling this again does not
					// duplicate accounts.
					accountDetails.clear();
					accountDetails.addAll(temp);
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					// If code, result or list is missing, only a stack trace is printed and the
					// list keeps its previous rows.
					e.printStackTrace();
				}
			}
		}, errorListener);
		// The request runs asynchronously, and Volley delivers onResponse on the main thread,
		// where the adapter may be touched.
		requestQueue.add(request);
	}

	/**
	 * One row per account: the WeChat or Alipay logo and the account.
	 */
	private class AccountAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return accountDetails.size();
		}

		@Override
		public Object getItem(int position) {
			return accountDetails.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only a null convertView is inflated; parent supplies layout params without attaching
			// the row.
			if (convertView == null) {
				convertView = LayoutInflater.from(AccountList.this).inflate(R.layout.account_list_item, parent, false);
			}
			ImageView logo = (ImageView) convertView.findViewById(R.id.account_list_logo);
			TextView account = (TextView) convertView.findViewById(R.id.account_list_account);
			AccountDetails detail = accountDetails.get(position);
			// 1是微信，2是支付宝
			if ("1".equals(detail.getAccountType())) {
				// A type other than "1" or "2" sets no background, so a recycled row keeps
				// whatever logo it showed before.
				logo.setBackgroundResource(R.drawable.wxpay);
			} else if ("2".equals(detail.getAccountType())) {
				logo.setBackgroundResource(R.drawable.alipay);
			}
			account.setText(detail.getAccount());
			return convertView;
		}
	}
}
