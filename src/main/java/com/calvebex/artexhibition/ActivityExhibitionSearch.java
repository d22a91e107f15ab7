/*
 * Lets the user search exhibitions and view or clear their search history, all through one server
 * endpoint. initView binds two adapters to the exhibitionsData and historydata lists, and onResume
 * reloads the history when a user id is set. A shared click listener handles searching, clearing
 * the input and clearing the history. Each request packs a JSON object with route, data and common
 * parts after the cmd= query parameter and sends it as a Volley GET on requestQueue. Each
 * successful reply replaces the backing list, hands it to the adapter and calls
 * notifyDataSetChanged, so the rows shown follow the latest reply.
 */
package com.calvebex.artexhibition;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.FrgmentExhibitionsList;
import com.calvebex.artexhibition.bean.HistoryList;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.FragmentExhibitionsAdapter;
import com.calvebex.artexhibition.Adapter.HistoryListAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityExhibitionSearch extends BaseActivity {
	private EditText search_information;//搜索输入框
	private LinearLayout search_history;//搜索历史记录阿键
	private ListView search_list;//搜索列表
	private ListView search_history_list; //历史记录列表
	private RelativeLayout remove; //清除布局
	private ImageView remove_edittext; //输入框清除按键
	private TextView remove_data; //清除按键
	/**
	 * Each instance of this screen holds its own adapter reference, set in initView.
	 */
	private FragmentExhibitionsAdapter exhibitionsAdapter; //展览列表
	private HistoryListAdapter historyListAdapter;//历史记录列表
	
	/**
	 * The response handlers swap this field for a new list, so the result click listener always
	 * indexes the list most recently given to the adapter.
	 */
	private List<FrgmentExhibitionsList> exhibitionsData = new ArrayList<FrgmentExhibitionsList>();//展览信息
	private List<HistoryList> historydata = new ArrayList<HistoryList>();//历史数据
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_old);
		initView();
	}
	/**
	 * 查找组件
	 */
	private void initView() {
		search_information = (EditText) findViewById(R.id.search_information);
		Button search_but = (Button) findViewById(R.id.search_but); //搜索按键
		search_history = (LinearLayout) findViewById(R.id.search_history);
		remove = (RelativeLayout) findViewById(R.id.remove);
		search_list = (ListView) findViewById(R.id.search_list);
		search_history_list = (ListView) findViewById(R.id.search_history_list);
		ImageView search_colse = (ImageView) findViewById(R.id.search_colse); //关闭页面
		remove_edittext = (ImageView) findViewById(R.id.remove_edittext); // 清除输入框
		remove_data = (TextView) findViewById(R.id.remove_data);//清除历史记录
		
		//注册监听事件
		search_but.setOnClickListener(listener);
		remove_edittext.setOnClickListener(listener);
		search_colse.setOnClickListener(listener);
		remove_data.setOnClickListener(listener);
		
		// Both adapters are built here in onCreate, before onResume runs, and onResume depends on
		// historyListAdapter already existing.
		exhibitionsAdapter = new FragmentExhibitionsAdapter(this);
		exhibitionsAdapter.setExhibitions(exhibitionsData);
		search_list.setAdapter(exhibitionsAdapter);
		
		historyListAdapter = new HistoryListAdapter(mContext);
		historyListAdapter.setHistoryList(historydata);
		search_history_list.setAdapter(historyListAdapter);
		
		search_history_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes historydata, which matches the adapter's rows because
				// getHistorySearch sets both to the same list.
				String keywords = historydata.get(position).getKeywords();
				search_information.setText(keywords);
				if(search_information.getText().toString()!=null){ 
					try {
						// The keyword is URL-encoded as UTF-8 before it goes into the JSON, and
						// searchType "1" matches what the search button sends.
						getSearch(URLEncoder.encode(search_information.getText().toString(),"UTF-8"),"1");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// Shows the result list and hides both the history panel and the clear-history
					// bar, the same swap the search button makes.
					search_list.setVisibility(View.VISIBLE);
					search_history.setVisibility(View.GONE);
					remove.setVisibility(View.GONE);
				}
			}
		});
	}
	
	/**
	 * 添加获取历史记录
	 */
	protected void onResume() {
		super.onResume();
		// History is fetched only for a known user. The list is emptied first so old rows vanish
		// while the new request is in flight.
		if(AppInfo.userid!=null){
		historydata.clear();
		historyListAdapter.setHistoryList(historydata);
		historyListAdapter.notifyDataSetChanged();
		getHistorySearch("1");
		}
	}
	/**
	 * 根据前端传递的信息
	 * 获取网络上面对应的数据
	 * @param search
	 * @param searchType
	 */
	public void getSearch(String search,String searchType) {
		// The whole JSON object is appended as text right after cmd= and sent as a query string.
		// Only the search text inside it was encoded, by the caller.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route","searchList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			// Asks for page 0 with 5 rows. getHistorySearch asks for page 1 with 10 rows.
			smallObj.put("rows", 5);
			smallObj.put("page", 0);
			smallObj.put("content", search);
			smallObj.put("searchType", searchType);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken",AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL =url+object.toString();
		Log.i("111", "++++++" + newURL + "+++++");

		// A GET with no body. Volley runs the listener on the main thread, so it can touch views
		// directly, and failures go to errorListener.
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "Search 返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Code "1001" hides all three panels and shows the server message.
							// Parsing then still goes on, and a missing result or list only prints
							// a JSONException.
							if("1001".equals(code)){
								search_list.setVisibility(View.GONE);
								search_history.setVisibility(View.GONE);
								remove.setVisibility(View.GONE);
								showToast(msg);
							}
							JSONObject object = response.getJSONObject("result");
							String list = object.getJSONArray("list")
									.toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<FrgmentExhibitionsList>>() {
							}.getType();
							// Gson builds a fresh list from the JSON array text. The field and the
							// adapter are both pointed at it, so later clicks and removals act on
							// the same list.
							exhibitionsData = gson.fromJson(list, type);
							exhibitionsAdapter.setExhibitions(exhibitionsData);
							exhibitionsAdapter.notifyDataSetChanged();

							// The listener is registered again on each reply. It reads
							// exhibitionsData at click time and passes the tapped row's
							// exhibitionId to ActivityWebView.
							search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									Intent intent = new Intent(mContext,
											ActivityWebView.class);
									intent.putExtra("exhibitionId",
											exhibitionsData.get(position)
													.getExhibitionId());
									startActivity(intent);

								}
							});
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}
	
	/**
	 * 获取搜索历史记录
	 * @param searchType
	 */
	public void getHistorySearch(String searchType) {
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route","searchHView");
			JSONObject smallObj=new JSONObject();
			smallObj.put("userId",AppInfo.userid);
			smallObj.put("type",searchType);
			smallObj.put("rows",10);
			smallObj.put("page",1);
			object.put("data",smallObj);
			JSONObject smallObj1=new JSONObject();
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
		String newURL = url+object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "getHistorySearch+返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// "0" counts as success and only logs. Any other code shows msg, but
							// the result is still parsed after either branch.
							if("0".equals(code)){
								Log.i("123","");
							}else{
								showToast(msg);
							}
							JSONObject object = response.getJSONObject("result");
							String historyList = object.getJSONArray("historyList") .toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<HistoryList>>() {
							}.getType();
							// Replaces historydata with the parsed list. The history item listener
							// reads this field, so its positions follow the new rows.
							historydata = gson.fromJson(historyList, type);
							historyListAdapter.setHistoryList(historydata);
							historyListAdapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");

	}
	public void getRemoveData() {
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			// Uses the same URL layout as the other two requests, with an integer type of 4 in
			// data.
			object.put("route","clearSearchHistory");
			JSONObject smallObj=new JSONObject();
			smallObj.put("userId",AppInfo.userid);
			smallObj.put("type",4);
			object.put("data",smallObj);
			JSONObject smallObj1=new JSONObject();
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
		String newURL = url+object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,newURL,
				null, new Response.Listener<JSONObject>() {
			
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "getHistorySearch+返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// On success the history is fetched again so the emptied list shows
							// up. The server message is shown on both branches.
							if("0".equals(code)){
								getHistorySearch("1");
								showToast(msg);
							}else{
								showToast(msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
		
	}
	/**
	 * One listener serves the four views registered in initView and branches on the clicked view's
	 * id. Ids not listed fall to default and do nothing.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.search_colse://关闭
				finish();
				// finish() does not return early, so the internal cache is cleared after the
				// activity is asked to close.
				ClearMessage.cleanInternalCache(ActivityExhibitionSearch.this);
				break;
			case R.id.search_but://搜索
				// An empty field shows a prompt and sends nothing. Any text is encoded and
				// searched, and the panels are switched to results.
				if(search_information.getText().toString().length() > 0){ 
					try {
						getSearch(URLEncoder.encode(search_information.getText().toString(),"UTF-8"),"1");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					search_list.setVisibility(View.VISIBLE);
					search_history.setVisibility(View.GONE);
					remove.setVisibility(View.GONE);
				}else{
					showToast("请输入您要搜索的信息");
				}
				
				break;
			case R.id.remove_edittext://清除编辑框
				search_information.setText("");
				// Clearing the input reloads the history from the server and swaps the panels back
				// to history view.
				getHistorySearch("1");
				search_list.setVisibility(View.GONE);
				search_history.setVisibility(View.VISIBLE);
				remove.setVisibility(View.VISIBLE);
				break;
			case R.id.remove_data://清除历史数据
				AlertDialog.Builder builder = new AlertDialog.Builder(ActivityExhibitionSearch.this);
				builder.setTitle("提示");
				builder.setMessage("是否清除历史");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the confirm button calls the server. The neutral button's empty
						// handler just lets the dialog close.
						getRemoveData();
					}
				});
				builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.create().show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// Acts only when both the request and result codes are 100. The Mark extra is used as the
		// index of the exhibitionsData row to drop before the adapter is refreshed.
		if (requestCode == 100 && resultCode == 100) { // 判断请求码和响应码是否等于100
			int mark = data.getIntExtra("Mark", -1); // 获取返回的数据
			exhibitionsData.remove(mark);
			exhibitionsAdapter.setExhibitions(exhibitionsData);
			exhibitionsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key also clears the internal cache. The super result is still returned, so the
		// default key handling runs after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 如果是返回键,关闭页面并清除缓存
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
