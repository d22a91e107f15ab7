/*
 * Shows the signed-in user's collected auction lots in a pull-to-refresh list and lets them remove
 * entries. onResume resets to page 1 and calls getExhibitionsItem, which sends a GET request with
 * a JSON command appended to the URL and appends the parsed "list" array to auctionProductList,
 * the list the adapter displays. Pulling down reloads page 1 and pulling up asks for the next
 * page, both after a three-second delay. A tap opens the lot's details, and a long press asks for
 * confirmation before getUnCollection sends an unCollect request and, on success, reloads from
 * page 1. The page field is shared by all these paths and is rolled back by one when a list
 * request fails.
 */
package com.calvebex.artexhibition.userFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calvebex.artexhibition.bean.AuctionProductList;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityAuctionDetails;
import com.calvebex.artexhibition.Adapter.AuctionProductListAdapter;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**   拍品
 */
public class FragmentCollectionLots extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{

	private View roomView;
	private PullToRefreshView mPullToRefreshView;
	private ListView mListView;
	private RelativeLayout layout,add_schedule;
	private AuctionProductListAdapter auctionProductListAdapter;
	/**
	 * Page number of the most recent list request; set to 1 on resume, header refresh and
	 * successful removal, and raised by one on each footer refresh.
	 */
	private int page=1;
	/**
	 * Loading indicator created in onCreateView; it is shown before loads and closed by the
	 * response handlers.
	 */
	private Loading dialog;
	/**
	 * The same list object is handed to the adapter, so a position from a click event indexes
	 * straight into it.
	 */
	private List<AuctionProductList> auctionProductList = new ArrayList<AuctionProductList>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		roomView = inflater.inflate(R.layout.auction_product_activity, null);
		// Listeners are registered here, but the first load is started in onResume, which runs
		// after the view is created.
		infind();
		getItemClickListener();
		getItemLongClick();
		
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");
		
