/*
 * Holds a payment response whose result carries partnerid, prepayid, noncestr, timestamp and sign
 * as strings. This class computes and checks none of them, and each stays null until its setter
 * runs.
 */
package com.calvebex.artexhibition.bean;

public class WeiXinPay extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A string, not a long, so the caller gets it unparsed.
         */
        private String timestamp;
        /**
         * Held exactly as received and never recomputed here.
         */
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

    }
}
