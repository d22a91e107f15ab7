/*
 * Shows the exhibits of one exhibition in a grid, loaded page by page from the getExhibitList
 * route with rows "10". exhibitionId and type come from the launching intent and go with every
 * page request; each response's list is appended to allBrowse, so pages build up in the grid.
 * Pulling down resets page to 1 and empties the grid before fetching again, and pulling up moves
 * to the next page, both after a 3000 ms delay. A failed request steps page back one, unless it is
 * 1, so the next pull-up asks for the same page again.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.calvebex.artexhibition.bean.AllBrowse;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.ExhibitionAllBrowseAdapter;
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

public class ActivityExhibitionAllBrowse extends BaseActivity
implements PullToRefreshView.OnHeaderRefreshListener,
PullToRefreshView.OnFooterRefreshListener{
	
	private GridView all_browse_gridView;
	private ExhibitionAllBrowseAdapter exhibitionAllBrowseAdapter;
	
	private List<AllBrowse> allBrowse = new ArrayList<AllBrowse>();
	
	private PullToRefreshView mPullToRefreshView;
	/**
	 * Each instance of this screen has its own page number, starting at 1.
	 */
	private int page = 1;
	
	private ImageView close;
	
	/**
	 * exhibitionId and type are read from the intent once, sent with each page, and passed on to
	 * the item screen on a tap.
	 */
	private String exhibitionId;
	private String type;
	
	/**
	 * Created in onCreate just after the first request is queued; response and error callbacks
	 * close it.
	 */
	private Loading dialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibition_all_browse_head);
		initView();
		
		Intent intent = getIntent();
		exhibitionId = intent.getStringExtra("exhibitionId");
		type = intent.getStringExtra("type");
		// The request is queued before dialog exists; Volley delivers responses on the main thread
		// after onCreate returns, so dialog is set by the time a callback closes it.
		getItemContext(page, exhibitionId, type);
		dialog = new Loading(this);
		dialog.showDialog("正在加载");
	}

	private void initView() {
		close = (ImageView)findViewById(R.id.close);
		all_browse_gridView = (GridView)findViewById(R.id.all_browse_gridView);
		mPullToRefreshView = (PullToRefreshView)findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		
		exhibitionAllBrowseAdapter = new ExhibitionAllBrowseAdapter(this);
		exhibitionAllBrowseAdapter.setAllBrowse(allBrowse);
		all_browse_gridView.setAdapter(exhibitionAllBrowseAdapter);
		
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				ClearMessage.cleanInternalCache(ActivityExhibitionAllBrowse.this);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); 
	}
	
	public void getItemContext(int pages,final String exhibitionId,final String type){
		
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "getExhibitList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("exhibitionId", exhibitionId);
			smallObj.put("type", type);
			// rows goes as the string "10" while page goes as a number.
			smallObj.put("rows", "10");
			smallObj.put("page", pages);
			object.put("data", smallObj);
			JSONObject smallObj1 =new JSONObject();
	           smallObj1.put("channel", AppInfo.channel);
	           smallObj1.put("deviceToken", AppInfo.phone);
	           smallObj1.put("interVersion", "2");
	           smallObj1.put("os", AppInfo.os);
	           smallObj1.put("plat", "android");
	           smallObj1.put("version", AppInfo.appVersion);
	           smallObj1.put("language", AppInfo.language);
	           object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + object.toString();
		// POST with a null body: every parameter travels in the URL's cmd value, as in the other
		// requests.
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL, null, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("Auction++", "Auction返回的消息 : "+ response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Code "0" is silent; any other code shows msg and closes the dialog,
							// yet the list parsing below still runs.
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast(msg);
								dialog.closeDialog();
							}
							
							JSONObject result = response.getJSONObject("result");
				            
				            String list = result.getJSONArray("list").toString();
				            Gson gson = new Gson();
				            Type type = new TypeToken<List<AllBrowse>>() {}.getType();
				            List<AllBrowse> temp = gson.fromJson(list, type);
				            // Appending builds pages up: after pages 1 and 2 of 10 items each the
				            // grid holds 20, and tapping position 15 reads allBrowse item 15.
				            for (AllBrowse item : temp) {
				                allBrowse.add(item);
				            }
				            exhibitionAllBrowseAdapter.setAllBrowse(allBrowse);
				            exhibitionAllBrowseAdapter.notifyDataSetChanged();
				            
				            
				            all_browse_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int arg2, long arg3) {
									Intent intent = new Intent(ActivityExhibitionAllBrowse.this,ActivityExhibitionAllBrowseItem.class);
									intent.putExtra("exhibitionId", ActivityExhibitionAllBrowse.this.exhibitionId);
									intent.putExtra("exhibitId", allBrowse.get(arg2).getExhibitId());
									intent.putExtra("type", ActivityExhibitionAllBrowse.this.type);
									startActivity(intent);
								}
							});
				            dialog.closeDialog();
				            
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
					}
				}, new Response.ErrorListener(){
			 @Override
			 public void onErrorResponse(VolleyError error) {
				 // Rollback example: a pull-up moved page from 2 to 3 and the request failed, so
				 // page returns to 2 and the next pull-up asks for 3 again.
				 if (page != 1) {
					page = page - 1;
				}
				 showToast("网络连接失败,请重试");
				 dialog.closeDialog();
			 }
			}
		 );
		requestQueue.add(request);
		Log.i("111", "通览列表                  " + request);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// After the delay the page is bumped and requested; onFooterRefreshComplete is called
		// right after queueing, not when the response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page++;
				getItemContext(page, exhibitionId, type);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Page 1 and an empty grid let the next response refill the list from the start
				// instead of appending to old rows.
				page = 1;
				allBrowse.remove(allBrowse);
				allBrowse.clear();
				exhibitionAllBrowseAdapter.setAllBrowse(allBrowse);
				exhibitionAllBrowseAdapter.notifyDataSetChanged();
				
				getItemContext(page, exhibitionId, type);
				dialog.showDialog("正在加载");
				
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and cleans the cache, then passes the key to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(ActivityExhibitionAllBrowse.this);
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