		return roomView;
	}

	private void infind() {
		layout = (RelativeLayout) roomView.findViewById(R.id.layouts);
		add_schedule = (RelativeLayout) roomView.findViewById(R.id.add_schedule);
		// The shared layout has two header blocks that this screen does not use, so both are
		// hidden.
		layout.setVisibility(View.GONE);
		add_schedule.setVisibility(View.GONE);
		mListView = (ListView) roomView.findViewById(R.id.list);
		mPullToRefreshView = (PullToRefreshView) roomView.findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);		
        
        auctionProductListAdapter = new AuctionProductListAdapter(getActivity());
        // The list field outlives the view, so clearing it drops items left over from an earlier
        // view of the same fragment instance.
        auctionProductList.clear();
		auctionProductListAdapter.setAuctionProductList(auctionProductList);
        mListView.setAdapter(auctionProductListAdapter);
	}
	
	private void getItemClickListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				String auctionGoodId = auctionProductList.get(position).getAuctionGoodId();
				Intent intent = new Intent(getActivity(),ActivityAuctionDetails.class);
				intent.putExtra("auctionGoodId", auctionGoodId);
				// The details screen receives the lot's id together with collType "1".
				intent.putExtra("collType", "1");
				startActivity(intent);
			}
		});
		
	}
	
	private void getItemLongClick() {
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				String resourceId = auctionProductList.get(position).getAuctionGoodId();
				// "21" is the same type value the collectList query sends, so the removal targets
				// the same kind of collection that is listed.
				String type ="21";
				delete(resourceId,type);
				// Returning true consumes the long press, so the ordinary item click does not also
				// open the details screen.
				return true;
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); //统计页面
		// Starting again from page 1 with an empty list means each resume shows a fresh first page
		// rather than appending to stale results.
		page=1;
		auctionProductList.clear();
		auctionProductListAdapter.setAuctionProductList(auctionProductList);
		auctionProductListAdapter.notifyDataSetChanged();	
		getExhibitionsItem(page);
	}
	
	public void getExhibitionsItem(int pages){
		// The whole JSON command is appended as text after "cmd=", giving a URL of the form
		// ...Artsky/wh?cmd={"route":"collectList",...}.
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
            object.put("route", "collectList");
            JSONObject smallObj = new JSONObject();
            smallObj.put("page", pages);
            // Each page asks for five rows.
            smallObj.put("rows", 5);
            smallObj.put("type", 21);
            smallObj.put("userId",AppInfo.userid);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
		String newURL = url+object.toString();
		Log.i("222", "======="+newURL+"+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 :" +" "+response.toString());
						try {
						String code = response.getString("code");
						String msg = response.getString("msg");	
						// A non-zero code shows the server message and closes the loader, but
						// parsing still continues; a missing "result" then raises a JSONException,
						// which is only logged.
						if("0".equals(code)){
							Log.i("123", "");
						}else{
							showToast(msg);
							dialog.closeDialog();
						}
						JSONObject data = response.getJSONObject("result");				
						
						String list = data.getJSONArray("list").toString();
						Gson gson = new Gson();
	                    Type listType = new TypeToken<List<AuctionProductList>>(){}.getType();    
	                    List<AuctionProductList> temp = gson.fromJson(list, listType);
	                    // Items are appended rather than replacing the list, so pages accumulate;
	                    // callers clear the list themselves before asking for page 1.
	                    for(AuctionProductList item : temp){
	                    	auctionProductList.add(item);
	                    }
						auctionProductListAdapter.setAuctionProductList(auctionProductList);
						auctionProductListAdapter.notifyDataSetChanged();
						
						// The loader is closed here only when the result object has at least one
						// key.
						if(data.length()>0){
							dialog.closeDialog();
						}
						
	                    	}catch (JSONException e) {
							e.printStackTrace();
						}						
					}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// The page is rolled back so the next pull asks again for the page that failed:
				// after a failed footer request for page 3, page returns to 2. Page 1 is left at
				// 1.
				if(page!=1){
				--page;
				}
				showToast("网络连接失败,请重试");
				dialog.closeDialog();
			}
		});
		requestQueue.add(request);
	}
	/**
	 * Only the positive button sends the removal request; the neutral button just closes the
	 * dialog.
	 */
	public void delete(final String resourceId,final String type){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("  提示");
		builder.setMessage("是否取消收藏");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						getUnCollection(resourceId,type);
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
	 * Failures go to the inherited errorListener, so the page rollback used by the list request
	 * does not apply here.
	 */
	public void getUnCollection(String auctionGoodId,String type){
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		
		try {
			JSONObject smallObj = new JSONObject();		
            object.put("route", "unCollect");
            smallObj.put("resourceId", auctionGoodId);
            smallObj.put("type", type);
            smallObj.put("userId",AppInfo.userid);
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
		
		String newURL = url+object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL,null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 :" +" "+response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// On success the list is emptied and reloaded from the first page, so
							// the page counter and the list stay in step.
							if("0".equals(code)){
								showToast("取消收藏"+msg);
								page=1;
								auctionProductList.clear();
								auctionProductListAdapter.setAuctionProductList(auctionProductList);
								auctionProductListAdapter.notifyDataSetChanged();
								getExhibitionsItem(page);
							}else{
								showToast("取消收藏"+msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
		},errorListener);
		requestQueue.add(request);
		Log.i("111","取消收藏                      "+request);
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page is raised before the request. The loader is shown after the request is queued,
		// but Volley delivers responses on the main thread, so it cannot close before this
		// runnable finishes.
		mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
            	++page;
            	getExhibitionsItem(page);
            	dialog.showDialog("正在加载");
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
            	// Resetting the page and emptying the list before requesting page 1 keeps the
            	// refreshed list from holding duplicates.
            	page=1;
            	auctionProductList.remove(auctionProductList);
            	auctionProductList.clear();
            	auctionProductListAdapter.setAuctionProductList(auctionProductList);
        		auctionProductListAdapter.notifyDataSetChanged();	
        		getExhibitionsItem(page);
        		dialog.showDialog("正在加载");
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }, 3000);
	}
}
