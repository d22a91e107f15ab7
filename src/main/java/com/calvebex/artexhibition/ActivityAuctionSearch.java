/*
 * Runs a search screen that first lists the user's past keywords and, when a search runs, swaps
 * that list for matching products fetched from the server. Each server call packs a route name, a
 * data object and a common device object into one JSON string. That string is appended to a GET
 * URL, queued on the inherited requestQueue, and handled in a Volley listener that decodes the
 * result array with Gson into the list behind an adapter. onResume reloads history, the search
 * button or a tapped history entry runs getSearch, and the clear-history dialog calls
 * getRemoveData, which reloads history when the server answers code "0".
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

import com.calvebex.artexhibition.bean.AuctionProductList;
import com.calvebex.artexhibition.bean.HistoryList;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.AuctionProductListAdapter;
import com.calvebex.artexhibition.Adapter.HistoryListAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Auction search screen: shows the search history until a search runs, then replaces it with the
 * result list. History and search requests all use type "4" (auction lots).
 */
public class ActivityAuctionSearch extends BaseActivity {
	private EditText search_information;
	private LinearLayout search_history;
	private ListView search_list;
	private ListView search_history_list;
	private ImageView remove_edittext;
	/**
	 * Backing list for search results; getSearch replaces this reference with each decoded reply
	 * and hands the same reference to the adapter, so the adapter and the item click listener read
	 * the newest list.
	 */
	private List<AuctionProductList> auctionProductList = new ArrayList<AuctionProductList>();
	private AuctionProductListAdapter auctionProductListAdapter;
	private HistoryListAdapter historyListAdapter;
	private TextView remove_data;//清空历史记录
	/**
	 * History entries shown in search_history_list; onResume empties it and getHistorySearch
	 * replaces it with the server's list.
	 */
	private List<HistoryList> historydata = new ArrayList<HistoryList>();
	/**
	 * Container shown together with the history panel and hidden while results are displayed.
	 */
	private RelativeLayout remove;
	/**
	 * Panel shown only when the search reply has code "1001"; getSearch hides it again at the
	 * start of each new search.
	 */
	private LinearLayout emptys;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_old);
		initView();
	}


	/**
	 * Looks up the views and attaches the shared click listener to the search, close, clear-text
	 * and clear-history controls. It also binds both adapters to the still-empty lists, so each
	 * list view has an adapter before any reply arrives.
	 */
	private void initView() {
		search_information = (EditText) findViewById(R.id.search_information);
		Button search_but= (Button) findViewById(R.id.search_but);
		search_but.setOnClickListener(listener);
		search_history = (LinearLayout) findViewById(R.id.search_history);
		emptys = (LinearLayout) findViewById(R.id.emptys);
		remove = (RelativeLayout) findViewById(R.id.remove);
		search_list = (ListView) findViewById(R.id.search_list);
		search_history_list = (ListView) findViewById(R.id.search_history_list);
		ImageView search_colse = (ImageView) findViewById(R.id.search_colse);
		remove_edittext = (ImageView) findViewById(R.id.remove_edittext);
		remove_edittext.setOnClickListener(listener);
		search_colse.setOnClickListener(listener);
		remove_data = (TextView) findViewById(R.id.remove_data);
		remove_data.setOnClickListener(listener);
		
		auctionProductListAdapter = new AuctionProductListAdapter(ActivityAuctionSearch.this);
		auctionProductListAdapter.setAuctionProductList(auctionProductList);
		search_list.setAdapter(auctionProductListAdapter);

		historyListAdapter = new HistoryListAdapter(mContext);
		historyListAdapter.setHistoryList(historydata);
		search_history_list.setAdapter(historyListAdapter);
		
		search_history_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				// The tapped position indexes historydata, the same list the history adapter
				// shows, so the entry's keyword is copied into the search box before searching.
				String keywords = historydata.get(arg2).getKeywords();
				search_information.setText(keywords);
				if (search_information.getText().toString() != null) {
					try {
						// Searching from a history entry sends searchType "4", as the search button
						// does.
						getSearch(URLEncoder.encode(search_information.getText().toString(), "UTF-8"),"4");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// Results are shown and history hidden right away, before the reply arrives.
					search_list.setVisibility(View.VISIBLE);
                    search_history.setVisibility(View.GONE);
                    remove.setVisibility(View.GONE);
				}
			}
		});
		
	}

	/**
	 * One listener serves all four clickable views and dispatches on the view id.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.search_colse:
				finish();
				// finish() only schedules the close, so the internal cache is still cleared after
				// it.
				ClearMessage.cleanInternalCache(ActivityAuctionSearch.this);
				break;
			case R.id.remove_edittext:
				search_information.setText("");
				// Clearing the text returns to the history view and fetches history again, so
				// searches made meanwhile appear in the list.
				getHistorySearch("4");
				emptys.setVisibility(View.GONE);
				search_list.setVisibility(View.GONE);
				search_history.setVisibility(View.VISIBLE);
				remove.setVisibility(View.VISIBLE);
				break;
			case R.id.search_but:
				if (search_information.getText().toString() != null) {
					try {
						// The text is URL-encoded as UTF-8 before going into the JSON; for example
						// "oil paint" becomes "oil+paint", and non-ASCII characters become
						// percent-encoded byte sequences.
						getSearch(URLEncoder.encode(search_information.getText().toString(), "UTF-8"),"4");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					search_list.setVisibility(View.VISIBLE);
                    search_history.setVisibility(View.GONE);
                    remove.setVisibility(View.GONE);
				}
				break;
			case R.id.remove_data:
				// Clearing history asks for confirmation first: only the positive button calls
				// getRemoveData, while the neutral one just dismisses the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(ActivityAuctionSearch.this);
				builder.setTitle("提示");
				builder.setMessage("是否清除历史");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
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
			}
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		// History is emptied and the adapter redrawn before the request, so stale entries vanish
		// while the fresh list loads.
		historydata.clear();
		historyListAdapter.setHistoryList(historydata);
		historyListAdapter.notifyDataSetChanged();
		getHistorySearch("4");
		// Reports the start of this page to the Umeng analytics agent under the name "MainScreen".
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}
	
	
	/**
	 * 搜索返回的数据
	 * @param search
	 */
	public void getSearch(String search,String searchType) {
		// Hides the empty-results panel left from an earlier search before the new request.
		emptys.setVisibility(View.GONE);
		// The whole request is sent as the cmd query parameter, with the JSON text appended to
		// this URL as is.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "searchList");
			JSONObject smallObj = new JSONObject();
				smallObj.put("userId", AppInfo.userid);
				// Asks for at most 5 rows on page 0; the history request uses 10 rows on page 1.
				smallObj.put("rows", 5);
				smallObj.put("page", 0);
				smallObj.put("content", search);
				smallObj.put("searchType", searchType);
			object.put("data", smallObj);
			
			// Device and app details, sent in the same shape by every request in this class.
			JSONObject smallObj1 = new JSONObject();
				smallObj1.put("version", AppInfo.appVersion);
				smallObj1.put("os", AppInfo.os);
				smallObj1.put("channel", AppInfo.channel);
				smallObj1.put("deviceToken", AppInfo.phone);
				smallObj1.put("plat", "android");
				smallObj1.put("interVersion", "2");
				smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The URL is url followed by the JSON text, e.g.
		// "...Artsky/wh?cmd={"route":"searchList","data":{...},"common":{...}}".
		String newURL = url + object.toString();
		Log.i("111", "++++++"+newURL+"+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
				newURL, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "Search 返回的消息 : "+ response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Code "1001" hides both lists, shows the empty panel and the server's
							// message; the result below is then decoded as for any other code.
							if ("1001".equals(code)) {
								search_list.setVisibility(View.GONE);
								search_history.setVisibility(View.GONE);
								remove.setVisibility(View.GONE);
								emptys.setVisibility(View.VISIBLE);
								showToast(msg);
							}
							JSONObject jsonObject = response.getJSONObject("result");
							String list = jsonObject.getJSONArray("list").toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<AuctionProductList>>() {}.getType();
							// Gson builds a new list from the JSON array. The field now points to
							// it, and the adapter is given the same reference before
							// notifyDataSetChanged redraws.
							auctionProductList = gson.fromJson(list, type);
							auctionProductListAdapter.setAuctionProductList(auctionProductList);
							auctionProductListAdapter.notifyDataSetChanged();
							// Set again after each reply; it reads the auctionProductList field at
							// tap time, so it uses whichever list was decoded last. The chosen id
							// goes both into the intent extra and into the static
							// AppInfo.auctionGoodId.
							search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0, View view,
										int position, long id) {
									Intent intent = new Intent(ActivityAuctionSearch.this, ActivityAuctionDetails.class);
									intent.putExtra("auctionGoodId", auctionProductList.get(position).getAuctionGoodId());
									AppInfo.auctionGoodId = auctionProductList.get(position).getAuctionGoodId();
									startActivity(intent);
								}
							});
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		// Volley sends the request off the main thread and delivers onResponse back on the main
		// thread, where it can update views.
		requestQueue.add(request);
		Log.i("111", "++++++"+request+"+++++");
	}
	
	
	
	
	/**
	 * 搜索历史数据
	 */
	public void getHistorySearch(String searchType) {
		// Same URL and JSON layout as getSearch, but with route searchHView, the type passed under
		// the key "type", and no search content.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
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
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
				newURL, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "getHistorySearch+返回的消息 : "+ response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Any code other than "0" shows the server message as a toast prefixed
							// with "搜索"; in both cases the history list below is decoded.
							if ("0".equals(code)) {
								Log.i("123", msg);
							}else {
								showToast("搜索"+msg);
							}
							JSONObject jsonObject = response.getJSONObject("result");
							String historyList = jsonObject.getJSONArray("historyList").toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<HistoryList>>() {}.getType();
							// The decoded list replaces historydata, which the history click
							// listener indexes by position, so taps match the entries the adapter
							// shows.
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
	 * 清空历史数据数据
	 */
	public void getRemoveData() {
		// Route clearSearchHistory sends type 4 as a number, whereas the other two requests send
		// the string "4".
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "clearSearchHistory");
			JSONObject smallObj = new JSONObject();
				smallObj.put("userId", AppInfo.userid);
				smallObj.put("type", 4);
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
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "getHistorySearch+返回的消息 : "+ response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// On code "0" history is fetched again so the emptied list is redrawn;
							// the server message is shown as a toast either way.
							if ("0".equals(code)) {
								getHistorySearch("4");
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
		Log.i("111", "++++++" + request + "+++++");
	}
	
	
	
	
	/**
	 * When a started screen returns with request code 100 and result code 100, the "Mark" extra is
	 * taken as an index into the results, that item is removed and the list redrawn; e.g. Mark 2
	 * drops the third result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ( data != null) {
			if(requestCode == 100){
			    if(resultCode == 100){
				    int i = data.getIntExtra("Mark", -1);
				    auctionProductList.remove(i);
					auctionProductListAdapter.setAuctionProductList(auctionProductList);
					auctionProductListAdapter.notifyDataSetChanged();
			    }
		    }
		} 
   }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back finishes the screen and clears the internal cache like the close button, then the
		// default key handling also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			ClearMessage.cleanInternalCache(ActivityAuctionSearch.this);
		}
		return super.onKeyDown(keyCode, event);

	}

}
