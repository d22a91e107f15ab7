/*
 * Loads the signed-in user's subscribed items of type "12" from the server, ten rows per page, and
 * shows them in a pull-to-refresh list. onCreateView builds the views and shows a loading dialog.
 * onResume then clears the list and requests page 1. Header pulls reset to page 1 and footer pulls
 * request the next page, each through getItemContext. Every response appends its rows to one list
 * that the adapter shares, and tapping a row opens ActivityMuseumArtThree for that item.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityMuseumArtThree;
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

public class FragmentSubscriptionThree extends BaseFragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private RelativeLayout layout;
	/**
	 * Page number sent with the next request. onResume and header refresh set it to 1, footer
	 * refresh adds one, and a failed request steps it back by one unless it is already 1.
	 */
	private int page = 1;
	private ListView list;
	private View roomView;
	private Loading dialog;

	private UserExhibitionInstitutions userExhibitionInstitutions;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * The adapter is handed this same list. Responses append to it and resets clear it in place,
	 * so the adapter and the row-click handler always read the same rows.
	 */
	private List<ExhibitionInstitutions> exhibitionInstitutions = new ArrayList<ExhibitionInstitutions>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The loading dialog is created and shown after the views are built. It is closed in the
		// response or error listener of the request that onResume starts.
		roomView = inflater.inflate(R.layout.exhibition_institutions, null);
		initView();
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");
		return roomView;
	}

	private void initView() {
		list = (ListView) roomView.findViewById(R.id.list);
		layout = (RelativeLayout) roomView.findViewById(R.id.layout_title);
		layout.setVisibility(View.GONE);

		mPullToRefreshView = (PullToRefreshView) roomView
				.findViewById(R.id.main_pull_refresh_view);
		// 设置刷新监听
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		userExhibitionInstitutions = new UserExhibitionInstitutions(
				getActivity());
		// The list is cleared in place rather than replaced, so the adapter keeps holding the same
		// list instance.
		exhibitionInstitutions.clear();
		userExhibitionInstitutions
				.setExhibitionInstitutions(exhibitionInstitutions);
		list.setAdapter(userExhibitionInstitutions);
	}

	@Override
	public void onResume() {
		super.onResume();
		exhibitionInstitutions.clear();
		userExhibitionInstitutions
				.setExhibitionInstitutions(exhibitionInstitutions);
		userExhibitionInstitutions.notifyDataSetChanged();
		// The list is emptied first so this reload does not duplicate rows already shown; it
		// starts again from page 1.
		page = 1;
		getItemContext(page, "12");
		MobclickAgent.onPageStart("MainScreen");
	}

	public void getItemContext(int page, String type) {
		// The request is a GET whose whole JSON body is appended as text after "cmd=". The "data"
		// part carries paging and the user, and "common" carries device and app details.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "subscribeInfoResourceList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("page", page);
			// Each page asks for ten rows, so page 3 covers rows 21 to 30 on the server side.
			smallObj.put("rows", "10");
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("type", type);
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
		Log.i("111", "++++++" + newURL + "+++++");
		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET, newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {

				Log.i("Auction++", "Auction返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");

					// A non-"0" code shows the server message and closes the dialog. Parsing still
					// continues below, and if "result" or "list" is missing, the JSONException is
					// only printed and the list stays unchanged.
					if (("0").equals(code)) {
						Log.i("123", "");
					} else {
						showToast(msg);
						dialog.closeDialog();
					}
					JSONObject result = response.getJSONObject("result");
					String list = result.getJSONArray("list").toString();

					Gson gson = new Gson();
					Type type = new TypeToken<List<ExhibitionInstitutions>>() {
					}.getType();
					List<ExhibitionInstitutions> temp = gson.fromJson(list,
							type);
					// Rows are appended, not replaced. After page 1 and page 2 each return 10
					// rows, the list holds 20.
					for (ExhibitionInstitutions item : temp) {
						exhibitionInstitutions.add(item);
					}
					userExhibitionInstitutions
							.setExhibitionInstitutions(exhibitionInstitutions);
					userExhibitionInstitutions.notifyDataSetChanged();
					if (temp.size() > 0) {
						dialog.closeDialog();
					} else {
						dialog.closeDialog();
					}
					// The click listener is set again after every response. It looks up the
					// position in the shared list, so it follows whatever rows are currently
					// shown.
					FragmentSubscriptionThree.this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
							Intent intent = new Intent(getActivity(), ActivityMuseumArtThree.class);
							intent.putExtra("infoResourceId", exhibitionInstitutions.get(position).getInfoResourceId());
							intent.putExtra("type", "11");
							startActivity(intent);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Stepping back on failure lets the next footer pull ask for the same page again.
				// For example, page 3 fails, page returns to 2, and the next pull requests 3.
				if (FragmentSubscriptionThree.this.page != 1) {
					FragmentSubscriptionThree.this.page = FragmentSubscriptionThree.this.page - 1;
				}
				Toast.makeText(getActivity(), "网络连接失败,请重试",
						Toast.LENGTH_SHORT).show();
				dialog.closeDialog();
			}
		});
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Footer refresh waits 3000 ms before requesting. The footer is marked complete as soon as
		// the request is queued, not when the response arrives.
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				page = page + 1;
				getItemContext(page, "12");
				// 加载玩数据设置
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The page is reset and the list emptied before the request, so page 1 replaces
				// the old rows instead of adding to them.
				page = 1;
				exhibitionInstitutions
						.remove(exhibitionInstitutions);
				exhibitionInstitutions.clear();
				userExhibitionInstitutions
						.setExhibitionInstitutions(exhibitionInstitutions);
				userExhibitionInstitutions.notifyDataSetChanged();
				getItemContext(page, "12");

				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}

}
