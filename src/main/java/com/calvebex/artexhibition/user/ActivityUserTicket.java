/*
 * Shows the signed-in user's ticket purchases as a paged list with pull-down refresh and pull-up
 * load-more, and opens a web view for the tapped ticket's exhibition. onCreate builds the views
 * and fires the request for page 1, and each response appends its items to the shared userTicket
 * list that the adapter displays. The page field is the shared cursor: a footer pull increments it
 * before requesting, a header pull resets it to 1 and empties the list, and a failed request steps
 * it back. Each request shows the loading dialog, and the response or error listener closes it.
 */
package com.calvebex.artexhibition.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.UserTicket;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityWebView;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.userAdapter.UserTicketAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUserTicket extends BaseActivity  implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener{

	private PullToRefreshView mPullToRefreshView;
	private ImageView close;
	private ListView list;
	private Loading dialog;
	private UserTicketAdapter userTicketAdapter;
	/**
	 * Page number of the latest request, starting at 1.
	 */
	private int page = 1;
	/**
	 * Collects every page received since the last header refresh; the adapter and the item-click
	 * handler both read this same list, so a list position maps directly to an entry here.
	 */
	private List<UserTicket> userTicket = new ArrayList<UserTicket>();
	/**
	 * Holds only the most recently parsed page.
	 */
	private List<UserTicket> temp;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_ticket_head);
		initView();
		// The request is queued before the dialog exists, but Volley delivers responses on the
		// main thread, which is busy until onCreate returns, so dialog is already set when a
		// listener calls closeDialog.
		getUserTicket(page);
		ClearMessage.cleanInternalCache(this);
		dialog=new Loading(this);
		dialog.showDialog("正在加载");
	}
	
	private void initView(){
		close = (ImageView) findViewById(R.id.close);
		list = (ListView) findViewById(R.id.list);
		userTicketAdapter = new UserTicketAdapter(this);
		userTicketAdapter.setUserTicket(userTicket);
		list.setAdapter(userTicketAdapter);
		
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		
		
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				ClearMessage.cleanInternalCache(ActivityUserTicket.this);

			}
		});
		
	}
	
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面("MainScreen"为页面名称，可自定义)
	}
	
	
	/**
	 * 获取用户的购票信息列表
	 */
	public void getUserTicket(int pages){
		// The whole request is serialized to JSON and appended after cmd= with no request body, so
		// all parameters travel in the URL.
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "userTicketList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("page", pages);
			// Page size sent to the server; with page counting from 1, each footer pull asks for
			// the next group of four rows.
			smallObj.put("rows", "4");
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
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		final String newURL=url+object.toString();
		JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(final JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// A non-zero code shows the server message and closes the dialog, yet parsing
					// continues; a reply without result or list then throws JSONException, which
					// is caught and printed.
					if ("0".equals(code)) {
						Log.i("123", msg);
					} else {
						showToast(msg);
						dialog.closeDialog();
					}
					String list = response.getJSONObject("result").getJSONArray("list").toString();
					Gson gson = new Gson();
					Type type = new TypeToken<List<UserTicket>>(){}.getType();
					temp = gson.fromJson(list, type);
					// Appending rather than replacing is what lets load-more pages accumulate; the
					// header refresh empties the list first.
					for(UserTicket item : temp){
						userTicket.add(item);
					}
					userTicketAdapter.setUserTicket(userTicket);
					userTicketAdapter.notifyDataSetChanged();
					dialog.closeDialog();
					// The listener is re-attached on every response; it reads userTicket at tap
					// time, so it always sees the full current list.
					ActivityUserTicket.this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							Intent intent = new Intent(ActivityUserTicket.this, ActivityWebView.class);
							intent.putExtra("exhibitionId", userTicket.get(position).getExhibitionId());
							startActivity(intent);
							}
						});
				 } catch (JSONException e) {
						e.printStackTrace();
					}
				}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Undoes the increment made by onFooterRefresh so the next pull retries the same
				// page; for example, a failed page 3 leaves page at 2, and the next pull asks for
				// 3 again, while page 1 is never lowered below 1.
				if (page != 1) {
					page --;
				}
				Toast.makeText(ActivityUserTicket.this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
				dialog.closeDialog();
			}
		});
		requestQueue.add(request);
		Log.i("111", "我的票务列表                      "+request);
	}
	
	/**
	 * 上拉加载下一页
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// After a 3000 ms delay, advances the page and sends the request; the footer indicator is
		// completed right after queuing, not when the response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page ++;
				getUserTicket(page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}
	
	/**
	 * 下拉刷新
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Resets to page 1 and empties the shared list first, so the adapter shows nothing
				// until the fresh first page is appended.
				page = 1;
				userTicket.remove(userTicket);
				userTicket.clear();
				userTicketAdapter.setUserTicket(userTicket);
				userTicketAdapter.notifyDataSetChanged();
				getUserTicket(page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
		
	}
	
	/**
	 * 返回键：关闭页面并清理缓存
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish only schedules the close, so the cache cleanup still runs before the default back
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
