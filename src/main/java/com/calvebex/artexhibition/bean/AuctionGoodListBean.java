/*
 * Models a response listing auction lots: result holds a schedule state, schedule id, type and
 * resource id for the whole list, then the list itself. Each list entry holds one lot's ids,
 * state, love data, picture, name, lot text, company and valuation. The outer fields are set once
 * per response rather than per entry. Reading a lot goes getResult(), getList(), then an index.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class AuctionGoodListBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Schedule fields live on ResultBean, not on the entries, so a lot has no schedule id of
         * its own and is read from the result.
         */
        private String scheduleState;
        private String scheduleId;
        /**
         * type and resourceId appear both here and on each ListBean. The bean does not copy one
         * into the other, so the two can differ, or one can be null.
         */
        private String type;
        private String resourceId;
        /**
         * Returned as the held reference; null until setList runs.
         */
        private List<ListBean> list;

        public String getScheduleState() {
            return scheduleState;
        }

        public void setScheduleState(String scheduleState) {
            this.scheduleState = scheduleState;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Each entry carries three ids, auctionId, zhuanchangId and auctionGoodId, all as
             * text, and the bean keeps them unrelated.
             */
            private String auctionId;
            private String zhuanchangId;
            private String auctionGoodId;
            private String type;
            /**
             * lotAuctionState is text with no fixed set of values here, so testing it needs
             * equals.
             */
            private String lotAuctionState;
            private String resourceId;
            /**
             * loveCount is a String, so adding one means parse, add and format: "0" becomes 0,
             * then 1, then "1". Parsing null or empty text throws NumberFormatException.
             */
            private String loveCount;
            private String loveState;
            private String picUrl;
            private String auctionGoodName;
            /**
             * lot is text, so lots sort as strings: "10" comes before "9" unless the values are
             * parsed first.
             */
            private String lot;
            private String companyName;
            /**
             * valuation is free text, and the bean does not parse it into a number.
             */
            private String valuation;

            public String getAuctionId() {
                return auctionId;
            }

            public void setAuctionId(String auctionId) {
                this.auctionId = auctionId;
            }

            public String getZhuanchangId() {
                return zhuanchangId;
            }

            public void setZhuanchangId(String zhuanchangId) {
                this.zhuanchangId = zhuanchangId;
            }

            public String getAuctionGoodId() {
                return auctionGoodId;
            }

            public void setAuctionGoodId(String auctionGoodId) {
                this.auctionGoodId = auctionGoodId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLotAuctionState() {
                return lotAuctionState;
            }

            public void setLotAuctionState(String lotAuctionState) {
                this.lotAuctionState = lotAuctionState;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getLoveCount() {
                return loveCount;
            }

            public void setLoveCount(String loveCount) {
                this.loveCount = loveCount;
            }

            public String getLoveState() {
                return loveState;
            }

            public void setLoveState(String loveState) {
                this.loveState = loveState;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getAuctionGoodName() {
                return auctionGoodName;
            }

            public void setAuctionGoodName(String auctionGoodName) {
                this.auctionGoodName = auctionGoodName;
            }

            public String getLot() {
                return lot;
            }

            public void setLot(String lot) {
                this.lot = lot;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getValuation() {
                return valuation;
            }

            public void setValuation(String valuation) {
                this.valuation = valuation;
            }
        }
    }
}
