/*
 * Loads the user's keyword list from the server, lets the user flip each entry between state "0"
 * and "1", then submits the ids of the entries in state "1". Two paths flip an entry with the same
 * logic: a row click, and a handler message with what 204 whose arg1 is the row index, where the
 * handler is passed to the adapter. The keyWord list is shared with the adapter and replaced
 * whenever a response is parsed with Gson, after which the new list is handed to the adapter
 * again. Submit joins the selected ids with commas and sends them, or just closes when none is
 * selected. Close and Back both finish the screen and clear the internal cache.
 */
package com.calvebex.artexhibition.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.KeyWrod;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityMain;
import com.calvebex.artexhibition.Adapter.KeyWordAdapter;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户关键词
 */
public class UserKeywordActvity extends BaseActivity {
    private ListView keylist;
    private ImageView close;
    private TextView submit;
    /**
     * Rebuilt on each submit click; holds each selected id followed by a comma.
     */
    private StringBuffer id;
    /**
     * Shared with the adapter through setKeyWord and reassigned when a list response is parsed, so
     * later toggles and submits work on the latest list from the server.
     */
    private List<KeyWrod> keyWord = new ArrayList<KeyWrod>();
    private KeyWordAdapter keyWordAdapter;
    private Loading dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_keyword);
        initView();
        getUserKeywords();
        // The loading dialog stays up until the list response or the request's error listener
        // closes it.
        dialog = new Loading(UserKeywordActvity.this);
        dialog.showDialog("\u6b63\u5728\u52a0\u8f7d");
    }

    private void initView() {
        close = (ImageView) findViewById(R.id.close);
        keylist = (ListView) findViewById(R.id.keyword_list);
        submit = (TextView) findViewById(R.id.submit);
        keyWordAdapter = new KeyWordAdapter(UserKeywordActvity.this, handler);
        keyWordAdapter.setKeyWord(keyWord);
        keylist.setAdapter(keyWordAdapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish only schedules teardown, so the cache clear on the next line still runs.
                ClearMessage.cleanInternalCache(UserKeywordActvity.this);
            }
        });

        keylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyWrod keyWordsList = keyWord.get(position);
                // Only states "0" and "1" flip, compared ignoring case; any other value is left
                // unchanged.
                if("0".equalsIgnoreCase(keyWordsList.getState())){
                    keyWordsList.setState("1");
                }else if("1".equalsIgnoreCase(keyWordsList.getState())){
                    keyWordsList.setState("0");
                }
                keyWordAdapter.setKeyWord(keyWord);
                keyWordAdapter.notifyDataSetChanged();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = 0;
                id = new StringBuffer();
                for(KeyWrod k:keyWord){
                    if("1".equals(k.getState())){
                        i++;
                        id.append(k.getId()+",");
                    }
                }
                String substring = id.toString();
                // When no entry is in state "1", the screen closes and nothing is sent.
                if(substring.length() == 0){
                    finish();
                }else {
                    // Drops the trailing comma: ids 3 and 7 build "3,7," and become "3,7".
                    substring = substring.substring(0,substring.length()-1);
                    getUserSubmitKeyword(substring);
                }
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 204 is handled; arg1 must be a valid index into keyWord, or get throws.
            switch (msg.what) {
                case 204:
                    KeyWrod keyWordsList = keyWord.get(msg.arg1);
                    if("0".equalsIgnoreCase(keyWordsList.getState())){
                        keyWordsList.setState("1");
                    }else if("1".equalsIgnoreCase(keyWordsList.getState())){
                        keyWordsList.setState("0");
                    }
                    keyWordAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page start to the analytics agent under a fixed page name.
        MobclickAgent.onPageStart("MainScreen");

    }

    /**
     *用户关键字列表
     */
    public void getUserKeywords() {
        String commonIP = AccessTools.getCommonIP();
        String url = commonIP + "Artsky/wh?cmd=";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("route","keywordsList");
            JSONObject smallobj = new JSONObject();
            smallobj.put("userId",AppInfo.userid);
            jsonObject.put("data", smallobj);

            JSONObject smallcommon = new JSONObject();
            smallcommon.put("channel",AppInfo.channel);
            smallcommon.put("deviceToken",AppInfo.phone);
            smallcommon.put("interVersion","2");
            smallcommon.put("os",AppInfo.os);
            smallcommon.put("plat","android");
            smallcommon.put("version",AppInfo.appVersion);
            smallcommon.put("language", AppInfo.language);
            jsonObject.put("common",smallcommon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String newURL = url + jsonObject.toString();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("js", "\u8fd4\u56de\u7684\u6d88\u606f : " + response.toString());
                String code, msg;
                try {
                    code = response.getString("code");
                    msg = response.getString("msg");
                    // A non-zero code shows msg and closes the dialog, but the code still goes on
                    // to parse result; a missing result or list makes the getter throw, and the
                    // catch only prints it.
                    if ("0".equals(code)) {
                        Log.i("123",msg);
                    }else {
                        showToast(msg);
                        dialog.closeDialog();
                    }
                    JSONObject result = response.getJSONObject("result");
                    String aa = result.getJSONArray("list").toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<KeyWrod>>(){}.getType();
                    // Gson returns a new list object, so keyWord points at new data and the
                    // adapter must receive it through setKeyWord before notifyDataSetChanged.
                    keyWord = gson.fromJson(aa, type);

                    keyWordAdapter.setKeyWord(keyWord);
                    keyWordAdapter.notifyDataSetChanged();
                    // result.length() counts the keys of result, not list entries, so the dialog
                    // closes whenever result has any field, even when list is empty.
                    int length = result.length();
                    if(length > 0) {
                        dialog.closeDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A local error listener is used here instead of the inherited one, so it can also
            // close the loading dialog.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(UserKeywordActvity.this, "\u7f51\u901f\u6162\u672a\u627e\u5230\u6570\u636e", Toast.LENGTH_SHORT).show();
                dialog.closeDialog();
            }
        });
        requestQueue.add(request);
        Log.i("111","\u8be5\u5174\u8da3\u6a21\u5757                             "+request);
    }

    /**
     * 提交用户选择的关键字
     */
    public void getUserSubmitKeyword(String keyid) {
        String commonIP = AccessTools.getCommonIP();
        String url = commonIP + "Artsky/wh?cmd=";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("route","setUserKeywordsList");
            JSONObject smallObj = new JSONObject();
            smallObj.put("userId",AppInfo.userid);
            // keywordsIds carries the comma-joined id string built by the submit click, for
            // example "3,7".
            smallObj.put("keywordsIds",keyid);
            jsonObject.put("data",smallObj);
            JSONObject smallCommon = new JSONObject();
            smallCommon.put("version",AppInfo.appVersion);
            smallCommon.put("os",AppInfo.os);
            smallCommon.put("channel",AppInfo.channel);
            smallCommon.put("deviceToken",AppInfo.phone);
            smallCommon.put("plat","android");
            smallCommon.put("version",AppInfo.appVersion);
            smallCommon.put("language", AppInfo.language);
            jsonObject.put("common", smallCommon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String newURL = url + jsonObject.toString();
        Log.i("111","++++++"+newURL+"+++++");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("js", "\u8fd4\u56de\u7684\u6d88\u606f : " + response.toString());
                String code,msg;
                try {
                    code = response.getString("code");
                    msg = response.getString("msg");
                    // Code "0" opens ActivityMain and finishes this screen. In both branches the
                    // following lines still parse result and refresh the list if the reply has
                    // one.
                    if("0".equals(code)){
                        showToast("\u8bbe\u7f6e\u5173\u952e\u5b57"+msg);
                        Intent intent = new Intent(UserKeywordActvity.this,ActivityMain.class);
                        startActivity(intent);
                        finish();
                    }else{
                        showToast("\u8bbe\u7f6e\u5173\u952e\u5b57"+msg);
                    }
                    JSONObject result = response.getJSONObject("result");
                    String aa = result.getJSONArray("list").toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<KeyWrod>>(){}.getType();
                    keyWord = gson.fromJson(aa, type);
                    keyWordAdapter.setKeyWord(keyWord);
                    keyWordAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener);
        requestQueue.add(request);
        Log.i("111","++++++"+request+"+++++");
    }

    //监听手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and clears the cache the same way as the close icon, then still passes the
        // event on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ClearMessage.cleanInternalCache(UserKeywordActvity.this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
