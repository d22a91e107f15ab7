/*
 * Collects feedback text and an email address, sends them with the current AppInfo user id to the
 * server's suggest route, and closes the screen on success. The submit handler URL-encodes both
 * inputs with UTF-8 before getFeedbackd puts them into the JSON, and that JSON is then appended to
 * the cmd= address without further encoding. Leaving by the close icon or the Back key finishes
 * the activity and then clears the internal cache through ClearMessage.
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyOpinion extends BaseActivity {
	private EditText feedbackd_context, feedbackd_email;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_modify_opinion);
		initView();
	}

	private void initView() {
		ImageView close = (ImageView) findViewById(R.id.close);
		 feedbackd_context=(EditText) findViewById(R.id.feedbackd_context);
		 feedbackd_email=(EditText) findViewById(R.id.feedbackd_email);
		TextView opinion_submit = (TextView) findViewById(R.id.opinion_submit);
		opinion_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// UTF-8 is a charset every Java platform must support, so this catch only
				// satisfies the checked exception.
				try {
					getFeedbackd(
							URLEncoder.encode(feedbackd_context.getText()
									.toString(), "UTF-8"),
							URLEncoder.encode(feedbackd_email.getText()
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
				ClearMessage.cleanInternalCache(ModifyOpinion.this);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}
	// 请求网络信息
	public void getFeedbackd(String feedbackd, String email) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";

		JSONObject object = new JSONObject();
		try {
			object.put("route", "suggest");

			JSONObject smallObj = new JSONObject();
			// userId comes from AppInfo, where login stores it; this route is sent without the
			// ticket.
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("email", email);
			smallObj.put("content", feedbackd);
			object.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken",AppInfo.phone );
			smallObj1.put("interVersion", "2");
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The JSON is appended without Uri.encode, and the request is a POST with a null body, so
		// the whole payload sits in the URL.
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, newURL,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// On code "0" the activity finishes and the server's msg is still
							// shown; any other code keeps the screen open and shows the msg.
							if ("0".equals(code)) {
								finish();
								showToast(msg);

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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and clears the cache, then still passes the event to the
        // default handling and returns its result.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
        	finish();
        	ClearMessage.cleanInternalCache(ModifyOpinion.this);
        }
        return super.onKeyDown(keyCode, event);
    }

}
