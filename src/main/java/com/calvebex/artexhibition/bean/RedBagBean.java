/*
 * Models a coupon list reply. The stored result is a Coupons wrapper, while getResult and
 * setResult expose only its list of ResultBean coupons. No coupon field is parsed or checked, so
 * money, endTime and the state fields stay as received Strings.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class RedBagBean extends ArtResponse {

    /** userCouponList answers {"list": usable coupons, "overList": spent or expired}; these screens show the list. */
    private Coupons result;

    /**
     * Returns null both when no wrapper is set and when the wrapper's list is null, so one null
     * check covers either case.
     */
    public List<ResultBean> getResult() {
        return result == null ? null : result.list;
    }

    /**
     * Replaces the whole wrapper with a new Coupons, so setResult(null) still leaves a non-null
     * wrapper whose list is null, and getResult() then returns null.
     */
    public void setResult(List<ResultBean> result) {
        this.result = new Coupons();
        this.result.list = result;
    }

    /**
     * Holds only list. Coupons has no field for overList, so nothing here keeps spent or expired
     * coupons.
     */
    static class Coupons {
        private List<ResultBean> list;
    }

    public static class ResultBean {

        /**
         * money is a String, so any sum or comparison of amounts needs parsing first, which throws
         * on null or non-numeric text.
         */
        private String money;
        private String couponId;
        private String picUrl;
        private String title;
        private String endTime;
        private String couponTypeName;
        private String couponType;
        private String useState;
        private String payMode;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getUseState() {
            return useState;
        }

        public void setUseState(String useState) {
            this.useState = useState;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

    }
}
