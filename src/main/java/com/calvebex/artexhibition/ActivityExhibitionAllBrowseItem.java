/*
 * Shows one exhibit's detail screen: its title, text and zoomable picture, plus a toggle to
 * collect or uncollect it. The caller passes exhibitionId, exhibitId and PicUrl as intent extras.
 * With an exhibitId, one detail request fills the views and stores the exhibit id, type and love
 * state. With no exhibitId, only the picture is shown. The collect and uncollect requests reuse
 * that stored id and type, change the two buttons at once, and reverse them when the server
 * reports a non-zero code or the request fails.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.util.ZdpBitmapUtil;
import com.calvebex.artexhibition.view.ZdpImageView;
import com.umeng.analytics.MobclickAgent;
import com.zdp.aseo.content.AseoZdpAseo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 画作详情
 *
 */
public class ActivityExhibitionAllBrowseItem extends BaseActivity implements View.OnClickListener {



	/**
	 * 标题
	 */
	private TextView title;
	/**
	 * 详情
	 */
	private TextView product_context;

	/**
	 * 返回，收藏，取消收藏
	 */
	private ImageView close, collection_on, collection_off;

	//屏幕高  ,宽
	private int window_height,window_width;
	/**
	 * Zero means not yet measured. The first global layout pass with a non-zero visible-frame top
	 * sets it, and that stops later passes from resizing the image view again.
	 */
	private int state_height ;//状态栏高

	private ZdpImageView product_logo ;
	
	/**
	 * Starts as the PicUrl extra, then is replaced by the detail response's picUrlMin once that
	 * arrives.
	 */
	private String picUrlMin;

