/*
 * Shows the user's collected exhibits in a pull-to-refresh grid, loading them five per page from
 * the collectList route with type 20 and appending each response to allBrowse. onCreateView builds
 * the grid, its tap and long-press handlers and the loading dialog. onResume clears the grid, sets
 * page to 1 and starts the first fetch. Footer pulls fetch the next page, while header pulls and a
 * confirmed removal through unCollect empty the grid and start over from page 1; a failed fetch
 * rolls page back by one. Because page is static, every instance of this fragment reads and writes
 * the same counter.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.AllBrowse;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityExhibitionAllBrowseItem;
import com.calvebex.artexhibition.Adapter.ExhibitionAllBrowseAdapter;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.calvebex.artexhibition.view.PullToRefreshView.OnFooterRefreshListener;
import com.calvebex.artexhibition.view.PullToRefreshView.OnHeaderRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCollectionExhibits extends BaseFragment implements
		OnHeaderRefreshListener, OnFooterRefreshListener {
	// 展品集合
	private static int page = 1;
	private View roomView;
	private Loading dialog;
	/**
	 * Grid data and the index source for the tap and long-press handlers. Only fetch responses add
	 * to it.
	 */
	private List<AllBrowse> allBrowse = new ArrayList<AllBrowse>();
	private GridView all_browse_gridView;
	private ExhibitionAllBrowseAdapter exhibitionAllBrowseAdapter;
	private PullToRefreshView mPullToRefreshView;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated with a null parent, so the container's layout params are not applied to the
		// root view.
		roomView = inflater.inflate(R.layout.activity_exhibition_all_browse,
				null);
		this.initView();

		this.getItemClickListener();
		this.getItemLongClick();
		// The dialog is created here, before onResume issues the first fetch, because the response
		// and error callbacks both close it.
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");

		return roomView;
	}

	private void initView() {
		all_browse_gridView = (GridView) roomView
				.findViewById(R.id.all_browse_gridView);

		mPullToRefreshView = (PullToRefreshView) roomView
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		exhibitionAllBrowseAdapter = new ExhibitionAllBrowseAdapter(
				getActivity());
		allBrowse.clear();
		exhibitionAllBrowseAdapter.setAllBrowse(allBrowse);
		all_browse_gridView.setAdapter(exhibitionAllBrowseAdapter);

	}

	/**
	 * 绑定监听
	 */
	private void getItemClickListener() {
		this.all_browse_gridView.setOnItemClickListener(new OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),ActivityExhibitionAllBrowseItem.class);
				// position indexes allBrowse directly, relying on the adapter showing that list in
				// order. The detail screen receives only the exhibit id.
				intent.putExtra("exhibitId", allBrowse.get(position).getExhibitId());
				startActivity(intent);
			}
		});
	}

	private void getItemLongClick() {
		this.all_browse_gridView.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(final AdapterView<?> parent,
					final View view, final int position, final long id) {
				final String resourceId = allBrowse.get(position)
						.getExhibitId();
				// "20" mirrors the type number used in this fragment's collectList request.
				String type = "20";
				delete(resourceId, type);
				return true;
			}
		});
	}

	/**
	 * Clears and reloads from page 1 on every resume, so the grid and page stay in step.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The list is cleared before page is reset and the fetch is issued, so the first response
		// lands in an empty grid.
		allBrowse.clear();
		exhibitionAllBrowseAdapter.setAllBrowse(allBrowse);
		exhibitionAllBrowseAdapter.notifyDataSetChanged();
		page = 1;
		getItemContext(page);// 启动数据
		MobclickAgent.onPageStart("MainScreen");
	}
	public void delete(final String resourceId, final String type) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				getActivity());
		builder.setTitle("  提示");
		builder.setMessage("是否取消收藏");

		// Nothing is sent until the positive button is pressed, and the neutral button closes the
		// prompt without a request.
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				getUnCollection(resourceId,type);
			}
		});

		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * 收藏的展品
	 */
	
	public void getItemContext(final int pages) {


		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		// 封装数据
		JSONObject object = new JSONObject();
		try {
			// Sent as a GET with the JSON envelope appended after cmd=. data carries paging, type
			// and user, and common carries device and app fields.
			object.put("route", "collectList");

			JSONObject smallObj = new JSONObject();
			smallObj.put("page", pages);
			smallObj.put("rows", 5);
			smallObj.put("type", 20);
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
		} catch (final JSONException e1) {
			e1.printStackTrace();
		}

		final String newURL = url + object.toString();
		Log.i("111", "++++++" + newURL + "+++++");
		final JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				newURL, null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("Auction++",
								"Auction返回的消息 : " + response.toString());

						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Non-zero codes show the message and close the dialog, yet parsing
							// continues. Missing result or list keys end in the catch below.
							if ("0".equals(code)) {
								Log.i("123","") ;
							} else {
								showToast(msg);
								dialog.closeDialog();
							}

							final JSONObject data = response
									.getJSONObject("result");
							final String list = data.getJSONArray("list")
									.toString();

							final Gson gson = new Gson();
							final Type type = new TypeToken<List<AllBrowse>>() {
							}.getType();
							final List<AllBrowse> temp = gson.fromJson(list,
									type);
							// The loop variable shadows the field, which is why the qualified
							// FragmentCollectionExhibits.this.allBrowse is needed to reach the
							// list.
							for (final AllBrowse allBrowse : temp) {
								FragmentCollectionExhibits.this.allBrowse
										.add(allBrowse);
							}
							exhibitionAllBrowseAdapter
									.setAllBrowse(allBrowse);
							exhibitionAllBrowseAdapter.notifyDataSetChanged();
							// list was read from result to get here, so result has at least one
							// key and the dialog closes whenever parsing succeeds.
							if (data.length() > 0) {
								dialog.closeDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						// Rolls back only above page 1, so a failed first page leaves page at 1.
						if(page == 1){
							
						}else{
							page--;
						}
						 Toast.makeText(getActivity(), "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
						dialog.closeDialog();
					}
				});

		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}
	/**
	 * 取消收藏
	 */
	public void getUnCollection(String id,String type) {

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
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
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());

						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// On success the grid is emptied and reloaded from page 1.
							if ("0".equals(code)) {
								showToast("取消收藏" + msg);
								// The grid is emptied before refetching, so the removed exhibit
								// does not remain beside the freshly loaded page 1.
								FragmentCollectionExhibits.this.allBrowse.clear();
								
								exhibitionAllBrowseAdapter.setAllBrowse(allBrowse);
								exhibitionAllBrowseAdapter.notifyDataSetChanged();
								page = 1;
								getItemContext(page);
							} else {
								showToast("取消收藏" + msg);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "取消收藏                      " + request);

	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The footer indicator stays visible for the 3000 ms delay. It is then closed right after
		// the fetch is queued, not when the response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Incremented before fetching, and onErrorResponse undoes it if that page fails.
				page++;
				getItemContext(page);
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
				// Resets to page 1 and empties the grid before refetching, so stacked pages from
				// earlier footer pulls are dropped.
				page = 1;
				allBrowse.remove(allBrowse);
				allBrowse.clear();
				exhibitionAllBrowseAdapter.setAllBrowse(allBrowse);
				exhibitionAllBrowseAdapter.notifyDataSetChanged();
				getItemContext(page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}

}
