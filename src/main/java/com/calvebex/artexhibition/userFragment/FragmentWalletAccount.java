/*
 * Shows the signed-in user's wallet accounts as a paged list from the server, with a button that
 * opens the add-account screen and deletion per row. getAccountItem requests one page of 10 rows
 * and appends the parsed items to the shared accountDetails list that the adapter displays, while
 * page holds the last page requested. onResume, pull-to-refresh and a successful delete each set
 * page back to 1, empty the list and fetch again; load-more increments page and appends. Deletion
 * starts from a Handler message carrying a row position, which leads to getDeleteWalletAccount.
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
import android.widget.Toast;

import com.calvebex.artexhibition.bean.AccountDetails;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.user.ActivityAddAccount;
import com.calvebex.artexhibition.userAdapter.AccountDetailsAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.XListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentWalletAccount extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {

	private View roomView;
	private Loading dialog;
	private AccountDetailsAdapter accountDetailsAdapter;
	//载入更多
	private int page=1;
	private XListView list ;
	private Handler mHandler;
	/**
	 * List shared with the adapter: fetches append to it and resets clear it in place, so the same
	 * list object is always the one handed to the adapter.
	 */
	private List<AccountDetails> accountDetails=new ArrayList<AccountDetails>();
	/**
	 * Items parsed from the latest response only; they are copied one by one into accountDetails.
	 */
	private List<AccountDetails> temp;
	private Button add_account;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		roomView = inflater.inflate(R.layout.fragment_wallet_account, null);
		initView();;
		// The dialog opened here is closed by the response or error callback of the first-page
		// fetch that onResume starts.
		dialog=new Loading(getActivity());
		dialog.showDialog("正在加载");
		return roomView;
	}

	private void initView() {
		list=(XListView) roomView.findViewById(R.id.list);
		// Enables the load-more footer so that onLoadMore can be triggered.
		list.setPullLoadEnable(true);
		add_account=(Button) roomView.findViewById(R.id.add_account);
		add_account.setOnClickListener(this);

		// The adapter is given the delete handler below so it can post messages carrying a row
		// position.
		accountDetailsAdapter=new AccountDetailsAdapter(getActivity(), handler);
		accountDetailsAdapter.setAccountDetails(accountDetails);

		accountDetails.clear();	
		list.setAdapter(accountDetailsAdapter);
		list.setXListViewListener(this);
		// Plain Handler used only to delay the refresh and load-more runnables.
		mHandler = new Handler();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts from an empty list and fetches the first page again.
		page=1;
		accountDetails.remove(accountDetails);
		accountDetails.clear();
		accountDetailsAdapter.setAccountDetails(accountDetails);
		accountDetailsAdapter.notifyDataSetChanged();
		getAccountItem(page);
		// Records a page start with the Umeng analytics agent.
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_account:
			Intent intent = new Intent(getActivity(), ActivityAddAccount.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	private Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String id=null;
			int position=msg.arg1;
			// The row is looked up before the switch, so arg1 must be a valid index into
			// accountDetails for every message, whatever its what value.
			AccountDetails accountDetail=accountDetails.get(position);
			switch (msg.what) {

			case 103:
				showToast("删除");
				id=accountDetail.getWalletAccountId();
				getDeleteWalletAccount(id);
				// The WeChat platform from ShareSDK is logged out as soon as the delete request is
				// queued, without waiting for the server's reply.
				Platform wechat = ShareSDK.getPlatform(getActivity(), Wechat.NAME);
				if (wechat.isValid()) {
					wechat.removeAccount();
				} 
				break;

			}

		};
	};

	public void getAccountItem(int pages){
		// The request is a GET whose whole JSON body follows "cmd=", e.g.
		// ...Artsky/wh?cmd={"route":"walletAccountList","data":{"userId":...,"page":1,"rows":10},"common":{...}}.
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject reSmallObj = new JSONObject();	//存放data
			object.put("route", "walletAccountList");
			reSmallObj.put("userId", AppInfo.userid);
			reSmallObj.put("page", pages);
			// Fixed page size: page 2 asks for the second block of 10 rows.
			reSmallObj.put("rows", 10);
			object.put("data", reSmallObj );

			JSONObject commonsmallObj = new JSONObject();
			commonsmallObj.put("interVersion", "2");
			commonsmallObj.put("version", AppInfo.appVersion);
			commonsmallObj.put("os", AppInfo.os);
			commonsmallObj.put("channel", AppInfo.channel);
			commonsmallObj.put("deviceToken", AppInfo.phone);
			commonsmallObj.put("plat", "android");
			commonsmallObj.put("language", AppInfo.language);
			object.put("common", commonsmallObj);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The JSON text is appended to the URL as is, with no URL encoding.
		url=url+object.toString();
		Log.i("111", "++++++"+url+"+++++");

		JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : "+response.toString());
				try {
					String code=response.getString("code");
					String msg=response.getString("msg");
					// Code "0" means success. Any other code shows the server message and closes
					// the dialog, but the result is still read below.
					if ("0".equals(code)) {
						Log.i("123", "");
					}else {
						showToast(msg);
						dialog.closeDialog();
					}

					//取到的列表数据
					JSONObject data = response.getJSONObject("result");
					// A missing "result" object or "list" array throws JSONException. The catch
					// below handles it, and the list stays unchanged.
					String listStr=data.getJSONArray("list").toString();
					
					Gson gson2=new Gson();
                    Type listType = new TypeToken<List<AccountDetails>>() {}.getType();
					 temp=gson2.fromJson(listStr, listType);
					// Items are appended, so pages fetched by load-more build up after the earlier
					// ones.
					for(AccountDetails accountDetail:temp){
						accountDetails.add(accountDetail);
					}
					accountDetailsAdapter.setAccountDetails(accountDetails);
					accountDetailsAdapter.notifyDataSetChanged();
					dialog.closeDialog();
					
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				//如果加载更多网络错误返回上一页
				if(page!=1){
					// Example: load-more raised page from 2 to 3; on failure it drops back to 2,
					// so the next load-more asks for page 3 again. Page 1 is never decremented.
					page--;
				}
				Toast.makeText(getActivity(), "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
				dialog.closeDialog();

			}
		});
		requestQueue.add(request);
	}

	/**
	 * Deletes one wallet account. On success the list is emptied and the first page is fetched
	 * again.
	 */
	public void getDeleteWalletAccount(String walletAccountId){
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject reSmallObj = new JSONObject();	//存放data
			object.put("route", "deleteWalletAccount");
			reSmallObj.put("userId", AppInfo.userid);
			reSmallObj.put("walletAccountId", walletAccountId);
			object.put("data", reSmallObj );

			JSONObject commonsmallObj = new JSONObject();
			commonsmallObj.put("interVersion", "2");
			commonsmallObj.put("version", AppInfo.appVersion);
			commonsmallObj.put("os", AppInfo.os);
			commonsmallObj.put("channel", AppInfo.channel);
			commonsmallObj.put("deviceToken", AppInfo.phone);
			commonsmallObj.put("plat", "android");
			commonsmallObj.put("language", AppInfo.language);
			object.put("common", commonsmallObj);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		url=url+object.toString();
		Log.i("111", "++++++"+url+"+++++");

		JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : "+response.toString());
				try {
					String code=response.getString("code");
					String msg=response.getString("msg");
					if ("0".equals(code)) {
						// Both outcomes prefix the server message with the word for delete. Only
						// code "0" resets and refetches.
						showToast("删除"+msg);
						page=1;
						accountDetails.clear();
						accountDetailsAdapter.setAccountDetails(accountDetails);
						accountDetailsAdapter.notifyDataSetChanged();
						getAccountItem(page);
					}else {
						showToast("删除"+msg);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		},errorListener);
		requestQueue.add(request);
	}
	//结束刷新和加载更多
	private void onLoad() {
		// Called right after a request is queued, so the pull indicators stop before the response
		// arrives; the Loading dialog covers the wait.
		list.stopRefresh();
		list.stopLoadMore();
		list.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// The reset and fetch run on the main thread 3000 ms after the pull.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				page=1;
				accountDetails.remove(accountDetails);
				accountDetails.clear();
				accountDetailsAdapter.setAccountDetails(accountDetails);
				accountDetailsAdapter.notifyDataSetChanged();
				getAccountItem(page);
				dialog.showDialog("正在加载");
				onLoad();
			}
		}, 3000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Page is advanced before the request; the error callback undoes it if the fetch
				// fails.
				page=page+1;
				getAccountItem(page);
				dialog.showDialog("正在加载");
				// This runs before the response arrives, so it only redraws the current rows. New
				// rows appear when onResponse notifies the adapter.
				accountDetailsAdapter.setAccountDetails(accountDetails);
				accountDetailsAdapter.notifyDataSetChanged();
				onLoad();
			}
		}, 3000);

	}

}
