/*
 * Shows the user's wallet balances and a paged list of wallet transactions fetched from the
 * server. getAccountItem sends the walletDetail route for one page of 10 rows. Its response fills
 * the total, usable and frozen balance views and appends the parsed transactions to the
 * transactionsDetail list shown by the adapter. page holds the last page requested: onResume and
 * pull-to-refresh set it back to 1 and clear the list, load-more increments it, and a failed
 * request steps it back.
 */
package com.calvebex.artexhibition.userFragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.TransactionsDetail;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.userAdapter.TransactionsDetailAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.XListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentWalletTransactions extends BaseFragment implements XListView.IXListViewListener {

	private View roomView;
	private XListView account_list ;
	private Loading dialog;
	private TransactionsDetailAdapter transactionsDetailAdapter;
	//载入更多
	private Handler mHandler;
	private int page=1;
	/**
	 * List shared with the adapter: responses append to it and resets clear it in place.
	 */
	private List<TransactionsDetail> transactionsDetail=new ArrayList<TransactionsDetail>();
	private List<TransactionsDetail> temp;
	private TextView balance,on_balance,off_balance;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		roomView = inflater.inflate(R.layout.fragment_wallet_transactions, null);
		initView();;
		dialog=new Loading(getActivity());
		// Closed by the callbacks of the first-page fetch that onResume starts.
		dialog.showDialog("正在加载");
		return roomView;
	}

	private void initView() {
		account_list=(XListView) roomView.findViewById(R.id.list);
		// Enables the load-more footer so that onLoadMore can be triggered.
		account_list.setPullLoadEnable(true);
		balance=(TextView)roomView.findViewById(R.id.balance);
		on_balance=(TextView)roomView.findViewById(R.id.on_balance);
		off_balance=(TextView)roomView.findViewById(R.id.off_balance);
		
		transactionsDetailAdapter=new TransactionsDetailAdapter(getActivity());
		transactionsDetailAdapter.setAccountDetail(transactionsDetail);
		
		transactionsDetail.clear();
		account_list.setAdapter(transactionsDetailAdapter);
		account_list.setXListViewListener(this);
		mHandler = new Handler();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts from an empty list and fetches the first page again.
		page=1;
		transactionsDetail.remove(transactionsDetail);
		transactionsDetail.clear();
		transactionsDetailAdapter.setAccountDetail(transactionsDetail);
		transactionsDetailAdapter.notifyDataSetChanged();
		// Always starts again from page 1, so returning to this screen refreshes the balances too.
		getAccountItem(page);
		MobclickAgent.onPageStart("MainScreen");
	}

	public void getAccountItem(int pages){
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject reSmallObj = new JSONObject();	//存放data
			object.put("route", "walletDetail");
			reSmallObj.put("userId", AppInfo.userid);
			reSmallObj.put("page", pages);
			// Ten rows per page; page 3 asks for the third block of 10.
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
		// The JSON text follows "cmd=" in a GET URL with no URL encoding.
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
					// A non-"0" code shows the message and closes the dialog, and parsing still
					// continues below.
					if ("0".equals(code)) {
						Log.i("123", "");
					}else {
						showToast(msg);
						dialog.closeDialog();
					}
                    //取得各value
                    JSONObject data=response.getJSONObject("result");
                    // get(...).toString() turns any JSON value, number or string, into the text
                    // shown. A missing key throws JSONException, which skips the list update.
                    String balanceStr = data.get("balance").toString();
                    String canUseBalanceStr = data.get("canUseBalance").toString();
                    String frozenBalanceStr = data.get("frozenBalance").toString();
                    balance.setText(balanceStr);
                    // canUseBalance fills on_balance and frozenBalance fills off_balance.
                    on_balance.setText(canUseBalanceStr);
                    off_balance.setText(frozenBalanceStr);
					//取到的列表数据
					String listStr=data.getJSONArray("list").toString();
					
					Gson gson2=new Gson();
                    Type listType = new TypeToken<List<TransactionsDetail>>() {}.getType();
					 temp=gson2.fromJson(listStr, listType);
					// Appending lets pages from load-more build up below the earlier rows.
					for(TransactionsDetail accountDetail:temp){
						transactionsDetail.add(accountDetail);
					}
					transactionsDetailAdapter.setAccountDetail(transactionsDetail);
					transactionsDetailAdapter.notifyDataSetChanged();
					// The dialog closes here only if parsing produced a list.
					if(temp!=null){
						dialog.closeDialog();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				//如果加载更多网络错误返回上一页
				if(page!=1){
					// Example: a failed load-more of page 4 sets page back to 3, so the next
					// attempt asks for page 4 again.
					page--;
				}
				showToast("网络连接失败,请重试");
				dialog.closeDialog();

			}
		});
		requestQueue.add(request);
	}
	
	//结束刷新和加载更多
	private void onLoad() {
		// Runs right after the request is queued, so the pull indicators stop before data arrives.
		account_list.stopRefresh();
		account_list.stopLoadMore();
		account_list.setRefreshTime("刚刚");
	}
	
	@Override
	public void onRefresh() {
		// Refresh waits 3000 ms before clearing the list and fetching page 1.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				page=1;
				transactionsDetail.remove(transactionsDetail);
				transactionsDetail.clear();
				transactionsDetailAdapter.setAccountDetail(transactionsDetail);
				transactionsDetailAdapter.notifyDataSetChanged();
				getAccountItem(page);
				dialog.showDialog("正在加载");
				onLoad();
			}
		}, 3000);
		
	}

	@Override
	public void onLoadMore() {
		// Load-more waits 2000 ms, shorter than refresh. page is incremented before the fetch and
		// stepped back on error.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				page=page+1;
				getAccountItem(page);
				dialog.showDialog("正在加载");
				transactionsDetailAdapter.setAccountDetail(transactionsDetail);
				transactionsDetailAdapter.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);
		
	}

}
