/*
 * Wraps a page of orders: the response class adds a result whose list holds one ListBean per
 * order, so readers go getResult(), then getList(), then each entry. Every level can be null if
 * the matching setter never ran, so callers check before descending.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of the user's audio-guide orders; orderStatus 0 unpaid, 2 paid, 6 cancelled.
 */
public class GuideOrderBean extends ArtResponse {

    /**
     * result stays null until setResult runs, so a missing result and an empty list are two
     * separate cases a caller must handle.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * list is handed out as the stored reference with no copy; changes made through it alter
         * this page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String orderNumber;
            /**
             * orderStatus is a primitive int, so an entry whose status is never set reads 0, the
             * same value the class comment gives to unpaid orders.
             */
            private int orderStatus;
            /**
             * orderExpireTime and payPrice are kept as text. Any time comparison or price
             * arithmetic needs parsing by the caller, and nothing here checks their format.
             */
            private String orderExpireTime;
            private String payPrice;
            /**
             * exhibitionId is an int here, while some other beans in this package hold exhibition
             * ids as strings, so moving ids between them needs conversion.
             */
            private int exhibitionId;
            private String exhibitionName;
            private String picUrl;
            private String timeInfo;
            /**
             * voiceCount is text, not a number, so it must be parsed before use in arithmetic.
             */
            private String voiceCount;
            private String infoResourceName;
            private String infoResourcePicUrl;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderExpireTime() {
                return orderExpireTime;
            }

            public void setOrderExpireTime(String orderExpireTime) {
                this.orderExpireTime = orderExpireTime;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public int getExhibitionId() {
                return exhibitionId;
            }

            public void setExhibitionId(int exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

            public String getExhibitionName() {
                return exhibitionName;
            }

            public void setExhibitionName(String exhibitionName) {
                this.exhibitionName = exhibitionName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getVoiceCount() {
                return voiceCount;
            }

            public void setVoiceCount(String voiceCount) {
                this.voiceCount = voiceCount;
            }

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }

            public String getInfoResourcePicUrl() {
                return infoResourcePicUrl;
            }

            public void setInfoResourcePicUrl(String infoResourcePicUrl) {
                this.infoResourcePicUrl = infoResourcePicUrl;
            }
        }
    }
}
