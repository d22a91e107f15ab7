/*
 * Shows a list of cities fetched from the server and, on a tap, hands the chosen entry to
 * FragmentExhibitions through its static setAddress before closing. onCreate binds an empty
 * adapter, queues the getCityList request with type 10 and shows a loading dialog that the
 * response or error callback closes. The reply's result list is decoded with Gson into the
 * adapter's list, and the item click listener is attached only after that decode.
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
import com.calvebex.artexhibition.Adapter.ChooseAddressAdapter;
import com.calvebex.artexhibition.fragment.FragmentExhibitions;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.calvebex.artexhibition.view.Loading;

/**
 * @description 地址选择
 */
public class ActivityChooseAddress extends BaseActivity {
	private ListView select_addres_list;
	private ImageView addres_close;
	/**
	 * Backing list; getCityList replaces it with the decoded reply, and the click listener reads
	 * it by position.
	 */
	private List<ChooseAddress> chooseAddress = new ArrayList<ChooseAddress>();
	private ChooseAddressAdapter chooseAddressAdapter;
	private Loading dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_address);
		initView();
		getCityList(10);
		// The dialog is created after the request is queued, but Volley delivers replies on the
		// main thread after onCreate returns, so dialog is set by the time the callbacks use it.
		dialog = new Loading(this);
		dialog.showDialog("正在加载");
	}

	/**
	 * Binds the adapter to the still-empty list; the close icon finishes the screen and clears the
	 * internal cache.
	 */
	private void initView() {
		addres_close = (ImageView) findViewById(R.id.addres_close);
		select_addres_list = (ListView) findViewById(R.id.select_addres_list);
		chooseAddressAdapter = new ChooseAddressAdapter(ActivityChooseAddress.this);
		chooseAddressAdapter.setChooseAddress(chooseAddress);
		select_addres_list.setAdapter(chooseAddressAdapter);
		addres_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				ClearMessage.cleanInternalCache(ActivityChooseAddress.this);
			}
		});
	}

	/**
	 * Builds route getCityList with the given type and the shared common block, appends the JSON
	 * to the cmd URL and queues a GET.
	 */
	public void getCityList(int type) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "getCityList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("type", type);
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
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// A code other than "0" shows the message and closes the dialog; the
							// result is then decoded below in either case.
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast(msg);
								dialog.closeDialog();
							}
							JSONObject obj = response.getJSONObject("result");
							String list = obj.getJSONArray("list").toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<ChooseAddress>>() {}.getType();
							chooseAddress = gson.fromJson(list, type);
							chooseAddressAdapter.setChooseAddress(chooseAddress);
							chooseAddressAdapter.notifyDataSetChanged();
							// Passes the tapped ChooseAddress to FragmentExhibitions and closes;
							// the listener reads chooseAddress at tap time, so it follows the
							// latest decoded list.
							select_addres_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									FragmentExhibitions.setAddress(chooseAddress.get(position));
									finish();
								}
							});
							// getJSONArray("list") has just succeeded, so obj holds at least that
							// key and the dialog closes whenever decoding gets this far.
							if (obj.length() > 0) {
								dialog.closeDialog();
								
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a request failure only the loading dialog is closed; the list keeps
						// whatever it showed.
						dialog.closeDialog();
				    }
                  });
		requestQueue.add(request);
		Log.i("111", "地址列表                       " + request);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and clears the internal cache like the close icon, then the
		// default key handling also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(ActivityChooseAddress.this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
