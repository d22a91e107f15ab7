/*
 * Shows a paged list of exhibition institutions fetched from the server, and opens a detail screen
 * for a tapped entry. onCreate builds the views, asks for page 1 and shows a loading dialog. Each
 * response appends its items to exhibitionInstitutions, which the adapter renders. Pulling down
 * resets page to 1, empties the list and reloads; pulling up increments page and fetches the next
 * one. A failed fetch steps page back, so the same page is asked for again, and both pull actions
 * wait 3000 ms before they run.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.ExhibitionInstitutions;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.userAdapter.UserExhibitionInstitutions;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.calvebex.artexhibition.view.Loading;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展览机构
 *
 */
public class MoreInstitutions extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private ImageView close;
	private ListView list;
	private PullToRefreshView  mPullToRefreshView;
	/**
	 * Page number last requested, starting at 1; the footer and header handlers change it before
	 * each fetch, and the error handler rolls it back.
	 */
	private int page=1;
	private UserExhibitionInstitutions userExhibitionInstitutions;
	/**
	 * Holds every item loaded so far across pages; the adapter is handed it again after each
	 * change, and item clicks index into it by position.
	 */
	private List<ExhibitionInstitutions> exhibitionInstitutions=new ArrayList<ExhibitionInstitutions>();
	private Loading dialog;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exhibition_institutions);
		initView();
		getItemContext(page, "10");
		dialog=new Loading(MoreInstitutions.this);
		dialog.showDialog("正在加载");
	}

	private void initView() {
		close=(ImageView)findViewById(R.id.close);
		list=(ListView)findViewById(R.id.list);
		
		userExhibitionInstitutions=new UserExhibitionInstitutions(this);
		// Starts from an empty list, so the adapter renders nothing until the first page arrives.
		exhibitionInstitutions.clear();
		userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
		list.setAdapter(userExhibitionInstitutions);
		
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		
		list.setFocusable(false);
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				ClearMessage.cleanInternalCache(MoreInstitutions.this);
			}
		});
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onPageStart("MainScreen");
	}
	
	/**
	 * 展览机构
	 */
	public void getItemContext(int pages, String type) {
		// The whole request is a JSON object appended as text to the URL after cmd=. It carries
		// route infoResourceList, a data block (page, 20 rows, type "11", user id) and a common
		// block describing the app and device.
		String url=AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		 JSONObject object = new JSONObject();
			try {
				object.put("route", "infoResourceList");
				
				JSONObject smallObj = new JSONObject();
								
				smallObj.put("page", pages);
				smallObj.put("rows", 20);
				smallObj.put("type", "11");
				smallObj.put("userId", AppInfo.userid);
				
				object.put("data", smallObj);
				
				JSONObject smallObj1 = new JSONObject();
				smallObj1.put("channel",AppInfo.channel);
				smallObj1.put("deviceToken", AppInfo.phone);
				smallObj1.put("interVersion", "2");
				smallObj1.put("os", AppInfo.os);
				smallObj1.put("plat", "android");
				smallObj1.put("version", AppInfo.appVersion);
				smallObj1.put("language",AppInfo.language);
				object.put("common", smallObj1);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			String newURL = url + object.toString();
		// Sent as a GET with no body; everything the server needs travels in the URL.
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("Auction++", "Auction返回的消息 : " + response.toString());
							
							try {
								String code= response.getString("code");
								String msg = response.getString("msg");
								// A non-zero code only shows the server's msg; parsing still goes
								// on, and it drops into the catch, which closes the dialog, if
								// result or list is absent.
								if ("0".equals(code)) {
									Log.i("123","");
									}else {
										showToast(msg);
									}
								JSONObject object = response.getJSONObject("result");
								String list = object.getJSONArray("list")
										.toString();
								Gson gson = new Gson();
								Type type = new TypeToken<List<ExhibitionInstitutions>>() {}.getType();
								// Gson maps the list array to ExhibitionInstitutions objects,
								// which are appended, so page 2 follows page 1 in the same list.
								final List<ExhibitionInstitutions> temp = gson.fromJson(list, type);
								
								for (ExhibitionInstitutions item:temp) {
									exhibitionInstitutions.add(item);
								}
								userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
								userExhibitionInstitutions.notifyDataSetChanged();
								
								// The loading dialog closes here whether or not the page held
								// any items.
								dialog.closeDialog();
									
								// Set again on every successful response, replacing the previous
								// listener; the tapped position indexes the shared list, whose
								// entry supplies infoResourceId for AuctionHorizontalList.
								MoreInstitutions.this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> arg0, View arg1,	int position, long arg3) {
										Intent intent=new Intent(MoreInstitutions.this,AuctionHorizontalList.class);
										intent.putExtra("infoResourceId", exhibitionInstitutions.get(position).getInfoResourceId());
										startActivity(intent);
									}
								});
								
							} catch (JSONException e) {
								e.printStackTrace();
								dialog.closeDialog();
							}
							
						            }
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// Undoes the increment from onFooterRefresh: if loading page 3 fails,
							// page becomes 2, and the next pull-up asks for 3 again. Page 1 is
							// never lowered.
							if (page!=1) {
								page--;
							}
							Toast.makeText(MoreInstitutions.this, "网络链接异常！",
									Toast.LENGTH_SHORT).show();
							dialog.closeDialog();
						}
					});
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}
	
	
	/**
	 * 上拉加载
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// After a 3000 ms delay the next page is requested; the footer is marked complete right
		// after the request is queued, not when the response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page++;
				getItemContext(page, "10");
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
				// Resets to page 1 and empties both the list and the adapter view before asking
				// for page 1 again, so the refreshed page is not appended to old items.
				page=1;
				exhibitionInstitutions.remove(exhibitionInstitutions);
				exhibitionInstitutions.clear();
				userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
				userExhibitionInstitutions.notifyDataSetChanged();
				getItemContext(page, "10");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and clears the internal cache, then the key event still goes to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK
        	finish();
        	ClearMessage.cleanInternalCache(this);
        }
        return super.onKeyDown(keyCode, event);
    }
	
	
}
