/*
 * Carries a search response as plain data: the result wraps one list, and each ListBean entry
 * holds strings for its ids, names, prices, place, time and pictures, plus one untyped content
 * value. No method filters, sorts or checks anything; order and contents are exactly what the
 * setters received. The result, the list and every field stay null until set, so callers walking
 * result.list must guard each step.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * @类描述:根据机构查询
 */
public class AuctionSearchMechanismBean extends ArtResponse{

    /**
     * Null until setResult runs; getResult().getList() throws NullPointerException when the
     * response carried no result.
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
         * Null and empty differ here: iterating an empty list does nothing, while iterating a null
         * one throws NullPointerException.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested entry type, so entries can be built without an enclosing ResultBean.
         */
        public static class ListBean {
            private String auctionId;
            private String zhuanchangId;
            private String auctionGoodId;
            private String auctionGoodName;
            private String lot;
            /**
             * valuation and dealPrice are Strings with no format enforced; compare or sum them
             * only after parsing, which fails on null or non-numeric text.
             */
            private String valuation;
            private String dealPrice;
            private String companyName;
            private String auctionName;
            private String address;
            /**
             * Stored as text, so ordering entries by timeInfo is string order, in which "9" comes
             * after "10".
             */
            private String timeInfo;
            private String companyPicUrl;
            private String title;
            private String intro;
            /**
             * Declared as Object, so any shape can be stored; callers must test with instanceof
             * before casting, or a wrong cast throws ClassCastException.
             */
            private Object content;
            /**
             * picUrl and picUrlMid are independent; setting one leaves the other unchanged and
             * possibly null.
             */
            private String picUrl;
            private String picUrlMid;
            /**
             * resourceId and type are plain Strings stored beside the auction ids; no method ties
             * them to auctionGoodId or zhuanchangId.
             */
            private String resourceId;
            private String type;
            /**
             * auctionState is a String, so checks against a state value must use equals rather
             * than ==.
             */
            private String auctionState;
            private String zhuanchangName;

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getPicUrlMid() {
                return picUrlMid;
            }

            public void setPicUrlMid(String picUrlMid) {
                this.picUrlMid = picUrlMid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            /**
             * Returns the stored Object as is; null means content was never set or was set to
             * null.
             */
            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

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

            public String getValuation() {
                return valuation;
            }

            public void setValuation(String valuation) {
                this.valuation = valuation;
            }

            public String getDealPrice() {
                return dealPrice;
            }

            public void setDealPrice(String dealPrice) {
                this.dealPrice = dealPrice;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getAuctionName() {
                return auctionName;
            }

            public void setAuctionName(String auctionName) {
                this.auctionName = auctionName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getCompanyPicUrl() {
                return companyPicUrl;
            }

            public void setCompanyPicUrl(String companyPicUrl) {
                this.companyPicUrl = companyPicUrl;
            }

            public String getAuctionState() {
                return auctionState;
            }

            public void setAuctionState(String auctionState) {
                this.auctionState = auctionState;
            }

            public String getZhuanchangName() {
                return zhuanchangName;
            }

            public void setZhuanchangName(String zhuanchangName) {
                this.zhuanchangName = zhuanchangName;
            }
        }
    }
}
