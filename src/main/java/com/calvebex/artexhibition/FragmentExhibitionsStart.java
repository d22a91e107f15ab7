/*
 * Fragment that shows a paged list of exhibitions. onCreateView inflates the layout, binds the
 * adapter to the exhibitionsData field and opens a loading dialog, which stays open until a
 * response or an error from getExhibitionsItem closes it. Each successful response appends the
 * returned items to exhibitionsData, refreshes the adapter and installs a row click handler that
 * opens ActivityWebView with the clicked exhibition's id. Requests go through the requestQueue
 * inherited from the base class.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.FrgmentExhibitionsList;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.FragmentExhibitionsAdapter;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.calvebex.artexhibition.view.Loading;

public class FragmentExhibitionsStart extends BaseFragment {

	private ListView mListView;

	/**
	 * Static, so every new instance replaces it in initView; the list below is the data it draws
	 * from.
	 */
	private static FragmentExhibitionsAdapter exhibitionsAdapter;
	private List<FrgmentExhibitionsList> exhibitionsData=new ArrayList<FrgmentExhibitionsList>();

	private View roomView;
	private Loading dialog;// 加载
	/**
	 * In this class only the error handler changes it, stepping it back one page unless it is 1.
	 */
	private int page;// 当前页

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		roomView = inflater.inflate(R.layout.fragment_exhibitions_start, null);// 加载布局
		initView();
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");

		return roomView;
	}

	/**
	 * 初始化容器控件
	 */
	private void initView() {
		mListView = (ListView) roomView.findViewById(R.id.healines_list);
		exhibitionsAdapter = new FragmentExhibitionsAdapter(getActivity());
		// The list is a field and outlives a destroyed view, so clearing it stops a recreated view
		// from showing old rows twice.
		exhibitionsData.clear();
		exhibitionsAdapter.setExhibitions(exhibitionsData);
		mListView.setAdapter(exhibitionsAdapter);

	}
	
	

	/**
	 * 展览列表
	 */
	public void getExhibitionsItem(int pages, String name, int type) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";// 服务地址
		JSONObject object = new JSONObject();
		try {
			object.put("route", "getExhibitionList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("type", 10);
			// Five rows per page: pages is the page number asked for, name filters by city name
			// and type is sent as executionType.
			smallObj.put("rows", 5);
			smallObj.put("page", pages);
			smallObj.put("selCityName",name );
			smallObj.put("executionType", type);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
	    	smallObj1.put("version", AppInfo.appVersion); 
	    	smallObj1.put("os", AppInfo.os); 
	    	smallObj1.put("channel", AppInfo.channel); 
	    	smallObj1.put("deviceToken", AppInfo.phone); 
	    	smallObj1.put("plat", "android");
	    	smallObj1.put("interVersion", "2");
	    	smallObj1.put("language", AppInfo.language);//系统的语言

	    	object.put("common", smallObj1);
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The JSON is appended unencoded after "cmd=", so the request parameters travel in the GET
		// query string.
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL,null, new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								// A non-zero code closes the dialog and shows the message, but
								// parsing still goes on and any list in the result is still shown.
								dialog.closeDialog();
								showToast(msg);
							}
							String testObject = response.getJSONObject(
									"result").getJSONArray("list").toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<FrgmentExhibitionsList>>() {}.getType();
							List<FrgmentExhibitionsList> temp = gson.fromJson(testObject,type);
							// Items are appended, not replaced, so pages accumulate: after pages 1
							// and 2 the list holds up to 10 rows.
							for (FrgmentExhibitionsList item : temp) {
								exhibitionsData.add(item);
							}
							exhibitionsAdapter.setExhibitions(exhibitionsData);
							exhibitionsAdapter.notifyDataSetChanged();
							// Reset on every response; position indexes the same list the adapter
							// shows, so row 3 opens exhibitionsData.get(3).
							mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> arg0,View view, int position, long id) {
									Intent intent = new Intent(mContext,ActivityWebView.class);
									intent.putExtra("exhibitionId",exhibitionsData.get(position).getExhibitionId());
									getActivity().startActivity(intent);
									
								}
							});
							
							dialog.closeDialog();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						/**请求失败时页码回退一页*/
						if(page != 1){
							page -= 1;
						}
						// The fragment may already be detached when the response arrives, and
						// getActivity then returns null.
						if (getActivity() != null) {
							Toast.makeText(getActivity(), "网速慢未找到数据",Toast.LENGTH_SHORT).show();
						}
						dialog.closeDialog();
					}
				});
		requestQueue.add(request);
		Log.i("222", "展览列表        " + request + "+++++");
	}

	
}
