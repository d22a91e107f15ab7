/*
 * Shows an auto-advancing image carousel above a paged list. Both are filled by GET requests that
 * append a JSON command to the URL and go on the queue shared through BaseFragment. onCreateView
 * runs initView before starting the carousel and first-page requests, so the adapters exist before
 * any response arrives. A Handler advances the carousel every TIME ms (message 300) and opens a
 * screen when ImagePage posts message 400. Pull-up appends the next page and pull-down reloads
 * everything seen so far. After a list item is opened, onResume refetches that item's counts and
 * patches them into the shown row.
 */
package com.calvebex.artexhibition.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.FragmentDiscoverList;
import com.calvebex.artexhibition.bean.PictureBy;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityDiscoverDetails;
import com.calvebex.artexhibition.ActivityDiscoverSearch;
import com.calvebex.artexhibition.ActivityImagDirectory;
import com.calvebex.artexhibition.Adapter.FragmentDiscoverAdapter;
import com.calvebex.artexhibition.Adapter.ImagePage;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：展览页面
 */
public class FragmentDiscover extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener,View.OnClickListener{
	
	/**
	 * Delay in milliseconds between carousel page advances.
	 */
	private static final int TIME = 4000;
	/**
	 * i is the carousel page now shown, pos is the last tapped list position, and newestPageStart
	 * is the list position of temp's first item.
	 */
	private int i = 0,pos,newestPageStart;
	/**
	 * resourceId and types remember the last tapped item for onResume. list holds the raw JSON
	 * text of the last page's array.
	 */
	private String resourceId,types,list;
	private View roomView;
	private List<PictureBy> pictureByData = new ArrayList<PictureBy>();
	private ScrollView scrollview;//scrollview
	private TextView title;//标题
	private ViewPager discover_viewPager;//展览图片
	private ListView discover_list; //展览列表
	private ImageView search;
	/**
	 * page starts at 1 and is raised by each footer load. rows is the page size sent to the
	 * server.
	 */
	private int page = 1;
	private int rows = 10;
	private FragmentDiscoverAdapter fragmentDiscoverAdapter;
	private ImagePage imageAdapter;
	private List<FragmentDiscoverList> fragmentDiscoverList = new ArrayList<FragmentDiscoverList>();
	private PullToRefreshView mPullToRefreshView;//上下拉刷新控件
	private Loading dialog;
	/**
	 * temp holds only the items of the latest list response. The same objects are added to
	 * fragmentDiscoverList, so setting counts on them changes the shown rows.
	 */
	private List<FragmentDiscoverList> temp;
	private int footerLoadCount = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		roomView = inflater.inflate(R.layout.fragment_discover_head, null);
		initView();// 初始化控件
		getpictureBy();
		getExhibitionsItem(1, rows);
		// The dialog is created after the requests are queued. Volley delivers responses later on
		// the main thread, after this method returns, so the callbacks find it set.
		dialog = new Loading(getActivity());
		dialog.showDialog("正在加载");
		// A pending push type opens the details screen at once with no extras. The field is then
		// cleared so this happens only once per push.
		if(AppInfo.jpush_type!=null){
			Intent intent = new Intent(getActivity(), ActivityDiscoverDetails.class);
			getActivity().startActivity(intent);
			AppInfo.jpush_type = null;
		}
		return roomView;
	}

	/**
	 * Message 300 drives the carousel loop. Message 400 is a carousel tap, with the tapped page
	 * index in arg1.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 300:

				i++;
				// The index wraps to the first page. For example, with 3 images i steps 1, 2, then
				// 3 becomes 0. With no images loaded yet, i stays 0.
				if (i >= imageAdapter.getCount()) {
					i = 0;
				}
				discover_viewPager.setCurrentItem(i);
				// Reposting itself keeps the loop going until onDestroyView removes all messages.
				handler.sendEmptyMessageDelayed(300, TIME);
				break;
				
			case 400:
				int arg = msg.arg1;
				// arg1 indexes pictureByData, which is the list last loaded by getpictureBy.
				PictureBy pb = pictureByData.get(arg);
				String id = pb.getResourceId();
				String url = pb.getUrl();
				String type = pb.getType();
				// Type "12" opens details with the resource id, and type "126" opens the catalogue
				// with the picture URL. Any other type does nothing.
				if ("12".equals(type)) {
					Intent intent = new Intent(mContext,
							ActivityDiscoverDetails.class);
					intent.putExtra("exhibitionId", id);
					startActivity(intent);

				} else if ("126".equals(type)) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), ActivityImagDirectory.class);
					intent.putExtra("catalogueUrl", url);
					startActivity(intent);
				}
				break;
			}
		}
	};

	/**
	 * description:这是一个初始化控件和适配器的方法
	 */
	private void initView() {
		scrollview = (ScrollView) roomView.findViewById(R.id.scrollview);
		title = (TextView) roomView.findViewById(R.id.title);
		
		discover_viewPager = (ViewPager) roomView.findViewById(R.id.discover_viewPager);
		search = (ImageView) roomView.findViewById(R.id.search);
		discover_list = (ListView) roomView.findViewById(R.id.discover_list);
		fragmentDiscoverAdapter = new FragmentDiscoverAdapter(getActivity());
		// The field outlives the view, so it is emptied here and a recreated view does not show
		// rows from an earlier one.
		fragmentDiscoverList.clear();
		fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
		discover_list.setAdapter(fragmentDiscoverAdapter);
		
		imageAdapter = new ImagePage(getActivity(), handler);
		imageAdapter.setPictureByData(pictureByData);
		discover_viewPager.setAdapter(imageAdapter);
		// Pending 300 messages are removed first, so only one carousel loop runs even if initView
		// runs again.
		handler.removeMessages(300);
		handler.sendEmptyMessageDelayed(300, TIME);
		
		mPullToRefreshView = (PullToRefreshView) roomView.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		
		discover_list.setFocusable(false);
		search.setOnClickListener(this);
		title.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
			// Tapping the title scrolls the whole screen back to the top.
			scrollview.fullScroll(ScrollView.FOCUS_UP);
			break;
			
		case R.id.search:
			Intent intent_search = new Intent(getActivity(),
					ActivityDiscoverSearch.class);
			startActivity(intent_search);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// resourceId is set by the first list tap. From then on, every resume refreshes the counts
		// of the last tapped item.
		if (!StringUtils.isEmpty(resourceId)) {
			getResourceCountData(resourceId, types);
		}
		MobclickAgent.onPageStart("MainScreen");// 统计时长
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The carousel loop is started again by initView when the view is recreated.
		handler.removeCallbacksAndMessages(null);
	}
	
	//获取发现列表
	public void getExhibitionsItem(int page, int rows) {
		// The error callback compares this with 1 to decide whether to undo the footer step.
		final int requestedPage = page;
		// The JSON command built below is appended after "cmd=" as raw text.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "resourceList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("rows", rows);
			smallObj.put("page", page);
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
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// A non-zero code shows the server message, but parsing still goes on,
							// so a response carrying a result still fills the list.
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast(msg);
								dialog.closeDialog();
							}
							JSONObject data = response.getJSONObject("result");
							list = data.getJSONArray("list").toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<FragmentDiscoverList>>() {
							}.getType();
							temp = gson.fromJson(list, type);
							
							// Items are appended, so the list must be cleared before a reload from
							// page 1, as onHeaderRefresh does.
							for (FragmentDiscoverList f : temp) {
								fragmentDiscoverList.add(f);
							}
							
							
							
							fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
							fragmentDiscoverAdapter.notifyDataSetChanged();

							// The listener is set again on every response. It reads
							// fragmentDiscoverList by position at click time.
							discover_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> arg0,
										View view, int position, long id) {
									// pos, resourceId and types are kept so that onResume can
									// refresh this item's counts.
									pos = position;
									resourceId = fragmentDiscoverList.get(position).getResourceId();
									types = fragmentDiscoverList.get(position).getType();
									Intent intent = new Intent(mContext, ActivityDiscoverDetails.class);
									intent.putExtra("exhibitionId", fragmentDiscoverList.get(position) .getResourceId());
									intent.putExtra("type", fragmentDiscoverList.get(position) .getType());
									getActivity().startActivity(intent);
								}
							});
							// The loading dialog is closed whether or not the page is empty.
							dialog.closeDialog();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure page, footerLoadCount and newestPageStart are stepped back, so
						// the next footer pull asks for the same page again. A page 1 request never
						// steps them back.
						if (requestedPage != 1) {
							FragmentDiscover.this.page = FragmentDiscover.this.page - 1;
							footerLoadCount--;
							newestPageStart = footerLoadCount*10;
						}
						Toast.makeText(FragmentDiscover.this.getActivity(), "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
						// The dialog is closed on failure too, so a failed load does not leave it
						// open.
						dialog.closeDialog();
					}
				});
		requestQueue.add(request);
		Log.i("222", "发现列表                                   " + request + "+++++");

	}

	// 获取广告列表
	public void getpictureBy() {
		// Requests the carousel list with data type 12. The parsed list replaces pictureByData.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "carouselList");
			JSONObject smallObj = new JSONObject();
			smallObj.put("type", 12);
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
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast("轮播图片加载"+msg);
								dialog.closeDialog();
							}

							JSONObject data = response.getJSONObject("result");
							String listJson = data.getJSONArray("list")
									.toString();
							Gson gson = new Gson();
							Type type = new TypeToken<List<PictureBy>>() {
							}.getType();
							// The field now refers to the new list, so message 400 indexes the
							// same data the adapter is given on the next line.
							pictureByData = gson.fromJson(listJson, type);
							imageAdapter.setPictureByData(pictureByData);
							imageAdapter.notifyDataSetChanged();
							// Reaching this line means result had a "list" key, so its key count
							// is at least 1 and the dialog closes.
							if (data.length() > 0) {
								dialog.closeDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "发现轮播列表                                   " + request
				+ "+++++");
	}

	// 获取收藏
	public void getResourceCountData(String resourceId, String type) {
		// This local refers to the shared queue.
		RequestQueue requestQueue = this.requestQueue;
		// Requests the love, browse and comment counts for one resource and writes them into the
		// matching item of temp.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "resourceCountData");
			smallObj.put("resourceId", resourceId);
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
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {
								Log.i("123", msg);
							} else {
								Log.i("123", msg);
							}
							JSONObject data = response.getJSONObject("result");
							// get(...).toString() accepts either a number or a string. A missing
							// key throws JSONException, and then no row is changed.
							String loveCount = data.get("loveCount").toString();
							String browseCount = data.get("browseCount")
									.toString();
							String commentCount = data.get("commentCount")
									.toString();
							// temp holds only the newest page, so list position pos maps to temp
							// index pos - newestPageStart. For example, after two footer loads
							// newestPageStart is 20 and pos 23 maps to temp index 3. A pos below
							// newestPageStart lies on an older page and is skipped.
							if (page >= 2) {
									if(pos<newestPageStart){
										return;
									}else{
										temp.get(pos-newestPageStart).setLoveCount(loveCount);
										temp.get(pos-newestPageStart).setBrowseCount(browseCount);
										temp.get(pos-newestPageStart).setCommentCount(commentCount);
									}
								} else {
									// Before any footer load, temp is the first page, so pos
									// indexes it directly.
									temp.get(pos).setLoveCount(loveCount);
									temp.get(pos).setBrowseCount(browseCount);
									temp.get(pos).setCommentCount(commentCount);
								}
							// The same list is set again and the adapter is notified, so the
							// patched row is redrawn.
							fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
							fragmentDiscoverAdapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);

		requestQueue.add(request);
		Log.i("111", "收藏                            " + request + "+++++");
	}
	
	/**
	 * description:这是一个上拉刷新的方法
	 * @param PullToRefreshView view主要用来刷新
	 * PullToRefreshView 上拉刷新时回调的类
 	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// This runs 3000 ms after the pull. The page step comes before the request so the
				// error callback can undo it.
				FragmentDiscover.this.page = FragmentDiscover.this.page + 1;// 每次加一页面
				// footerLoadCount counts footer loads. newestPageStart = footerLoadCount*10 is the
				// list position where the newest page starts, and it assumes 10 rows per page.
				footerLoadCount++;
				newestPageStart = footerLoadCount*10;
				getExhibitionsItem(FragmentDiscover.this.page, FragmentDiscover.this.rows);
				dialog.showDialog("正在加载");
				// The pull indicator finishes at once, while the loading dialog stays open until
				// the response arrives.
				mPullToRefreshView.onFooterRefreshComplete();// 刷新完成掉用
			}

		}, 3000);
	}
	
	/**
	 * description:这是一个下拉刷新的方法
	 * @param PullToRefreshView view主要用来刷新
	 * PullToRefreshView 下拉刷新时回调的类
 	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				fragmentDiscoverList.remove(fragmentDiscoverList);
				fragmentDiscoverList.clear();
				fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);
				fragmentDiscoverAdapter.notifyDataSetChanged();
				// Every row seen so far is reloaded as one page 1. For example, after two footer
				// loads page is 3, so 30 rows are requested. page is not reset, so the next
				// pull-up asks for page 4 with 10 rows.
				int row = page * FragmentDiscover.this.rows;
				// temp will hold the whole list from position 0, so no offset applies.
				newestPageStart = 0;
				getExhibitionsItem(1, row);
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();

			}

		}, 3000);
	}
	
	  
}
