/*
 * Holds the entries of a search result as a list of ListBean objects, each a flat set of text
 * fields plus one untyped content value. The outer class only wraps the list, and each ListBean
 * only stores and returns its own fields. Setters store exactly what they get and getters return
 * it unchanged, so any field never set reads as null.
 */
package com.calvebex.artexhibition.bean.newbean;

import java.util.List;

public class ExhibitionSearchOpusBean {

    /**
     * Stays null until setList is called; getList hands back the same list reference, so changes
     * made through it show up in this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so entries can be created on their own without an outer instance.
     */
    public static class ListBean {

        /**
         * Ids are kept as String, so compare them with equals rather than ==; no numeric form or
         * range is checked here.
         */
        private String resourceId;
        private String type;
        /**
         * picUrl and picUrlMid are separate fields with no link between them, so setting one
         * leaves the other unchanged or null.
         */
        private String picUrl;
        private String picUrlMid;
        private String title;
        private String intro;
        /**
         * The only untyped field; callers must check the runtime type before casting what
         * getContent returns.
         */
        private Object content;
        private String auctionId;
        private String zhuanchangId;
        private String auctionGoodId;
        private String auctionGoodName;
        private String lot;
        /**
         * valuation and dealPrice are plain text; any arithmetic needs the caller to parse them
         * and to handle null or non-numeric values.
         */
        private String valuation;
        private String dealPrice;
        private String companyName;
        private String auctionName;
        private String address;
        private String timeInfo;
        private String companyPicUrl;
        /**
         * Stored as text with no set of allowed values enforced here, so callers comparing it must
         * cope with unexpected strings or null.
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
         * Returns the same object that was stored, not a copy.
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
