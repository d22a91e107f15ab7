/*
 * Shows the signed-in user's collected discover items (type 12) in a paged pull-to-refresh list,
 * with tap to open details and long-press to remove an item from the collection. onCreateView
 * builds the views and shows a loading dialog, and onResume loads page 1 from the server. Header
 * pulls reload from page 1 and footer pulls fetch the next page. Every response appends its items
 * to fragmentDiscoverList, the one list instance that the adapter also holds. Paths that start
 * over clear that list before fetching. The page field tracks the last page requested and is
 * rolled back when a request fails.
 */
package com.calvebex.artexhibition.userFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvebex.artexhibition.bean.FragmentDiscoverList;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityDiscoverDetails;
import com.calvebex.artexhibition.ActivityWebView;
import com.calvebex.artexhibition.Adapter.FragmentDiscoverAdapter;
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

/**
 * Registers itself as the list's item-click listener and as the header and footer refresh listener
 * of the PullToRefreshView.
 */
public class FragmentCollectionDiscover extends BaseFragment implements
		AdapterView.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	private ViewPager discover_viewPager;
	private ListView mListView;
	private FragmentDiscoverAdapter fragmentDiscoverAdapter;
	PullToRefreshView mPullToRefreshView;
	private View roomView;
	/**
	 * 当前页数
	 */
	private int page = 1;
	/**
	 * Loading dialog that is shown in onCreateView and on each pull refresh, and closed from the
	 * network callbacks.
	 */
	private Loading dialog;
	/**
	 * Rows shown by the adapter; it is cleared and refilled in place rather than replaced, so the
	 * adapter and the click handlers always index the same object.
	 */
	private List<FragmentDiscoverList> fragmentDiscoverList = new ArrayList<FragmentDiscoverList>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		roomView = inflater
				.inflate(R.layout.fragment_discover, null);
		// The views must be bound before the listeners below attach to mListView; the dialog stays
		// open until the first response from onResume's fetch.
		infind();
		getItemClickListener();	
		getItemLongClick();
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");
		return roomView;
	}

	// 发现列表
	private void infind() {
		discover_viewPager = (ViewPager) roomView
				.findViewById(R.id.discover_viewPager);
		// Only the list is used here, so the pager in the shared layout is hidden.
		discover_viewPager.setVisibility(View.GONE);
		mListView = (ListView) roomView
				.findViewById(R.id.discover_list);
		fragmentDiscoverAdapter = new FragmentDiscoverAdapter(
				getActivity());
		fragmentDiscoverList.clear();
		// Hands the adapter this same list reference; later add and clear calls need only
		// notifyDataSetChanged.
		fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
		mListView.setAdapter(fragmentDiscoverAdapter);

		mPullToRefreshView = (PullToRefreshView) roomView
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mListView.setOnItemClickListener(this);
	}
	
	// ListView点击事件
	private void getItemClickListener() {

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
			                        int position, long id) {
				Intent intent = new Intent(mContext,
						ActivityDiscoverDetails.class);
				// The position maps straight into fragmentDiscoverList because the adapter
				// displays that list in order.
				intent.putExtra("exhibitionId", fragmentDiscoverList.get(position)
						.getResourceId());
				intent.putExtra("title", fragmentDiscoverList.get(position)
						.getTitle());
				
			    intent.putExtra("type", fragmentDiscoverList.get(position).getType());
				getActivity().startActivity(intent);
			}
		});

	}

	// ListView长按事件
	private void getItemLongClick() {
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View view,
					int position, long id) {
				String resourceId = fragmentDiscoverList.get(position)
						.getResourceId();
				// Passes "12", the same collection type that getExhibitionsItem sends as type when
				// listing.
				delete(resourceId, "12");
				// Returning true consumes the long press, so a normal item click does not also
				// fire.
				return true;
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
		/**
		 * 重新加载收藏列表
		 */
		fragmentDiscoverList.clear();
		// The cleared list is shown at once, so stale rows are not displayed while the page 1
		// request is pending.
		fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
		fragmentDiscoverAdapter.notifyDataSetChanged();
		// The list is cleared and fetching starts again from the first page.
		page = 1;
		getExhibitionsItem(page);
	}

	  /**
	   * 发现列表 
	   */
	public void getExhibitionsItem(final int pages) {

		// The whole request is a JSON object appended to the cmd query parameter of a GET URL, not
		// sent as a body.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {


			object.put("route", "collectList");
			JSONObject smallObj = new JSONObject();

			// Asks for 10 rows of collection type 12 on the given page; the caller has already
			// stored that page number in the page field.
			smallObj.put("page",pages);
			smallObj.put("rows", 10);
			smallObj.put("type", 12);
			smallObj.put("userId", AppInfo.userid);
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

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// A JSON build failure is only printed, so the URL is still sent with whatever fields were
		// added before the failure.
		String newURL = url + object.toString();

		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
				newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// A non-zero code shows the server message and closes the dialog, but
							// parsing still continues below. If result is absent, the
							// JSONException that follows is caught and printed.
							if (!"0".equals(code)) {
								showToast(msg);
								dialog.closeDialog();
							} else {
								Log.i("123", msg);
							}

							JSONObject dataResult = response
									.getJSONObject("result");
							String contents = dataResult.getJSONArray("list")
									.toString();
							Gson gson = new Gson();
							Type listType = new TypeToken<List<FragmentDiscoverList>>() { }.getType();
							// Items are appended, never replacing the existing rows; callers that
							// want a fresh list clear it before calling.
							List<FragmentDiscoverList> temp = gson.fromJson(contents, listType);
							for (FragmentDiscoverList item: temp) {
								FragmentCollectionDiscover.this.fragmentDiscoverList.add(item);
							}
							fragmentDiscoverAdapter
									.setFragmentDiscoverList(fragmentDiscoverList);
							fragmentDiscoverAdapter.notifyDataSetChanged();

							// On the success path the dialog closes only when the result object
							// has at least one key.
							if(dataResult.length()>0){
								dialog.closeDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Undoes the increment from onFooterRefresh. For example, a failed page 3
						// sets page to 2, so the next footer pull asks for page 3 again. A failed
						// page 1 leaves page at 1.
						if (page != 1) {
							page = page - 1;
						}
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});
		// Volley delivers the listeners later on the main thread, so this method returns before
		// any rows arrive.
		requestQueue.add(jsonRequest); // 通过RequestQueue的add方法，添加JsonObjectRequest对象
		Log.i("111", "发现列表                      " + jsonRequest);

	}


	// 发现列表取消收藏确认
	public void delete(final String resourceId, final String type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("  提示");
		builder.setMessage("是否取消收藏");

		// Only the confirm button sends the unCollect request.
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				getUnCollection(resourceId, type);
			}
		});

		// Has no action of its own; pressing it just dismisses the dialog.
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});

		builder.create().show();
	}

	
	/**
	 * 发现列表取消收藏
	 */
	public void getUnCollection(final String id, final String type) {

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {

			JSONObject smallObj = new JSONObject();
			// Uses the same cmd-in-URL format as the list request, with route unCollect and the
			// item's resourceId and type.
			object.put("route", "unCollect");
			smallObj.put("resourceId", id);
			smallObj.put("type", type);
			smallObj.put("userId", AppInfo.userid);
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

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String newURL = url + object.toString();
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
				newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// On success the list is cleared and reloaded from page 1, so the
							// removed item disappears and paging starts over.
							if ("0".equals(code)) {
								showToast("取消收藏" + msg);
								fragmentDiscoverList.clear();
								fragmentDiscoverAdapter
										.setFragmentDiscoverList(fragmentDiscoverList);
								fragmentDiscoverAdapter.notifyDataSetChanged();
								/**
								 * 重新加载收藏列表
								 */
								page = 1;
								getExhibitionsItem(page);
							} else {

								showToast("取消收藏" + msg);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(jsonRequest); // 通过RequestQueue的add方法，添加JsonObjectRequest对象
		Log.i("111", "取消收藏                      " + jsonRequest);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), ActivityWebView.class);
		getActivity().startActivity(intent);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The request is sent after a 3000 ms delay; page is incremented before the request, and
		// the error handler rolls it back.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 加载数据
				page = page + 1;
				getExhibitionsItem(page);
				dialog.showDialog("正在加载");
				// The footer is marked complete as soon as the request is queued, not when its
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
				// Resets to page 1 and clears the shared list, so the response rebuilds the rows
				// from scratch.
				page = 1;
				fragmentDiscoverList.remove(fragmentDiscoverList);
				fragmentDiscoverList.clear();
				fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
				fragmentDiscoverAdapter.notifyDataSetChanged();
				getExhibitionsItem(page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}
}
