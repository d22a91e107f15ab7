/*
 * Shows an order waiting for payment, counts down the time left to pay, and drives payment by
 * WeChat or Alipay through the server. onCreate reads the order number, price and time limit from
 * the intent and starts a once-a-second countdown on mHandle that closes the screen at zero. The
 * confirm button requests prepay data for the chosen method, and replies come back through
 * onGetResponseSuccesso keyed by request code: 629 WeChat, 628 Alipay, 630 payment status, 635
 * cancel. Alipay runs on a worker thread and posts its outcome to mHandle, which then asks the
 * server for the confirmed status before any completion screen opens. Until isPayed is set,
 * leaving goes through a dialog that either cancels the order or keeps it unpaid.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.PrePay;
import com.calvebex.artexhibition.bean.WeiXinPay;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.pay.alipay.AliPayUtil;
import com.calvebex.artexhibition.pay.alipay.PayResult;
import com.calvebex.artexhibition.utils.AppManager;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.AlertDialog;
import com.lzy.okgo.cache.CacheMode;

import java.text.DecimalFormat;
import java.util.Map;

public class PayActivity extends BaseActivity implements OkCallback {
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.act_pay_pic)
    ImageView actPayPic;
    @Bind(R.id.act_pay_price1_tv)
    TextView actPayPrice1Tv;
    @Bind(R.id.act_pay_order_tv)
    TextView actPayOrderTv;
    @Bind(R.id.act_pay_weixin_iv)
    ImageView actPayWeixinIv;
    @Bind(R.id.act_pay_alipay_iv)
    ImageView actPayAlipayIv;
    @Bind(R.id.act_pay_tv)
    TextView actPayTv;
    @Bind(R.id.act_pay_price2_tv)
    TextView actPayPrice2Tv;
    @Bind(R.id.act_pay_ok_tv)
    TextView actPayOkTv;
    @Bind(R.id.act_pay_ali_iv)
    ImageView actPayAliIv;
    @Bind(R.id.time_minute_tv)
    TextView timeMinuteTv;
    @Bind(R.id.time_second_tv)
    TextView timeSecondTv;
    @Bind(R.id.act_pay_success_ll)
    LinearLayout actPaySuccessLl;
    @Bind(R.id.act_pay_bottom_rl)
    RelativeLayout actPayBottomRl;
    private final int RECHARGE_WEIXIN = 1;
    private final int RECHARGE_ZHIFUBAO = 2;

//    目前选择的支付方式
    private String mPageType = "0";
//    充值方式，默认是微信
    private int RechargeType = RECHARGE_WEIXIN;
//    是否已经支付成功，如果是支付成功直接结束Activity，不弹出询问对话框
    private boolean isPayed;
    private Handler handler = new Handler();
    /**
     * Seconds left to pay: 15 * 30 * 2 = 900, which is fifteen minutes. onCreate overwrites it
     * with the "time" extra and uses the same 900 as the default.
     */
    private long time = 15 * 30 * 2;
    private String mOrderNumber;
    private double mPrice;
    /**
     * The what code for the message that carries Alipay's result string from the worker thread to
     * mHandle.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        userCommontitleTv.setText("支付订单");

        AppManager.getAppManager().addActivity(this);
        // getIntExtra yields an int that widens into the long field; the countdown runnable reads
        // and decrements this field directly.
        time = getIntent().getIntExtra("time", 15 * 30 * 2);
        // A missing price falls back to -1, which the "#0.00" format below shows as ￥-1.00.
        mPrice = getIntent().getDoubleExtra("price", -1);
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        entrance = getIntent().getStringExtra("entrance");

        // Stores the order number in the static AppInfo.orderNumber as well as in mOrderNumber.
        AppInfo.orderNumber = mOrderNumber;
        //设置价格显示格式
        DecimalFormat df = new DecimalFormat("#0.00");
        // "#0.00" keeps exactly two decimals and at least one integer digit, so 12.5 becomes 12.50
        // and 0.3 becomes 0.30.
        String format = df.format(mPrice);
        actPayPrice1Tv.setText(String.format("￥%s", format));
        actPayPrice2Tv.setText(String.format("￥%s", format));
        actPayOrderTv.setText("订单号 : " + mOrderNumber);
        // Starts the countdown at once rather than after a second. mHandle and runnable are field
        // initializers, so both exist by the time onCreate runs.
        mHandle.post(runnable);
    }

    @OnClick({R.id.act_pay_weixin_iv, R.id.act_pay_alipay_iv, R.id.act_pay_ok_tv, R.id.user_commontitle_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_pay_weixin_iv:
                mPageType = "0";
                actPayWeixinIv.setImageResource(R.mipmap.skyblue_platform_checked);
                actPayAlipayIv.setImageResource(R.mipmap.skyblue_platform_checked_disabled);

                break;
            case R.id.act_pay_alipay_iv:
                mPageType = "1";
                actPayWeixinIv.setImageResource(R.mipmap.skyblue_platform_checked_disabled);
                actPayAlipayIv.setImageResource(R.mipmap.skyblue_platform_checked);
                break;
            case R.id.act_pay_ok_tv:
                switch (mPageType) {// 0 :微信支付 1 :支付宝支付
                    case "0":
                        // Both prepay calls post the same order number to the same endpoint. They
                        // differ only in the method code ("1" WeChat, "2" Alipay), the request
                        // code and the response class, which is how onGetResponseSuccesso later
                        // tells the replies apart. NO_CACHE means each tap fetches a fresh reply.
                        Map<String, Object> map1 = RequestMapUtils.getPrePay(mOrderNumber, "1", "0");
                        OkLoader.getData(this, "https://api.gallery.example/api/prepay", map1, 629, this, WeiXinPay.class, CacheMode.NO_CACHE);
                        break;
                    case "1":
                        Map<String, Object> map2 = RequestMapUtils.getPrePay(mOrderNumber, "2", "0");
                        OkLoader.getData(this, "https://api.gallery.example/api/prepay", map2, 628, this, PrePay.class, CacheMode.NO_CACHE);
                        break;
                }
                break;
            case R.id.user_commontitle_back_iv:
                // The back icon goes through onBackPressed, so it shows the same cancel prompt as
                // the system back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse artResponse) {
        if (629 == requestCode && artResponse instanceof WeiXinPay) {
            WeiXinPay weiXinPay = (WeiXinPay) artResponse;
            if ("0".equals(weiXinPay.getCode())) {
                // wxPay receives the whole WeiXinPay reply; any other code shows the server's own
                // message instead.
                wxPay(weiXinPay, this);
            } else {
                //支付失败
                ToastUtils.show(this, weiXinPay.getMsg(), 1000);
            }
        }
        if (628 == requestCode && artResponse instanceof PrePay) {
            PrePay prePay = (PrePay) artResponse;
            if ("0".equals(prePay.getCode())) {
                String service = prePay.getResult().getService();
                String partner = prePay.getResult().getPartner();
                prePay.getResult().get_input_charset();
                prePay.getResult().getSign_type();
                String sign = prePay.getResult().getSign();
                String notify_url = prePay.getResult().getNotify_url();
                String out_trade_no = prePay.getResult().getOut_trade_no();
                String subject = prePay.getResult().getSubject();
                String payment_type = prePay.getResult().getPayment_type();
                String seller_id = prePay.getResult().getSeller_id();
                // Double.valueOf throws if total_fee is null or not a number, and nothing here
                // catches it.
                double total_fee = Double.valueOf(prePay.getResult().getTotal_fee());
                String body = prePay.getResult().getBody();
                String it_b_pay = prePay.getResult().getIt_b_pay();

                // The order string is built locally from the server's fields, but the signature is
                // the server's sign value, appended together with sign_type=RSA from getSignType;
                // the client does no signing here.
                String orderInfo = AliPayUtil.getOrderInfo(partner, body, subject, notify_url, out_trade_no, total_fee, seller_id, service, payment_type, it_b_pay);
                final String payInfo = orderInfo + "&sign=" + sign + "&" + getSignType();
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The
                // result string goes back to the main thread through mHandle as an SDK_PAY_FLAG
                // message.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayActivity.this);
                        String result = alipay.pay(payInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandle.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else {
                //支付失败
                ToastUtils.show(this, "支付失败", 1000);
            }
        }

        // Confirmed status from the server, requested by getPayResult. Success needs code "0" and
        // tradeState 0. orderType 7 opens OrderCompletionV2Activity with a short set of extras,
        // and any other type opens OrderCompletionActivity with the ticket and activity details.
        if (630 == requestCode && artResponse instanceof com.calvebex.artexhibition.bean.PayResult) {
            com.calvebex.artexhibition.bean.PayResult payResult = (com.calvebex.artexhibition.bean.PayResult) artResponse;
            if ("0".equals(payResult.getCode())) {
                com.calvebex.artexhibition.bean.PayResult.ResultBean result = payResult.getResult();
                int orderType = result.getOrderType();
                if (7 == orderType) {
                    if (result.getTradeState() == 0) {
                        ToastUtils.show(this, "支付成功", 1000);
                        AppInfo.isGuidePaySuccess = true;

                        // isPayed is set so that a back press before finish takes effect skips the
                        // cancel dialog; the success panel replaces the bottom bar.
                        isPayed = true;
                        actPaySuccessLl.setVisibility(View.VISIBLE);
                        actPayBottomRl.setVisibility(View.GONE);

                        Intent intent = new Intent(this, OrderCompletionV2Activity.class);
                        intent.putExtra("payType", result.getPayType());
                        intent.putExtra("orderNotes", result.getOrderNotes());
                        intent.putExtra("resourceId", result.getResourceId());
                        intent.putExtra("resourceType", result.getResourceType());
                        intent.putExtra("orderPrice", result.getOrderPrice());
                        startActivity(intent);
                        finish();

                    } else {
                        ToastUtils.show(this, "支付失败", 1000);
                    }
                } else {
                    if (result.getTradeState() == 0) {
                        AppInfo.isGuidePaySuccess = true;

                        ToastUtils.show(this, "支付成功", 1000);
                        isPayed = true;
                        actPaySuccessLl.setVisibility(View.VISIBLE);
                        actPayBottomRl.setVisibility(View.GONE);

                        Intent intent = new Intent(this, OrderCompletionActivity.class);
                        intent.putExtra("payType", result.getPayType());
                        intent.putExtra("activityNotes", result.getActivityNotes());
                        intent.putExtra("orderNotes", result.getOrderNotes());
                        intent.putExtra("resourceId", result.getResourceId());
                        intent.putExtra("resourceType", result.getResourceType());
                        intent.putExtra("ticActIntro", result.getTicActIntro());
                        intent.putExtra("ticActPicUrl", result.getTicActPicUrl());
                        intent.putExtra("ticActShareUrl", result.getTicActShareUrl());
                        intent.putExtra("ticActTitle", result.getTicActTitle());
                        intent.putExtra("ticketActivityIsN", result.getTicketActivityIsN());
                        intent.putExtra("orderPrice", result.getOrderPrice());
                        intent.putExtra("ticketNotes", result.getTicketNotes());
                        intent.putExtra("shareBtnName", result.getShareBtnName());
                        intent.putExtra("orderType",result.getOrderType());

                        startActivity(intent);

                        finish();

                    } else {
                        ToastUtils.show(this, "支付失败", 1000);
                    }
                }
            } else {
                //支付失败
                ToastUtils.show(this, payResult.getMsg(), 1000);
            }
        }
        // Reply to cancelOrder: the screen closes whether or not the cancel succeeded, and the
        // server's message is shown only on failure.
        if (635 == requestCode) {
            if (artResponse.getCode().equals("0")) {
                finish();
            } else {
                ToastUtils.showToast(this, artResponse.getMsg());
                finish();
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Every failed request shows the same network toast, but only a failed cancel closes the
        // screen. A failed prepay or status query leaves the user on this page to try again.
        ToastUtils.showToast(this, "网络错误，请稍后重试");
        if (635 == requestCode) {
            finish();
        }
    }

    /**
     * Appended after the server's signature in the Alipay pay string, giving orderInfo + "&sign="
     * + sign + "&sign_type=RSA".
     */
    public String getSignType() {
        return "sign_type=RSA";
    }

    private String entrance;

    /*
     * 获取支付接口返回结果
     */
    private void getPayResult() {
        // getPayResult is only called after an Alipay "9000" status, so the method code is fixed
        // at "2"; the reply arrives as request 630.
        Map<String, Object> map = RequestMapUtils.getPayResult(mOrderNumber, "2");
        OkLoader.getData(this, "https://api.gallery.example/api/payResult", map, 630, this, com.calvebex.artexhibition.bean.PayResult.class, CacheMode.NO_CACHE);
    }

    /**
     * Built with no Looper argument while the activity is constructed, so it runs on the main
     * thread's looper, which lets handleMessage and the countdown runnable update views. It
     * carries both the SDK_PAY_FLAG messages and the posted countdown runnable.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // "9000" is the only status treated as paid. Even then the page waits for the
                    // server's status through getPayResult instead of opening a completion screen,
                    // and "8000" and every other status show the same failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getPayResult();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.show(PayActivity.this, "支付失败", 1000);

                        } else {
                            ToastUtils.show(PayActivity.this, "支付失败", 1000);
                        }
                    }
                    break;
                }
            }
        }

    };

    private String hourText;
    private String minuteText;
    private String secondText;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements first. With the default 900, the first display is 899,
            // formatted as 00：14：59, so the minute view shows 14 and the second view shows 59;
            // hours (index 0) are never shown.
            time--;
            String foematLongToTimeStr = formatLongToTimeStr(time);
            // The split uses the full-width colon that formatLongToTimeStr joins with. An ASCII
            // colon here would leave a single element, and neither text view would update.
            String[] split = foematLongToTimeStr.split("：");
            for (int i = 0; i < split.length; i++) {

                if (i == 1) {
                    timeMinuteTv.setText("" + split[1]);
                }
                if (i == 2) {
                    timeSecondTv.setText("" + split[2]);
                }

            }

            // Reposting keeps the countdown going. When time reaches 0 the activity finishes with
            // no dialog and no cancel request.
            if (time > 0) {
                mHandle.postDelayed(this, 1000);//每隔1秒执行
            } else {
                finish();
            }
        }
    };

    /**
     * Converts seconds into zero-padded hours, minutes and seconds joined by full-width colons.
     * For 3725, minute becomes 62 and second 5, then hour becomes 1 and minute 2, giving 01：02：05.
     * Padding only adds one zero to single-character parts, and the method also overwrites
     * hourText, minuteText and secondText as a side effect.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();

        if (second >= 60) {
            minute = second / 60; //取整
            second = second % 60; //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        hourText = "" + hour;
        minuteText = "" + minute;
        secondText = "" + second;
        if (hourText.length() == 1) {
            hourText = "0" + hourText;
        }
        if (minuteText.length() == 1) {
            minuteText = "0" + minuteText;
        }
        if (secondText.length() == 1) {
            secondText = "0" + secondText;
        }

        String strtime = hourText + "：" + minuteText + "：" + secondText;

        return strtime;

    }


    @Override
    public void onBackPressed() {
        // Before payment, the user must choose. "是" asks the server to cancel, and the screen
        // closes when that reply (635) or its error arrives; "否" keeps the order unpaid and closes
        // at once.
        if (!isPayed) {
            new AlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg("是否取消订单?")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons set isFinishSubmitOrderActivity in shared preferences
                            // before doing anything else.
                            SharedPreferenceUtil.putBoolean(PayActivity.this,"isFinishSubmitOrderActivity",true);

                            cancelOrder();
                        }
                    })
                    .setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferenceUtil.putBoolean(PayActivity.this,"isFinishSubmitOrderActivity",true);
                            // The entrance extra picks which of the user's lists the toast points
                            // to; a null or unknown value gets the generic pay-again message.
                            if (entrance != null){
                                if ("campaign".equals(entrance)){
                                    ToastUtils.showToast(PayActivity.this,"订单未支付，请到我的活动查看");
                                }else if ("ticket".equals(entrance)){
                                    ToastUtils.showToast(PayActivity.this,"订单未支付，请到我的门票查看");
                                }else if ("exhibit".equals(entrance)){
                                    ToastUtils.showToast(PayActivity.this,"订单未支付，请到我的导览查看");
                                }else{
                                    ToastUtils.showToast(PayActivity.this,"订单未支付，如果需要购买，请重新支付");
                                }
                            }else{
                                ToastUtils.showToast(PayActivity.this,"订单未支付，如果需要购买，请重新支付");
                            }


                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    private void cancelOrder() {
        Map<String, Object> map = RequestMapUtils.cancelOrder(mOrderNumber);
        OkLoader.getData(this, "https://api.gallery.example/api/cancelOrder", map, 635, this, ArtResponse.class, CacheMode.NO_CACHE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot call finish or update views after destruction;
        // AppManager.finishActivity pairs with the addActivity call in onCreate.
        mHandle.removeCallbacks(runnable);

        AppManager.getAppManager().finishActivity(this);
    }
}