	private  ViewTreeObserver viewTreeObserver ;
	/**
	 * Zoom runs before initView, so the image view and its layout listener exist before any
	 * picture is shown. The picture is shown by a later response or by the else branch below.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_browse_item);
		AseoZdpAseo.init(this,AseoZdpAseo.SCREEN_TYPE);

		Zoom();
		initView();

		Intent intent = getIntent();
		String exhibitionId = intent.getStringExtra("exhibitionId");
		String exhibitId = intent.getStringExtra("exhibitId");
		//发的图片的路径
		picUrlMin = intent.getStringExtra("PicUrl");
		// TextUtils.isEmpty treats both null and "" as empty. In that case no request is made, so
		// title, text and the collect buttons keep their layout defaults, and exhibition and type
		// stay null.
		if (!TextUtils.isEmpty(exhibitId)) {
			//获取作品详情
			getBrowseItem(exhibitionId, exhibitId);
		}else {
			//只是图片  没获取图片数据
			Application.getInstance().getImageLoader().displayImage(picUrlMin, product_logo);

		}
	}

	/**
	 * Records the display size, binds the zoomable image view, and registers a layout listener
	 * that later gives the view its usable height and width.
	 */
	private void Zoom() {

		AseoZdpAseo.init(this, AseoZdpAseo.SCREEN_TYPE);



		WindowManager wm=this.getWindowManager();

		// Raw display size in pixels, which still includes the status bar. It is subtracted below.
		window_width=wm.getDefaultDisplay().getWidth();
		window_height=wm.getDefaultDisplay().getHeight();

		product_logo = (ZdpImageView) findViewById(R.id.product_logo);
		Bitmap bmp=null;
		// When getBitmap throws IOException, the trace is logged and the view keeps whatever image
		// it had.
		try {
			bmp = ZdpBitmapUtil.getBitmap(picUrlMin);
			product_logo.setImageBitmap(bmp);
		} catch (IOException e) {
			e.printStackTrace();
		}
		product_logo.setmActivity(this);
		viewTreeObserver = product_logo.getViewTreeObserver();
		// onGlobalLayout fires on every layout pass. Example: a 1080x1920 display with a 72-pixel
		// status bar gives setScreen_H(1848) and setScreen_W(1080). If frame.top is 0,
		// state_height stays 0 and this block runs again on every pass.
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (state_height == 0) {
					// 获取状况栏高度
					Rect frame = new Rect();
					getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
					state_height = frame. top ;

					product_logo.setScreen_H(window_height-state_height);
					product_logo.setScreen_W(window_width);

				}
			}
		});
	}

	

	private void initView() {

		close = (ImageView) findViewById(R.id.close);
		title = (TextView) findViewById(R.id.title);

		collection_on = (ImageView) findViewById(R.id.collection_on);
		collection_off = (ImageView) findViewById(R.id.collection_off);
		
		product_context= (TextView) findViewById(R.id.product_context);

		collection_on.setOnClickListener(this);
		collection_off.setOnClickListener(this);

		close.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// The collect pair works as a toggle. collection_off is the visible button when the
		// exhibit is not collected, and collection_on is visible when it is.
		switch (v.getId()) {
		case R.id.close:// 关闭
			finish();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.collection_off:// 收藏

			// With no logged-in user id, builder() is called, no request is sent, and the buttons
			// stay unchanged.
			if (AppInfo.userid == null) {
				builder();

			} else {
				getCollection(exhibition,type);
				// The buttons flip at once without waiting for the server, and a failed request
				// flips them back.
				collection_off.setVisibility(View.GONE);
				collection_on.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.collection_on:// 取消收藏

			if (AppInfo.userid == null) {
				builder();

			} else {
				// Mirrors the collect branch: the request goes out first, then the buttons flip
				// right away. A failure flips them back.
				getUnCollection(exhibition,type);
				collection_on.setVisibility(View.GONE);
				collection_off.setVisibility(View.VISIBLE);
			}
			break;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports a page start for analytics under the fixed name "MainScreen".
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	/**
	 * Filled only by the getBrowseItem response and passed to the collect and uncollect requests
	 * as resourceId and type.
	 */
	private String exhibition;
	private String type;
	private String loveState;

	/**
	 * 作品信息
	 */
	public void getBrowseItem(final String exhibitionId, final String exhibitId) {
		// All calls share one request queue.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		// Every request in this class uses the same envelope: "route" picks the server action,
		// "data" holds the action's arguments, and "common" holds app, device and language
		// details.
		final JSONObject object = new JSONObject();

		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "getExhibitDetail");
			smallObj.put("exhibitionId", exhibitionId);
			smallObj.put("exhibitId", exhibitId);
			smallObj.put("userId", AppInfo.userid);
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

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The whole JSON text is appended after cmd= in the URL. The POST itself carries no body,
		// because the third constructor argument is null.
		String newURL = url + object.toString();

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, newURL,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());

						try {
							// getString throws JSONException when a key is absent. The catch below
							// then only logs, so none of the views are updated.
							String code = response.getString("code");
							String msg = response.getString("msg");
							// When code is "1", msg is shown as a toast, but parsing still goes
							// on, so the result fields are read either way.
							if ("1".equals(code)) {
								showToast(msg);
							}
							JSONObject data = response.getJSONObject("result");

							String name = data.get("name").toString();
							title.setText(name);
							String intro = data.get("intro").toString();
							product_context.setText(intro);
							picUrlMin = data.get("picUrlMin").toString();
							Application.getInstance().getImageLoader().displayImage(picUrlMin, product_logo);
							exhibition = data.get("exhibitId").toString();
							type = data.get("exhibitType").toString();
							loveState = data.get("loveState").toString();
							// A loveState of "0" shows the collect button. Any other value shows
							// the collected button.
							if ("0".equals(loveState)) {
								collection_off.setVisibility(View.VISIBLE);
								collection_on.setVisibility(View.GONE);
							} else {
								collection_on.setVisibility(View.VISIBLE);
								collection_off.setVisibility(View.GONE);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);

		requestQueue.add(request);
		Log.i("111", "图录详情                      " + request + "+++++");
	}

	/**
	 * 收藏
	 * 
	 * @param id
	 * @param type
	 */
	public void getCollection(final String id,final String type) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";


		final JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			// Only route and data differ from the detail request. data carries the exhibit id as
			// resourceId together with its type.
			object.put("route", "collect");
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

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String newURL = url + object.toString();
		Log.i("111", "++++++" + newURL + "+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, newURL,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Code "0" counts as success and leaves the buttons already flipped by
							// onClick. Any other code shows the same toast text but restores the
							// not-collected buttons.
							if ("0".equals(code)) {
								showToast("收藏" + msg);
							} else {
								showToast("收藏" + msg);
								collection_on.setVisibility(View.GONE);
								collection_off.setVisibility(View.VISIBLE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Restores the buttons first, then passes the error on to the shared
						// handler.
						collection_on.setVisibility(View.GONE);
						collection_off.setVisibility(View.VISIBLE);
						errorListener.onErrorResponse(error);
					}
				});
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	/**
	 * Sends the "unCollect" route with the same payload shape as getCollection. A non-zero code or
	 * a failure restores the collected buttons.
	 */
	public void getUnCollection(final String id,final String type) {

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		final JSONObject object = new JSONObject();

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

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String newURL = url + object.toString();

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, newURL,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Code "0" keeps the not-collected buttons. Otherwise the collected
							// buttons are restored, undoing onClick's change.
							if ("0".equals(code)) {
								showToast("取消收藏" + msg);
							} else {
								showToast("取消收藏" + msg);
								collection_off.setVisibility(View.GONE);
								collection_on.setVisibility(View.VISIBLE);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Network failure restores the collected state, then calls the shared
						// error handler.
						collection_off.setVisibility(View.GONE);
						collection_on.setVisibility(View.VISIBLE);
						errorListener.onErrorResponse(error);
					}
				});

		requestQueue.add(request);
		Log.i("111", "取消收藏                       " + request + "+++++");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the screen and clears the internal cache. The key is still passed on to
		// super, and its return value is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
