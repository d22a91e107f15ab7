/*
 * Lets a user reset a forgotten password with two server calls: an SMS code request for the number
 * typed in the first field, then a setPassword request carrying that number, the new password and
 * the code. Both buttons share one click listener that picks the action by view id. Each request
 * builds a JSON object with route, data and a common block of app metadata, appends it to the
 * command URL and queues it as a Volley GET on the inherited requestQueue. A successful SMS reply
 * starts a 60-second countdown that relabels and disables the obtain button, and onDestroy cancels
 * it.
 */
package com.calvebex.artexhibition.user;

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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.LoginActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class UserForgotPassword extends BaseActivity {
    /**
     * registered_name holds the phone number: it is sent as phone to sendSms and as username to
     * setPassword.
     */
    private EditText  registered_name,registered_code,registered_password;
    private Button registered_obtain, registered_confirm;
    /**
     * Holds the countdown started by the latest successful SMS reply, so onDestroy can cancel it
     * and stop its ticks from writing to the button after the screen is gone.
     */
    private MyCount mc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_forgot_password);
        initView();
    }

    private void initView() {
        // 更换字体
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/BRUSHSCI.TTF");
        registered_name = (EditText) findViewById(R.id.registered_name);
        registered_code = (EditText) findViewById(R.id.registered_code);
        registered_password = (EditText) findViewById(R.id.registered_password);
        registered_obtain = (Button) findViewById(R.id.registered_obtain);
        registered_confirm = (Button) findViewById(R.id.registered_confirm);

        registered_name.setTypeface(tf);
        registered_code.setTypeface(tf);
        registered_password.setTypeface(tf);

        // 添加监听事件
        registered_obtain.setOnClickListener(listener);
        registered_confirm.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.registered_obtain:
                    // The SMS request goes out only when the phone field is non-empty; no length
                    // or format check is made here, so any non-empty text is sent.
                    if (TextUtils.isEmpty(registered_name.getText().toString())) {
                        showToast("\u8bf7\u5148\u8f93\u5165\u624b\u673a\u53f7");
                    } else {
                        sendSmsCode();
                    }
                    break;
                case R.id.registered_confirm:
                    // Confirm has no local check: empty fields are sent as empty strings, and the
                    // server's msg decides what the user sees.
                    getLoginRegisteredRequest();
                    break;
            }
        }
    };

    /**忘记密码点击确认按钮*/
    public void getLoginRegisteredRequest() {
        // Builds {route: setPassword, data: {username, password, captcha}, common: {version, os,
        // channel, deviceToken, plat}} from the three fields and AppInfo values.
        String commonIP = AccessTools.getCommonIP();
        String url = commonIP + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            object.put("route","setPassword");
            JSONObject smallObj = new JSONObject();
            smallObj.put("username",registered_name.getText().toString());
            smallObj.put("password",registered_password.getText().toString());
            smallObj.put("captcha",registered_code.getText().toString());
            object.put("data",smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("channel",AppInfo.channel);
            smallObj1.put("deviceToken",AppInfo.phone);
            smallObj1.put("plat","android");
            object.put("common", smallObj1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Uri.encode percent-escapes the JSON text, so its braces, quotes and spaces become a
        // valid query value after cmd=.
        String newURL = url + Uri.encode(object.toString());
        Log.i("111","++++++"+url+"+++++");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("js", "\u8fd4\u56de\u7684\u6d88\u606f : " + response.toString());
                String code,msg;
                try {
                    code = response.getString("code");
                    msg = response.getString("msg");
                    // The server signals success with code "0". Success opens LoginActivity and
                    // finishes this screen, so Back does not return to the reset form; any other
                    // code shows the server's msg.
                    if ("0".equals(code)) {
                        showToast("\u60a8\u5df2\u7ecf\u4fee\u6539\u6210\u529f");
                        Intent intent = new Intent(UserForgotPassword.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(msg+"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener);
        requestQueue.add(request);
        Log.i("111","++++++"+url+"+++++");
    }

    /**短信验证码获取点击事件
     *
     * */
    public void sendSmsCode() {
        String commonIP = AccessTools.getCommonIP();
        String url = commonIP + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            object.put("route","sendSms");
            JSONObject smallObj = new JSONObject();
            smallObj.put("phone",registered_name.getText().toString());
            object.put("data",smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("channel",AppInfo.channel);
            smallObj1.put("deviceToken",AppInfo.phone);
            smallObj1.put("plat","android");
            object.put("common", smallObj1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String newURL = url + object.toString();
        Log.i("111","++++++"+newURL+"+++++");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("js", "\u8fd4\u56de\u7684\u6d88\u606f : " + response.toString());
                String code,msg;
                try {
                    code = response.getString("code");
                    msg = response.getString("msg");
                    // Success starts a 60000 ms timer ticking every 1000 ms, so the label counts
                    // down from about 59 to 0 before onFinish.
                    if ("0".equals(code)) {
                        showToast(msg);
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
        Log.i("111","++++++"+request+"+++++");
    }

    /**
     * 验证码  倒计时
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished / 1000 < 10) {
                // Integer division truncates the remaining time: 9500 ms shows 9.
                registered_obtain.setText(millisUntilFinished / 1000+"\u540e\u91cd\u65b0\u83b7\u53d6\u79d2");
            } else {
                registered_obtain.setText(millisUntilFinished / 1000+"\u540e\u91cd\u65b0\u83b7\u53d6\u79d2");
            }
            // Clearing clickability on every tick keeps the button blocked for the whole
            // countdown, so no second code can be requested until onFinish.
            registered_obtain.setClickable(false);
        }
        @Override
        public void onFinish() {
            // onFinish restores the original label and makes the button clickable again.
            registered_obtain.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            registered_obtain.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mc is null when no SMS reply has succeeded, so the check avoids calling cancel on
        // nothing.
        if (mc != null) {
            mc.cancel();
        }
    }
}
