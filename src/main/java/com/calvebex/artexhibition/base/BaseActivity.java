/*
 * Base for this app's screens. onCreate starts JPush, locks the screen to portrait and prepares
 * the WeChat API in wxPay; the resume and pause callbacks report to Umeng, and onDestroy stops
 * ShareSDK. Both wxPay overloads copy the server's prepay result into a PayReq and send it through
 * that field, so they work only after onCreate has run. The share methods open OnekeyShare with
 * this activity as callback, and onComplete records a platform code in shareType. All four jump
 * methods end in one startActivityForResult call followed by a slide transition.
 */
package com.calvebex.artexhibition.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.PayActivity;
import com.calvebex.artexhibition.bean.WeiXinPay;
import com.calvebex.artexhibition.useractivity.RechargeActivity;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Activity基类
 *
 */
public class BaseActivity extends AppCompatActivity implements PlatformActionListener,IJumpProtocol {
    //初始化微信API
    private IWXAPI wxPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JPushInterface.init(this);
        // 固定为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //初始化微信
        wxPay = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxPay.registerApp("YOUR_WECHAT_APP_ID");
        // The field is then replaced by a second instance from the two-argument factory, and both
        // wxPay methods send through this later instance.
        wxPay = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
    }

    //创建预支付信息发送给微信服务器
    public void wxPay(WeiXinPay weiXinPay, RechargeActivity rechargeActivity) {
        // Every field comes from weiXinPay.getResult(); if that is null, the NullPointerException
        // goes to the catch before finish() runs.
        try {
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = weiXinPay.getResult().getPartnerid();
            req.prepayId = weiXinPay.getResult().getPrepayid();
            req.nonceStr = weiXinPay.getResult().getNoncestr();
            req.timeStamp = weiXinPay.getResult().getTimestamp();
            // This is the fixed package value that WeChat app pay expects; unlike the other fields
            // it does not come from the server result.
            req.packageValue = "Sign=WXPay";
            req.sign = weiXinPay.getResult().getSign();
            //微信支付请求
            wxPay.sendReq(req);
            // Closes the recharge screen only after sendReq has returned normally.
            rechargeActivity.finish();
        } catch (Exception e) {

        }
    }

    //创建预支付信息发送给微信服务器
    public void wxPay(WeiXinPay weiXinPay, PayActivity payActivity) {
        // Builds the same request as the RechargeActivity overload, but payActivity is left open
        // after sending.
        try {
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = weiXinPay.getResult().getPartnerid();
            req.prepayId = weiXinPay.getResult().getPrepayid();
            req.nonceStr = weiXinPay.getResult().getNoncestr();
            req.timeStamp = weiXinPay.getResult().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = weiXinPay.getResult().getSign();
            //微信支付请求
            wxPay.sendReq(req);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
        }
    }

    /**
     * 分享功能
     *
     * @param shareTitle
     *            标题
     * @param shareContent
     *            内容
     * @param shareUrl
     *            分享链接
     */
    private String shareType;
    /**
     * showSinaWeiBoShare leaves resourceId and type as the last showShare call set them.
     */
    private String resourceId;
    private String type;
    /**
     * shareUrl serves as the title link, the main URL and the site URL. resourceId and type are
     * stored on the activity, and each call replaces the last values.
     */
    public void showShare(String shareTitle, String shareContent, String shareUrl,String shareImgUrl,String resourceId,String type) {
        this.resourceId = resourceId;
        this.type = type;
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);  // 分享标题
        oks.setTitleUrl(shareUrl); // 标题的超链接
        oks.setText(shareContent);  // text是分享文本，所有平台都需要这个字段
        oks.setImageUrl(shareImgUrl);
        oks.setUrl(shareUrl);   // url仅在微信（包括好友和朋友圈）中使用
        // The site name comes from the MaterialRefreshLayoutApp_name string resource, so it
        // follows the device's resource configuration.
        oks.setSite(getResources().getString(R.string.MaterialRefreshLayoutApp_name));
        oks.setSiteUrl(shareUrl);
        oks.setCallback(this);
        oks.show(this);

    }
    /**
     * Shares an image and coordinates but sets no title URL or link URL; results reach the same
     * onComplete, onError and onCancel as showShare.
     */
    public void showSinaWeiBoShare(String shareTitle, String shareContent, String shareImgUrl, float latitude, float longitude) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);  // 分享标题
        oks.setText(shareContent);  // text是分享文本，所有平台都需要这个字段
        oks.setImageUrl(shareImgUrl);
        oks.setLatitude(latitude);
        oks.setLongitude(longitude);
        oks.setCallback(this);
        oks.show(this);
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.show(this,"分享成功",1000);
        String platformName = platform.getDb().getPlatformNname();
        if("QQ".equals(platformName)){
            shareType = "24";
        }else{
            shareType = "22";
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng needs MobclickAgent.onResume and onPause paired in every activity, so subclasses
        // that override these must still call super.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    /**
     * Intent跳转Activity
     *
     * @param intent
     */
    @Override
    public void jumpActivity(Intent intent) {

        // A request code of -1 makes startActivityForResult behave like startActivity, so no
        // onActivityResult arrives for this launch.
        jumpActivityForResult(intent,-1);
    }

    @Override
    public void jumpActivityForResult(Intent intent, int requestCode) {

        startActivityForResult(intent,requestCode);

        // This must follow the start call directly so that the two slide animations replace the
        // default transition.
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);
    }

    @Override
    public void jumpActivity(Class<?> className) {

        jumpActivityForResult(className,-1);
    }

    @Override
    public void jumpActivityForResult(Class<?> className, int requestCode) {

        // The Intent is built from the application context rather than this activity; the launch
        // itself still runs through this activity's jumpActivityForResult(Intent, int).
        Intent intent = new Intent(getApplicationContext(),className);

        jumpActivityForResult(intent,requestCode);
    }
}
