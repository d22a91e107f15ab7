/*
 * Lists the institutions the signed-in user subscribes to in a pull-to-refresh list. onResume
 * resets to page 1 and calls getItemContext with type "10". That method sends a GET request with a
 * JSON command appended to the URL, appends the parsed "list" entries to exhibitionInstitutions,
 * the list bound to the adapter, and installs a tap handler that opens ActivityMuseumArtOne for
 * the tapped item. Header refresh reloads page 1 and footer refresh asks for the next page, both
 * after a three-second delay. A failed request rolls the shared page counter back by one.
 */
package com.calvebex.artexhibition.userFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.ExhibitionInstitutions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityMuseumArtOne;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.userAdapter.UserExhibitionInstitutions;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**   订阅机构资源
 */
public class FragmentSubscriptionOne extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{

	private View roomView;
	private RelativeLayout layout;
	private ListView list;
	private PullToRefreshView mPullToRefreshView;
	private UserExhibitionInstitutions userExhibitionInstitutions;
	/**
	 * Page number of the most recent request; shared by onResume, both refresh callbacks and the
	 * error handler.
	 */
	private int page =1;
	/**
	 * The same list object backs the adapter and the tap handler's position lookup.
	 */
	private List<ExhibitionInstitutions> exhibitionInstitutions = new ArrayList<ExhibitionInstitutions>();
	private Loading dialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Only the loader is shown here; the first request is sent from onResume.
		roomView = inflater.inflate(R.layout.exhibition_institutions, null);
		initView();
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");
		return roomView;
	}

	private void initView() {
		list = (ListView) roomView.findViewById(R.id.list);
		layout = (RelativeLayout) roomView.findViewById(R.id.layout_title);
		// The title bar of the shared layout is hidden on this screen.
		layout.setVisibility(View.GONE);
		mPullToRefreshView = (PullToRefreshView) roomView.findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);	
        
        userExhibitionInstitutions = new UserExhibitionInstitutions(getActivity());
        // The list field outlives the view, so clearing it drops entries kept from an earlier view
        // of this fragment instance.
        exhibitionInstitutions.clear();
        userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
        list.setAdapter(userExhibitionInstitutions);
	}
	@Override
	public void onResume() {
		super.onResume();
		// The list is cleared and the page reset to 1 on every resume, so the reload neither
		// duplicates entries nor leaves earlier pages out.
		page = 1;
		exhibitionInstitutions.clear();
		userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
		userExhibitionInstitutions.notifyDataSetChanged();
		getItemContext(page,"10");
		MobclickAgent.onPageStart("MainScreen"); //统计页面
	}
	/**
	 * The page parameter shadows the field, which is why the error handler names
	 * FragmentSubscriptionOne.this.page when it rolls the counter back.
	 */
	public void getItemContext(int page,String type){
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "subscribeInfoResourceList");
            JSONObject smallObj = new JSONObject();
            smallObj.put("page", page);
            // Ten rows per page, sent as a string, while page goes in as a number.
            smallObj.put("rows", "10");
            smallObj.put("userId",AppInfo.userid);
            smallObj.put("type",type);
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
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("Auction++", "Auction返回的消息 :" +" "+response.toString());
						try {
							// Reading through get().toString() accepts the code as either a number
							// or a string: a numeric 0 becomes "0" and matches the success check.
							String code = response.get("code").toString();
							String msg = response.get("msg").toString();								
							// A non-zero code shows the message and closes the loader, but parsing
							// continues; a missing "result" raises a JSONException, which is only
							// logged.
							if("0".equals(code)){
								Log.i("123", "");
							}else{
								showToast(msg);
								dialog.closeDialog();
							}
							JSONObject result = response.getJSONObject("result");
							
							String data = result.getJSONArray("list").toString(); 
							Gson gson = new Gson();
		                    Type listType = new TypeToken<List<ExhibitionInstitutions>>(){}.getType();    
		                    List<ExhibitionInstitutions> temp = gson.fromJson(data, listType);
		                    // Entries are appended, so pages accumulate until a caller clears the
		                    // list.
		                    for(ExhibitionInstitutions item : temp){
		                    	exhibitionInstitutions.add(item);
		                    }
		                    userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
		                    userExhibitionInstitutions.notifyDataSetChanged();	
		                    
		                    // Unlike the error branch above, this closes the loader whenever the
		                    // list parses.
		                    dialog.closeDialog();
		                    
		                	// The tap handler is installed again after every successful response,
		                	// replacing the previous one. Until the first response arrives, taps
		                	// do nothing.
		                	list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
									Intent intent = new Intent(getActivity(),ActivityMuseumArtOne.class);
									intent.putExtra("infoResourceId", exhibitionInstitutions.get(position).getInfoResourceId());
									intent.putExtra("type", "10");
									startActivity(intent);
								}
	                    
		                	});                    
						} catch (JSONException e) {
							e.printStackTrace();
						}		
					}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// After a failed request for page 3 the field drops back to 2, so the next pull
				// asks for page 3 again. Page 1 is never lowered.
				if(FragmentSubscriptionOne.this.page!=1){
					--FragmentSubscriptionOne.this.page;
				}
				Toast.makeText(getActivity(), "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
				dialog.closeDialog();
			}
		});
		requestQueue.add(request);		
		Log.i("111", "++++++"+request+"+++++");
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
            	// The page is raised before the request, and the error handler undoes it if the
            	// request fails.
            	++page;
                getItemContext(page,"10");
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
		
	}
	/**
	 * 	下拉 刷新
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
            	// Resetting the page and emptying the list before requesting page 1 keeps the
            	// refreshed list from repeating entries.
            	page=1;
            	exhibitionInstitutions.remove(exhibitionInstitutions);
            	exhibitionInstitutions.clear();
            	userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
        		userExhibitionInstitutions.notifyDataSetChanged();	
                getItemContext(page,"10");               				                
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }, 3000);
	}	
}
