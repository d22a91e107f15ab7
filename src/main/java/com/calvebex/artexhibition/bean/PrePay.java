/*
 * Carries a payment parameter set from a reply: the outer class wraps one ResultBean whose fields
 * hold each parameter as a String. The fields keep underscored key names, and their hand-written
 * accessors mirror them, for example getOut_trade_no. Nothing here builds, signs or checks the
 * values; they are stored and returned as given.
 */
package com.calvebex.artexhibition.bean;

public class PrePay extends ArtResponse {

    /**
     * Null until set, so check getResult() before reading any parameter.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String service;
        private String partner;
        /**
         * sign and sign_type are stored as received beside the other parameters, and this class
         * neither computes nor verifies the signature.
         */
        private String sign_type;
        private String sign;
        private String notify_url;
        /**
         * out_trade_no has no link here to OrderBean's orderNumber, so any matching between them
         * happens outside this class.
         */
        private String out_trade_no;
        private String subject;
        private String payment_type;
        private String seller_id;
        /**
         * total_fee is a String returned exactly as given, with no rounding or parsing.
         */
        private String total_fee;
        private String body;
        private String it_b_pay;
        /**
         * The leading underscore is part of the name, so its accessors are get_input_charset and
         * set_input_charset.
         */
        private String _input_charset;

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getSign_type() {
            return sign_type;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getIt_b_pay() {
            return it_b_pay;
        }

        public void setIt_b_pay(String it_b_pay) {
            this.it_b_pay = it_b_pay;
        }

        public String get_input_charset() {
            return _input_charset;
        }

        public void set_input_charset(String _input_charset) {
            this._input_charset = _input_charset;
        }

    }
}
