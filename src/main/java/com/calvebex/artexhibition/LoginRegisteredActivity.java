/*
 * Registers a new account with a phone number and SMS code, then logs straight in with the same
 * credentials and opens the interest-keyword screen. The obtain button calls sendSmsCode. When
 * that request succeeds, it starts a 60-second MyCount timer that keeps the button unclickable and
 * shows the seconds left, and onDestroy cancels that timer. The confirm button calls
 * getLoginRegisteredRequest only when both password fields match, and its success handler calls
 * LoginRequest. LoginRequest stores the returned user id, ticket and avatar URL in AppInfo, then
 * starts UserKeywordActvity and finishes. All three requests are GETs whose whole JSON payload
 * (route, data, common) is URL-encoded after the cmd= parameter and sent through the inherited
 * requestQueue, with transport errors going to errorListener.
 */
package com.calvebex.artexhibition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calvebex.artexhibition.user.UserKeywordActvity;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginRegisteredActivity extends BaseActivity {
	private EditText registered_name, registered_code, registered_password,
			registered_confirm_password, registered_invitecode;
	private Button registered_obtain, registered_confirm;
	/**
	 * Countdown started after a successful SMS request; it is null until then, and each later
	 * success replaces it with a new timer.
	 */
	private MyCount mc;
	static Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_registered);
		initView();
	}

	/**
	 * Looks up the form views, applies the asset font to the five text fields but not to the
	 * buttons, and routes both buttons to the shared listener.
	 */
	private void initView() {
		// 设置字体
		Typeface tf = Typeface.createFromAsset(this.getAssets(),
				"fonts/BRUSHSCI.TTF");

		registered_name = (EditText) findViewById(R.id.registered_name);
		registered_code = (EditText) findViewById(R.id.registered_code);
		registered_password = (EditText) findViewById(R.id.registered_password);
		registered_confirm_password = (EditText) findViewById(R.id.registered_confirm_password);
		registered_invitecode = (EditText) findViewById(R.id.registered_invitecode);
		registered_obtain = (Button) findViewById(R.id.registered_obtain);
		registered_confirm = (Button) findViewById(R.id.registered_confirm);

		registered_name.setTypeface(tf);
		registered_code.setTypeface(tf);
		registered_password.setTypeface(tf);
		registered_invitecode.setTypeface(tf);
		registered_confirm_password.setTypeface(tf);

		registered_obtain.setOnClickListener(listener);
		registered_confirm.setOnClickListener(listener);
	}

	/**
	 * Before asking for a code it only checks that the phone field is not empty, and before
	 * registering it only checks that the two passwords match. Two empty password fields count as
	 * matching, and the code and invite code are left for the server to judge.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 获取验证码
			case R.id.registered_obtain:
				if (TextUtils.isEmpty(registered_name.getText().toString())) {
					showToast("请先输入手机号");
				} else {

					sendSmsCode();
				}

				break;
			// 确认注册
			case R.id.registered_confirm:
				if (!registered_password.getText().toString()
						.equals(registered_confirm_password.getText().toString())) {
					showToast("两次输入的密码不一致");
				} else {
					getLoginRegisteredRequest();
				}
				break;

			default:
				break;
			}
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		// Reports a page start to analytics under the page name MainScreen.
		MobclickAgent.onPageStart("MainScreen"); //统计页面
	}
	
	// 提交注册
	public void getLoginRegisteredRequest() {
		RequestQueue requestQueue = this.requestQueue;
		// The payload travels in the query string: this base address and path, followed by the
		// encoded JSON.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		JSONObject object = new JSONObject();
		try {
			// route selects the server action, data carries the form values, and common carries
			// device and app fields read from AppInfo.
			object.put("route", "userRegister");

			JSONObject smallObj = new JSONObject();
			smallObj.put("username", registered_name.getText().toString());
			smallObj.put("password", registered_password.getText().toString());
			smallObj.put("captcha", registered_code.getText().toString());
			smallObj.put("inviteCode", registered_invitecode.getText().toString());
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

		// Uri.encode escapes the braces, quotes and spaces of the JSON so it stays one query
		// value, e.g. {"route":"userRegister",...} becomes %7B%22route%22%3A%22userRegister%22...
		String newURL = url + Uri.encode(object.toString());
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// The server reports success as the string "0" in code; any other
							// value shows the server's msg as a toast.
							if ("0".equals(code)) {
								showToast("您已经注册成功");
								// Reads the name and password fields again when the response
								// arrives, rather than reusing the values that were sent.
								LoginRequest(registered_name.getText().toString(),
										registered_password.getText().toString());

							} else {
								showToast(msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
	}

	// 获取注册登录验证码
	public void sendSmsCode() {
		RequestQueue requestQueue = this.requestQueue;

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		JSONObject object = new JSONObject();
		try {
			if (registered_name.getText() == null) {
				showToast("手机号不能为空");
			} else {
				object.put("route", "sendSms");

				JSONObject smallObj = new JSONObject();
				// The phone number goes under the key phone here, while registration sends the
				// same field under username.
				smallObj.put("phone", registered_name.getText().toString());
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

			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String newURL = url + Uri.encode(object.toString());
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {
								showToast(msg);
								// 60000 ms in 1000 ms steps gives about one tick per second, so
								// the button label counts down from about 59 to 0.
								mc = new MyCount(60000, 1000);
								mc.start();
							} else {
								showToast(msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
	}

	/**
	 * Logs in with the given credentials. On code "0" it stores userId and ticket in AppInfo,
	 * keeps the previous AppInfo.picUrl when the returned picUrl is empty, then opens the keyword
	 * screen and closes this activity.
	 */
	public void LoginRequest(String userName, String passWord) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "userLogin");

			JSONObject smallObj = new JSONObject();
			smallObj.put("username", userName);
			smallObj.put("password", passWord);
			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String newURL = url + Uri.encode(object.toString());
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// 响应中含有登录票据，只记录返回码
						Log.i("js", "返回的消息 : " + response.optString("code"));
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if (!"0".equals(code)) {
								showToast(msg);
								return;
							}

							// result must hold userId, ticket and picUrl. A missing key throws
							// before the screen change, leaving whatever AppInfo fields were
							// already assigned.
							JSONObject data = response.getJSONObject("result");
							AppInfo.userid = data.getString("userId");
							AppInfo.ticket = data.getString("ticket");
							String picUrl = data.getString("picUrl");
							if (StringUtils.isEmpty(picUrl)) {
								Log.i("222", "头像PicUrl为空");

							} else {
								AppInfo.picUrl = picUrl;
							}
							if ("0".equals(code)) {
								// 跳转到用户兴趣关键字页面

								Intent intent = new Intent(
										LoginRegisteredActivity.this,
										UserKeywordActvity.class);

								startActivity(intent);
								// Finishing removes the registration screen from the back stack,
								// so Back from the keyword screen does not return here.
								finish();

							} else {
								Log.i("123", msg);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so its callbacks no longer touch the buttons of a destroyed
		// activity; mc is null when no code was ever requested.
		if (mc != null) {
			mc.cancel();
		}
	}

	/**
	 * Countdown for the obtain button. Each tick shows whole seconds left by integer division
	 * (e.g. 45300 ms shows 45) and keeps the button unclickable, and finishing restores the
	 * original label and clickability.
	 */
	class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (millisUntilFinished / 1000 < 10) {
				registered_obtain.setText(millisUntilFinished
						/ 1000 + "后重新获取秒");
			} else {
				registered_obtain.setText(millisUntilFinished
						/ 1000 + "后重新获取秒");
			}
			registered_obtain.setClickable(false);
		}

		@Override
		public void onFinish() {

			registered_obtain.setText("获取验证码");
			registered_obtain.setClickable(true);
		}

	}
}
