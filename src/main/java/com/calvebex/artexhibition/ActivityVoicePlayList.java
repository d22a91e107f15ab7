/*
 * Shows a paged list of an exhibition's audio entries and opens ActivityVoicePlay for a tapped
 * one. getVoiceList requests one page of ten rows for the intent's exhibition id and type, then
 * appends the parsed items to voicePlay, the list the adapter shows. Pulling the footer loads the
 * next page after a three-second delay; pulling the header resets to page 1 and empties the list
 * first. The loading dialog is shown around each request and closed by the response or error
 * callback.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.VoicePlay;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.VoicePlayListAdapter;
import com.calvebex.artexhibition.ibeacon.DetailsActivity;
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

public class ActivityVoicePlayList extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener, OnClickListener {

	private VoicePlayListAdapter voicePlayListAdapter;
	private ListView voice_play_list;
	private PullToRefreshView mPullToRefreshView;
	private ScrollView scrollview;
	private TextView title, ibstate;
	private ImageView close;
	/**
	 * Page number sent with the next request. It starts at 1, rises with each footer pull and is
	 * reset by header pulls.
	 */
	private int page = 1;
	
	private String type;
	private String exhibitionId;
	/**
	 * Holds only the latest page as parsed; its items are copied into voicePlay, which accumulates
	 * across pages.
	 */
	private List<VoicePlay> temp;
	private List<VoicePlay> voicePlay = new ArrayList<VoicePlay>();
	private Loading dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_play_list);
		initView();
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		exhibitionId = intent.getStringExtra("exhibitionId");
		getVoiceList(exhibitionId,type,page);
		dialog = new Loading(this);
		dialog.showDialog("正在加载");
	}

	private void initView() {
		title = (TextView) findViewById(R.id.title);
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		ibstate = (TextView) findViewById(R.id.ibstate);
		close = (ImageView) findViewById(R.id.close);
		voice_play_list = (ListView) findViewById(R.id.voice_play_list);
		voicePlayListAdapter = new VoicePlayListAdapter(this);
		voicePlayListAdapter.setVoicePlay(voicePlay);
		voice_play_list.setAdapter(voicePlayListAdapter);

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		
		title.setOnClickListener(this);
		close.setOnClickListener(this);
		ibstate.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			ClearMessage
					.cleanInternalCache(ActivityVoicePlayList.this);
			break;
		case R.id.title:
			// Tapping the title scrolls the enclosing ScrollView back to the top.
			scrollview.fullScroll(ScrollView.FOCUS_UP);
			break;
		case R.id.ibstate:
			Intent intent = new Intent(this, DetailsActivity.class);
			intent.putExtra("exhibitionId", exhibitionId);
			startActivity(intent);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		/**
		 * 页面埋点
		 **/
		MobclickAgent.onPageStart("MainScreen");
	}

	/**
	 * Builds a cmd-style JSON with page, type and rows "10", always with language "zh", and queues
	 * a POST. The response appends the page's items, refreshes the adapter and resets the
	 * item-click listener. A nonzero code shows the message and closes the dialog, but parsing
	 * continues.
	 */
	public void getVoiceList(final String exhibitionId,String type,int page) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "getVoiceList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("exhibitionId", exhibitionId);
			smallObj.put("page", page);
			smallObj.put("type",type);
			smallObj.put("rows", "10");
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", "zh");
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// 拼装访问的URL和参数
		String newURL = url + object.toString();
		Log.i("111", "++++++" + newURL + "+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {
								Log.i("123", msg);
							} else {
								showToast(msg);
									dialog.closeDialog();
							}
							JSONObject data = response.getJSONObject("result");
							// This value from the response shadows the parameter, so tapped items
							// open with the exhibition id the server returned.
							final String exhibitionId = data.getString("exhibitionId");
							String list = data.getJSONArray("list").toString();

							Gson gson = new Gson();

							Type type = new TypeToken<List<VoicePlay>>() {
							}.getType();
							temp = gson.fromJson(list, type);
							// Items are appended rather than replaced, so page 2 follows page 1's
							// rows in the list.
							for (VoicePlay voicePlay2 : temp) {
								voicePlay.add(voicePlay2);
							}
							voicePlayListAdapter.setVoicePlay(voicePlay);
							voicePlayListAdapter.notifyDataSetChanged();
							dialog.closeDialog();
							voice_play_list.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									try {
										Intent intent = new Intent(ActivityVoicePlayList.this, ActivityVoicePlay.class);
										intent.putExtra("exhibitionId", exhibitionId);
										// position indexes the accumulated voicePlay list, which
										// matches the rows the adapter shows. Any exception here
										// is printed, and the tap does nothing.
										intent.putExtra("exhibitId",voicePlay.get(position).getExhibitId());
										startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Undoes the footer's increment so the next footer pull asks for the same
						// page again. For example, a failed page 3 leaves page at 2, and the next
						// pull requests 3 again; page never goes below 1.
						if (ActivityVoicePlayList.this.page != 1)
							ActivityVoicePlayList.this.page--;
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});
		requestQueue.add(request);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Waits 3000 ms before requesting. The footer is marked complete right after the request
		// is queued, not when the response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page++;
				getVoiceList(exhibitionId,type,page);
				dialog.showDialog("正在加载");
				// 刷新完成
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Clearing the list and notifying the adapter before the request empties the
				// screen, so the refetched page 1 is not appended to stale rows.
				page = 1;
				voicePlay.remove(voicePlay);
				voicePlay.clear();
				voicePlayListAdapter.setVoicePlay(voicePlay);
				voicePlayListAdapter.notifyDataSetChanged();
				getVoiceList(exhibitionId,type,page);
				dialog.showDialog("正在加载");
				// 刷新完成
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The same cleanup as the close button runs, followed by the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage
					.cleanInternalCache(ActivityVoicePlayList.this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
