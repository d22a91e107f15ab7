/*
 * Holds a coupon response split into two lists inside one ResultBean, list and overList. Their
 * element types, ListBean and OverListBean, have identical fields (title, picture URL, money,
 * pay-mode text, end time) but are distinct classes, so an item from one list cannot be put in the
 * other without copying its fields across.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class CouponListBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Both lists start null and are set independently, so either may be null while the other
         * is filled.
         */
        private List<ListBean> list;
        private List<OverListBean> overList;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<OverListBean> getOverList() {
            return overList;
        }

        public void setOverList(List<OverListBean> overList) {
            this.overList = overList;
        }

        public static class ListBean {

            private String title;
            private String picUrl;
            /**
             * The amount is a String, so any total needs parsing and a null check.
             */
            private String money;
            private String payModeTxt;
            /**
             * End time is unparsed text; nothing here compares it with the current time or decides
             * which list an item belongs in.
             */
            private String endTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPayModeTxt() {
                return payModeTxt;
            }

            public void setPayModeTxt(String payModeTxt) {
                this.payModeTxt = payModeTxt;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * Field for field the same as ListBean, yet a change to one class's fields is not carried
         * to the other, so both need editing together to stay matched.
         */
        public static class OverListBean {

            private String title;
            private String picUrl;
            private String money;
            private String payModeTxt;
            private String endTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPayModeTxt() {
                return payModeTxt;
            }

            public void setPayModeTxt(String payModeTxt) {
                this.payModeTxt = payModeTxt;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
