/*
 * Shows the comments for one resource named by the intent extras "exhibitionId" and "type", loads
 * them ten at a time, and lets a logged-in user post a new one. Each of the three Volley POST
 * requests builds a JSON envelope with "route", "data" and "common" blocks and appends it to the
 * base URL after "cmd=". Start-up fetches the user's avatar and then page 1; a header pull reloads
 * from page 1, and a footer pull asks for the next page. The page number, the accumulated comment
 * list behind the adapter, and the loading dialog are shared between the refresh handlers and the
 * response callbacks.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.CommentsList;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.CommentsItemAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.calvebex.artexhibition.view.cicle.CircularImageView;
import com.calvebex.artexhibition.view.Loading;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCommentsList extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, View.OnClickListener{ //展览 评论详情页面
	private PullToRefreshView mPullToRefreshView;
	private String type;
	private String exhibitionId;
	/**
	 * Holds every comment loaded so far across pages; the adapter is given this same list, so
	 * adding to it and calling notifyDataSetChanged is enough to redraw.
	 */
	private List<CommentsList> commentslist = new ArrayList<CommentsList>();
	private CommentsItemAdapter commentsItemAdapter;
	private ListView comments_list;
	/**
	 * Only the most recently parsed page, before its items are copied into commentslist.
	 */
	private List<CommentsList> temp;
	/**
	 * One-based page counter: the footer pull raises it, a header pull or a successful post sets
	 * it back to 1, and a failed request rolls it back.
	 */
	private int page=1;
	/**
	 * Replaced by a new Loading on each pull; callbacks close whichever instance the field holds
	 * when they run.
	 */
	private Loading dialog;
	private TextView comments_number;
	private CircularImageView comments_user_logo;
	private EditText comments_content;
	private ImageView comments_determine;
	private ImageView close;
	private ScrollView scrollview;
	private LinearLayout title;


	View view= null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments_list_head);
		// The views must exist before getUser_2 and getCommentsItem, because their callbacks write
		// into comments_user_logo, the adapter and comments_number.
		initView();
		getUser_2();

		Intent intent = getIntent();
		exhibitionId = intent.getStringExtra("exhibitionId");
		type = intent.getStringExtra("type");

		getCommentsItem(type,exhibitionId,page);
		// The dialog is created after the request is queued, which works because Volley delivers
		// the response later on the main thread, after onCreate has returned.
		dialog=new Loading(this);
		dialog.showDialog("正在加载");
	}

	private void initView() {
		title = (LinearLayout)findViewById(R.id.title);
		scrollview = (ScrollView)findViewById(R.id.scrollview);
		close = (ImageView)findViewById(R.id.close);
		comments_user_logo = (CircularImageView)findViewById(R.id.comments_user_logo);
		comments_number = (TextView)findViewById(R.id.comments_number);
		comments_content = (EditText)findViewById(R.id.comments_content);
		comments_list = (ListView)findViewById(R.id.list);
		comments_determine = (ImageView)findViewById(R.id.comments_determine);
		commentsItemAdapter = new CommentsItemAdapter(ActivityCommentsList.this);
		commentsItemAdapter.setCommentsList(commentslist);
		comments_list.setAdapter(commentsItemAdapter);
		comments_list.setFocusable(false);

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

		title.setOnClickListener(this);
		comments_determine.setOnClickListener(this);
		close.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.close:
			// Hides the keyboard before leaving; finish only schedules the close, so the cache
			// cleaning after it still runs.
			InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(close.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
			finish();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.title:
			// Tapping the title bar jumps the scroll view back to the top.
			scrollview.fullScroll(ScrollView.FOCUS_UP);
			break;
		case R.id.comments_determine:
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(comments_determine.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);

			// Without a user id, builder() is called and nothing is sent.
			if(AppInfo.userid==null){
				builder();
			}else{
				try {
					// The text is URL-encoded as UTF-8 before it goes into the JSON, because the
					// whole JSON ends up in the URL; a space, for example, becomes "+".
					addComment(URLEncoder.encode(comments_content.getText().toString(), "UTF-8"),type);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			break;
	}
}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	/**
	 * Requests one page of comments and appends it to commentslist. The error path corrects the
	 * page field, so callers change page before calling.
	 */
	public void getCommentsItem(String type,String exhibitionId,final int page){
		RequestQueue requestQueue = this.requestQueue;
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "getCommentList");

			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("type", type);
			smallObj.put("resourceId", exhibitionId);
			smallObj.put("page", page);
			// Ten comments per page.
			smallObj.put("rows", 10);
			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("interVersion", "2");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The JSON text is appended to the URL without further encoding, and the request body is
		// null.
		String newURL =url+object.toString();
		Log.i("111", "++++++"+newURL+"+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,newURL,null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");

							// A code of "0" means success; any other code shows the server's msg
							// and closes the dialog.
							if("0".equals(code)){
								Log.i("123", "");
							}else{
								showToast(msg);
								dialog.closeDialog();
							}
							// The result block is read whatever the code; a missing key throws
							// JSONException, which is only printed.
							JSONObject data =  response.getJSONObject("result");
							String total = data.get("total").toString();
							String list = data.getJSONArray("list").toString();

							Gson gson = new Gson();
							// This local Type hides the method's type parameter inside the
							// callback.
							Type type = new TypeToken<List<CommentsList>>() {}.getType();
							temp = gson.fromJson(list, type);
							// Items are appended, not swapped in, so two pages of ten give 20
							// rows.
							for (CommentsList info:temp) {
								commentslist.add(info);
							}
							// The count shown is the server's total, not the number of rows loaded
							// so far.
							comments_number.setText(total);
							commentsItemAdapter.setCommentsList(commentslist);
							commentsItemAdapter.notifyDataSetChanged();
							// With code 0 the dialog is closed here, even when this page held no items.
							if("0".equals(code)){
								dialog.closeDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Undoes the footer pull's increment: if loading page 2 fails, page goes
						// back to 1 so the next pull asks for 2 again. Page 1 is left as is.
						if(ActivityCommentsList.this.page!=1){
							--ActivityCommentsList.this.page;
						}
						Toast.makeText(ActivityCommentsList.this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
						dialog.closeDialog();
					}
				});
		requestQueue.add(request);
	}

	/**
	 * Posts one comment for the current exhibitionId. Its type parameter hides the field, which is
	 * why the success path passes ActivityCommentsList.this.type explicitly.
	 */
	public void addComment(String comments,String type){
		RequestQueue requestQueue = this.requestQueue;
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "addComment");
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("resourceId", exhibitionId);
			smallObj.put("type", type);
			smallObj.put("content", comments);
			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("interVersion", "2");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL =url+object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,newURL,null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");

							if("0".equals(code)){
								showToast(msg);
								// After a posted comment the list is emptied and page 1 is
								// reloaded.
								page=1;
								// The list is cleared in place rather than replaced, because the
								// adapter holds the same instance.
								commentslist.remove(commentslist);
								commentslist.clear();
								commentsItemAdapter.setCommentsList(commentslist);
								commentsItemAdapter.notifyDataSetChanged();

								getCommentsItem(ActivityCommentsList.this.type,exhibitionId,page);
								comments_content.setText("");
								collapseSoftInputMethod();
							}else{
								showToast(msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "评论               "+request+"+++++");
	}

	/**
	 * Sends the user id and ticket, and on a response loads result.picUrl into the round avatar
	 * through the application's image loader. The toast appears whatever the code is.
	 */
	public void getUser_2(){
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "userInfo");
			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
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
		String newURL =url+object.toString();
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST, newURL, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if("0".equals(code)){
								showToast("个人信息获取" + msg);
							}else{
								showToast("个人信息获取"+msg);
							}

							JSONObject data =  response.getJSONObject("result");
							String picUrl = data.get("picUrl").toString();

							// The avatar view is only valid here because initView ran before this
							// request was queued.
							Application.getInstance().getImageLoader().displayImage(picUrl,comments_user_logo);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		// This uses the requestQueue field, as the other two requests do.
		requestQueue.add(request);
		// the request URL carries the login ticket, so it is not logged
		Log.i("111", "个人信息                               +++++");
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Waits 3000 ms, then raises page by one and requests it; for example, page 1 becomes 2.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page++;
				getCommentsItem(type,exhibitionId,page);
				dialog=new Loading(ActivityCommentsList.this);
				dialog.showDialog("正在加载");
				// The pull indicator is released as soon as the request is queued, not when its
				// response arrives.
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page=1;
				// Empties the list the adapter shares and redraws it blank before page 1 is
				// fetched again.
				commentslist.remove(commentslist);
				commentslist.clear();
				commentsItemAdapter.setCommentsList(commentslist);
				commentsItemAdapter.notifyDataSetChanged();

				getCommentsItem(type,exhibitionId,page);
				dialog=new Loading(ActivityCommentsList.this);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}

	/**
	 * 隐藏虚拟键盘
	 */
	public void collapseSoftInputMethod(){
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		// HIDE_IMPLICIT_ONLY hides the keyboard only if it was not opened explicitly.
		imm.hideSoftInputFromWindow(comments_content.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does the same as the close button: finish, hide the keyboard, clean the cache.
		// super.onKeyDown still runs afterwards for every key.
		if(keyCode == KeyEvent.KEYCODE_BACK) {  
			finish();
			collapseSoftInputMethod();
			ClearMessage.cleanInternalCache(this); 
		}
		return super.onKeyDown(keyCode, event);
	}
}
