/*
 * Loads a list of addresses from the server and passes the one the user taps to FragmentAuction
 * before closing. onCreate sets up the list with an empty adapter, queues getCityList and shows a
 * loading dialog. The Volley reply replaces the list with parsed ChooseAddress items, refreshes
 * the adapter and attaches the tap handler. The close icon and the back key both finish the screen
 * and call ClearMessage.cleanInternalCache.
 */
package com.calvebex.artexhibition;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.calvebex.artexhibition.bean.ChooseAddress;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.AuctionChooseAddressAdapter;
import com.calvebex.artexhibition.fragment.FragmentAuction;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.calvebex.artexhibition.view.Loading;

public class ActivityAuctionChooseAddress extends BaseActivity{

	/**
	 * Starts empty so the adapter has a non-null list before the reply arrives. The reply assigns
	 * a new list here rather than filling this one, and the tap handler reads this field when the
	 * tap happens.
	 */
	private List<ChooseAddress> chooseAddress =new ArrayList<ChooseAddress>();
	private ListView select_addres_list;
	private Loading dialog;
	private AuctionChooseAddressAdapter auctionChooseAddressAdapter;
	private ImageView addres_close;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_address);
		//加载视图
		initView();
		//获取最新地址
		getCityList(11);
		// The dialog is created after the request is queued. Volley delivers replies on the main
		// thread, so the listener cannot run before onCreate returns and dialog is set.
		dialog=new Loading(this);
		dialog.showDialog("正在加载");
		
	}

	private void initView() {
		
		//关闭
		addres_close = (ImageView) findViewById(R.id.addres_close);
		
		
		select_addres_list = (ListView) findViewById(R.id.select_addres_list);
		auctionChooseAddressAdapter = new AuctionChooseAddressAdapter(this);
		auctionChooseAddressAdapter.setChooseAddress(chooseAddress);
		select_addres_list.setAdapter(auctionChooseAddressAdapter);
		
		//关闭
		addres_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				ClearMessage.cleanInternalCache(ActivityAuctionChooseAddress.this);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}

	public void getCityList(int type){
		// The whole request is a JSON object with route, data and common parts, added as text
		// after "cmd=" in the GET URL.
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object=new JSONObject();
		try {
			object.put("route", "getCityList");
			JSONObject params=new JSONObject();
			params.put("type", type);
			object.put("data", params);
			JSONObject params1=new JSONObject();
			params1.put("version",AppInfo.appVersion);
			params1.put("os",AppInfo.os);
			params1.put("channel",AppInfo.channel);
			params1.put("deviceToken",AppInfo.phone);
			params1.put("plat","android");
			object.put("common", params1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String newURL = url+object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,newURL,null,new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : "+response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// A nonzero code shows the server message and closes the dialog, but parsing
					// carries on and the result list is still read below.
					if ("0".equals(code)) {
						Log.i("123", msg);
					}else{
						showToast("地址获取"+msg);
						dialog.closeDialog();
					}
					JSONObject object = response.getJSONObject("result");
					String list = object.getJSONArray("list").toString();
					Gson gson=new Gson();
					Type type = new TypeToken<List<ChooseAddress>>(){}.getType();
					// Gson needs the TypeToken to keep the generic element type, so the list comes
					// back as ChooseAddress items rather than untyped maps.
					chooseAddress = gson.fromJson(list, type);
					auctionChooseAddressAdapter.setChooseAddress(chooseAddress);
					auctionChooseAddressAdapter.notifyDataSetChanged();
					// Set only once data has loaded. position indexes the same list the adapter
					// shows, because both were just given chooseAddress.
					select_addres_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							//设置地址
							FragmentAuction.setAddress(chooseAddress.get(position));
							finish();
						}
					});
					// Closes the dialog when result has at least one key.
					if(object.length() > 0){
						dialog.closeDialog();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network or HTTP error only dismisses the loading dialog, and the list keeps
				// its earlier contents.
				dialog.closeDialog();
			}
		});

		requestQueue.add(request);
		Log.i("111", "地址列表                       "+request);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(ActivityAuctionChooseAddress.this);
		}

		return super.onKeyDown(keyCode, event);
	}



}
