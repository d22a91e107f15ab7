/*
 * Handles sign-in and keeps the resulting session. Password login and QQ or WeChat login through
 * ShareSDK meet in one response handler. A successful login result fills AppInfo and
 * SharedPreferences, registers a JPush alias through a Handler, and then requests user info. The
 * user-info result stores the identity state and nickname and closes the screen. The flags
 * isQQLogin and isWechatLogin record which third-party authorization to remove after the server
 * answers. The loading dialog opened on each login click is closed on errors, on cancels and on
 * the final answers.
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
import com.calvebex.artexhibition.utils.Base64;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.Loading;
import com.lzy.okgo.cache.CacheMode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Login by phone and password, or through QQ or WeChat with ShareSDK. Both paths send request
 * USER_LOGIN and, on success, request USER_INFO for user info, and both answers come back to this
 * class as the OkCallback.
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener, OkCallback {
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
    @Bind(R.id.act_login_back_iv)
    ImageView actLoginBackIv;
    private String userNumber;
    private String password;
    /**
     * weachat and qq are assigned only when their button is clicked, and the removeAccount calls
     * that use them are guarded by isWechatLogin and isQQLogin.
     */
    private Platform weachat;
    private Platform qq;
    /**
     * openId, mAccessToken and loginType are filled in onComplete and read by
     * getQQorWxLoginRequest, so that request must run only after onComplete.
     */
    private String openId;
    private String mAccessToken;
    private String nickname;
    private String userIcon;
    private String loginType;
    private Loading loading;
    private String loginState;
    private String url;
    private static final String TAG = "LoginActivity";
    boolean flag = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ShareSDK.initSDK(getApplicationContext());
        loading = new Loading(this);

    }

    @OnClick({R.id.act_login_back_iv, R.id.login, R.id.login_wechat_civ, R.id.register_tv, R.id.forgetpw_tv, R.id.login_qq_civ})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_login_back_iv:
                finish();

                break;
            case R.id.register_tv://注册
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.forgetpw_tv://找回密码
                startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
                break;
            case R.id.login://登录
                // Both inputs are trimmed, so a password made only of spaces counts as empty. The
                // password is passed through Base64.encode before it is sent, while the emptiness
                // check below tests the plain trimmed text.
                userNumber = userPhoneNumber.getText().toString().trim();
                String userPassWord = userPassword.getText().toString().trim();
                password = Base64.encode(userPassWord.getBytes());
                if (!TextUtils.isEmpty(userNumber) && !TextUtils.isEmpty(userPassWord)) {
                    // The dialog stays open through both the login request and the user-info
                    // request, and onGetResponseSuccesso or onGetResponseErroro closes it.
                    loading.showDialog("正在登录...");
                    getLoginRequest();
                } else {
                    ToastUtils.show(this, "用户名或密码不能为空!", 1000);
                }


                break;
            case R.id.login_wechat_civ://微信登陆
                // isWechatLogin is set before the switch to WeChat, so onResume closes the dialog
                // and clears the flag when this screen resumes. onComplete sets the flag again
                // when authorization succeeds.
                isWechatLogin = true;
                loading.showDialog("正在登录...");
                loginState = "weixin";
                weachat = ShareSDK.getPlatform(this, Wechat.NAME);
                weachat.SSOSetting(false);  //设置false表示使用SSO授权方式
                weachat.setPlatformActionListener(this);
                // showUser(null) asks the platform for the current user's data, and the answer
                // arrives in this listener's onComplete, onError or onCancel.
                weachat.showUser(null);
                break;
            case R.id.login_qq_civ://QQ登陆
                // Unlike the WeChat branch, isQQLogin is not set here but later, in onComplete.
                loading.showDialog("正在登录...");
                qq = ShareSDK.getPlatform(this, QQ.NAME);
                qq.SSOSetting(false);  //设置false表示使用SSO授权方式
                qq.setPlatformActionListener(this);
                qq.showUser(null);
                break;

        }
    }

    //===QQorWX登录
    private void getQQorWxLoginRequest() {
        // Carries the openId, token and loginType that onComplete left in the fields.
        Map<String, Object> map = RequestMapUtils.getQQorWxLoginRequestV2(openId, mAccessToken, loginType);
        // Uses the same request code USER_LOGIN as password login, so onGetResponseSuccesso treats
        // both results alike.
        OkLoader.getData(this, "https://service.example/api/thirdPartyLoginV2", map, Constans.USER_LOGIN, this, UserLogin.class, CacheMode.NO_CACHE);

    }

    //====Account
    private void getLoginRequest() {
        // userNumber and password are filled by the login click, so this runs only after that
        // branch.
        Map<String, Object> map = RequestMapUtils.getLoginRequest(userNumber, password);
        OkLoader.getData(this, "https://service.example/api/userLogin", map, Constans.USER_LOGIN, this, UserLogin.class, CacheMode.NO_CACHE);

    }

    private boolean isQQLogin = false;
    private boolean isWechatLogin = false;

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // platform.getDb() holds the authorization that showUser just obtained, and its user id
        // and token become the credentials for the server login.
        openId = platform.getDb().getUserId(); //获取账号
        mAccessToken = platform.getDb().getToken();//获取TOKEN
        String userName = platform.getDb().getUserName();//获取用户名字
        try {
            // The user name is URL-encoded as UTF-8. If encoding throws, the exception is only
            // printed and nickname keeps its previous value.
            nickname = URLEncoder.encode(userName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        userIcon = platform.getDb().getUserIcon();//获取用户头像
        String type = platform.getDb().getPlatformNname();//获取平台名称

        // The platform name picks loginType: "QQ" sends "2" and "Wechat" sends "1". Any other name
        // sends no request.
        if ("QQ".equals(type)) {
            loginType = "2";
            isQQLogin = true;
            getQQorWxLoginRequest();
        } else if ("Wechat".equals(type)) {
            loginType = "1";
            isWechatLogin = true;
            getQQorWxLoginRequest();
        }

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A failed or cancelled authorization only closes the dialog. No server request is sent
        // and the flags are left as they are.
        loading.closeDialog();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        loading.closeDialog();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // USER_LOGIN is the login result. On success the session goes into AppInfo for this run and
        // into SharedPreferences for later launches.
        if (Constans.USER_LOGIN == requestCode && response instanceof UserLogin) {
            UserLogin userLogin = (UserLogin) response;
            // Code "0" means success, and any other code shows the server's message as a toast.
            if ("0".equals(userLogin.getCode())) {
                AppInfo.userid = userLogin.getResult().getUserId();
                AppInfo.ticket = userLogin.getResult().getTicket();
                AppInfo.picUrl = userLogin.getResult().getPicUrl();
                AppInfo.keywordsState = userLogin.getResult().getKeywordsState();
                AppInfo.phone = userLogin.getResult().getPhone();
                //编号
                SharedPreferenceUtil.saveString(LoginActivity.this, "userId", userLogin.getResult().getUserId());
                SharedPreferenceUtil.saveString(LoginActivity.this, "ticket", userLogin.getResult().getTicket());
                //头像
                SharedPreferenceUtil.saveString(LoginActivity.this, "picUrl", userLogin.getResult().getPicUrl());
                //是否完善标签
                SharedPreferenceUtil.saveString(LoginActivity.this, "keywordsState", userLogin.getResult().getKeywordsState());
                //账号
                SharedPreferenceUtil.saveString(LoginActivity.this, "phone", userLogin.getResult().getPhone());
                //是否登陆
                SharedPreferenceUtil.putBoolean(LoginActivity.this, "isLogined", true);
                //alias
                setAlias(userLogin.getResult().getAlias());
                // The loading dialog stays open until the USER_INFO answer arrives.
                getUserInfo();
            } else {
                ToastUtils.show(LoginActivity.this, userLogin.getMsg(), 1000);
                loading.closeDialog();
                // After a refused login the third-party authorization is removed, so the next QQ
                // or WeChat tap asks for authorization again.
                if (isQQLogin) {
                    qq.removeAccount(true);
                }
                if (isWechatLogin) {
                    weachat.removeAccount(true);
                }
            }
        }
        // USER_INFO is the user-info result. It is reached only after a successful USER_LOGIN.
        if (Constans.USER_INFO == requestCode && response instanceof UserInfo) {
            UserInfo userInfo = (UserInfo) response;
            // On success, the identity state and nickname are stored in memory and in preferences,
            // and then the screen closes. A failed user-info answer also closes the screen, with
            // the login already saved.
            if ("0".equals(userInfo.getCode())) {
                loading.closeDialog();
                AppInfo.identityState = userInfo.getResult().getIdentityState();
                SharedPreferenceUtil.saveString(this, "identityState", userInfo.getResult().getIdentityState());
                AppInfo.nickName = userInfo.getResult().getNickname();//用户名/昵称
                SharedPreferenceUtil.saveString(this, "nickName", userInfo.getResult().getNickname());
                finish();
                // The third-party authorization is removed only after the server login is
                // complete, so a later QQ or WeChat login authorizes afresh.
                if (isQQLogin) {
                    qq.removeAccount(true);
                }
                if (isWechatLogin) {
                    weachat.removeAccount(true);
                }
            } else {
                loading.closeDialog();
                finish();
            }
        }
    }


    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // A network failure for either request code closes the dialog and shows the same generic
        // message.
        loading.closeDialog();
        ToastUtils.show(this, "网络错误！", 1000);
    }

    private void getUserInfo() {
        // Relies on AppInfo.userid and AppInfo.ticket, which the USER_LOGIN success branch sets
        // just before calling this.
        Map<String, Object> map = RequestMapUtils.getUserInfo(AppInfo.userid, AppInfo.ticket);
        OkLoader.getData(this, "https://service.example/api/userInfo", map, Constans.USER_INFO, this, UserInfo.class, CacheMode.NO_CACHE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isWechatLogin) {
            loading.closeDialog();
            isWechatLogin = false;
        }
        // Fills the last saved phone only into an empty field, so a typed number is kept.
        String phone = SharedPreferenceUtil.getString(this, "phone", "");
        if (TextUtils.isEmpty(userPhoneNumber.getText())) {
            userPhoneNumber.setText(phone);
        }
    }


    //设置alias标示
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Receives JPush's result for setAliasAndTags. Code 0 means success, and code 6002 schedules
     * the same alias again through mHandler after 1000 * 60 = 60000 ms.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;

                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
        }

    };
    /**
     * mHandler is created while the activity is constructed on the main thread, so handleMessage
     * and the JPush call run on the main looper. msg.obj carries the alias string.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    break;
            }
        }
    };

    private void setAlias(String jpushAlias) {
        // Posts a message instead of calling JPush directly, so the first attempt and the delayed
        // retry take the same path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, jpushAlias));
    }
}
