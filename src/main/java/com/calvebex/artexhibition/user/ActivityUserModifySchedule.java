/*
 * Shows the signed-in user's schedule entries in three sections (today, tomorrow and other days),
 * filled from a paged Volley request and sorted into sections by each entry's dateFlag. The three
 * backing lists are shared by every fetch path: onResume, pull-down refresh and a confirmed delete
 * each empty them and fetch page 1. Pull-up raises page and appends the next page to what is
 * already there. A tap opens a screen chosen by the entry's type (10, 11 or 6), a long press asks
 * before deleting on the server, and adapters can post message 205 through the shared handler to
 * open the edit screen. Several paths also write the static AppInfo.modify and AppInfo.scheduleId
 * before starting another screen.
 */
package com.calvebex.artexhibition.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.ScheduleList;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityAuctionProductList;
import com.calvebex.artexhibition.ActivityDiscoverDetails;
import com.calvebex.artexhibition.ActivityWebView;
import com.calvebex.artexhibition.Adapter.ScheduleListAdapter;
import com.calvebex.artexhibition.Adapter.ScheduleListAdapter2;
import com.calvebex.artexhibition.Adapter.ScheduleListAdapter3;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.ScheduleActivity;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.calvebex.artexhibition.view.PullToRefreshView.OnFooterRefreshListener;
import com.calvebex.artexhibition.view.PullToRefreshView.OnHeaderRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the header and footer callbacks of PullToRefreshView, which initView registers.
 */
