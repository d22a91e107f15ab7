package com.calvebex.artexhibition.pay.alipay;

public class AliPayUtil {

    /**
     * Builds "key=value" pairs joined by '&' in this fixed order, appending values as given with
     * no encoding. total_fee uses Java's double formatting, so 10 becomes "10.0" and 0.01 stays
     * "0.01".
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
