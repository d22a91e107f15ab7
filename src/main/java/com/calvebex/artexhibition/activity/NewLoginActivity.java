/*
 * Runs the login screen, with two ways in: phone plus SMS code, or QQ or WeChat, and both end in
 * the same server login reply. Tapping get-code checks the phone number and opens a
 * picture-captcha dialog, and that dialog's answer triggers the SMS request. Tapping login sends
 * the phone, the code, and the captcha guid and answer. Third-party login goes through ShareSDK,
 * whose onComplete passes the platform's openId and token on to the server. Every network reply
 * arrives in onGetResponseSuccesso, keyed by request code: a successful login stores the session,
 * sets the JPush alias and requests user info, and only that last reply closes the screen.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.calvebex.artexhibition.bean.NewLoginBean;
import com.calvebex.artexhibition.bean.UserInfo;
import com.calvebex.artexhibition.bean.UserLogin;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.AppManager;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.Base64;
import com.calvebex.artexhibition.utils.CheckPhone;
import com.calvebex.artexhibition.utils.MyCountTimer;
import com.calvebex.artexhibition.utils.SecurityDialogUtil;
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
 * 登录页面
 */
public class NewLoginActivity extends BaseActivity implements PlatformActionListener, OkCallback {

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
     * 返回按钮
     */
    @Bind(R.id.act_login_back_iv)
    TextView actLoginBackIv;

    /**
     * Base64 of the trimmed password-field text, set on each login tap; only getLoginRequest reads
     * it.
     */
    private String password;

    private Intent intent;

    /**
     * Kept so the reply branches can call removeAccount on the platform that was used; each is
     * assigned only when its icon is tapped.
     */
    private Platform weachat;
    private Platform qq;

    private String url;

    /**
     * Captcha answer and guid handed back by the picture dialog. They stay null until the dialog
     * reports, and loginV2 sends whatever they hold at that moment.
     */
    public String mPictureCaptcha;
    public String mGuid;
    /**
     * Trimmed phone text, refreshed by each login or get-code tap; getSecurityMa sends the value
     * from the latest such tap.
     */
    private String userNumber;
    /**
     * The password field's Editable itself; the login request sends its text as the SMS code.
     */
    private Editable captcha;

    /**
     * Filled from the platform database in onComplete; openId and mAccessToken are what
     * getQQorWxLoginRequest sends.
     */
    private String openId;
    private String mAccessToken;
    private String nickname;
    private String userIcon;

    /**
     * "1" for WeChat and "2" for QQ, chosen in onComplete from the platform name.
     */
    private String loginType;

    private String phone;
    private SecurityDialogUtil securityDialogUtil;
    /**
     * Read from the launching Intent. A source of "webview" makes a successful login set RESULT_OK
     * with the user id.
     */
    private String comefrom;
    private String source;
    private Loading loading;

