/*
 * Login screen. initView fills in the saved name and password from the "userInfo" preferences when
 * remembering is on, and the checkbox listeners store the two flags. The login button saves the
 * credentials if asked and calls getLoginRequest, whose response stores the user id, phone and
 * ticket in AppInfo, starts getUser to fetch the avatar URL, and then closes the screen or moves
 * on based on keywordsState and the "id" extra this activity was started with. The back key
 * finishes the screen and clears the internal cache.
 */
package com.calvebex.artexhibition;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.user.UserForgotPassword;
import com.calvebex.artexhibition.user.UserKeywordActvity;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

	private EditText login_name,login_password;
	private ImageView login_logo;
	private TextView login_registered,login_forgot;
	private CheckBox rem_pw, auto_login;
	private Button login_determine;
	private SharedPreferences sp;
	private String userNameValue, passwordValue;
	private String id;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);
		setContentView(R.layout.login);

		initView();// 初始化控件类
	}

	private void initView() {
		// One preference file holds the remembered credentials and both checkbox flags.
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);// 得到SharedPreferences
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/BRUSHSCI.TTF");
		login_name = (EditText) findViewById(R.id.login_name);
		login_logo = (ImageView) findViewById(R.id.loginlogo);
		login_logo.setBackgroundResource(R.drawable.login_logo);
		login_password = (EditText) findViewById(R.id.login_password);
		login_registered = (TextView) findViewById(R.id.login_registered);
		login_forgot = (TextView) findViewById(R.id.login_forgot);
		rem_pw = (CheckBox) findViewById(R.id.cb_mima);
		auto_login = (CheckBox) findViewById(R.id.cb_auto);
		login_determine = (Button) findViewById(R.id.login_determine);
		login_name.setTypeface(tf);
		login_password.setTypeface(tf);
		login_registered.setOnClickListener(listener);
		login_determine.setOnClickListener(listener);
		login_forgot.setOnClickListener(listener);

		id = getIntent().getStringExtra("id");
		// The default is true, so on first use the box is ticked and both fields get empty
		// strings.
		if (sp.getBoolean("ISCHECK", true)) {
			rem_pw.setChecked(true);
			login_name.setText(sp.getString("USER_NAME", ""));
			login_password.setText(sp.getString("PASSWORD", ""));
		}
		rem_pw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if (rem_pw.isChecked()) {
					sp.edit().putBoolean("ISCHECK", true).commit();

				} else {
					sp.edit().putBoolean("ISCHECK", false).commit();

				}
			}
		});
		auto_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// 判断是否选中自动登录多选框
				if (auto_login.isChecked()) {
					sp.edit().putBoolean("AUTO_ISCHECK", true).commit();
				} else {
					sp.edit().putBoolean("AUTO_ISCHECK", false).commit();
				}

			}
		});
	}
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 处理注册、忘记密码和登录按钮的点击
			switch (v.getId()) {
			case R.id.login_registered:
				Intent intent_registered = new Intent(LoginActivity.this, LoginRegisteredActivity.class);
				startActivity(intent_registered);
				// Finishing here means Back from the registration or forgot-password screen does
				// not come back to this login screen.
				LoginActivity.this.finish();
				break;
			case R.id.login_forgot:
				Intent intent_forgot = new Intent(LoginActivity.this, UserForgotPassword.class);// 跳转到忘记密码界面
				startActivity(intent_forgot);
				LoginActivity.this.finish();
				break;
			case R.id.login_determine:// 登录
				showToast("登录中..");
				userNameValue = login_name.getText().toString();// 账号
				passwordValue = login_password.getText().toString();// 密码
				// Saved before the request is sent, so the typed values are kept even when the
				// login then fails.
				if (rem_pw.isChecked()) {
					// 记住用户名、密码；
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("USER_NAME", userNameValue);
					editor.putString("PASSWORD", passwordValue);
					editor.commit();
				}
				getLoginRequest(userNameValue, passwordValue);// 传递参数
				break;

			default:
				break;
			}
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}
	
	
	public void getLoginRequest(String name, String password) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";// 服务地址
		JSONObject object = new JSONObject();
		try {
			object.put("route", "userLogin");
			JSONObject smallObj = new JSONObject();
			smallObj.put("username", name);
			smallObj.put("password", password);
			object.put("data", smallObj);
			JSONObject smallObj1=new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);// 应用版本号
			smallObj1.put("os", AppInfo.os); // 系统版本号
			smallObj1.put("channel", AppInfo.channel); // 设备的渠道号
			smallObj1.put("deviceToken",AppInfo.phone); // 设备号
			smallObj1.put("plat","android"); // 设备系统
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// Only this request URL-encodes the JSON, for example "{" becomes "%7B"; the other
		// requests append it raw.
		String newURL = url + Uri.encode(object.toString());
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL,null, new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.optString("msg"));
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// After code "10" the message is shown and parsing continues; if
							// result is missing, getJSONObject throws and the catch below ends the
							// handler.
							if ("10".equals(code)) {
								showToast(msg);
							}
							// These AppInfo values are stored and getUser is called whatever the
							// code is, as long as result has phone, userId and ticket.
							JSONObject data = response.getJSONObject("result");
							String userName = data.get("phone").toString();
							AppInfo.userid = data.getString("userId");
							AppInfo.username = userName;
							AppInfo.ticket = data.getString("ticket");
							getUser(data.getString("userId"),data.getString("ticket"));// 调用用户详细信息接口
							if ("0".equals(code)) {
								showToast(msg + "登陆");
								//判断用户是否已有标签：有则直接登陆，没有则让用户选择相关的标签
									String keywordsState = data.getString("keywordsState");
									if("1".equals(keywordsState)){	//说明有用户信息(标签)
										// Ids 1 to 4 and any other value, including a missing
										// extra (null), just finish; only id "5" first opens
										// ActivityAuctionSearch.
										if("1".equals(id)){
											LoginActivity.this.finish();
										}else if("2".equals(id)){
											LoginActivity.this.finish();
										}else if("3".equals(id)){
											LoginActivity.this.finish();
										}else if("4".equals(id)){
											LoginActivity.this.finish();
										}else if("5".equals(id)){
											Intent intent = new Intent(LoginActivity.this, ActivityAuctionSearch.class);
											startActivity(intent);
											LoginActivity.this.finish();
										}else{
											LoginActivity.this.finish();
										}
									//无标签
									}else{
										// A user without tags is sent to UserKeywordActvity to
										// pick them before continuing.
										Intent intent = new Intent(LoginActivity.this, UserKeywordActvity.class);
										startActivity(intent);
										LoginActivity.this.finish();
									}
								// Set only after getUser has been started, so that request's
								// deviceToken uses the earlier AppInfo.phone value.
								AppInfo.phone = userNameValue;
							} else {
								showToast(msg+"");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
	}

	/**
	 * 获取用户信息
	 */
	public void getUser(final String userid,String ticket) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";// 服务地址
		JSONObject object = new JSONObject();
		try {
			object.put("route", "userInfo");
			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", userid);// 用户ID
			smallObj.put("ticket", ticket);
			object.put("data", smallObj);
			JSONObject smallObj1=new JSONObject();
	    	smallObj1.put("version", AppInfo.appVersion);// 应用版本号
	    	smallObj1.put("os", AppInfo.os); // 系统版本号
	    	smallObj1.put("channel", AppInfo.channel); // 设备的渠道号
	    	smallObj1.put("deviceToken", AppInfo.phone); // 设备号
	    	smallObj1.put("plat", "android"); // 设备系统
	    	object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + object.toString();
		// A POST with a null body: the parameters are still carried in the URL after "cmd=".
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, newURL,null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");// 编号
							String msg = response.getString("msg");// 消息
							if ("0".equals(code)) {
								Log.i("123", msg);
							} else {
								// A non-zero code shows the message but still tries to read picUrl
								// from result.
								showToast(msg+"");
							}
							String picUrl = response.getJSONObject("result").getString("picUrl");
							// isEmpty is true for null and for "", and in that case the earlier
							// AppInfo.picUrl is left unchanged.
							if (StringUtils.isEmpty(picUrl)) {//判断有没有头像
								Log.i("222", "");
							} else {
								AppInfo.picUrl = picUrl;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
	}

	/**
	 * 界面返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按下的如果是BACK
		if(keyCode == KeyEvent.KEYCODE_BACK  ){
			//关闭界面并清除内部缓存
			LoginActivity.this.finish();
			// The cache is cleared after finish is requested, and super.onKeyDown still receives
			// the back key.
			ClearMessage.cleanInternalCache(LoginActivity.this);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
