/*
 * Signs a user in and stores the session for the rest of the app: the login result goes into the
 * static AppInfo fields and into SharedPreferences, and a JPush alias is set for the user. Every
 * network reply, whether from OkLoader or from ShareSDK, comes back to this activity through
 * callbacks on the same instance, so the fields set on a tap or in onComplete are read by later
 * callbacks. The alias is set through mHandler and retried on timeout. On final success the
 * activity closes NewLoginActivity as well as itself.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UserInfo;
import com.calvebex.artexhibition.bean.UserLogin;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.AppManager;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.Base64;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.Loading;
import com.lzy.okgo.cache.CacheMode;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Login screen for phone/password and for QQ or WeChat sign-in through ShareSDK. Both paths share
 * request code USER_LOGIN; a successful USER_LOGIN always chains to the user-info request
 * USER_INFO, and the loading dialog stays up until USER_INFO succeeds.
 */
public class OldLoginActivity extends BaseActivity implements PlatformActionListener, OkCallback {
    @Bind(R.id.act_login_back_iv)
    ImageView actLoginBackIv;
    @Bind(R.id.login_wechat_civ)
    CircleImageView loginWechatCiv;
    @Bind(R.id.login_qq_civ)
    CircleImageView loginQqCiv;
    @Bind(R.id.user_phone_number)
    EditText userPhoneNumber;
    @Bind(R.id.user_password)
    EditText userPassword;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register_tv)
    TextView registerTv;
    @Bind(R.id.forgetpw_tv)
    TextView forgetpwTv;
    /**
     * Assigned only when the matching button is tapped, and read later by the response handlers
     * when they drop the authorisation.
     */
    private Platform qq;
    private Platform weachat;
    private String mAccessToken;
    private String openId;
    private String nickname;
    private String url;
    private String loginType;
    private String userIcon;
    private String loginState;
    private Loading loading;
    private Intent intent;
    private String userNumber;
    boolean flag = true;
    private String password;
    private static final String TAG = "LoginActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_old);
        ButterKnife.bind(this);
        // ShareSDK must be initialised before getPlatform is called in onClick.
        ShareSDK.initSDK(getApplicationContext());
        loading = new Loading(this);
        intent = getIntent();
        if (intent != null) {
            String comeFrom = intent.getStringExtra("comefrom");
        }
    }

    /**
     * Every listed id reaches this one method through the generated binder, and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.act_login_back_iv, R.id.login_wechat_civ, R.id.login_qq_civ, R.id.register_tv, R.id.forgetpw_tv, R.id.login,R.id.tv_new_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new_login:
                finish();
                break;
            case R.id.act_login_back_iv:
                AsStatUtil.onEvent(OldLoginActivity.this, "oldlog_cancel");
                finish();
                break;
            case R.id.register_tv:
                startActivity(new Intent(OldLoginActivity.this, RegisterActivity.class));
                break;//注册按钮
            case R.id.forgetpw_tv:
                startActivity(new Intent(OldLoginActivity.this, FindPasswordActivity.class));
                break;
            case R.id.login:
                // Both inputs are trimmed, so input made only of spaces counts as empty in the
                // check below.
                userNumber = userPhoneNumber.getText().toString().trim();
                String userPassWord = userPassword.getText().toString().trim();
                // The password is encoded before the emptiness check; the encoded value is kept in
                // a field because getLoginRequest reads it from there rather than taking a
                // parameter.
                password = Base64.encode(userPassWord.getBytes());
                if (TextUtils.isEmpty(userNumber) || TextUtils.isEmpty(userPassWord)) {
                    ToastUtils.show(OldLoginActivity.this, "用户名或密码不能为空!", 1000);
                } else {
                    loading.showDialog("正在登录...");
                    getLoginRequest();
                }
                break;
            case R.id.login_wechat_civ://微信登录
                // Set on tap so that onResume, which runs when the activity comes back after the
                // WeChat authorisation, closes the loading dialog.
                isWechatLogin = true;
                loading.showDialog("正在登录...");
                loginState = "weixin";
                weachat = ShareSDK.getPlatform(OldLoginActivity.this, Wechat.NAME);
                weachat.SSOSetting(false); // 设置false表示使用SSO授权方式
                weachat.setPlatformActionListener(this); // 设置事件回调
                // showUser starts authorisation and a user lookup; the outcome arrives in
                // onComplete, onError or onCancel, since this activity is the action listener.
                weachat.showUser(null);
                break;
            case R.id.login_qq_civ://qq登录
                loading.showDialog("正在登录...");
                qq = ShareSDK.getPlatform(OldLoginActivity.this, QQ.NAME);
                qq.SSOSetting(false); // 设置false表示使用SSO授权方式
                qq.setPlatformActionListener(this); // 设置事件回调
                qq.showUser(null);
                break;
        }
    }

    /**
     * 第三方登录，需传服务器
     */
    private void getQQorWxLoginRequest() {
        // Only openId, the access token and loginType go to the server; the reply shares request
        // code USER_LOGIN with the password login, so both are handled in one place.
        Map<String, Object> qQorWxLoginRequest = RequestMapUtils.getQQorWxLoginRequestV2(openId, mAccessToken, loginType);
        OkLoader.getData(this, "https://api.example/api/thirdPartyLoginV2", qQorWxLoginRequest, Constans.USER_LOGIN, this, UserLogin.class, CacheMode.NO_CACHE);
    }

    private void getLoginRequest() {
        Map<String, Object> loginRequest = RequestMapUtils.getLoginRequest(userNumber, password);
        OkLoader.getData(this, "https://api.example/api/userLogin", loginRequest, Constans.USER_LOGIN, this, UserLogin.class, CacheMode.NO_CACHE);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The account id, token, name and icon are read from the platform's stored authorisation,
        // which showUser filled in before this callback.
        openId = platform.getDb().getUserId(); // 获取用户帐号
        mAccessToken = platform.getDb().getToken(); // 获取授权token
        // 获取用户昵称
        String name = platform.getDb().getUserName();
        try {
            // The nickname is URL-encoded as UTF-8, so a name with spaces or non-ASCII characters
            // is stored in percent-escaped form.
            nickname = java.net.URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        userIcon = platform.getDb().getUserIcon(); // 获取用户头像
        String platformName = platform.getDb().getPlatformNname();
        // Which request is sent depends on the platform name: "QQ" gives loginType "2", "Wechat"
        // gives "1", and any other name sends no request.
        if ("QQ".equals(platformName)) {
            loginType = "2";
            isQQLogin = true;
            getQQorWxLoginRequest();
        } else if ("Wechat".equals(platformName)) {
            loginType = "1";
            isWechatLogin = true;
            getQQorWxLoginRequest();
        }
    }

    /**
     * Tell the USER_LOGIN and USER_INFO handlers whose ShareSDK authorisation to drop. The QQ flag
     * is only set in onComplete; the WeChat flag is set on tap, cleared in onResume, and set again
     * in onComplete.
     */
    private boolean isQQLogin = false;
    private boolean isWechatLogin = false;

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Only the dialog is closed; no flag or stored value is reset, so the user can simply tap
        // again.
        loading.closeDialog();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        loading.closeDialog();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Two independent if blocks are used; a request code matches at most one of them.
        if (Constans.USER_LOGIN == requestCode) {
            // A reply of any other type is ignored, and in that case the loading dialog is not
            // closed.
            if (response instanceof UserLogin) {
                UserLogin userLogin = (UserLogin) response;
                // A code of "0" means the login succeeded; any other code shows the server's
                // message.
                if ("0".equals(userLogin.getCode())) {

                    // The session values go both into AppInfo, which holds them for the running
                    // process, and into SharedPreferences, which keep them for later launches;
                    // isLogined marks the user as signed in.
                    AppInfo.userid = userLogin.getResult().getUserId();
                    AppInfo.ticket = userLogin.getResult().getTicket();
                    AppInfo.picUrl = userLogin.getResult().getPicUrl();
                    AppInfo.keywordsState = userLogin.getResult().getKeywordsState();
                    AppInfo.phone = userLogin.getResult().getPhone();
                    SharedPreferenceUtil.saveString(OldLoginActivity.this, "userId", userLogin.getResult().getUserId());
                    SharedPreferenceUtil.saveString(OldLoginActivity.this, "ticket", userLogin.getResult().getTicket());
                    SharedPreferenceUtil.saveString(OldLoginActivity.this, "picUrl", userLogin.getResult().getPicUrl());
                    SharedPreferenceUtil.saveString(OldLoginActivity.this, "keywordsState", userLogin.getResult().getKeywordsState());
                    SharedPreferenceUtil.saveString(OldLoginActivity.this, "phone", userLogin.getResult().getPhone());
                    SharedPreferenceUtil.putBoolean(OldLoginActivity.this, "isLogined", true);
                    // The alias is handed to mHandler, so JPush is called from handleMessage and
                    // not from inside this callback.
                    setAlias(userLogin.getResult().getAlias());
                    // getUserInfo reads AppInfo.userid and AppInfo.ticket, so it must run after
                    // they are assigned above.
                    getUserInfo();


                } else {
                    ToastUtils.show(OldLoginActivity.this, userLogin.getMsg(), 1000);
                    loading.closeDialog();
                    // After a failed login, the cached third-party authorisation is removed so
                    // that the next tap goes through authorisation again.
                    if (isQQLogin) {
                        qq.removeAccount(true);
                    }
                    if (isWechatLogin) {
                        weachat.removeAccount(true);
                    }
                }
            }
        }

        // Reached only through getUserInfo, which itself runs only after a successful USER_LOGIN.
        if (Constans.USER_INFO == requestCode) {
            if (response instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) response;
                if ("0".equals(userInfo.getCode())) {
                    loading.closeDialog();
                    AppInfo.identityState = userInfo.getResult().getIdentityState();
                    SharedPreferenceUtil.saveString(this, "identityState", userInfo.getResult().getIdentityState());
                    AppInfo.nickName = userInfo.getResult().getNickname();
                    SharedPreferenceUtil.saveString(this, "nickName", userInfo.getResult().getNickname());
                    // AppManager closes NewLoginActivity, and finish closes this screen, so the
                    // user goes back past both login screens.
                    AppManager.getAppManager().finishActivity(NewLoginActivity.class);
                    finish();

                    // The authorisation is dropped after a success as well; the app keeps only its
                    // own ticket for the session.
                    if (isQQLogin) {
                        qq.removeAccount(true);
                    }
                    if (isWechatLogin) {
                        weachat.removeAccount(true);
                    }

                } else {
                    // When this request fails, the session saved in the USER_LOGIN handler,
                    // including isLogined, stays in place, and this screen stays open.
                    loading.closeDialog();
                    ToastUtils.show(OldLoginActivity.this, "获取用户信息失败！", 1000);
                }
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // This covers both USER_LOGIN and USER_INFO, so a network failure while fetching user info
        // also ends the login attempt.
        loading.closeDialog();
        ToastUtils.show(OldLoginActivity.this, "网络错误！", 1000);
    }

    private void getUserInfo() {
        // Uses the user id and ticket that the USER_LOGIN handler has just stored in AppInfo.
        Map<String, Object> commentListRequest = RequestMapUtils.getUserInfo(AppInfo.userid, AppInfo.ticket);
        OkLoader.getData(this, "https://api.example/api/userInfo", commentListRequest, Constans.USER_INFO, this, UserInfo.class, CacheMode.NO_CACHE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the activity comes back from the WeChat authorisation, the dialog is closed and the
        // flag cleared; if onComplete then reports WeChat, it sets the flag again, so the response
        // handlers still drop that authorisation.
        if (isWechatLogin) {
            loading.closeDialog();
            isWechatLogin = false;
        }
        // Falls back to an empty string when no phone number has been saved yet, for example on
        // the first run.
        String phones = SharedPreferenceUtil.getString(OldLoginActivity.this, "phone", "");
        // The saved number is filled in only when the field is empty, so text the user has already
        // typed is not overwritten on resume.
        if (TextUtils.isEmpty(userPhoneNumber.getText())) {
            userPhoneNumber.setText(phones);
        }
    }

    private void setAlias(String jpushAlias) {
        // The alias is carried in msg.obj with what set to MSG_SET_ALIAS; handleMessage casts it
        // back to String.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, jpushAlias));
    }

    private static final int MSG_SET_ALIAS = 1001;
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            @SuppressWarnings("unused")
            String logs;
            // Code 0 means the alias was set. For 6002, the same alias is posted again to mHandler
            // after 1000 * 60 = 60000 ms, and this repeats for each further 6002 result.
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // 超时，60秒后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
        }
    };

    /**
     * A Handler created with no Looper uses the Looper of the thread that creates it; the activity
     * is built on the main thread, so messages run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 Handler 来异步设置别名
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };
}