public class ActivityUserModifySchedule extends BaseActivity implements
		OnHeaderRefreshListener, OnFooterRefreshListener {
	private ListView today_schedule, tomorrow_schedule, rests_schedule;
	/**
	 * One-based index of the page last requested; the fetch failure listener rolls it back so a
	 * failed pull-up can be retried for the same page.
	 */
	private int page = 1;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * Wraps the third section; it is hidden when that list is empty, because this section has no
	 * empty-text label.
	 */
	private LinearLayout layout4;
	private ImageView close;
	//没有数据的时候提示消息
	private TextView tomorrow_null,today_null;
	/**
	 * Entries with dateFlag "0", shown in the first list view. None of the three list fields is
	 * ever reassigned: every reset clears them in place, and rebuilt adapters are given the same
	 * objects again.
	 */
	private List<ScheduleList> scheduleList = new ArrayList<ScheduleList>();
	/**
	 * Entries with dateFlag "1", shown in the second list view.
	 */
	private List<ScheduleList> scheduleList2 = new ArrayList<ScheduleList>();
	/**
	 * Entries with dateFlag "2", shown inside layout4.
	 */
	private List<ScheduleList> scheduleList3 = new ArrayList<ScheduleList>();
	private ScheduleListAdapter scheduleListAdapter;
	private ScheduleListAdapter2 scheduleListAdapter2;
	private ScheduleListAdapter3 scheduleListAdapter3;
	/**
	 * Loading overlay, opened in onCreate and on each pull refresh and closed by the fetch
	 * callbacks.
	 */
	private Loading dialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_modify_schedule);
		// 初始化UI
		initView();
		//列表点击监听
		getItemClickListener();
		//列表长按监听
		getItemLongClick();
		dialog=new Loading(this);
		dialog.showDialog("正在加载");
	}
	
	
	/**
	 * handler is a field initializer, so it is already set when it is passed to the adapters here.
	 */
	private void initView() {
		//关闭按钮
		close=(ImageView)findViewById(R.id.close);
		tomorrow_null=(TextView) findViewById(R.id.tomorrow_null);
		today_null=(TextView) findViewById(R.id.today_null);
		layout4=(LinearLayout) findViewById(R.id.layout4);
		//刷新加载
		mPullToRefreshView=(PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		//今日行程
		today_schedule = (ListView) findViewById(R.id.today_schedule);
		scheduleListAdapter = new ScheduleListAdapter(this, handler);
		scheduleListAdapter.setScheduleList(scheduleList);
		today_schedule.setAdapter(scheduleListAdapter);
		//明日行程
		tomorrow_schedule = (ListView) findViewById(R.id.tomorrow_schedule);
		scheduleListAdapter2 = new ScheduleListAdapter2(this, handler);
		scheduleListAdapter2.setScheduleList(scheduleList2);
		tomorrow_schedule.setAdapter(scheduleListAdapter2);
		//其他行程
		rests_schedule = (ListView) findViewById(R.id.rests_schedule);
		scheduleListAdapter3= new ScheduleListAdapter3(this, handler);
		scheduleListAdapter3.setScheduleList(scheduleList3);
		rests_schedule.setAdapter(scheduleListAdapter3);
		
		// Closing finishes the activity and then clears the app's internal cache through
		// ClearMessage.
		close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				ClearMessage.cleanInternalCache(ActivityUserModifySchedule.this);
			}
		});
	}
	//点击监听
	private void getItemClickListener() {
		// Each tap handler reads the entry at the clicked position from its own backing list. No
		// header views are added here, so the position is the list index. It then branches on
		// type: "10" opens ActivityWebView, "11" the auction product list and "6" the discover
		// details; any other type does nothing.
		today_schedule.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				String type=scheduleList.get(arg2).getType();
				// Type "10" is the only branch that also writes the entry's scheduleId into
				// AppInfo.
				if("10".equals(type)){
					//展览专题
					Intent intent=new Intent(ActivityUserModifySchedule.this,ActivityWebView.class);
					intent.putExtra("exhibitionId", scheduleList.get(arg2).getResourceId());
					intent.putExtra("type", scheduleList.get(arg2).getType());
					AppInfo.modify="1";
					AppInfo.scheduleId=scheduleList.get(arg2).getScheduleId();
					startActivity(intent);
				}else if("11".equals(type)){
					//拍卖专题
					Intent intent=new Intent(ActivityUserModifySchedule.this,ActivityAuctionProductList.class);
					intent.putExtra("auctionId", scheduleList.get(arg2).getResourceId());
					intent.putExtra("name", scheduleList.get(arg2).getTitle());
					intent.putExtra("infoResourceId", scheduleList.get(arg2).getInfoResourceId());
					startActivity(intent);
				}else if("6".equals(type)){
					//展览信息
					Intent intent=new Intent(ActivityUserModifySchedule.this,ActivityDiscoverDetails.class);
					intent.putExtra("exhibitionId", scheduleList.get(arg2).getResourceId());
					intent.putExtra("type", scheduleList.get(arg2).getType());
					AppInfo.modify="1";
					startActivity(intent);
				}
				
			}
		});
		// Same dispatch as the today list, reading scheduleList2; here the "11" branch also sets
		// AppInfo.modify.
		tomorrow_schedule.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				String type=scheduleList2.get(arg2).getType();
				if("10".equals(type)){
					Intent intent=new Intent(ActivityUserModifySchedule.this,ActivityWebView.class);
					intent.putExtra("exhibitionId", scheduleList2.get(arg2).getResourceId());
					intent.putExtra("type", scheduleList2.get(arg2).getType());
					AppInfo.modify="1";
					AppInfo.scheduleId=scheduleList2.get(arg2).getScheduleId();
					startActivity(intent);
				}else if("11".equals(type)){
					Intent intent=new Intent(ActivityUserModifySchedule.this,ActivityAuctionProductList.class);
					intent.putExtra("auctionId", scheduleList2.get(arg2).getResourceId());
					intent.putExtra("name", scheduleList2.get(arg2).getTitle());
					intent.putExtra("infoResourceId", scheduleList2.get(arg2).getInfoResourceId());
					AppInfo.modify="1";
					startActivity(intent);
				}else if("6".equals(type)){
					//展览信息
					Intent intent=new Intent(ActivityUserModifySchedule.this,ActivityDiscoverDetails.class);
					intent.putExtra("exhibitionId", scheduleList2.get(arg2).getResourceId());
					intent.putExtra("type", scheduleList2.get(arg2).getType());
					AppInfo.modify="1";
					startActivity(intent);
				}
			}
		});
		// Same dispatch again, over scheduleList3.
		rests_schedule.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				String type=scheduleList3.get(arg2).getType();
				if("10".equals(type)){
					Intent intent=new Intent(ActivityUserModifySchedule.this,ActivityWebView.class);
					intent.putExtra("exhibitionId", scheduleList3.get(arg2).getResourceId());
					intent.putExtra("type", scheduleList3.get(arg2).getType());
					AppInfo.modify="1";
					AppInfo.scheduleId=scheduleList3.get(arg2).getScheduleId();
					startActivity(intent);
				}else if("11".equals(type)){
					Intent intent=new Intent(ActivityUserModifySchedule.this,ActivityAuctionProductList.class);
					intent.putExtra("auctionId", scheduleList3.get(arg2).getResourceId());
					intent.putExtra("name", scheduleList3.get(arg2).getTitle());
					intent.putExtra("infoResourceId", scheduleList3.get(arg2).getInfoResourceId());
					AppInfo.modify="1";
					startActivity(intent);
				}else if("6".equals(type)){
					Intent intent=new Intent(ActivityUserModifySchedule.this,ActivityDiscoverDetails.class);
					intent.putExtra("exhibitionId", scheduleList3.get(arg2).getResourceId());
					intent.putExtra("type", scheduleList3.get(arg2).getType());
					AppInfo.modify="1";
					startActivity(intent);
				}
			}
		});
	}

	// 长按监听
	private void getItemLongClick() {
		// Each long press looks up the entry's scheduleId and hands it to delete, returning true
		// so the press is consumed and no tap follows it.
		today_schedule.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				String scheduleId = scheduleList.get(arg2).getScheduleId();
				// delete only shows a confirmation dialog and returns at once. The adapter refresh
				// below therefore runs before the user answers, with the list unchanged; entries
				// go away only after the server confirms and getListDeleteSchedule fetches again.
				delete(scheduleId);
				scheduleListAdapter.setScheduleList(scheduleList);
				scheduleListAdapter.notifyDataSetChanged();
				return true;
			}
		});
		tomorrow_schedule.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				String scheduleId = scheduleList2.get(arg2).getScheduleId();
				delete(scheduleId);
				scheduleListAdapter2.setScheduleList(scheduleList2);
				scheduleListAdapter2.notifyDataSetChanged();
				return true;
			}
		});

		rests_schedule.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				String scheduleId = scheduleList3.get(arg2).getScheduleId();
				delete(scheduleId);
				scheduleListAdapter3.setScheduleList(scheduleList3);
				scheduleListAdapter3.notifyDataSetChanged();
				return true;
			}
		});

	}
	//只要当前界面重新运行就会执行的方法，在此方法中添加一些自定义方法；
	//防止更新日程之后，不调用刷新日程的方法而导致日程无刷新
	@Override
	protected void onResume() {
		super.onResume();
		// The fetch appends to these lists, so they are emptied first. Without this, coming back
		// from an opened screen would show each entry twice.
		scheduleList.clear();
		scheduleListAdapter.setScheduleList(scheduleList);
		scheduleListAdapter.notifyDataSetChanged();
		
		scheduleList2.clear();
		scheduleListAdapter2.setScheduleList(scheduleList2);
		scheduleListAdapter2.notifyDataSetChanged();
		
		scheduleList3.clear();
		scheduleListAdapter3.setScheduleList(scheduleList3);
		scheduleListAdapter3.notifyDataSetChanged();
		// Restarts from the first page, since all three lists were emptied above.
		page=1;
		getListSchedule(page);
		// Reports a page start to the Umeng analytics agent under the name "MainScreen".
		MobclickAgent.onPageStart("MainScreen");
	}
	//获取日程
	private void getListSchedule(int page){
		
		// The whole JSON command (route plus data and common blocks) is appended as text after
		// cmd= in the URL, and the POST body is null. The page parameter shadows the field, so the
		// failure listener below names the field explicitly.
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object=new JSONObject();
		try {
			object.put("route", "scheduleList");
		
			JSONObject smallObj=new JSONObject();
			smallObj.put("userId",AppInfo.userid);
			smallObj.put("page",page);
			// Ten entries per page; page is sent as given, starting at one.
			smallObj.put("rows", 10);
			object.put("data", smallObj);
			
			JSONObject	smallObj1=new JSONObject();	
			smallObj1.put("channel", "1");
			smallObj1.put("deviceToken",AppInfo.phone);
			smallObj1.put("interVersion", 2);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat","android");
			smallObj1.put("version",AppInfo.appVersion);
			smallObj1.put("language",AppInfo.language);
			object.put("common", smallObj1);
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL=url+object.toString();
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,newURL, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							// getString throws when code or msg is absent, which skips all list
							// handling below.
							String code = response.getString("code");
							String msg=response.getString("msg");

							// Both branches show msg; only a non-zero code closes the overlay
							// here. Parsing continues either way, so a failure code that still
							// carries a result fills the lists.
							if ("0".equals(code)) {
								ActivityUserModifySchedule.this.showToast("个人行程获取" +msg);
							} else {
								ActivityUserModifySchedule.this.showToast("个人行程获取" +msg);
								dialog.closeDialog();
							}

							// A missing result or list throws JSONException, which the catch below
							// takes, and the lists stay as they were.
							JSONObject data = response.getJSONObject("result");
							String list = data.getJSONArray("list").toString();
							
							// Fresh adapters are bound to the same three backing lists before
							// parsing, replacing the ones made in initView and by earlier calls.
							scheduleListAdapter = new ScheduleListAdapter(ActivityUserModifySchedule.this, handler);
							scheduleListAdapter.setScheduleList(scheduleList);
							today_schedule.setAdapter(scheduleListAdapter);
							
							scheduleListAdapter2 = new ScheduleListAdapter2(ActivityUserModifySchedule.this, handler);
							scheduleListAdapter2.setScheduleList(scheduleList2);
							tomorrow_schedule.setAdapter(scheduleListAdapter2);
							
							scheduleListAdapter3 = new ScheduleListAdapter3(ActivityUserModifySchedule.this, handler);
							scheduleListAdapter3.setScheduleList(scheduleList3);
							rests_schedule .setAdapter(scheduleListAdapter3);
							
							Gson gson = new Gson();
							Type type = new TypeToken<List<ScheduleList>>() {}.getType();
				
							//判断获取的数据的长度是否大于0，如果大于0就让动画消失
							if(data.length()>0){
								dialog.closeDialog();
							}
							// Parsed entries are appended, not assigned. After onResume or a
							// refresh the lists start empty, but on pull-up, page 2 adds to page
							// 1's entries. dateFlag "0" goes to today, "1" to tomorrow and "2" to
							// other days; any other flag, including null, is dropped.
							List<ScheduleList> temp = gson.fromJson(list, type);
							for (ScheduleList item : temp) {
								if ("0".equals(item.getDateFlag())) {
									scheduleList.add(item);
								}else if ("1".equals(item.getDateFlag())) {
									scheduleList2.add(item);
								}else if ("2".equals(item.getDateFlag())) {
									scheduleList3.add(item);
								}
							}
									
							// Each section shows its list when it has entries and its empty-text
							// label otherwise. The third section hides layout4 instead. Any
							// non-empty section also closes the overlay.
							if(scheduleList.size()>0){
								today_schedule.setVisibility(View.VISIBLE);
								today_null.setVisibility(View.GONE);
								scheduleListAdapter.setScheduleList(scheduleList);
								scheduleListAdapter.notifyDataSetChanged();
								dialog.closeDialog();
							}else{
								today_schedule.setVisibility(View.GONE);
								today_null.setVisibility(View.VISIBLE);
							}
							
							if(scheduleList2.size()>0){
									tomorrow_schedule.setVisibility(View.VISIBLE);
									tomorrow_null.setVisibility(View.GONE);
									scheduleListAdapter2.setScheduleList(scheduleList2);
									scheduleListAdapter2.notifyDataSetChanged();
									dialog.closeDialog();
							}else{
								tomorrow_schedule.setVisibility(View.GONE);
								tomorrow_null.setVisibility(View.VISIBLE);
							}
							
							if(scheduleList3.size()>0){
								layout4.setVisibility(View.VISIBLE);
								scheduleListAdapter3.setScheduleList(scheduleList3);
								scheduleListAdapter3.notifyDataSetChanged();
								dialog.closeDialog();
							}else{
								layout4.setVisibility(View.GONE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Undoes the increment made by onFooterRefresh: if fetching page 3 fails,
						// page returns to 2 and the next pull-up asks for page 3 again. A failure
						// on page 1 leaves it at 1.
						if (ActivityUserModifySchedule.this.page!=1){
							ActivityUserModifySchedule.this.page=ActivityUserModifySchedule.this.page-1;
						}
						ActivityUserModifySchedule.this.showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});
		// The request runs asynchronously; both listeners fire after this method has returned.
		requestQueue.add(jsonRequest);
		Log.i("111", "++++++" + jsonRequest + "+++++");
	}
	
	//长按删除弹出对话框
	public void delete(final String scheduleId) {

		// Only the positive button sends the delete request; the neutral button's empty handler
		// just lets the dialog dismiss.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("是否删除该条目");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				getListDeleteSchedule(scheduleId);
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		builder.create().show();
	}

	/**
	 * Sends a deleteSchedule command in the same URL-embedded form as getListSchedule, with a
	 * smaller common block whose channel comes from AppInfo instead of a fixed value.
	 */
	private void getListDeleteSchedule(String scheduleId){
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object=new JSONObject();
		try {
			object.put("route", "deleteSchedule");
		
			JSONObject smallObj=new JSONObject();
			smallObj.put("scheduleId",scheduleId);
			object.put("data", smallObj);

			JSONObject	smallObj1=new JSONObject();	
			smallObj1.put("version",AppInfo.appVersion);
			smallObj1.put("os",AppInfo.os);
			smallObj1.put("channel",AppInfo.channel);
			smallObj1.put("deviceToken",AppInfo.phone);
			smallObj1.put("plat","android");
			object.put("common", smallObj1);
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL=url+object.toString();
		// Failures go to errorListener, not to the page-restoring listener written in
		// getListSchedule.
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,newURL, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg=response.getString("msg");


							// A non-zero code only shows the server's msg, and the lists stay as
							// they are.
							if ("0".equals(code)) {
								ActivityUserModifySchedule.this.showToast("删除" +msg);
								// On success, all three lists are emptied and the first page is
								// fetched again. The removed item disappears because the server no
								// longer returns it, not because it is removed locally.
								scheduleList.clear();
								scheduleListAdapter.setScheduleList(scheduleList);
								scheduleListAdapter.notifyDataSetChanged();
								
								scheduleList2.clear();
								scheduleListAdapter2.setScheduleList(scheduleList2);
								scheduleListAdapter2.notifyDataSetChanged();
								
								scheduleList3.clear();
								scheduleListAdapter3.setScheduleList(scheduleList3);
								scheduleListAdapter3.notifyDataSetChanged();
								
								page=1;
								getListSchedule(page);
							} else {
								ActivityUserModifySchedule.this.showToast("删除" +msg);
							}


						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(jsonRequest);
		Log.i("111", "++++++" + jsonRequest + "+++++");

	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and clears the internal cache, then the event still goes to
		// the base class; other keys pass straight through.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			finish();
			ClearMessage.cleanInternalCache(ActivityUserModifySchedule.this);
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Created as a field, so it exists before onCreate and uses the main thread's looper. Adapters
	 * receive it in initView and again each time the fetch callback rebuilds them.
	 */
	private Handler handler=new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
			// Message 205 carries a ScheduleList in obj and opens ScheduleActivity with its
			// fields, after setting AppInfo.modify and AppInfo.scheduleId; any other what code is
			// ignored.
			case 205:
				ScheduleList temp =(ScheduleList) msg.obj;
				Intent intent=new Intent(ActivityUserModifySchedule.this,ScheduleActivity.class);
				intent.putExtra("id", "1");
				intent.putExtra("address", temp.getAddress());
				intent.putExtra("title", temp.getTitle());
				intent.putExtra("ScheduleTime", temp.getScheduleTime());
				intent.putExtra("Remark", temp.getRemark());
				intent.putExtra("ScheduleId", temp.getScheduleId());
				AppInfo.modify="1";
				AppInfo.scheduleId=temp.getScheduleId();
				startActivity(intent);
				
				break;
			}
		}
	};
	
	//上拉加载
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Waits three seconds before loading the next page, and the increment happens inside that
		// delayed task. The footer is marked complete right after the request is queued, not when
		// its response arrives.
		mPullToRefreshView.postDelayed(new Runnable(){
			@Override
			public void run() {
				
				page=page+1;
				getListSchedule(page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onFooterRefreshComplete();
			}
		},3000);
	}
	
	//下拉刷新
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
        // After a three-second delay, resets to page 1, empties all three lists and their
        // adapters, and fetches again. The header animation ends without waiting for the response.
        mPullToRefreshView.postDelayed(new Runnable() {  
            @Override  
            public void run() {  
      
                page=1;  
                scheduleList.remove(scheduleList);  
                scheduleList.clear();  
                scheduleListAdapter.setScheduleList(scheduleList);
                scheduleListAdapter.notifyDataSetChanged(); 
                
                scheduleList2.remove(scheduleList2);  
                scheduleList2.clear();  
                scheduleListAdapter2.setScheduleList(scheduleList2);
                scheduleListAdapter2.notifyDataSetChanged(); 
                
                scheduleList3.remove(scheduleList3);  
                scheduleList3.clear();  
                scheduleListAdapter3.setScheduleList(scheduleList3);
                scheduleListAdapter3.notifyDataSetChanged(); 
                //从新请求数据
                getListSchedule(page);
                dialog.showDialog("正在加载");
                // 刷新完成
                mPullToRefreshView.onHeaderRefreshComplete();  
            }  
        }, 3000); 
	}
}
