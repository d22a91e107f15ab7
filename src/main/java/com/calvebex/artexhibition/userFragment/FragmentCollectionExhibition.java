/*
 * Shows the signed-in user's collected exhibitions in a pull-to-refresh list, fetching them five
 * per page from the server's collectList route with type 10. onCreateView inflates the layout,
 * wires the list and its click handlers and creates the loading dialog. onResume then sets page to
 * 1 and issues the first request, and each response appends its items to exhibitionsData and
 * refreshes the adapter. The page field is shared state: footer pulls increment it before
 * fetching, header pulls and a successful unCollect reset it to 1 and clear the list, and a failed
 * fetch steps it back. Tapping a row opens the web view for that exhibition, and long-pressing
 * asks whether to remove it from the collection.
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
import android.widget.ListView;

import com.calvebex.artexhibition.bean.FrgmentExhibitionsList;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityWebView;
import com.calvebex.artexhibition.Adapter.FragmentExhibitionsAdapter;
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

public class FragmentCollectionExhibition extends BaseFragment implements
		OnHeaderRefreshListener, OnFooterRefreshListener {
	// 展览集合
	private ListView mListView;
	private View roomView;
	private Loading dialog;
	/**
	 * 1-based page number sent as "page". For example, after two footer pulls it is 3, and if that
	 * fetch fails the error listener sets it back to 2, so the next footer pull asks for page 3
	 * again.
	 */
	private int page = 1;
	/**
	 * Backing list for the adapter and the index source for both click handlers. Only fetch
	 * responses append to it, and resume, header refresh and a successful unCollect empty it.
	 */
	private List<FrgmentExhibitionsList> exhibitionsData = new ArrayList<FrgmentExhibitionsList>();
	/**
	 * Each instance of this fragment holds its own adapter. Each call to initView
	 * replaces it with a new one.
	 */
	private FragmentExhibitionsAdapter exhibitionsAdapter;
	PullToRefreshView mPullToRefreshView;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params from the container are not applied. The
		// view is kept in roomView for initView's lookups.
		roomView = inflater.inflate(R.layout.fragment_start, null);
		this.initView();
		this.getItemClickListener();
		this.getItemLongClick();
		// The loading dialog must exist before onResume fires the first request, because both
		// response callbacks close it.
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");
		return roomView;
	}

	private void initView() {
		mListView = (ListView) roomView.findViewById(R.id.start_list);
		mPullToRefreshView = (PullToRefreshView) roomView
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		exhibitionsAdapter = new FragmentExhibitionsAdapter(getActivity());
		// The list field outlives the fragment's view, so clearing it here makes a recreated view
		// start empty.
		exhibitionsData.clear();
		exhibitionsAdapter.setExhibitions(exhibitionsData);
		mListView.setAdapter(exhibitionsAdapter);

	}

	/**
	 * 绑定监听
	 */
	private void getItemClickListener() {
		this.mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent,
					final View view, final int position, final long id) {
				final Intent intent = new Intent(getActivity(),
						ActivityWebView.class);
				// position indexes exhibitionsData directly, which holds only while the adapter
				// shows that same list in the same order.
				intent.putExtra("exhibitionId", exhibitionsData.get(position)
						.getExhibitionId());
				intent.putExtra("type", exhibitionsData.get(position).getType());
				getActivity().startActivity(intent);

			}

		});
	}

	private void getItemLongClick() {
		this.mListView.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(final AdapterView<?> parent,
					final View view, final int position, final long id) {
				final String resourceId = exhibitionsData.get(position)
						.getExhibitionId();
				// "10" matches the type number sent in the collectList request, so unCollect
				// targets the same kind of item that this list shows.
				String type = "10";
				delete(resourceId, type);
				return true;
			}
		});
	}

	/**
	 * Clears and reloads on every resume, so coming back from the detail screen shows current
	 * data. The page value is reset to 1.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
		page = 1;
		exhibitionsData.clear();
		exhibitionsAdapter.setExhibitions(exhibitionsData);
		exhibitionsAdapter.notifyDataSetChanged();
		getExhibitionsItem(page);

	}

	/**
	 * 启动运行展览数据
	 */

	public void getExhibitionsItem(final int pages) {


		// The whole request envelope is appended as JSON text after cmd= and sent as a GET with no
		// request body.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		// 封装数据
		JSONObject object = new JSONObject();
		try {
			object.put("route", "collectList");

			JSONObject smallObj = new JSONObject();
			smallObj.put("page", pages);
			// Each page requests five rows, so each footer pull can add at most five entries from
			// one response.
			smallObj.put("rows", 5);
			smallObj.put("type", 10);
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
		} catch (final Exception e1) {
			e1.printStackTrace();
		}

		final String newURL = url + object.toString();
		Log.i("222", "=======" + newURL + "+++++");
		final JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				newURL, null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());

						try {
							final String code = response.getString("code");
							final String msg = response.getString("msg");
							// A code other than "0" shows the server message and closes the
							// dialog, but parsing still continues below. If result or list is
							// missing, the JSONException catch ends the callback with nothing
							// added.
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
							final Type type = new TypeToken<List<FrgmentExhibitionsList>>() {
							}.getType();
							final List<FrgmentExhibitionsList> temp = gson
									.fromJson(list, type);

							// Appends rather than replaces, so each page stacks below the earlier
							// ones. Callers that want a fresh list clear exhibitionsData before
							// fetching.
							for (final FrgmentExhibitionsList item : temp) {
								exhibitionsData.add(item);
							}
							exhibitionsAdapter
									.setExhibitions(exhibitionsData);
							exhibitionsAdapter.notifyDataSetChanged();
							// result must contain list to reach this line, so its key count is at
							// least one here and this closes the dialog on every response that
							// parsed.
							if (data.length() > 0) {
								dialog.closeDialog();
							}
						} catch (final JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Only the page field is rolled back. On page 1 there is nothing to undo,
						// so this callback never moves the counter below 1.
						if(page == 1){
							
						}else{
							page--;
						}
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});
		requestQueue.add(request);
	}
	public void delete(final String resourceId, final String type) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				getActivity());
		builder.setTitle("提示");
		builder.setMessage("是否取消收藏");

		// Only the positive button sends the unCollect request, and the neutral button just
		// dismisses the prompt.
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				getUnCollection(resourceId, type);
			}
		});

		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
			}
		});

		// This local AlertDialog is separate from the loading dialog field that it shadows.
		final AlertDialog dialog = builder.create();
		dialog.show();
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
			// type is sent as the string passed in, for example "10", whereas collectList sends it
			// as a number.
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
							// On success the list is emptied and reloaded from page 1.
							if ("0".equals(code)) {
								showToast("取消收藏" + msg);
								page = 1;
								exhibitionsData.clear();
								exhibitionsAdapter.setExhibitions(exhibitionsData);
								exhibitionsAdapter.notifyDataSetChanged();
								getExhibitionsItem(page);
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
		// The 3000 ms delay keeps the footer indicator visible for three seconds. The fetch is
		// only queued inside run, and the indicator is closed right after queuing, before any
		// response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Incremented before the fetch, and onErrorResponse decrements it again if that
				// page fails.
				page++;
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
				// After the same 3000 ms delay, this resets to page 1 and empties the list before
				// fetching, so the list then holds only the newly fetched first page.
				page = 1;
				exhibitionsData.remove(exhibitionsData);
				exhibitionsData.clear();
				exhibitionsAdapter.setExhibitions(exhibitionsData);
				exhibitionsAdapter.notifyDataSetChanged();
				getExhibitionsItem(page);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}
}
