/*
 * Shows one information resource as a header (name, intro, logo, background and subscribe buttons)
 * above a paged list of its items, all fetched from a server through Volley. Each request builds a
 * JSON envelope with route, data and common parts, appends its text to the server URL and posts
 * it. onCreate opens the loading dialog and asks for page 1 with the intent's id. A list response
 * that holds items then requests the detail, which fills the header, stores infoResource and sets
 * the button state. The pull-to-refresh handlers reset or advance the shared page counter, and
 * subscribe and unsubscribe run only when AppInfo.userid is set.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.FragmentDiscoverList;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.FragmentDiscoverAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.calvebex.artexhibition.view.cicle.CircularImageView;
import com.calvebex.artexhibition.view.Loading;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is its own listener for header pulls, footer pulls and clicks; initView registers it
 * on the refresh view and on the four clickable views.
 */
public class ActivityMuseumArtThree extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener,View.OnClickListener {
	private LinearLayout layout_head;
	private ImageView colse, head_bg;
	private CircularImageView head_logo;
	private TextView head_title, head_content;
	private Button btn_museum_on, btn_museum_off;
	private PullToRefreshView mPullToRefreshView;
	private ListView healines_list;
	/**
	 * infoResourceId comes from the intent; every other string here is filled only by the detail
	 * response, so each stays null until that response arrives.
	 */
	private String infoResourceId, resourceUrl, wechatName, weibo, name, intro,
			picUrl, subscribeState, infoResource;
	/**
	 * Created in onCreate and shown again by both refresh handlers; it is closed by the list
	 * response and by the error listeners.
	 */
	private Loading dialog;
	/**
	 * initView replaces it on every onCreate.
	 */
	private FragmentDiscoverAdapter fragmentDiscoverAdapter;
	/**
	 * The adapter is given this same list object, so items added here appear after
	 * notifyDataSetChanged, and item clicks look up their position in it.
	 */
	private List<FragmentDiscoverList> fragmentDiscoverList = new ArrayList<FragmentDiscoverList>();
	/**
	 * Each instance of this screen has its own page counter, starting at 1.
	 * onCreate, the refresh handlers and the error listeners all read or change it.
	 */
	private int page = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because findViewById only finds views of the
		// inflated layout.
		setContentView(R.layout.activity_museum_art_head);
		initView();
		// Read after initView; the first list request and every later detail request use this id.
		this.infoResourceId = getIntent().getStringExtra("infoResourceId");
		dialog = new Loading(this);
		dialog.showDialog("正在加载");//加载等待图片
		// Runs once with the current page. The results are appended to fragmentDiscoverList. The
		// response closes the dialog opened above.
		getResourceListByInfoResource(infoResourceId, page, "12");//绑定信息
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		layout_head = (LinearLayout)findViewById(R.id.layout_head);
		colse = (ImageView) findViewById(R.id.colse);
		head_bg = (ImageView) findViewById(R.id.head_bg);
		head_logo = (CircularImageView) findViewById(R.id.head_logo);
		head_title = (TextView) findViewById(R.id.head_title);
		head_content = (TextView) findViewById(R.id.head_content);
		btn_museum_on = (Button) findViewById(R.id.btn_museum_on);
		btn_museum_off = (Button) findViewById(R.id.btn_museum_off);
		healines_list = (ListView) findViewById(R.id.healines_list);
		fragmentDiscoverAdapter = new FragmentDiscoverAdapter(this);//初始化Adapter
		fragmentDiscoverList.clear();//信息列表初始化数据
		// The adapter keeps this reference, so each later response only has to add to the list and
		// notify the adapter.
		fragmentDiscoverAdapter.setFragmentDiscoverList(fragmentDiscoverList);//将数据列表放到Adapter中
		healines_list.setAdapter(fragmentDiscoverAdapter);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		healines_list.setFocusable(false);
		// The click listeners all lead to onClick, which tells the views apart by id.
		colse.setOnClickListener(this);
		layout_head.setOnClickListener(this);
		btn_museum_on.setOnClickListener(this);
		btn_museum_off.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); //统计页面
	}
	
	/**
	 * 点击事件的监听 
	 */
	public void onClick(View v){
		// Only the four ids registered in initView reach this switch; any other id falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.colse:
			// finish() does not return early, so the cache clean below still runs in this same
			// call.
			finish();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.layout_head:
			// Passes the header fields set by the detail response; if it has not arrived yet, each
			// extra is null.
			Intent intent = new Intent(ActivityMuseumArtThree.this,SourceItemDetailsActivity.class);
			intent.putExtra("resourceUrl", resourceUrl);
			intent.putExtra("wechatName", wechatName);
			intent.putExtra("weibo", weibo);
			intent.putExtra("name", name);
			intent.putExtra("intro", intro);
			intent.putExtra("picUrl", picUrl);
			startActivity(intent);
			break;
		case R.id.btn_museum_on:
			//判断是否登录
			if (AppInfo.userid == null) {
				builder();
			}else {
				// Sends infoResource, the id from the detail result, not the intent's
				// infoResourceId.
				getSubscribe(infoResource);
				btn_museum_on.setVisibility(View.GONE);
				btn_museum_off.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_museum_off:
			//判断是否登录
			if (AppInfo.userid == null) {
				builder();
			}else {
				getUnSubscribe(infoResource);
				btn_museum_on.setVisibility(View.VISIBLE);
				btn_museum_off.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Requests the resource detail and copies it into the header fields, the views and the
	 * subscribe buttons.
	 */
	public void getInfoResourceDetail(String infoResourceId) {
		RequestQueue requestQueue = this.requestQueue;
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";//选择服务器
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "infoResourceDetail");//资源详情
			smallObj.put("infoResourceId", infoResourceId);//资源Id
			// When the user is not logged in, userid is null, and org.json's put with a null value
			// leaves the key out of the object.
			smallObj.put("userId", AppInfo.userid);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();//通用验证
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
		// 把JSON字符串同地址一同输入到请求中
		String newURL = url + object.toString();
		// The request body is null, so the whole JSON envelope, including the common device and
		// version fields, travels in the URL after "cmd=".
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							// getString throws JSONException if a key is missing; the catch only
							// prints it, and no field or view below is updated.
							String code = response.getString("code");// 取出对应code
							String msg = response.getString("msg");// 取出对应信息
							if ("0".equals(code)) {// 0成功
								Log.i("123", msg);
							} else {
								// A non-zero code only shows the message; parsing of result
								// continues either way.
								showToast(msg);
							}
							JSONObject data = response.getJSONObject("result");
							// get throws if a key is absent, which skips the rest of the block and
							// leaves the later fields as they were.
							resourceUrl = data.get("resourceUrl").toString();
							wechatName = data.get("wechatName").toString();
							weibo = data.get("weibo").toString();
							name = data.get("name").toString();
							head_title.setText(name);
							intro = data.get("intro").toString();
							head_content.setText(intro);
							picUrl = data.get("picUrl").toString();
							Application.getInstance().getImageLoader()
							.displayImage(picUrl, head_logo);
							String backPicUrl = data.get("backPicUrl")
									.toString();
							Application.getInstance().getImageLoader()
									.displayImage(backPicUrl, head_bg);
							// Stored for the subscribe, unsubscribe and refresh calls, which all
							// send this id.
							infoResource = data.get("infoResourceId").toString();
							subscribeState = data.get("subscribeState").toString();
							
							// "0" shows the subscribe button and "1" the unsubscribe button; any
							// other value leaves both buttons as they were.
							if ("0".equals(subscribeState)) {
								btn_museum_on.setVisibility(View.VISIBLE);
								btn_museum_off.setVisibility(View.GONE);
							}else{
								if ("1".equals(subscribeState)) {
									btn_museum_on.setVisibility(View.GONE);
									btn_museum_off.setVisibility(View.VISIBLE);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		// Volley calls the listeners on the main thread, so they change views directly.
		requestQueue.add(request);
		Log.i("111", "合作机构详情                        " + request + "+++++");
	}
	
	/**
	 * pages is 1-based and sent as is. Callers pass "12" as type, and each page holds up to 10
	 * rows.
	 */
	public void getResourceListByInfoResource(String infoResourceId,
			int pages, String type) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";//选择服务器
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "resourceListByInfoResource");//合作机构信息列表
			smallObj.put("infoResourceId", infoResourceId);//资源Id
			smallObj.put("page", pages);
			smallObj.put("rows", 10);//每页条数
			smallObj.put("type", type);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();//通用验证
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
		// 把JSON字符串同地址一同输入到请求中
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");// 取出对应code
							String msg = response.getString("msg");// 取出对应信息
							if ("0".equals(code)) {// 0成功
								Log.i("tast", msg);
							} else {
								Log.i("tast", msg);// 打印
								// A non-zero code closes the dialog here. Parsing still goes on,
								// and the later closeDialog calls run again if result is present.
								dialog.closeDialog();//关闭等待图片
							}
							JSONObject data = response.getJSONObject("result");// Json格式获取值
							String messgat = data.getJSONArray("list")
									.toString();
							Gson gson = new Gson();// Json数组赋值给变量
							// The TypeToken keeps the generic element type for Gson, so the array
							// becomes FragmentDiscoverList objects and not generic maps.
							Type type = new TypeToken<List<FragmentDiscoverList>>() {
							}.getType();
							List<FragmentDiscoverList> temp = gson.fromJson(
									messgat, type);
							// Items are appended, so page 3's rows follow those of pages 1 and 2;
							// only the header refresh empties the list.
							for (FragmentDiscoverList item : temp) {// 循环遍历把变量添加
								fragmentDiscoverList.add(item);
							}
							// The detail header is loaded only when this page had items; the
							// dialog is closed either way.
							if (temp.size() > 0) {
								// The detail is fetched again for each page that returns items.
								// For example, page 2 with 10 items refreshes the header, while an
								// empty page 3 adds nothing and leaves the header as it was.
								getInfoResourceDetail(ActivityMuseumArtThree.this.infoResourceId);
								dialog.closeDialog();
							} else {
								dialog.closeDialog();
							}
							// The same list object is set again, and the notify that follows
							// redraws the rows.
							fragmentDiscoverAdapter
									.setFragmentDiscoverList(fragmentDiscoverList);
							fragmentDiscoverAdapter.notifyDataSetChanged();
							// The listener is replaced on each response. It reads the clicked
							// item's getInfoResourceId from the full list and passes it as
							// "exhibitionId".
							healines_list
									.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> arg0, View view,
												int position, long id) {
											// 页面跳转传值
											Intent intent = new Intent(
													mContext,
													ActivityWebView.class);
											intent.putExtra(
													"exhibitionId",
													fragmentDiscoverList.get(
															position)
															.getInfoResourceId());
											startActivity(intent);
										}
									});

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {// 访问失败，回退页码并提示
						// The counter moves back one so the next footer pull asks for the same
						// page. For example, page 2 fails, page goes back to 1, and the next pull
						// requests 2 again; page 1 never goes below 1.
						if (page != 1) {
							page = page - 1;
						}
						Toast.makeText(ActivityMuseumArtThree.this, "网速慢未找到数据",
								Toast.LENGTH_SHORT).show();
						dialog.closeDialog();
					}
				});
		requestQueue.add(request);
		Log.i("111", "合作机构列表                   " + request + "+++++");
	}

	/**
	 * Uses the requestQueue field directly; getInfoResourceDetail and getUnSubscribe copy it into
	 * a local first.
	 */
	public void getSubscribe(String infoResourceId) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";//选择服务器
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "subscribe");//订阅
			smallObj.put("userId", AppInfo.userid);//用户Id
			smallObj.put("infoResourceId", infoResourceId);//资源Id
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();//通用验证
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
		// 把JSON字符串同地址一同输入到请求中
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");// 取出对应code
							String msg = response.getString("msg");// 取出对应信息
							// On success the detail is fetched again so subscribeState and the
							// buttons match the server. On failure the buttons go back to the
							// subscribe state, undoing onClick's flip.
							if ("0".equals(code)) {// 0成功
								showToast(msg);
								btn_museum_on.setVisibility(View.GONE);
								btn_museum_off.setVisibility(View.VISIBLE);
								getInfoResourceDetail(ActivityMuseumArtThree.this.infoResourceId);
							} else {
								showToast(msg);
								btn_museum_on.setVisibility(View.VISIBLE);
								btn_museum_off.setVisibility(View.GONE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "订阅                            " + request + "+++++");
	}

	public void getUnSubscribe(String infoResourceId) {
		RequestQueue requestQueue = this.requestQueue;
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";//选择服务器
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "unSubscribe");//取消订阅
			smallObj.put("userId", AppInfo.userid);//用户Id
			smallObj.put("infoResourceId", infoResourceId);//资源Id
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();//通用验证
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
		// 把JSON字符串同地址一同输入到请求中
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");// 取出对应code
							String msg = response.getString("msg");// 取出对应信息
							// Mirrors getSubscribe: success shows subscribe again and reloads the
							// detail, while failure puts back the unsubscribe button that onClick
							// hid.
							if ("0".equals(code)) {// 0成功
								showToast("取消订阅" + msg);
								btn_museum_on.setVisibility(View.VISIBLE);
								btn_museum_off.setVisibility(View.GONE);
								getInfoResourceDetail(ActivityMuseumArtThree.this.infoResourceId);
							} else {
								showToast("取消订阅" + msg);
								btn_museum_on.setVisibility(View.GONE);
								btn_museum_off.setVisibility(View.VISIBLE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {// 访问失败并提示
						// The error path leaves the buttons as onClick set them; it only shows the
						// toast and closes the dialog.
						Toast.makeText(ActivityMuseumArtThree.this, "网速慢未找到数据",
								Toast.LENGTH_SHORT).show();
						dialog.closeDialog();
					}
				});
		requestQueue.add(request);
		Log.i("111", "订阅                            " + request + "+++++");
	}

	/**
	 * After 3000 ms the page counter goes up by one and the next page is requested. For example,
	 * after the first load, page goes from 1 to 2.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {//滑动到底部时
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = page + 1;
				// infoResource is set only by the detail response, and the detail is requested
				// only after a list page returns at least one item. Until then this sends a null
				// id, while onCreate uses the id from the intent.
				getResourceListByInfoResource(infoResource, page, "12");
				dialog.showDialog("正在加载");
				// The pull animation ends at once, without waiting for the response; the loading
				// dialog covers the wait.
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);

	}

	/**
	 * After 3000 ms the list starts again from page 1.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {//滑动到头部时
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = 1;
				fragmentDiscoverList.remove(fragmentDiscoverList);
				// Clearing the list and notifying before the request removes the old rows, so page
				// 1 is not added after them.
				fragmentDiscoverList.clear();
				fragmentDiscoverAdapter
						.setFragmentDiscoverList(fragmentDiscoverList);
				fragmentDiscoverAdapter.notifyDataSetChanged();
				// Uses infoResource like the footer refresh, not the intent's id.
				getResourceListByInfoResource(infoResource, page, "12");
				ClearMessage.cleanInternalCache(ActivityMuseumArtThree.this);//释放多余缓存
				dialog.showDialog("正在加载");
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}
	/**
	 * 按键监听
	 */
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only KEYCODE_BACK gets extra work here; every key, back included, still goes on to
		// super.onKeyDown, whose result is returned.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			ClearMessage.cleanInternalCache(this);//释放多余缓存
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
