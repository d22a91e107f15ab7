/*
 * Changes the user's nickname. The submit button URL-encodes the text, and getModifyName sends it
 * with the AppInfo user id and ticket to the updateUserInfo route. On code "0" the plain field
 * text is stored in AppInfo.modifyName and the screen closes. Other codes show the server's msg
 * after the word for "modify", and network failures show a retry toast from this request's own
 * error listener. The close icon and the Back key both finish the screen and clear the internal
 * cache.
 */
package com.calvebex.artexhibition;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyUserName extends BaseActivity {
	private EditText modify_name;
	String nickname;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_user_name);
		modify_name = (EditText) findViewById(R.id.modify_name);
		ImageView close = (ImageView) findViewById(R.id.close);
		TextView submit = (TextView) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					// Encoding happens before the JSON is built, so the nickname travels inside
					// the payload already in URL form.
					getModifyName(URLEncoder.encode(modify_name.getText()
							.toString(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		});

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				ClearMessage.cleanInternalCache(ModifyUserName.this);
			}
		});

	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	// 请求网络信息
	public void getModifyName(String nickname) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		JSONObject object = new JSONObject();
		try {
			object.put("route", "updateUserInfo");

			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			// This route needs the login ticket next to userId, so it depends on an earlier login
			// having set both in AppInfo.
			smallObj.put("ticket", AppInfo.ticket);
			smallObj.put("nickname", nickname);
			smallObj.put("picId", 12);
			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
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

		// The JSON is appended without further encoding; the nickname inside is already
		// URL-encoded, e.g. a space arrives as +.
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							
							if ("0".equals(code)) {
								showToast("修改成功");
								// Stores the field text rather than the encoded value that was
								// sent, so other screens read the plain nickname.
								AppInfo.modifyName=modify_name.getText().toString();
								finish();
							} else {
								showToast("修改" + msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						showToast("网络连接失败,请重试");
					}
				});
		requestQueue.add(request);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and clears the cache, then still hands the event to the default
        // handling and returns its result.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
        	finish();
        	ClearMessage.cleanInternalCache(ModifyUserName.this);
        }
        return super.onKeyDown(keyCode, event);
    }

}
