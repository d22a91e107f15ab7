/*
 * Runs the discover search screen: a keyword is typed, or picked from the history list, then
 * URL-encoded and sent to the server's searchList route, and the returned list replaces what
 * search_list shows. Three request methods build a JSON object with route, data and common parts,
 * append it to a base URL after "cmd=", and queue it as a Volley GET on the inherited requestQueue
 * with the inherited errorListener. Which view is visible is switched by hand: a search shows
 * results and hides the history panel and clear bar, and clearing the text does the reverse.
 * History is fetched with type "5" on every resume, after a clear, and when the text is erased.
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

import com.calvebex.artexhibition.bean.FragmentDiscoverList;
import com.calvebex.artexhibition.bean.HistoryList;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.FragmentDiscoverAdapter;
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

public class ActivityDiscoverSearch extends BaseActivity {
	
	/**
	 * Holds the keyword; both search paths read their query back from this field's text before
	 * encoding it.
	 */
	private EditText search_information;
	
	
	private FragmentDiscoverAdapter fragmentDiscoverAdapter;
	/**
	 * Results of the latest search, replaced rather than appended by each response; row positions
	 * in search_list index straight into it, both for item clicks and for removals in
	 * onActivityResult.
	 */
	private List<FragmentDiscoverList> fragmentDiscoverList = new ArrayList<FragmentDiscoverList>();
	private ListView search_list;
	
	private HistoryListAdapter historyListAdapter;
	/**
	 * Replaced by each history response; a tapped history row's position indexes into it.
	 */
	private List<HistoryList> historydata = new ArrayList<HistoryList>();
	
	
	private ListView search_history_list;
	/**
	 * Shown and hidden together with remove; both are visible only while history is on screen.
	 */
	private LinearLayout search_history;
	private RelativeLayout remove;
	
	private TextView remove_data;
	private ImageView remove_edittext;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_old);
		
		initView();	
	}

	private void initView() {
		search_information = (EditText)findViewById(R.id.search_information);
		Button search_but = (Button)findViewById(R.id.search_but);
		search_but.setOnClickListener(listener);
		
		search_history = (LinearLayout)this.findViewById(R.id.search_history);
		remove = (RelativeLayout)findViewById(R.id.remove);
		
		search_list = (ListView)findViewById(R.id.search_list);
		search_history_list = (ListView)findViewById(R.id.search_history_list);
		ImageView search_colse = (ImageView)findViewById(R.id.search_colse);
		remove_edittext = (ImageView)findViewById(R.id.remove_edittext);
		remove_edittext.setOnClickListener(listener);
		search_colse.setOnClickListener(listener);
		remove_data = (TextView)findViewById(R.id.remove_data);
		remove_data.setOnClickListener(listener);
		
		fragmentDiscoverAdapter = new FragmentDiscoverAdapter(this);
		fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
		search_list.setAdapter(fragmentDiscoverAdapter);
		
		historyListAdapter = new HistoryListAdapter(mContext);
		historyListAdapter.setHistoryList(historydata);
		search_history_list.setAdapter(historyListAdapter);
		
		search_history_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// A tapped history keyword is first put in the edit text, because the query below
				// reads it back from there. It is sent with searchType "5", as the search button
				// sends it.
				String keywords = historydata.get(arg2).getKeywords();
				search_information.setText(keywords);
				if (search_information.getText().toString() != null) {
					try {
						getSearch(URLEncoder.encode(search_information.getText().toString(), "UTF-8"), "5");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					search_list.setVisibility(View.VISIBLE);
					search_history.setVisibility(View.GONE);
					remove.setVisibility(View.GONE);
			}
						
			}
		});
	}
	
	/**
	 * One handler serves four views, chosen by view id: search, clear history, erase text and
	 * close.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.search_but:
				if (search_information.getText().toString() != null) {
					try {
						// URLEncoder encodes as form data, so spaces become "+": "oil painting" is
						// sent as "oil+painting" inside the JSON content field.
						getSearch(URLEncoder.encode(search_information.getText().toString(), "UTF-8"), "5");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					search_list.setVisibility(View.VISIBLE);
					search_history.setVisibility(View.GONE);
					remove.setVisibility(View.GONE);
			}
				break;
			case R.id.remove_data:
				// Only the positive button calls getRemoveData; the neutral button's empty handler
				// just lets the dialog close with nothing sent.
				AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDiscoverSearch.this);
			    builder.setTitle("提示");
			    builder.setMessage("是否清除历史");

				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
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
			// Erasing the text switches back to the history view and refetches history, so the
			// list shown matches the server's.
			case R.id.remove_edittext:
				search_information.setText(null);
				getHistorySearch("5");
				search_list.setVisibility(View.GONE);
				search_history.setVisibility(View.VISIBLE);
				remove.setVisibility(View.VISIBLE);
				break;
			// Close runs the same finish-and-clean steps as the back key in onKeyDown.
			case R.id.search_colse:
				finish();
				ClearMessage.cleanInternalCache(ActivityDiscoverSearch.this);
				break;
			default:
				break;
			}
			
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// History is emptied and the adapter notified before the refetch, so old rows are not
		// shown while the request is in flight; the response then swaps in a new list.
		historydata.clear();
		historyListAdapter.setHistoryList(historydata);
		historyListAdapter.notifyDataSetChanged();
		
		getHistorySearch("5");
	}
	
	/**
	 * 搜索
	 */
	public void getSearch(String search, String searchType){
		
		
		// The JSON text is appended as it stands after "cmd="; only the keyword inside it was
		// URL-encoded, by the caller.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "searchList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			// rows 5 and page 0 are fixed, and nothing here asks for another page, so one page is
			// all a search returns.
			smallObj.put("rows", 5);
			smallObj.put("page", 0);
			smallObj.put("content", search);
			smallObj.put("searchType", searchType);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version",AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + object.toString();
		Log.i("111", "++++++" + newURL+"+++++");
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						Log.i("js", "Search 返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Code "1001" hides all three panels and shows msg, but parsing goes
							// on below; if "result" is then missing, getJSONObject throws and the
							// catch only logs it.
							if ("1001".equals(code)) {
								search_list.setVisibility(View.GONE);
								search_history.setVisibility(View.GONE);
								remove.setVisibility(View.GONE);
								showToast(msg);
							}
							JSONObject result = response.getJSONObject("result");

							String list = result.getJSONArray("list")
									.toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<FragmentDiscoverList>>() {
							}.getType();
							// The field is reassigned, not filled, so the adapter is given the new
							// list and the click listener below reads whatever list the field
							// holds at click time.
							fragmentDiscoverList = gson.fromJson(list, type);
							fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
							fragmentDiscoverAdapter.notifyDataSetChanged();
							
							
							// Set again on every response, replacing the previous listener; a tap
							// sends the row's resourceId as "exhibitionId", plus its title and
							// type, to the details screen.
							search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int arg2, long arg3) {
									Intent intent = new Intent(mContext,ActivityDiscoverDetails.class);
									intent.putExtra("exhibitionId", fragmentDiscoverList.get(arg2).getResourceId());
									intent.putExtra("title", fragmentDiscoverList.get(arg2).getTitle());
									intent.putExtra("type", fragmentDiscoverList.get(arg2).getType());
									startActivity(intent);
								}
								
							});
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		
		Log.i("111", "++++++"+request+"+++++");
	}
	
	
	/**
	 * Asks the searchHView route for page 1 of 10 rows of the given type. Code "0" is only logged
	 * and any other code is shown prefixed with a fixed label; the historyList array is parsed
	 * either way and replaces historydata.
	 */
	public void getHistorySearch(String searchType){
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "searchHView");
			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("type", searchType);
			smallObj.put("rows", 10);
			smallObj.put("page", 1);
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
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "getHistorySearch+返回的消息 : " + response.toString());
							try {
								String code = response.getString("code");
								String msg = response.getString("msg");
								if ("0".equals(code)) {
									Log.i("123", msg);
								} else {
									showToast("地址获取"+msg);
								}
								JSONObject result = response.getJSONObject("result");

								String historyList = result.getJSONArray( "historyList" ).toString();
								Gson gson = new Gson();
								Type type = new TypeToken<List<HistoryList>>(){}.getType();
								// Reassigning historydata means a later onResume clears this new
								// list, not the one built in the field initializer.
								historydata = gson.fromJson(historyList, type);
								historyListAdapter.setHistoryList(historydata);
								historyListAdapter.notifyDataSetChanged();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						
					}
				}, errorListener);
		requestQueue.add(request);
		
		Log.i("111", "++++++"+request+"+++++");
	}
	
	/**
	 * 历史列表；清除
	 */
	public void getRemoveData(){
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "clearSearchHistory");
			  JSONObject smallObj=new JSONObject();
	            smallObj.put("userId", AppInfo.userid);
	            smallObj.put("type", 5);
	            object.put("data", smallObj);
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
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "getHistorySearch+返回的消息 : " + response.toString());
							try {
								String code = response.getString("code");
								// History is reloaded as soon as a code is read, before msg, so
								// the list refreshes whether or not the clear succeeded; both
								// branches show msg.
								getHistorySearch("5");
								String msg = response.getString("msg");
								if ("0".equals(code)) {
									showToast(msg);
								} else {
									showToast(msg);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
					}
				}, errorListener);
		requestQueue.add(request);
		
		Log.i("111", "++++++"+request+"+++++");
		
	}
	
	
	/**
	 * When data is present and both requestCode and resultCode are 100, the result row at the
	 * "Mark" index is removed: a Mark of 2 drops the third row and the adapter redraws.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (requestCode == 100 && resultCode == 100) {
				int i = data.getIntExtra("Mark", -1);
				fragmentDiscoverList.remove(i);
				fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
				fragmentDiscoverAdapter.notifyDataSetChanged();
			}
		}

	}
	
	/**
	 * Back finishes the screen, cleans the cache, and still passes the key on to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(ActivityDiscoverSearch.this);
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
