/*
 * Builds an Alipay order string, appends a signature the caller supplies, and runs the SDK's
 * PayTask on a background thread, then posts the result string to the caller's Handler.
 * setOrderPay must run before confirmPayment, because confirmPayment reads the orderInfo field
 * that setOrderPay fills.
 */
package com.calvebex.artexhibition.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

public class AliPayUtil {

    private Context context;
    private Handler handler;
    private String orderInfo;

    /**
     * The older screens' form: the result string of each payment reaches the handler as message 1.
     */
    public AliPayUtil(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setOrderPay(String body, String subject, String notify_url, String out_trade_no, double total_fee, String seller_id) {
        // seller_id is passed as both the partner and the seller, while the service, payment type
        // and it_b_pay values are fixed here.
        orderInfo = getOrderInfo(seller_id, body, subject, notify_url, out_trade_no, total_fee, seller_id, "mobile.securitypay.pay", "1", "30m");
    }

    /**
     * Pays the order set by setOrderPay, signed with sign, on its own thread (PayTask.pay blocks).
     */
    public void confirmPayment(String sign) {
        // If setOrderPay has not run, orderInfo is null, and the string then begins with "null".
        final String payInfo = orderInfo + "&sign=" + sign + "&" + getSignType();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The stored Context must be an Activity; otherwise this cast throws
                // ClassCastException inside the worker thread.
                String result = new PayTask((Activity) context).pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Joins the fields as key=value pairs in a fixed order with no URL encoding. total_fee uses
     * the double's string form, so 0.01 gives "0.01" and 100 gives "100.0".
     */
    public static String getOrderInfo(String partner,String body, String subject,String notify_url,String out_trade_no , double total_fee,String seller,String service,String payment_type,String it_b_pay ) {
        String orderInfo = "partner=" + partner;
        orderInfo += "&seller_id=" + seller;
        orderInfo += "&out_trade_no=" + out_trade_no;
        orderInfo += "&subject=" + subject;
        orderInfo += "&body=" + body;
        orderInfo += "&total_fee=" + total_fee;
        orderInfo += "&notify_url=" + notify_url;
        orderInfo += "&service=" +service;
        orderInfo += "&payment_type=" + payment_type;
        orderInfo += "&_input_charset=utf-8";
        orderInfo += "&it_b_pay=" + it_b_pay;


        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    public String getSignType() {
        return "sign_type=RSA";
    }


}
