/*
 * Shows a header carousel that advances by itself every four seconds and a list of exhibitions
 * filtered by city and by one of three kinds (upcoming, ongoing, ended), both loaded from the
 * server with Volley. Each request is a JSON object appended to the URL after "cmd=". Pulling down
 * reloads the current kind, and pulling up fetches its next page. Tapping a list row opens the web
 * view and remembers the row, so that onResume can fetch its love, browse and comment counts and
 * patch them in place. A city chosen elsewhere reaches this fragment through the static
 * setAddress, which raises a static flag; onResume reads that flag and reloads.
 */
package com.calvebex.artexhibition.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.ChooseAddress;
import com.calvebex.artexhibition.bean.FrgmentExhibitionsList;
import com.calvebex.artexhibition.bean.PictureBy;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityChooseAddress;
import com.calvebex.artexhibition.ActivityExhibitionSearch;
import com.calvebex.artexhibition.ActivityInformation;
import com.calvebex.artexhibition.ActivityWebView;
import com.calvebex.artexhibition.Adapter.FragmentExhibitionsAdapter;
import com.calvebex.artexhibition.Adapter.ImagePage2;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentExhibitions extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private ViewPager image_picture;
	private ListView mListView;

	private static TextView selected_address;
	private LinearLayout selected_layout;
	private RadioButton exhibitions_start;
	private RadioButton exhibitions_ongoing;
	private RadioButton exhibitions_end;
	private LinearLayout search_edit;

	private TextView title;
	private ScrollView scrollview;
	private ImageView search;
	private View roomView;
	/**
	 * Delay in milliseconds between carousel steps, used both for the first step and for each step
	 * that follows.
	 */
	private static final int TIME = 4000;
	/**
	 * Static so that the static setAddress can change them without an instance; cityName is
	 * URL-encoded before it is sent as selCityName.
	 */
	private static ChooseAddress address;
	private static String cityName = "全部";

	private ImagePage2 imageAdapter;
	/**
	 * Index of the carousel page currently shown; message 300 advances it.
	 */
	private int i = 0;

	/**
	 * Each kind keeps its own count of pages loaded so far: page for kind 1, page2 for kind 2,
	 * page3 for kind 3. A reload uses the count to size a single request, and a pull-up raises it
	 * by one.
	 */
	private int page = 1; // 数据记载的页数
	private int page2 = 1;
	private int page3 = 1;
	private int rows = 10; // 每页加载的数据条数
	private List<PictureBy> pictureByData = new ArrayList<PictureBy>();

	private List<FrgmentExhibitionsList> exhibitionsData = new ArrayList<FrgmentExhibitionsList>();
	private static FragmentExhibitionsAdapter exhibitionsAdapter;

	private Loading dialog;

	boolean addList = false;

	/**
	 * 下拉控件
	 */
	private PullToRefreshView mPullToRefreshView;

	private int ExhibitionsType = 2;// 展览类型 1:正在进行的展览 2 即将开始的展览 3 结束的展览

	/**
	 * 点击条目的计数刷新相关
	 */
	private String resourceId;
	/**
	 * types, resourceId and pos describe the last list row tapped, and the count refresh in
	 * onResume reads them.
	 */
	private String types;
	private int pos;
	/**
	 * The latest batch parsed from the server; its elements are the same objects that were
	 * appended to exhibitionsData, so setting counts on them also changes the list rows.
	 */
	private List<FrgmentExhibitionsList> temp;

	/**
	 * Number of pull-up loads since the last full reload; when it is above zero, temp holds only
	 * the last page, so row positions must be offset by newestBatchStart.
	 */
	private int footerLoadCount = 0;
	/**
	 * Set by setAddress when a city is chosen and cleared in onResume after the reload it
	 * triggers.
	 */
	private static boolean flag;

	/**
	 * Size of exhibitionsData just before the latest pull-up, which is also the list position of
	 * temp's first element.
	 */
	private int newestBatchStart;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Builds the views, then queues the carousel and list requests; the dialog is created
		// after that, but Volley delivers responses on the main thread after this method has
		// returned, so dialog is already set when they run.
		roomView = inflater.inflate(R.layout.fragment_headlines_head, null);
		initView();
		getpictureBy();
		getExhibitionsType(page, page2, page3);

		// A pending push type opens the web view once; clearing it stops the next view creation
		// from opening it again.
		if (AppInfo.jpush_type != null) {

			Intent intent = new Intent(getActivity(), ActivityWebView.class);
			getActivity().startActivity(intent);
			AppInfo.jpush_type = null;

		}
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");

		return roomView;
	}

	/**
	 * 初始化控件
	 */
	private void initView() {

		search_edit = (LinearLayout) roomView.findViewById(R.id.search_edit);

		scrollview = (ScrollView) roomView.findViewById(R.id.scrollview);
		title = (TextView) roomView.findViewById(R.id.title);
		search = (ImageView) roomView.findViewById(R.id.search);

		image_picture = (ViewPager) roomView.findViewById(R.id.image_picture);
		mListView = (ListView) roomView.findViewById(R.id.healines_list);

		selected_address = (TextView) roomView.findViewById(R.id.selected_address);
		selected_layout = (LinearLayout) roomView.findViewById(R.id.selected_layout);
		exhibitions_start = (RadioButton) roomView.findViewById(R.id.exhibitions_start);
		exhibitions_ongoing = (RadioButton) roomView.findViewById(R.id.exhibitions_ongoing);
		exhibitions_end = (RadioButton) roomView.findViewById(R.id.exhibitions_end);

		title.setOnClickListener(listener);
		selected_layout.setOnClickListener(listener);
		exhibitions_start.setOnClickListener(listener);
		exhibitions_ongoing.setOnClickListener(listener);
		exhibitions_end.setOnClickListener(listener);
		search.setOnClickListener(listener);

		// The carousel adapter is given the handler so that a tap on a page can come back as
		// message 300's partner, message 400, with the page position in arg1.
		imageAdapter = new ImagePage2(getActivity(), handler);
		imageAdapter.setPictureByData(pictureByData);
		image_picture.setAdapter(imageAdapter);

		// Removing any queued step first keeps a recreated view from running two auto-scroll loops
		// at once.
		handler.removeMessages(300);
		handler.sendEmptyMessageDelayed(300, TIME);

		exhibitionsAdapter = new FragmentExhibitionsAdapter(getActivity());
		// A recreated view starts from an empty list, and the reload that follows fills it.
		exhibitionsData.clear();
		exhibitionsAdapter.setExhibitions(exhibitionsData);
		mListView.setAdapter(exhibitionsAdapter);

		// 下拉刷新控件
		mPullToRefreshView = (PullToRefreshView) roomView.findViewById(R.id.main_pull_refresh_view);
		// 设置监听器
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

		image_picture.setFocusable(true);
		mListView.setFocusable(false);
		search_edit.setFocusable(false);

	}

	@Override
	public void onDestroyView() {
		// Stops the self-posting carousel loop so it does not keep stepping a view that is gone.
		handler.removeMessages(300);
		super.onDestroyView();
	}

	/*
	 * 地址是否改变执行判断
	 */
	@Override
	public void onResume() {
		super.onResume();

		// resourceId is set when a row is tapped and never cleared, so every resume after the
		// first tap fetches counts for the last tapped row.
		if (!StringUtils.isEmpty(resourceId)) {
			getResourceCountData(resourceId, types);
		}

		// A city change made while this screen was hidden is applied here by reloading the current
		// kind.
		if (flag) {

			exhibitionsData.clear();
			exhibitionsAdapter.setExhibitions(exhibitionsData);
			exhibitionsAdapter.notifyDataSetChanged();
			getExhibitionsType(page, page2, page3);
		}

		flag = false;

		if (!TextUtils.isEmpty(AppInfo.cityName)) {
			selected_address.setText(AppInfo.cityName);
		}

		MobclickAgent.onPageStart("MainScreen"); // 统计页面

	}

	/**
	 * Posts one list request for the given kind and page, with rows items per page, and appends
	 * the parsed items to exhibitionsData. A failure rolls back the page counter of the kind
	 * shown.
	 */
	public void getExhibitionsItem(int pages, String name, int type, int rows) {

		// The whole request, route, data and common fields, travels as the query text after
		// "cmd="; the request body is null.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		JSONObject object = new JSONObject();

		try {
			object.put("route", "getExhibitionList");

			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("type", 10);
			smallObj.put("rows", rows);
			smallObj.put("page", pages);
			smallObj.put("selCityName", name);
			smallObj.put("executionType", type);

			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		url += object.toString();

		JsonObjectRequest request = new JsonObjectRequest(Method.POST, url, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject jsonObject) {
						Log.i("js", "返回的消息 : " + jsonObject.toString());
						try {
							String code = jsonObject.getString("code");
							String msg = jsonObject.getString("msg");

							// A non-zero code closes the dialog and shows the server message, but
							// parsing still goes on; a missing result or list throws
							// JSONException, which is caught and only printed.
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								dialog.closeDialog();
								showToast(msg);
							}

							JSONObject resultObj = jsonObject.getJSONObject("result");
							JSONArray listObj = resultObj.getJSONArray("list");

							String array = listObj.toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<FrgmentExhibitionsList>>() {
							}.getType();

							// temp is replaced on every response, so afterwards it holds just this
							// batch, which the count refresh relies on.
							temp = gson.fromJson(array, type);

							// Items are appended, not replaced, so a pull-up adds its page below
							// the rows already shown; a full reload clears the list first in
							// getExhibitionsType.
							for (FrgmentExhibitionsList list : temp) {
								exhibitionsData.add(list);
							}
							exhibitionsAdapter.setExhibitions(exhibitionsData);
							exhibitionsAdapter.notifyDataSetChanged();

							// The row listener is set again on each response and stores the row's
							// position, id and type for getResourceCountData, which runs when the
							// web view returns.
							mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

									pos = position;
									resourceId = exhibitionsData.get(position).getExhibitionId();
									types = exhibitionsData.get(position).getType();

									Intent intent = new Intent(mContext, ActivityWebView.class);
									intent.putExtra("exhibitionId", exhibitionsData.get(position).getExhibitionId());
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
					public void onErrorResponse(VolleyError arg0) {
						// The counter of the type on screen is stepped back, and never below 1.
						if (ExhibitionsType == 1 && page != 1) {
							// Stepping back means the next pull-up asks for the same page again
							// instead of skipping the one that failed.
							page--;
						} else if (ExhibitionsType == 2 && page2 != 1) {
							page2--;
						} else if (ExhibitionsType == 3 && page3 != 1) {
							page3--;
						}
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});

		requestQueue.add(request);
		Log.i("222", "展览列表        " + request + "+++++");
	}

	/**
	 * 获取展览 轮播图
	 */
	public void getpictureBy() {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "carouselList");

			JSONObject smallObj = new JSONObject();
			smallObj.put("type", 10);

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

		url += object.toString();

		JsonObjectRequest request = new JsonObjectRequest(Method.POST, url, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject jsonObject) {
						Log.i("js", "展览轮播图 返回的消息 : " + jsonObject.toString());
						try {
							String code = jsonObject.getString("code");
							String msg = jsonObject.getString("msg");

							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast("轮播图片加载" + msg);
							}

							JSONObject resultObj = jsonObject.getJSONObject("result");
							JSONArray listObj = resultObj.getJSONArray("list");

							String array = listObj.toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<PictureBy>>() {
							}.getType();

							// The carousel list is replaced as a whole, and message 400 reads
							// positions from this same field, so taps always index the list the
							// adapter was last given.
							pictureByData = gson.fromJson(array, type);

							imageAdapter.setPictureByData(pictureByData);
							imageAdapter.notifyDataSetChanged();

						} catch (JSONException e) {
							e.printStackTrace();

						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						showToast("网络连接失败,请重试");
						dialog.closeDialog();
					}
				});

		requestQueue.add(request);
		Log.i("111", "展览轮播图              " + request + "+++++");
	}

	/**
	 * Message 300 drives the carousel by posting itself again after TIME; message 400 opens the
	 * item behind a tapped carousel page.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 300:
				// 自动滚动广告
				i++;
				// Wraps to the first page after the last; with no pages, the count is 0, so i is
				// set to 0 every time.
				if (i >= imageAdapter.getCount()) {
					i = 0;
				}
				image_picture.setCurrentItem(i);
				handler.sendEmptyMessageDelayed(300, TIME);
				break;
			case 400:
				// 轮播图点击监听
				int position = msg.arg1;
				PictureBy bean = pictureByData.get(position);
				final String resourceId2 = bean.getResourceId();
				final String url2 = bean.getUrl();
				final String type = bean.getType();
				final String title2 = bean.getTitle();

				// Type "10" opens the exhibition in the web view with its resource id, and type
				// "106" opens the information screen with title and URL; any other type does
				// nothing.
				if ("10".equals(type)) {// 展览
					Intent intent = new Intent();
					intent.setClass(getActivity(), ActivityWebView.class);
					intent.putExtra("exhibitionId", resourceId2);
					startActivity(intent);
				} else if ("106".equals(type)) {// 资讯
					Intent intent = new Intent();
					intent.setClass(getActivity(), ActivityInformation.class);
					intent.putExtra("titles", title2);
					intent.putExtra("catalogueUrl", url2);
					startActivity(intent);
				}

				break;

			}
		};
	};

	/**
	 * Handles taps on the title, search, city selector and the three kind buttons; each kind
	 * button sets ExhibitionsType, reloads that kind and shows the loading dialog.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.title:
				// Tapping the title scrolls the whole page back to the top.
				scrollview.fullScroll(ScrollView.FOCUS_UP);
				break;
			case R.id.search:
				// 搜索
				Intent intent_search = new Intent(getActivity(), ActivityExhibitionSearch.class);
				startActivity(intent_search);
				break;

			case R.id.selected_layout:
				// 选择地址
				Intent intent_address = new Intent(getActivity(), ActivityChooseAddress.class);
				// Starts the address chooser; the chosen city comes back through setAddress and
				// the flag checked in onResume.
				intent_address.putExtra("type", 2);
				getActivity().startActivity(intent_address);
				break;
			case R.id.exhibitions_start:
				// 即将开始
				ExhibitionsType = 2;

				// footerLoadCount is reset because the new type's list starts over, so count
				// updates index temp directly again.
				footerLoadCount = 0;
				// The reload uses the chosen kind's own counter, so coming back to a kind after
				// loading three of its pages fetches 30 rows at once.
				getExhibitionsType(page, page2, page3);
				dialog.showDialog("正在加载");
				break;
			case R.id.exhibitions_ongoing:
				// 正在进行
				ExhibitionsType = 1;

				footerLoadCount = 0;
				getExhibitionsType(page, page2, page3);

				dialog.showDialog("正在加载");
				break;
			case R.id.exhibitions_end:
				// 结束的展览
				ExhibitionsType = 3;

				footerLoadCount = 0;
				getExhibitionsType(page, page2, page3);
				dialog.showDialog("正在加载");
				break;

			default:
				break;
			}

		}
	};

	/**
	 * 显示当前的地址
	 */
	public static void setAddress(ChooseAddress cAddress) {
		address = cAddress;
		// An empty city leaves cityName, flag and the list untouched and only keeps the address
		// object.
		if (StringUtils.isEmpty(cAddress.getCity())) {
			Log.i("333", "");
		} else {
			try {
				cityName = cAddress.getCity();

			} catch (Exception e) {
				e.printStackTrace();
			}

			// The reload itself waits for onResume; here only the adapter is told to redraw.
			flag = true;

			AppInfo.cityName = cAddress.getCity();
			exhibitionsAdapter.notifyDataSetChanged();
		}
	}

	public static ChooseAddress getAddress() {
		return address;
	}

	/**
	 * 获取资源的计数数据（喜欢、浏览、评论）
	 */
	public void getResourceCountData(String id, String type) {
		// Calls the server for the love, browse and comment counts of one resource and writes them
		// into the matching element of temp, which is also the shown row.
		RequestQueue requestQueue = this.requestQueue;
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		JSONObject object = new JSONObject();

		try {
			JSONObject smallObj = new JSONObject();

			object.put("route", "resourceCountData");
			smallObj.put("resourceId", id);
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

		url += object.toString();

		// This route is sent with GET, while the list and carousel routes use POST; errors go to
		// the shared errorListener.
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject jsonObject) {
						Log.i("js", "返回的消息 : " + jsonObject.toString());
						try {
							String code = jsonObject.getString("code");
							String msg = jsonObject.getString("msg");
							if ("0".equals(code)) {
								Log.i("123", msg);
							} else {
								Log.i("123", msg);
							}

							JSONObject resultObj = jsonObject.getJSONObject("result");
							String loveCount = resultObj.get("loveCount").toString();
							String browseCount = resultObj.get("browseCount").toString();
							String commentCount = resultObj.get("commentCount").toString();

							// 更新被点击条目在最近一次加载结果中的计数
							if (footerLoadCount >= 1) {
								// After pull-ups, a row's index in temp is its position minus
								// newestBatchStart. Example: 20 rows with newestBatchStart 10, a
								// tap on position 14 updates temp index 4, and a tap on position 5
								// belongs to an older batch and is skipped.
								if (pos < newestBatchStart || pos - newestBatchStart >= temp.size()) {
									return;
								} else {
									temp.get(pos - newestBatchStart).setLoveCount(loveCount);
									temp.get(pos - newestBatchStart).setBrowseCount(browseCount);
									temp.get(pos - newestBatchStart).setCommentCount(commentCount);

								}
							} else if (pos < temp.size()) {
								// With no pull-ups since the last reload, temp holds the whole
								// list, so the position is used as it is; an out-of-range position
								// is skipped.
								temp.get(pos).setLoveCount(loveCount);
								temp.get(pos).setBrowseCount(browseCount);
								temp.get(pos).setCommentCount(commentCount);
							}
							// Redrawing is enough because the changed objects are already in
							// exhibitionsData.
							exhibitionsAdapter.setExhibitions(exhibitionsData);
							exhibitionsAdapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

				}, errorListener);

		requestQueue.add(request);
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// After a 3000 ms delay, records where the new batch will start, raises the page counter
		// of the current kind and requests that page with the normal row count.
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {

				footerLoadCount++;
				// Taken before the request, so it is the list position of the first row the
				// response will append.
				newestBatchStart = exhibitionsData.size();

				if (ExhibitionsType == 1) {
					page++;
				} else if (ExhibitionsType == 2) {
					page2++;
				} else if (ExhibitionsType == 3) {
					page3++;
				}
				getFooterExhibitionsType(page, page2, page3);
				dialog.showDialog("正在加载");

				// The pull spinner is released right away; the loading dialog stays until the
				// response or error closes it.
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// After a 3000 ms delay, empties the list and reloads the current kind from the start,
		// with as many rows as its pages loaded so far.
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {

				exhibitionsData.remove(exhibitionsData);
				exhibitionsData.clear();
				exhibitionsAdapter.setExhibitions(exhibitionsData);
				exhibitionsAdapter.notifyDataSetChanged();

				// The reload resets footerLoadCount, so row positions and temp indices match
				// again.
				getExhibitionsType(page, page2, page3);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);

	}

	/**
	 * 根据不同类型获取展览
	 * 
	 * @param page
	 * @param page2
	 * @param page3
	 */
	private void getExhibitionsType(int page, int page2, int page3) {
		// Reloads the current kind in one request: page 1 with page count × rows items. Example:
		// page2 = 3 and rows = 10 give one request for page 1 with 30 rows.
		footerLoadCount = 0;
		if (ExhibitionsType == 1) {
			int exhibitionsRows = page * rows;
			// Only the parameter is set to 1, since it shadows the field; the field keeps its
			// count, so the next pull-up asks for the page after the ones already loaded.
			page = 1;

			exhibitionsData.clear();
			exhibitionsAdapter.setExhibitions(exhibitionsData);
			// Setting the adapter again after clearing makes the list redraw empty while the
			// request is in flight.
			mListView.setAdapter(exhibitionsAdapter);
			try {
				getExhibitionsItem(page, URLEncoder.encode(cityName, "UTF-8"), 1, exhibitionsRows);
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			}
		} else if (ExhibitionsType == 2) {
			int exhibitionsRows2 = page2 * rows;
			page2 = 1;

			exhibitionsData.clear();
			exhibitionsAdapter.setExhibitions(exhibitionsData);
			mListView.setAdapter(exhibitionsAdapter);

			try {
				getExhibitionsItem(page2, URLEncoder.encode(cityName, "UTF-8"), 2, exhibitionsRows2);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (ExhibitionsType == 3) {
			int exhibitionsRows3 = page3 * rows;
			page3 = 1;

			exhibitionsData.clear();
			exhibitionsAdapter.setExhibitions(exhibitionsData);
			mListView.setAdapter(exhibitionsAdapter);
			try {
				// The ended kind is sent with executionType 4, not 3.
				getExhibitionsItem(page3, URLEncoder.encode(cityName, "UTF-8"), 4, exhibitionsRows3);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 上拉加载
	 * 
	 * @param page
	 * @param page2
	 * @param page3
	 */
	private void getFooterExhibitionsType(int page, int page2, int page3) {
		// Fetches one page of the current kind with the normal row count and appends it; unlike a
		// reload, it neither clears the list nor resets footerLoadCount.
		if (ExhibitionsType == 1) {
			try {
				getExhibitionsItem(page, URLEncoder.encode(cityName, "UTF-8"), 1, rows);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (ExhibitionsType == 2) {
			try {
				getExhibitionsItem(page2, URLEncoder.encode(cityName, "UTF-8"), 2, rows);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (ExhibitionsType == 3) {

			try {
				getExhibitionsItem(page3, URLEncoder.encode(cityName, "UTF-8"), 4, rows);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
