/*
 * Lets the user add a new withdrawal wallet account or edit an existing one, of type WeChat ("1")
 * or Alipay ("2"). Intent extras prefill the form. On submit, a non-empty walletAccountId sends an
 * update request; otherwise an add request is sent. A WeChat add needs an openid, which is set
 * only after the user taps the validation view and ShareSDK's WeChat showUser reaches onComplete.
 * Each platform callback posts a Message through UIHandler to handleMessage, which picks a toast
 * by arg1. Both requests put a JSON object into a GET URL and close the screen when the server
 * answers with code "0".
 */
package com.calvebex.artexhibition.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.popup.ActionSheetDialog;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.mob.tools.utils.UIHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 增加第三方支付账户(微信，支付宝)
 */

public class ActivityAddAccount extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler,
        Handler.Callback, PlatformActionListener {

    /**
     * Created and registered with the WeChat app id in onCreate, before any view is wired.
     */
    private IWXAPI api;
    private ImageView close;//返回键
    private TextView pay_type;//支付宝 微信
    private TextView add_account;//添加账户
    private TextView user_validation;//微信验证
    private EditText account_name;
    private EditText user_name;
    /**
     * Sent as accountType in both requests. It is set by the intent prefill or by the action sheet
     * and defaults to WeChat.
     */
    private String payType = "1";//1微信，2支付宝
    /**
     * Set only in onComplete. While it is empty, adding a WeChat account stops at a toast.
     */
    private String openid;//微信openid
    private String unionid;//微信unionid
    private String name;
    private String accountType;

    /**
     * From the intent. A non-empty value puts the screen in edit mode, and the submit click then
     * takes the update path.
     */
    private String walletAccountId;
    private String account;
    /**
     * Used as the what value of every platform callback message; handleMessage switches on arg1,
     * not on this value.
     */
    private static final int MSG_ACTION_CCALLBACK = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised here so that ShareSDK.getPlatform in the validation click has an SDK to work
        // with.
        ShareSDK.initSDK(this);
        setContentView(R.layout.activity_add_account);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    private void initView() {
        close = (ImageView) findViewById(R.id.close);
        pay_type = (TextView) findViewById(R.id.pay_type);
        user_validation = (TextView) findViewById(R.id.user_validation);
        user_validation.setText("请验证账户");
        account_name = (EditText) findViewById(R.id.account_name);
        user_name = (EditText) findViewById(R.id.user_name);
        add_account = (TextView) findViewById(R.id.add_account);

        close.setOnClickListener(this);
        pay_type.setOnClickListener(this);
        add_account.setOnClickListener(this);
        user_validation.setOnClickListener(this);

        // Each extra may be absent and then reads as null; a null name or account passed to
        // setText leaves the field empty.
        Intent intent = getIntent();
        accountType = intent.getStringExtra("accountType");
        name = intent.getStringExtra("name");
        walletAccountId = intent.getStringExtra("walletAccountId");
        account = intent.getStringExtra("account");


        // Extras prefill the form only for type "1" or "2"; a null or other value leaves the
        // layout defaults. payType follows accountType here; otherwise it stays "1" until the
        // sheet is used.
        if ("1".equals(accountType)) {
            // payType is not assigned here because its default is already "1".
            pay_type.setText("微信");
            account_name.setText(name);
            user_name.setText(account);
        } else if ("2".equals(accountType)) {
            payType = "2";
            pay_type.setText("支付宝");
            account_name.setText(name);
            user_name.setText(account);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.pay_type:
                // The sheet cannot be dismissed by back or by touching outside, so the user must
                // pick a type. Each item sets payType and swaps visibility: WeChat shows the
                // validation view and hides the account field, Alipay does the reverse.
                new ActionSheetDialog(this).builder()
                        .setTitle("充值类型").setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        payType = "1";
                                        pay_type.setText("微信支付");
                                        user_validation.setVisibility(View.VISIBLE);
                                        // A hidden account field still keeps its text, and the add
                                        // click reads it anyway.
                                        user_name.setVisibility(View.GONE);
                                    }
                                })
                        .addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        payType = "2";
                                        pay_type.setText("支付宝");
                                        user_validation.setVisibility(View.GONE);
                                        user_name.setVisibility(View.VISIBLE);
                                    }
                                })
                        .show();
                break;
            case R.id.add_account:
                // Only the name is required; an empty account string is sent as is.
                String account_name1 = account_name.getText().toString();
                String user_name1 = user_name.getText().toString();//用户名需要验证

                if (TextUtils.isEmpty(account_name1)) {
                    showToast("请填写姓名");
                    return;
                }

                // Edit mode wins over the type check: the update is sent without an openid, even
                // for WeChat.
                if (!TextUtils.isEmpty(walletAccountId)) {
                    try {
                        // Fields are URL-encoded as UTF-8 before they go into the JSON, because
                        // the JSON itself is appended to the URL. UTF-8 is a charset every Java
                        // platform must support, so the catch is not expected to run.
                        getUpdateWalletAccount(URLEncoder.encode(account_name1, "UTF-8"), walletAccountId, payType, URLEncoder.encode(user_name1, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                if ("1".equals(payType)) {
                    // Example: choose WeChat, fill in the name, tap add before validating; openid
                    // is still null, so only the toast appears and no request is sent.
                    if (TextUtils.isEmpty(openid)) {
                        showToast("请先点'验证账户'进行微信授权");
                    } else {
                        try {
                            getAddWalletAccount(payType, URLEncoder.encode(account_name1, "UTF-8"), URLEncoder.encode(user_name1, "UTF-8"), openid, unionid, "");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                } else if ("2".equals(payType)) {
                    try {
                        // Alipay carries no third-party ids, so openId, unionId and alipayId are
                        // sent as empty strings.
                        getAddWalletAccount(payType, URLEncoder.encode(account_name1, "UTF-8"), URLEncoder.encode(user_name1, "UTF-8"), "", "", "");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.user_validation:
                showToast("正在调取授权页面...");
                // showUser(null) opens WeChat authorization and fetches the user's profile. The
                // outcome comes back through onComplete, onError or onCancel, because this
                // activity is set as the listener.
                Platform weixinfd = ShareSDK.getPlatform(Wechat.NAME);
                weixinfd.setPlatformActionListener(this);
                weixinfd.showUser(null);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //添加钱包账户
    public void getAddWalletAccount(String accountType, String name, String account, String openid, String unionid, String alipayId) {
        // Requests go through the shared request queue.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        // The request holds "route" (the server action), "data" (the account fields) and "common"
        // (app and device details).
        JSONObject object = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            object.put("route", "addWalletAccount");
            smallObj.put("userId", AppInfo.userid);
            smallObj.put("name", name);
            smallObj.put("accountType", accountType);//=1微信  =2支付宝
            smallObj.put("account", account);
            smallObj.put("openId", openid);
            smallObj.put("unionId", unionid);
            smallObj.put("alipayId", alipayId);
            object.put("data", smallObj);

            // The same common fields as in the update request, in a different insertion order.
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("language", AppInfo.language);
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            object.put("common", smallObj1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON text follows "cmd=" directly, so the query looks like
        // cmd={"route":"addWalletAccount","data":{...},"common":{...}}.
        String newURL = url + object.toString();
        Log.i("111", "++++++" + newURL + "+++++");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject e) {
                        Log.i("js", "返回的消息 : " + e.toString());
                        try {
                            // Code "0" shows "添加" plus the server msg and closes the screen. Any
                            // other code shows the same kind of toast and leaves the screen open.
                            // A response without code or msg throws JSONException, which is only
                            // logged.
                            String code = e.getString("code");
                            String msg = e.getString("msg");
                            if ("0".equals(code)) {
                                showToast("添加" + msg);
                                finish();
                            } else {
                                showToast("添加" + msg);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }, errorListener);
        // requestQueue and errorListener are not declared here, so they come from BaseActivity.
        // The call returns at once and the listener runs when the response arrives.
        requestQueue.add(request);
    }

    //编辑钱包账户
    public void getUpdateWalletAccount(String name, String walletAccountId, String accountType, String account) {
        // Same request shape as the add, but with route updateWalletAccount and walletAccountId in
        // place of openId, unionId and alipayId.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            object.put("route", "updateWalletAccount");
            smallObj.put("userId", AppInfo.userid);
            smallObj.put("name", name);
            smallObj.put("walletAccountId", walletAccountId);
            smallObj.put("accountType", accountType);
            smallObj.put("account", account);
            object.put("data", smallObj);

            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("interVersion", "2");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("plat", "android");
            smallObj1.put("language", AppInfo.language);
            object.put("common", smallObj1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String newURL = url + object.toString();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject e) {
                        Log.i("js", "返回的消息 : " + e.toString());
                        try {
                            String code = e.getString("code");
                            String msg = e.getString("msg");
                            // Same outcome handling as the add, with the prefix "修改".
                            if ("0".equals(code)) {
                                showToast("修改" + msg);
                                finish();
                            } else {
                                showToast("修改" + msg);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }, errorListener);
        requestQueue.add(request);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() only marks the activity to close, so the key event is still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("123", baseReq.openId);
    }

    //微信授权回调
    @Override
    public void onResp(BaseResp baseResp) {
        // 1: SendAuth 授权请求的响应
        if (baseResp.getType() == 1) {
            // The type value 1 is checked first so that the cast to SendAuth.Resp matches the
            // response. Only whether a code arrived is logged; the code is never stored.
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            Log.i("123", "auth code received: " + (authResp.code != null));
        }
    }

    //微信授权回调函数
    public void onCancel(Platform platform, int action) {
        // arg1 = 3 marks a cancel. The platform travels in obj, and handleMessage shows the
        // message's toast.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * arg1 = 1 marks success. The message is posted before the ids are read, so the success toast
     * does not wait for them; the add click reads openid later.
     */
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
        // Both ids are taken from the profile map under the keys "unionid" and "openid".
        unionid = res.get("unionid").toString();
        openid = res.get("openid").toString();
        Log.i("123", unionid + "  " + openid);
    }

    /**
     * arg1 = 2 marks failure. obj carries the Throwable, not the platform, so handleMessage can
     * inspect its class.
     */
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        UIHandler.sendMessage(msg, this);
        ShareSDK.logDemoEvent(4, platform);
    }

    public boolean handleMessage(Message msg) {

        // The branch depends only on arg1: 1 success, 2 failure, 3 cancel. Any other value shows
        // nothing.
        switch (msg.arg1) {
            case 1: {
                // 成功
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                // After this label change, openid is already set, so a WeChat add can go through.
                user_validation.setText("验证完成");
            }
            break;
            case 2: {
                // 失败
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                // The check uses only the simple class name. For example,
                // WechatClientNotExistException adds a second toast asking the user to install
                // WeChat.
                String expName = msg.obj.getClass().getSimpleName();
                if ("WechatClientNotExistException".equals(expName)
                        || "WechatTimelineNotSupportedException".equals(expName)
                        || "WechatFavoriteNotSupportedException".equals(expName)) {
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 3: {
                // 取消
                Toast.makeText(this, "已取消", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        return false;
    }


}
