/*
 * Lets the signed-in user change the password by entering the old one and the new one twice, then
 * sends an updatePassword request. The confirm listener compares the two new entries and calls
 * getLoginRegisteredRequest with the old and new values only when they match exactly. The request
 * also carries AppInfo.userid and AppInfo.ticket. Either way the server's msg is shown after a
 * fixed prefix, but the page closes only on code "0".
 */
package com.calvebex.artexhibition.user;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class UserChangePassword extends BaseActivity{

	private Button registered_confirm;
	private EditText registered_password, registered_password1, registered_password2;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_change_password);
		initView();
	}
	
	private void initView(){
		// All three password fields share this one typeface, loaded from the bundled font asset.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/BRUSHSCI.TTF");
		registered_password = (EditText) findViewById(R.id.registered_password);
		registered_password1 = (EditText) findViewById(R.id.registered_password1); 
		registered_password2 = (EditText) findViewById(R.id.registered_password2); 
		registered_confirm = (Button) findViewById(R.id.registered_confirm); 
		registered_password.setTypeface(tf);
		registered_password1.setTypeface(tf);
		registered_password2.setTypeface(tf);
		registered_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				String password = registered_password.getText().toString();
				String password1 = registered_password1.getText().toString();
				String password2 = registered_password2.getText().toString();	
				// The comparison is exact and case-sensitive, so "abc" and "abc " differ; the old
				// password is not checked locally, and two empty new fields count as matching.
				if (password1.equals(password2)) {
					getLoginRegisteredRequest(password, password1);
				}else{
					showToast("新密码不一致");
				}
			}
		});
		
		
	}
	
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面("MainScreen"为页面名称，可自定义)
	}
	
	/**
	 * 修改密码  
	 */
	public void getLoginRegisteredRequest(String password,String password1){
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		
		try {		
			JSONObject smallObj=new JSONObject();
			object.put("route", "updatePassword");
			smallObj.put("userId", AppInfo.userid);
			// Both the old and new passwords go into the data object, next to the session ticket
			// added below.
			smallObj.put("oldPassword", password);
			smallObj.put("password", password1);
			smallObj.put("ticket", AppInfo.ticket);
			object.put("data", smallObj);				
			JSONObject smallObj1=new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			smallObj1.put("os",  AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			object.put("common", smallObj1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		// Uri.encode percent-escapes the JSON, so braces, quotes and non-ASCII characters survive
		// in the query string.
		final String newURL=url+Uri.encode(object.toString());
		JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(final JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// Both branches put the same prefix before the server's msg; only success
					// closes the page.
					if ("0".equals(code)) {
						showToast("密码修改"+msg);
						finish();
					}else{
						showToast("密码修改"+msg);
					}
				 } catch (JSONException e) {
						e.printStackTrace();
					}
				}

		}, errorListener);
		requestQueue.add(request);
		// 请求地址含新旧密码，不写入日志
		Log.i("111", "修改密码");
	}
	
	
	/**
	 * 返回键：关闭页面并清理缓存
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish only schedules the close, so the cache cleanup still runs before the default back
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