    private static final String TAG = "LoginActivity";
    /**
     * The only message what-code that mHandler acts on.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private String loginState;
    private int resourceId;
    private int type = 0;
    @Bind(R.id.tv_new_login_getpassword)
    TextView mTvNewLoginGetpassword;
    @Bind(R.id.fl_new_login_progress)
    FrameLayout flProgress;
    /**
     * At most one countdown runs at a time: a new SMS success cancels the old one, and onDestroy
     * cancels the last.
     */
    private MyCountTimer myCountTimerPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the views exist, and ShareSDK is
        // initialised before onClick looks up any platform.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        ShareSDK.initSDK(getApplicationContext()); //初始化ShareSDK
        loading = new Loading(this);
        intent = getIntent();
        if (intent != null) {
            comefrom = intent.getStringExtra("comefrom");
            source = intent.getStringExtra("source");
        }
        // What the opener tapped before logging in (AppInfo.setResourceIdAndTypr); loginV2 sends it.
        resourceId = AppInfo.resourceId;
        type = AppInfo.type;
        // The dialog helper must exist before any get-code tap, because that tap calls initDialog
        // on it without a null check.
        initDialogView();
    }


    /**
     * 图形验证码弹出框
     */
    private void initDialogView() {
        //dialog弹出 完成回调接口
        securityDialogUtil = new SecurityDialogUtil(this);
        // The dialog returns the captcha answer and guid; they are kept for loginV2 and used at
        // once to request the SMS code.
        securityDialogUtil.setGetSecurityInterface(new SecurityDialogUtil.GetSecurityInterface() {
            @Override
            public void getSecurity(String mPictureCaptcha, String mGuid) {
                NewLoginActivity.this.mPictureCaptcha = mPictureCaptcha;
                NewLoginActivity.this.mGuid = mGuid;
                getSecurityMa(mPictureCaptcha, mGuid);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getSecurityMa(String uncaptcha, String uGuid) {
        // Sends userNumber as the last tap set it; the get-code tap that opened the dialog has
        // already checked that number's format.
        Map<String, Object> paraMs = RequestMapUtils.getSecurityMa(userNumber, uncaptcha, uGuid);
        //请求接口
        OkLoader.getData(NewLoginActivity.this, "https://service.example/api/sendSmsV2", paraMs, Constans.NEW_LOGIN_REGIST_SECURITY, this, ArtResponse.class, CacheMode.NO_CACHE);
    }

    /**
     * One handler for every clickable view, chosen by view id; both the annotation and the view
     * binder route clicks here.
     */
    @OnClick({R.id.act_login_back_iv, R.id.register_tv, R.id.forgetpw_tv, R.id.login, R.id.login_wechat_civ, R.id.login_qq_civ, R.id.tv_new_login_getpassword, R.id.tv_old_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_login_back_iv:
                AsStatUtil.onEvent(this, "log_cancel");
                this.finish();
                break;
            case R.id.register_tv:
                Intent intent = new Intent(NewLoginActivity.this, RegisterActivity.class);
                startActivity(intent);

                break;
            case R.id.forgetpw_tv:
                Intent intent0 = new Intent(NewLoginActivity.this, FindPasswordActivity.class);
                startActivity(intent0);

                break;
            case R.id.login:
                AsStatUtil.onEvent(NewLoginActivity.this, "newlog_login");
                // The emptiness check uses trimmed text, while phone, which loginV2 sends, is read
                // again from the field without trimming.
                userNumber = userPhoneNumber.getText().toString().trim();
                String userPassWord = userPassword.getText().toString().trim();
                // The password text is also Base64-encoded into password for the older userLogin
                // request.
                password = Base64.encode(userPassWord.getBytes());

                // Both fields must be non-empty; otherwise only a toast is shown and no request or
                // dialog starts.
                if (!TextUtils.isEmpty(userNumber) && !TextUtils.isEmpty(userPassWord)) {
                    loading.showDialog("正在登录...");
                    // 第一步：获取EditText里面的电话号码
                    phone = userPhoneNumber.getText().toString();
                    // 第二步：获取密码框
                    captcha = userPassword.getText();

                    // 第三步：请求接口，得到用户信息，并存储
                    getNewLoginRequest();
                }else{
                    ToastUtils.show(NewLoginActivity.this, "手机号或验证码不能为空!", 1000);
                }
                break;
            case R.id.login_wechat_civ:
                AsStatUtil.onEvent(NewLoginActivity.this, "newlog_wechat");
                loading.showDialog("正在登录...");
                loginState = "weixin";
                //第三方登录
                weachat = ShareSDK.getPlatform(NewLoginActivity.this, Wechat.NAME);
                weachat.SSOSetting(false);
                // With this activity as listener, the authorisation result comes back to
                // onComplete, onError or onCancel, and the loading dialog opened above waits for
                // one of them.
                weachat.setPlatformActionListener(this);
                weachat.showUser(null);//执行登录，登录后在回调里面获取用户资料
                break;
            case R.id.login_qq_civ:
                AsStatUtil.onEvent(NewLoginActivity.this, "newlog_qq");
                loading.showDialog("正在登录...");
                qq = ShareSDK.getPlatform(NewLoginActivity.this, QQ.NAME);
                qq.SSOSetting(false);
                qq.setPlatformActionListener(this);
                qq.showUser(null);//执行登录，登录后在回调里面获取用户资料
                break;
            case R.id.tv_new_login_getpassword:
                userNumber = userPhoneNumber.getText().toString().trim();
                // Emptiness is checked before format, so an empty field gets the "enter phone"
                // message rather than the format error.
                boolean phone1 = CheckPhone.isPhone(userNumber);
                if (TextUtils.isEmpty(userNumber)) {
                    ToastUtils.show(NewLoginActivity.this, "请输入手机号", 1000);
                } else if (!phone1) {
                    ToastUtils.show(NewLoginActivity.this, "手机号码格式错误", 1000);
                } else {
                    //Dialog弹出
                    securityDialogUtil.initDialog();
                }
                break;
            case R.id.tv_old_login://跳转原密码登录
                AsStatUtil.onEvent(NewLoginActivity.this, "newlog_old");
                Intent intent1 = new Intent(NewLoginActivity.this, OldLoginActivity.class);
                // The extra marks this screen as the opener; this activity stays open underneath
                // the old login screen.
                intent1.putExtra("comefrom", "newlogin");
                startActivity(intent1);
                break;
        }
    }

    /**
     * 请求登录数据 V2
     */
    private void getNewLoginRequest() {
        // Code login shares request code NEW_LOGIN_REGIST with third-party login, so both end in
        // the same success branch. resourceId and type are those AppInfo held when this screen
        // opened.
        Map<String, Object> paraMs = RequestMapUtils.getNewLoginRwquest(phone, captcha.toString(), mGuid, mPictureCaptcha, resourceId, type);
        OkLoader.getData(this, "https://service.example/api/loginV2", paraMs, Constans.NEW_LOGIN_REGIST, this, NewLoginBean.class, CacheMode.NO_CACHE);
    }

    /**
     * 第三方登录 V2
     */
    private void getQQorWxLoginRequest() {
        // openId, mAccessToken and loginType come from the latest onComplete.
        Map<String, Object> paraMs = RequestMapUtils.getQQorWxLoginRequestV2(openId, mAccessToken, loginType);
        OkLoader.getData(this, "https://service.example/api/thirdPartyLoginV2", paraMs, Constans.NEW_LOGIN_REGIST, this, NewLoginBean.class, CacheMode.NO_CACHE);
    }

    /*****************************
     * 请求登录数据
     ***************************/
    private void getLoginRequest() {
        // Sends userNumber and the Base64 password from the latest login tap, and its reply comes
        // back under USER_LOGIN.
        Map<String, Object> paraMs = RequestMapUtils.getLoginRequest(userNumber, password);
        OkLoader.getData(this, "https://service.example/api/userLogin", paraMs, Constans.USER_LOGIN, this, UserLogin.class, CacheMode.NO_CACHE);
    }

    /**
     * Record which platform started the pending login so that its stored authorisation can be
     * removed afterwards; onResume resets both.
     */
    private boolean isQQLogin = false;
    private boolean isWechatLogin = false;

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // getDb() holds what the platform stored after authorising; the openId and token read here
        // are what the server login needs.
        openId = platform.getDb().getUserId();
        mAccessToken = platform.getDb().getToken();
        String userName = platform.getDb().getUserName();

        try {
            // The nickname is URL-encoded as UTF-8, an encoding every Java runtime supports.
            nickname = URLEncoder.encode(userName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        userIcon = platform.getDb().getUserIcon();
        String thirdPartyPlatform = platform.getDb().getPlatformNname();

        // Only these two platform names lead to a server login request.
        if ("QQ".equals(thirdPartyPlatform)) {
            loginType = "2";
            isQQLogin = true;
            getQQorWxLoginRequest();
        } else if ("Wechat".equals(thirdPartyPlatform)) {
            loginType = "1";
            isWechatLogin = true;
            getQQorWxLoginRequest();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A failed authorisation only closes the dialog; no flag has been set yet, so nothing
        // needs clearing later.
        loading.closeDialog();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        loading.closeDialog();
    }

    /******************
     * 请求成功时的回调
     **************************/
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse result) {
        // NEW_LOGIN_REGIST answers both loginV2 and thirdPartyLoginV2. On code "0" the session is
        // kept both in the AppInfo statics and in SharedPreferences, the push alias is set, and
        // user info (USER_INFO) is requested. The activity finishes only when USER_INFO succeeds.
        if (Constans.NEW_LOGIN_REGIST == requestCode && result instanceof NewLoginBean) {
            // On code "0" the reply's result object is read directly for every session value.
            final NewLoginBean userLogin = (NewLoginBean) result;
            if ("0".equals(userLogin.getCode())) {
                // getUserInfo below reads AppInfo.userid and AppInfo.ticket, so these writes must
                // come before it is called.
                AppInfo.userid = userLogin.getResult().getUserId();
                AppInfo.ticket = userLogin.getResult().getTicket();
                AppInfo.picUrl = userLogin.getResult().getPicUrl();
                AppInfo.keywordsState = userLogin.getResult().getKeywordsState();
                AppInfo.phone = userLogin.getResult().getPhone();

                SharedPreferenceUtil.saveString(NewLoginActivity.this, "userId", userLogin.getResult().getUserId());
                SharedPreferenceUtil.saveString(NewLoginActivity.this, "ticket", userLogin.getResult().getTicket());
                SharedPreferenceUtil.saveString(NewLoginActivity.this, "picUrl", userLogin.getResult().getPicUrl());
                SharedPreferenceUtil.saveString(NewLoginActivity.this, "keywordsState", userLogin.getResult().getKeywordsState());
                SharedPreferenceUtil.saveString(NewLoginActivity.this, "phone", userLogin.getResult().getPhone());

                SharedPreferenceUtil.putBoolean(NewLoginActivity.this, "isLogined", true);
                // 登录成功后设置别名
                setAlias(userLogin.getResult().getAlias());
                getUserInfo();  //请求用户详情
                // The result is only set here; it reaches the caller when the screen finishes
                // after USER_INFO succeeds.
                if ("webview".equals(source)) {
                    Intent intent = new Intent(this, ScanResultActivity.class);
                    intent.putExtra("userId", userLogin.getResult().getUserId());
                    setResult(RESULT_OK, intent);
                }
            } else {
                ToastUtils.show(NewLoginActivity.this, userLogin.getMsg(), 1000);
                loading.closeDialog();
                flProgress.setVisibility(View.GONE);
                // A rejected login removes the stored QQ or WeChat authorisation so that it is not
                // reused on the next attempt.
                if (isQQLogin)
                    qq.removeAccount(true);
                if (isWechatLogin)
                    weachat.removeAccount(true);
            }
        }

        // NEW_LOGIN_REGIST_SECURITY answers the SMS request. On success the get-code text becomes a
        // countdown of 60 * 1000L = 60000 ms, ticking every 1000 ms.
        if (Constans.NEW_LOGIN_REGIST_SECURITY == requestCode) {
            // The SMS reply is read as a plain ArtResponse, so no type check is needed before
            // reading its code.
            if (result.getCode().equals("0")) {
                if (myCountTimerPhone != null) {
                    myCountTimerPhone.cancel();
                }
                myCountTimerPhone = new MyCountTimer(60 * 1000L, 1000L, mTvNewLoginGetpassword, R.string.txt_getMsgCode_validate);
                myCountTimerPhone.start();
                ToastUtils.show(NewLoginActivity.this, "验证码已发送", 0);
            } else {
                ToastUtils.show(NewLoginActivity.this, result.getMsg().toString(), 0);
            }

        }

        // The loading dialog opened at login stays up until this point. On a non-zero code it is
        // closed with a message and the activity stays open.
        if (Constans.USER_INFO == requestCode && result instanceof UserInfo) {
            UserInfo userInfoBean = (UserInfo) result;
            // Success closes the dialog first, then stores identity state and nickname in both
            // AppInfo and SharedPreferences.
            if ("0".equals(userInfoBean.getCode())) {
                loading.closeDialog();
                AppInfo.identityState = userInfoBean.getResult().getIdentityState();
                SharedPreferenceUtil.saveString(NewLoginActivity.this, "identityState", userInfoBean.getResult().getIdentityState());
                AppInfo.nickName = userInfoBean.getResult().getNickname();
                SharedPreferenceUtil.saveString(NewLoginActivity.this, "nickName", userInfoBean.getResult().getNickname());

                // The platform authorisation is removed on success too, once the server session
                // has been stored.
                if (isQQLogin)
                    qq.removeAccount(true);
                if (isWechatLogin)
                    weachat.removeAccount(true);

                NewLoginActivity.this.finish();
            } else {
                loading.closeDialog();
                flProgress.setVisibility(View.GONE);
                ToastUtils.show(NewLoginActivity.this, userInfoBean.getMsg(), 1000);
            }
        }
    }

    /***********************
     * 请求失败时的回调
     ****************************/
    @Override
    public void onGetResponseErroro(int requestCode, Exception ex) {
        // Shared by every request code, so any network failure closes the dialog, including a
        // failed USER_INFO after a successful login.
        loading.closeDialog();
        flProgress.setVisibility(View.GONE);
        ToastUtils.show(NewLoginActivity.this, "网络错误！", 1000);
    }

    /**
     * 获取用户详情
     */
    private void getUserInfo() {
        // Uses the user id and ticket that the NEW_LOGIN_REGIST success branch has just stored.
        Map<String, Object> paraMs = RequestMapUtils.getUserInfo(AppInfo.userid, AppInfo.ticket);
        OkLoader.getData(this, "https://service.example/api/userInfo", paraMs, Constans.USER_INFO, this, UserInfo.class, CacheMode.NO_CACHE);
    }

    boolean flag = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the QQ or WeChat app clears the flag. If this runs before the
        // NEW_LOGIN_REGIST response arrives, the removeAccount calls in onGetResponseSuccesso are
        // skipped. The progress frame stays visible while that response is pending.
        if (isWechatLogin) {
            flProgress.setVisibility(View.VISIBLE);
            loading.closeDialog();
            isWechatLogin = false;
        }

        if (isQQLogin) {
            flProgress.setVisibility(View.VISIBLE);
            loading.closeDialog();
            isQQLogin = false;
        }
        SharedPreferenceUtil.getString(NewLoginActivity.this, "phone", "");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    // 极光推送设置别名的回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        // Code 0 ends here. 6002 posts the same alias back to mHandler after the delay, repeating
        // until a call returns some other code. Any other code stops without a retry.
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
     * Created while the activity is being built, so it runs on that thread's looper. Any message
     * other than MSG_SET_ALIAS is ignored, and msg.obj must be the alias String.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
            }
        }
    };

    //登录成功后设置“别名”
    private void setAlias(String aliasStr) {
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, aliasStr));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops it from updating the get-code text after the screen is gone,
        // and removing the activity from AppManager undoes the add in onCreate.
        super.onDestroy();
        if (myCountTimerPhone != null) {
            myCountTimerPhone.cancel();
        }
        AppManager.getAppManager().finishActivity(this);
    }
}
