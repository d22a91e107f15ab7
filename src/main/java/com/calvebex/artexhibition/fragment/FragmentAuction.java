/*
 * Shows two switchable lists, auctions and auction catalogues, above a horizontal strip of
 * posters, each filled page by page from one server endpoint. Every request is a GET whose query
 * is a JSON object naming a route, a data block with page and rows, and a common block of app and
 * device fields. Each response's code, msg and result.list are read, and Gson turns the list into
 * beans appended to the list behind the current adapter. listType selects which list the shared
 * page counter, the pull-to-refresh callbacks and the item click listener act on. A city chosen
 * elsewhere arrives through the static setAddress, which sets flag so the next onResume reloads
 * the auction list from page 1.
 */
package com.calvebex.artexhibition.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.AuctionDirectory;
import com.calvebex.artexhibition.bean.ChooseAddress;
import com.calvebex.artexhibition.bean.FragmentAuctionHorizontalList;
import com.calvebex.artexhibition.bean.FragmentAuctionList;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityAuctionChooseAddress;
import com.calvebex.artexhibition.ActivityAuctionProductList;
import com.calvebex.artexhibition.ActivityAuctionSearch;
import com.calvebex.artexhibition.ActivityImagDirectory;
import com.calvebex.artexhibition.Adapter.FragmentAuctionDirectoryAdapter;
import com.calvebex.artexhibition.Adapter.FragmentAuctionHorizontalAdapter;
import com.calvebex.artexhibition.Adapter.FragmentAuctionItemAdapter;
import com.calvebex.artexhibition.AuctionHorizontalList;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.MoreInstitutions;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAuction extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	/**
	 * Root view inflated in onCreateView; initView looks up every child widget from it, so it must
	 * be set first.
	 */
	private View roomView;

	/**
	 * Static so that setAddress, itself static, can notify it; it is only assigned in initView and
	 * the common tab handler.
	 */
	private static FragmentAuctionItemAdapter auctionItemAdapter;

	private static ListView ex_list;

	private HorizontalListView horizontalListView;
	/**
	 * 获取地址
	 */
	private static ChooseAddress address;
	/**
	 * 判断是否选中地址
	 */
	private static boolean flag;
	/**
	 * 获得选择的地址
	 */
	private static TextView selected_address;
	/**
	 * 默认显示的地址
	 */
	private static String cityName="全部";
	/**
	 * 搜索
	 */
	private LinearLayout sreach_item;
	/**
	 * 选择地址
	 */
	private LinearLayout selected_layout;

	private LinearLayout lay2;

	private static TextView common;
	private TextView exhibition_antique_catalog;

	/**
	 * Static and cleared only explicitly, so pages accumulate here across requests until a tab
	 * switch, header refresh or city change clears it.
	 */
	private static List<FragmentAuctionList> auctionItem = new ArrayList<FragmentAuctionList>();

	private FragmentAuctionDirectoryAdapter fragmentAuctionDirectoryAdapter;
	/**
	 * One page counter shared by both tabs; each tab switch and header refresh resets it to 1
	 * before requesting.
	 */
	private int page = 1;
	private List<AuctionDirectory> auctionDirectory = new ArrayList<AuctionDirectory>();
	private List<FragmentAuctionHorizontalList> horizontalItem = new ArrayList<FragmentAuctionHorizontalList>();
	private FragmentAuctionHorizontalAdapter auctionHorizontalArtTypeAdapter;

	private LinearLayout horizontal;
	/**
	 * Holds the poster list last parsed by getHorizontalItem, including the trailing entry that
	 * method appends.
	 */
	private List<FragmentAuctionHorizontalList> temp;

	/**
	 * 1 while the auction list is shown, 2 while the catalogue list is shown; response handlers
	 * and refresh callbacks branch on it.
	 */
	private int listType = 1;
	private Loading dialog;

	private PullToRefreshView mPullToRefreshView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so layout params from container are not applied to the root.
		roomView = inflater.inflate(R.layout.fragment_exhibitions_head, null);
		initView();
		listType = 1;
		page = 1;
		try {
			// The city is URL-encoded here because getItemContext puts it into the JSON unchanged
			// and the JSON itself is appended to the URL unencoded.
			getItemContext(page, URLEncoder.encode(cityName, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");
		getHorizontalItem(page);
		// A pending push payload opens the auction product list once; clearing AppInfo.jpush_type
		// stops later view creations from opening it again.
		if (AppInfo.jpush_type != null) {
			Intent intent = new Intent(getActivity(), ActivityAuctionProductList.class);
			getActivity().startActivity(intent);
			AppInfo.jpush_type = null;
		}
		return roomView;
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		horizontal = (LinearLayout) roomView.findViewById(R.id.horizontal);
		ex_list = (ListView) roomView.findViewById(R.id.exhibitions_list);
		horizontalListView = (HorizontalListView) roomView.findViewById(R.id.horizontal_listView);
		sreach_item = (LinearLayout) roomView.findViewById(R.id.sreach_item);
		selected_layout = (LinearLayout) roomView.findViewById(R.id.selected_layout);
		selected_address = (TextView) roomView.findViewById(R.id.selected_address);
		common = (TextView) roomView.findViewById(R.id.common);
		exhibition_antique_catalog = (TextView) roomView.findViewById(R.id.exhibition_antique_catalog);
		lay2 = (LinearLayout) roomView.findViewById(R.id.lay2);

		common.setOnClickListener(listener);
		exhibition_antique_catalog.setOnClickListener(listener);

		selected_layout.setOnClickListener(listener);
		sreach_item.setOnClickListener(listener);
		auctionItemAdapter = new FragmentAuctionItemAdapter(getActivity());
		// auctionItem is static, so rows left from an earlier view would otherwise reappear in the
		// new adapter.
		auctionItem.clear();
		auctionItemAdapter.setAuctionItems(auctionItem);
		ex_list.setAdapter(auctionItemAdapter);
		// The handler is given to the poster adapter, which is how 401 and 402 messages reach the
		// handler below.
		auctionHorizontalArtTypeAdapter = new FragmentAuctionHorizontalAdapter(getActivity(), horizontalItem, handler);
		horizontalItem.clear();
		horizontalListView.setAdapter(auctionHorizontalArtTypeAdapter);
		mPullToRefreshView = (PullToRefreshView) roomView.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		ex_list.setFocusable(false);
		horizontalListView.setFocusable(true);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.arg1 is read as an index into horizontalItem, so it must lie within the current
			// poster list.
			switch (msg.what) {
			/**
			 * 点击object更多
			 */
			case 401:
				FragmentAuctionHorizontalList list = horizontalItem.get(msg.arg1);
				Intent intent_horizontal = new Intent(getActivity(), MoreInstitutions.class);
				startActivity(intent_horizontal);
				break;
			case 402:
				FragmentAuctionHorizontalList auctionHorizontalList = horizontalItem.get(msg.arg1);
				// Opens the poster's own page, passing its infoResourceId.
				Intent intent1 = new Intent(getActivity(), AuctionHorizontalList.class);
				intent1.putExtra("infoResourceId", auctionHorizontalList.getInfoResourceId());
				getActivity().startActivity(intent1);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 对View监听事件设置
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 搜索
			case R.id.sreach_item:
				Intent intent_search = new Intent(getActivity(), ActivityAuctionSearch.class);
				startActivity(intent_search);
				break;
			case R.id.selected_layout:
				Intent intent_address = new Intent(getActivity(), ActivityAuctionChooseAddress.class);
				// type 3 is passed to the address picker unchanged; the chosen city comes back
				// through setAddress.
				intent_address.putExtra("type", 3);
				getActivity().startActivity(intent_address);
				break;
			case R.id.common:
				// Switching to the auction tab restarts paging at 1 and shows the city picker,
				// which only this tab uses.
				listType = 1;
				page = 1;
				selected_layout.setVisibility(View.VISIBLE);
				try {
					// The request is only queued here; its response arrives later, after the list
					// below is cleared and the new adapter attached, so the rows land in the fresh
					// adapter.
					getItemContext(page, URLEncoder.encode(cityName, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				common.setBackgroundResource(R.drawable.switch_btn_on);
				common.setTextColor(Color.BLACK);
				lay2.setVisibility(View.VISIBLE);
				horizontal.setVisibility(View.VISIBLE);
				exhibition_antique_catalog.setBackgroundResource(R.drawable.switch_btn_off);
				exhibition_antique_catalog.setTextColor(getResources().getColor(R.color.hui));
				auctionItemAdapter = new FragmentAuctionItemAdapter(getActivity());
				auctionItem.clear();
				auctionItemAdapter.setAuctionItems(auctionItem);
				ex_list.setAdapter(auctionItemAdapter);
				break;
			case R.id.exhibition_antique_catalog:
				// Switching to the catalogue tab restarts paging and hides the city picker, the
				// poster strip and lay2.
				listType = 2;
				page = 1;
				selected_layout.setVisibility(View.GONE);
				// Without a logged-in user an empty userId is sent instead of null.
				if (AppInfo.userid != null) {
					getDirectoryItem(page, AppInfo.userid);
				} else {
					getDirectoryItem(page, "");
				}

				exhibition_antique_catalog.setBackgroundResource(R.drawable.switch_btn_on);
				exhibition_antique_catalog.setTextColor(Color.BLACK);
				common.setBackgroundResource(R.drawable.switch_btn_off);
				common.setTextColor(getResources().getColor(R.color.hui));
				horizontal.setVisibility(View.GONE);
				lay2.setVisibility(View.GONE);
				// fragmentAuctionDirectoryAdapter is only created here, and getDirectoryItem's
				// response and the catalogue branch of header refresh both use it, so listType 2
				// is reached only after this runs.
				fragmentAuctionDirectoryAdapter = new FragmentAuctionDirectoryAdapter(getActivity());
				auctionDirectory.clear();
				fragmentAuctionDirectoryAdapter.setAuctionDirectory(auctionDirectory);
				ex_list.setAdapter(fragmentAuctionDirectoryAdapter);
				break;
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// flag is set by setAddress when a non-empty city was chosen; the list is reloaded from
		// page 1 with the new cityName, then flag is cleared so later resumes don't reload again.
		if (flag) {
			page = 1;
			auctionItem.clear();
			auctionItemAdapter.setAuctionItems(auctionItem);
			auctionItemAdapter.notifyDataSetChanged();
			try {
				getItemContext(page, URLEncoder.encode(cityName, "UTF-8"));
				dialog.showDialog("正在加载");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
		flag = false;
		// Shows the last chosen city; while AppInfo.auctioncCtyName is empty the label keeps its
		// layout text.
		if (!TextUtils.isEmpty(AppInfo.auctioncCtyName)) {
			selected_address.setText(AppInfo.auctioncCtyName);
		}
		/** 友盟自动统计 **/
		MobclickAgent.onPageStart("MainScreen");
	}

	/**
	 * 拍卖列表数据
	 * 
	 * @param pages
	 * @param selCityName
	 */
	public void getItemContext(int pages, String selCityName) {
		// The whole request JSON is appended after cmd=, so the server reads the command from the
		// query string.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "auctionList");
			JSONObject smallObj = new JSONObject();
			// rows is 5, so page 3 asks for the 11th to 15th auctions, which are appended after
			// the ten already in auctionItem.
			smallObj.put("page", pages);
			smallObj.put("rows", 5);
			smallObj.put("selCityName", selCityName);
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

		// selCityName arrives URL-encoded from every caller in this class; no other part of the
		// JSON is encoded.
		String newURL = url + object.toString();

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("Auction++", "Auction返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// A non-zero code shows the server's msg and closes the dialog, but parsing
					// still goes on, so any list in result is still appended.
					if ("0".equals(code)) {
						Log.i("123", "");
					} else {
						showToast(msg);
						dialog.closeDialog();
					}
					JSONObject json = response.getJSONObject("result");
					JSONArray array = json.getJSONArray("list");
					String listJson = array.toString();
					Gson gson = new Gson();
					// 泛型很关键
					java.lang.reflect.Type type = new TypeToken<List<FragmentAuctionList>>() {
					}.getType();
					// 直接转集合
					List<FragmentAuctionList> temp = gson.fromJson(listJson, type);
					// Rows are appended, not replaced; callers clear auctionItem first when a
					// fresh first page is wanted.
					for (FragmentAuctionList item : temp) {
						auctionItem.add(item);
					}

					auctionItemAdapter.setAuctionItems(auctionItem);
					auctionItemAdapter.notifyDataSetChanged();
					// On success the dialog is closed here.
					dialog.closeDialog();
					// The listener is set again after every response while the auction list is
					// showing. position is used directly as an index into auctionItem.
					if (listType == 1) {
						// The listener reads auctionItem by position at click time, so it sees
						// pages appended after it was set.
						ex_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
								Intent intent = new Intent(getActivity(), ActivityAuctionProductList.class);
								intent.putExtra("auctionId", auctionItem.get(position).getAuctionId());
								intent.putExtra("name", auctionItem.get(position).getName());
								intent.putExtra("infoResourceId", auctionItem.get(position).getInfoResourceId());
								getActivity().startActivity(intent);
								// The internal cache is cleared each time a product list is
								// opened.
								ClearMessage.cleanInternalCache(getActivity());
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Undoes the increment made by onFooterRefresh so the next pull asks for the same
				// page again; for example, a failed page 2 sets page back to 1, and the next
				// footer pull requests page 2 again.
				if (page != 1) {
					// handles error
					page = page - 1;
				}
				Toast.makeText(getActivity(), "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
				dialog.closeDialog();
			}
		});
		requestQueue.add(request);
		Log.i("111", "拍卖列表                   " + request);
	}

	/**
	 * 拍卖图录行数据
	 * 
	 * @param pages
	 * @param userid
	 */
	public void getDirectoryItem(int pages, String userid) {
		// Same request layout as getItemContext, but routed to the catalogue list and keyed by
		// userId instead of a city.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "catalogueList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("page", pages);
			// Also 5 rows per page, appended to auctionDirectory.
			smallObj.put("rows", 5);
			smallObj.put("userId", userid);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("interVersion", "2");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String newURL = url + object.toString();

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("Auction++", "Auction返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// Unlike getItemContext, a non-zero code only shows msg here; the dialog is
					// closed after the list is parsed.
					if ("0".equals(code)) {
						Log.i("123", "");
					} else {
						showToast(msg);
					}
					JSONObject json = response.getJSONObject("result");
					JSONArray array = json.getJSONArray("list");
					String listJson = array.toString();
					Gson gson = new Gson();
					// 泛型很关键
					java.lang.reflect.Type type = new TypeToken<List<AuctionDirectory>>() {
					}.getType();
					// 直接转集合

					List<AuctionDirectory> temp = gson.fromJson(listJson, type);

					for (AuctionDirectory item : temp) {
						auctionDirectory.add(item);
					}

					fragmentAuctionDirectoryAdapter.setAuctionDirectory(auctionDirectory);
					fragmentAuctionDirectoryAdapter.notifyDataSetChanged();
					dialog.closeDialog();
					if (listType == 2) {
						// Set only while the catalogue tab is showing, replacing the auction
						// listener; position indexes auctionDirectory.
						ex_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
								// Every field the catalogue screen needs travels as an extra: url,
								// name, picture, intro, resource id, type, love state and share
								// url.
								Intent intent = new Intent(getActivity(), ActivityImagDirectory.class);
								intent.putExtra("catalogueUrl", auctionDirectory.get(position).getCatalogueUrl());
								intent.putExtra("name", auctionDirectory.get(position).getName());
								intent.putExtra("picUrl", auctionDirectory.get(position).getPicUrl());
								intent.putExtra("intro", auctionDirectory.get(position).getIntro());
								intent.putExtra("resourceId", auctionDirectory.get(position).getResourceId());
								intent.putExtra("type", auctionDirectory.get(position).getType());
								intent.putExtra("loveState", auctionDirectory.get(position).getLoveState());
								intent.putExtra("shareUrl", auctionDirectory.get(position).getShareUrl());
								getActivity().startActivity(intent);
								ClearMessage.cleanInternalCache(getActivity());
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (page != 1) {
					// handles error
					page = page - 1;
				}
				Toast.makeText(getActivity(), "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
				dialog.closeDialog();
			}
		});
		requestQueue.add(request);
		Log.i("111", "拍卖图录列表                         " + request);
	}

	/**
	 * 获取拍卖海报
	 */
	public void getHorizontalItem(int pages) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		JSONObject object = new JSONObject();
		try {
			object.put("route", "infoResourceList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("page", pages);
			// Asks for up to 20 posters of type 11 in one page; no later pages are requested,
			// since every caller passes page, which is 1 at each call.
			smallObj.put("rows", 20);
			smallObj.put("type", "11");
			// When AppInfo.userid is null, org.json's put drops the userId key instead of sending
			// an empty value.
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
		// Errors go to errorListener, defined outside this class, so the page undo of the other
		// two requests does not apply here.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("Auction++", "Auction返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					if ("0".equals(code)) {
						Log.i("123", "");
					} else {
						showToast(msg);
					}

					JSONObject json = response.getJSONObject("result");
					JSONArray array = json.getJSONArray("list");
					String listJson = array.toString();
					Gson gson = new Gson();
					// 泛型很关键
					java.lang.reflect.Type type = new TypeToken<List<FragmentAuctionHorizontalList>>() {
					}.getType();
					// 直接转集合
					temp = gson.fromJson(listJson, type);
					// A trailing entry named 更多 with empty fields is appended after the server's
					// posters, so horizontalItem holds one more entry than the server returned.
					FragmentAuctionHorizontalList horizontalList = new FragmentAuctionHorizontalList();
					horizontalList.setName("更多");
					horizontalList.setIntro("");
					horizontalList.setPicUrl("");
					horizontalList.setResourceUrl("");
					horizontalList.setWebsite("");
					horizontalList.setWeibo("");
					horizontalList.setWebsite("");
					horizontalList.setAppAddress("");
					horizontalList.setType("");
					horizontalList.setBackPicUrl("");
					horizontalList.setSubscribeState("");
					temp.add(temp.size(), horizontalList);

					for (FragmentAuctionHorizontalList item : temp) {
						horizontalItem.add(item);
					}

					// The poster adapter was built over horizontalItem itself, so appending to it
					// and notifying is enough; no setter call is needed.
					auctionHorizontalArtTypeAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		requestQueue.add(request);
		Log.i("111", "拍卖横向列表                         " + request);
	}

	/**
	 * 设置选择的城市
	 * 
	 * @param cAddress
	 */
	public static void setAddress(ChooseAddress cAddress) {
		address = cAddress;
		// An empty city only stores the address; cityName, flag and the shown label stay as they
		// were.
		if (StringUtils.isEmpty(cAddress.getCity())) {

			Log.i("333", "");
		} else {
			try {
				cityName = cAddress.getCity();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The reload itself is deferred to onResume, which runs when the fragment is shown
			// again after the picker closes.
			flag = true;
			AppInfo.auctioncCtyName = cAddress.getCity();
			// Needs initView to have run, since auctionItemAdapter is only assigned there and in
			// the common tab handler.
			auctionItemAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 获取选择的城市
	 */
	public static ChooseAddress getAddress() {
		return address;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Waits 3000 ms before asking for the next page, then marks the footer done as soon as the
		// request is queued, not when it returns.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The increment is undone by the request's error listener if loading fails.
				page += 1;
				if (listType == 1) {
					try {
						getItemContext(page, URLEncoder.encode(cityName, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else if (listType == 2) {
					if (AppInfo.userid != null) {
						getDirectoryItem(page, AppInfo.userid);
					} else {
						getDirectoryItem(page, "");
					}
				}
				// The dialog is closed by the response or error listener of the list request.
				dialog.showDialog("正在加载");
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Same 3000 ms delay as the footer; the current tab's list is emptied and page 1 requested
		// again.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = 1;
				if (listType == 1) {
					auctionItem.remove(auctionItem);
					auctionItem.clear();
					auctionItemAdapter.setAuctionItems(auctionItem);
					auctionItemAdapter.notifyDataSetChanged();
					try {
						getItemContext(page, URLEncoder.encode(cityName, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else if (listType == 2) {
					auctionItem.remove(auctionItem);
					// Clearing and notifying before the request keeps the old rows from staying
					// next to the new first page.
					auctionDirectory.clear();
					fragmentAuctionDirectoryAdapter.setAuctionDirectory(auctionDirectory);
					fragmentAuctionDirectoryAdapter.notifyDataSetChanged();
					if (AppInfo.userid != null) {
						getDirectoryItem(page, AppInfo.userid);
					} else {
						getDirectoryItem(page, "");
					}
				}
				// Posters are reloaded whichever tab is active, even though the strip is hidden on
				// the catalogue tab.
				horizontalItem.clear();
				auctionHorizontalArtTypeAdapter.notifyDataSetChanged();
				getHorizontalItem(page);
				dialog.showDialog("正在加载");

				// Like the footer, the header is marked done once the requests are queued.
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}

}
