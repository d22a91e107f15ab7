/*
 * Lets the user edit a personal signature and send it to the server as an updateUserInfo request.
 * The activity is its own click listener and handles close and submit by view id. The typed text
 * is URL-encoded as UTF-8 and placed in the data block next to userId and ticket; the whole JSON
 * is appended to the command URL and sent as a Volley GET. Whatever code comes back, the reply's
 * msg is shown in a toast, and the screen stays open.
 */
package com.calvebex.artexhibition.user;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个性签名
 */
public class UserSignature extends BaseActivity implements View.OnClickListener {
    private ImageView close;
    private EditText signature_context;
    private TextView submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_signature);
        initView();
    }

    private void initView() {
        close = (ImageView) findViewById(R.id.close);
        signature_context = (EditText) findViewById(R.id.signature_context);
        submit = (TextView) findViewById(R.id.submit);
        close.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                ClearMessage.cleanInternalCache(UserSignature.this);
                break;
            case R.id.submit:
                String string = signature_context.getText().toString();
                try {
                    // URLEncoder applies form encoding: spaces become + and non-ASCII characters
                    // become %XX UTF-8 bytes, so "a b" is sent as "a+b" in the signature field.
                    // UTF-8 is always supported in Java, so the catch does not fire in practice.
                    getUpdateUserInfo(URLEncoder.encode(string,"UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
    }

    public void getUpdateUserInfo(String signString){
        String commonIP = AccessTools.getCommonIP();
        String url = commonIP + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            object.put("route","updateUserInfo");
            jsonObject.put("userId",AppInfo.userid);
            // The login ticket is sent with userId to identify the user whose profile is changed.
            jsonObject.put("ticket",AppInfo.ticket);
            jsonObject.put("signature",signString);
            object.put("data",jsonObject);
            JSONObject smallCommon = new JSONObject();
            smallCommon.put("channel",AppInfo.channel);
            smallCommon.put("deviceToken",AppInfo.phone);
            smallCommon.put("interVersion","2");
            smallCommon.put("os",AppInfo.os);
            smallCommon.put("plat","android");
            smallCommon.put("version",AppInfo.appVersion);
            smallCommon.put("language", AppInfo.language);
            object.put("common",smallCommon);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String newURL = url + object.toString();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("js","\u8fd4\u56de\u7684\u6d88\u606f : " + response.toString());
                String code,msg;
                try {
                    code = response.getString("code");
                    msg = response.getString("msg");
                    // Success and failure both show the same prefix with the server's msg, and
                    // neither closes the screen, so the user can edit and submit again.
                    if ("0".equals(code)) {
                        showToast("\u4fee\u6539" + msg);
                    }else {
                        showToast("\u4fee\u6539" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener);
        requestQueue.add(request);
        // Only the base URL is logged, not the JSON payload with the ticket.
        Log.i("111", "\u63d0\u4ea4\u7b7e\u540d                    " + url + "+++++");
    }


    //监听手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and clears the internal cache like the close icon, then still hands the
        // event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ClearMessage.cleanInternalCache(UserSignature.this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
