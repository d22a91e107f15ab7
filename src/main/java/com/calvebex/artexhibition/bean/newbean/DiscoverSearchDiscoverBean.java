/*
 * Holds one page of search hits as a list of entries whose fields are all text except content,
 * which is typed Object. setList stores the very list passed in and getList returns it, so a
 * caller that edits the returned list edits this bean's data. An unset list is null rather than
 * empty. ListBean here is its own class: it has the same field names as the entry classes of the
 * other search beans but shares no type with them, so moving entries between them means copying
 * field by field.
 */
package com.calvebex.artexhibition.bean.newbean;

import java.util.List;

public class DiscoverSearchDiscoverBean {

    /**
     * Null until setList runs; a loop over getList() without a null check throws
     * NullPointerException on a bean whose list was never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * An entry with twenty-one fields, each null until its setter is called and read back exactly
     * as set. Prices such as valuation and dealPrice are Strings, so they compare by characters:
     * "9000".compareTo("12000") is positive because '9' comes after '1'.
     */
    public static class ListBean {
        private String auctionGoodId;
        private String auctionGoodName;
        private String type;
        private String picUrlMid;
        private String picUrl;
        private String title;
        /**
         * Typed Object, unlike the String content of the sibling search beans, so it may hold any
         * value. Casting getContent() to String throws ClassCastException when the stored value
         * has another type, so check with instanceof first.
         */
        private Object content;
        private String auctionId;
        private String zhuanchangId;
        private String lot;
        private String valuation;
        private String dealPrice;
        private String intro;
        private String timeInfo;
        private String address;
        private String companyName;
        private String companyPicUrl;
        private String auctionName;
        private String auctionState;
        private String zhuanchangName;
        private String resourceId;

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
         * Returns the stored reference as Object, so callers must cast. A null passes any cast but
         * fails every instanceof test.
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
