/*
 * Shows the details of one information resource. onCreate copies the name, intro, picture URL,
 * WeChat name, Weibo and resource URL from the launching Intent into fields. initView then binds
 * the views and fills them from those fields, and getOnClickListener wires up the copy and open
 * actions. getItem can instead fetch the same fields from the server by id and write them into the
 * views, but it leaves the string fields alone, so the copy and open buttons still use the Intent
 * values.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.cicle.CircularImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class SourceItemDetailsActivity extends BaseActivity{
	private CircularImageView details_logo;
	private TextView details_name;
	private TextView details_intro;
	private TextView wechatName,copy_wechatName;
	private TextView weibo,copy_weibo;
	private TextView resourceUrl,copy_resourceUrl;
	
	/**
	 * Filled from Intent extras in onCreate; getStringExtra gives null for an absent extra, so any
	 * of these may be null.
	 */
	private	String picUrl;
	private String name;
	private String intro;
	private String wechatNames;
	private String weibos;
	private String resourceUrls;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.source_item_details_activity);
		Intent intent = getIntent();  
		resourceUrls = intent.getStringExtra("resourceUrl");
		wechatNames = intent.getStringExtra("wechatName");
		weibos = intent.getStringExtra("weibo");
		
		name = intent.getStringExtra("name");
		intro = intent.getStringExtra("intro");
		picUrl = intent.getStringExtra("picUrl");
		
		// initView must run first, because the listeners are attached to the copy views that
		// initView looks up.
		initView();
		getOnClickListener();
	}
	private void  initView()
	{	
		details_logo = (CircularImageView)findViewById(R.id.details_logo);
		details_name = (TextView)findViewById(R.id.details_name);
		details_intro = (TextView)findViewById(R.id.details_intro);
		wechatName = (TextView)findViewById(R.id.wechatName);
		weibo = (TextView)findViewById(R.id.weibo);
		resourceUrl = (TextView)findViewById(R.id.resourceUrl);
		
		details_name.setText(name);
		details_intro.setText(intro);
		wechatName.setText(wechatNames);
		weibo.setText(weibos);
		resourceUrl.setText(resourceUrls);
		// The picture is handed to the application-wide image loader rather than loaded here.
		Application.getInstance().getImageLoader().displayImage(picUrl,details_logo);
		copy_wechatName = (TextView) findViewById(R.id.copy_wechatName);
		copy_weibo = (TextView) findViewById(R.id.copy_weibo);
		copy_resourceUrl = (TextView) findViewById(R.id.copy_resourceUrl);
	}
	private void getOnClickListener()
	{
		copy_wechatName.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				// Uses the older android.text.ClipboardManager, whose API is deprecated, hence the
				// suppressed warning on this listener.
				ClipboardManager clip = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);//复制数据
				clip.setText(wechatNames);
				showToast("复制成功");
			}
		});
		copy_weibo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				ClipboardManager clip = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);//复制数据
				clip.setText(weibos);
				showToast("复制成功");
			}
		});
		copy_resourceUrl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An implicit ACTION_VIEW intent lets the system pick an app, such as a browser,
				// for the URL's scheme.
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				
				Uri uri = Uri.parse(resourceUrls);
				intent.setData(uri);
				startActivity(intent);
			}
		});
	}
	public void getItem(String infoResourceId)
	{
		// The whole JSON text becomes the cmd query value, e.g.
		// ...wh?cmd={"route":"findInfoResourceById","data":{"infoResourceId":"42"},"common":{...}}.
		String getItemUrl = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject jsonObject = new JSONObject();
		// A JSONException is only printed; the request is still sent with whatever keys were added
		// before the failure.
		try {
			jsonObject.put("route", "findInfoResourceById");
			JSONObject smallObj = new JSONObject();
			smallObj.put("infoResourceId", infoResourceId);
			jsonObject.put("data", smallObj);
			
			JSONObject smallObj1 = new JSONObject();
			// The common block carries client fields from AppInfo plus the fixed values
			// interVersion "2" and plat "android".
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version",  AppInfo.appVersion);
			smallObj1.put("language",  AppInfo.language);
			jsonObject.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = getItemUrl+jsonObject.toString();
		Log.i("111", "++++++"+newURL+"+++++");
		// Volley calls onResponse on the main thread, which is what lets the callback touch views
		// directly.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.i("Auction++", "Auction返回的消息 : "+response.toString());
				try {
					// getString throws JSONException for a missing key, which skips every later
					// update. Both branches only log msg, so a non-zero code still lets the views
					// be filled.
					String code = response.getString("code");
					String msg = response.getString("msg");
					if("0".equals(code))
					{
						Log.i("123", msg);
					}else
					{
						 Log.i("123", msg);
					}
					// Views are updated in key order: if a later key such as weibo is missing, the
					// logo, name and intro keep their new values while the rest keep their earlier
					// text.
					JSONObject result = response.getJSONObject("result");
					String picUrl = result.getString("picUrl");
					Application.getInstance().getImageLoader().displayImage(picUrl, details_logo);
					String name = result.getString("name");
					details_name.setText(name);
					String intro = result.getString("intro");
					details_intro.setText(intro);
					String resourceUrl = result.getString("resourceUrl");
					String wechatName = result.getString("wechatName");
					String weibo = result.getString("weibo");
					
					if(weibo != null)
					{
						// Qualified with the outer instance because the local strings shadow the
						// view fields of the same name.
						SourceItemDetailsActivity.this.weibo.setText(weibo);
					}
					if(wechatName != null)
					{
						SourceItemDetailsActivity.this.wechatName.setText(wechatName);
					}
					if(resourceUrl != null)
					{
						SourceItemDetailsActivity.this.resourceUrl.setText(resourceUrl);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		},errorListener);
		
		requestQueue.add(jsonObjectRequest);
	}
}
