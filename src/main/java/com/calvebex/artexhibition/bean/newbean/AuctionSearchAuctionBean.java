/*
 * Models the reply of an auction search in two shapes: result.list when the whole reply is parsed,
 * and the top-level list otherwise. The two lists are separate fields with no link between them,
 * so a caller reads whichever one its parse filled, and the other stays null. Entries in both
 * carry the same fields, because ResultBean's ListBean extends the outer ListBean and adds
 * nothing. The response code and message come from ArtResponse.
 */
package com.calvebex.artexhibition.bean.newbean;

import com.calvebex.artexhibition.bean.ArtResponse;

import java.util.List;

public class AuctionSearchAuctionBean extends ArtResponse {

    /**
     * The search reply itself ({code,msg,result:{list}}). The top-level list stays for the
     * result-only shape; result holds the list when the reply is parsed whole.
     */
    private ResultBean result;

    /**
     * Null unless something set it, so check it before calling getList on it.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The reply's result: one page of entries. Its ListBean is the outer ListBean under the name
     * the callers use.
     */
    public static class ResultBean {

        /**
         * Inside ResultBean the simple name ListBean means the nested subclass, so this is a List
         * of ResultBean.ListBean. Generic lists are invariant, so it cannot be passed to the outer
         * setList as it is; copy the elements one by one, since each one is an outer ListBean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The outer name is written in full because a bare ListBean here would name this very
         * class and make it extend itself, which Java rejects.
         */
        public static class ListBean extends AuctionSearchAuctionBean.ListBean {
        }
    }



    /**
     * Null when never set, so check for null as well as emptiness before reading entries. The
     * getter returns this same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created without a search bean around them. ResultBean's
     * subclass inherits all of its fields and accessors.
     */
    public static class ListBean {
        /**
         * auctionId   拍卖会id
         * zhuanchangId 专场Id
         */
        private String resourceId;
        private String type;
        private String picUrl;
        private String picUrlMid;
        private String title;
        private String intro;
        private String content;
        private String auctionId;
        private String zhuanchangId;
        private String auctionGoodId;
        private String auctionGoodName;
        private String lot;
        /**
         * valuation and dealPrice are strings, so sorting or summing them needs parsing. Compared
         * as text, "900" sorts after "1000" because '9' is greater than '1'.
         */
        private String valuation;
        private String dealPrice;
        private String companyName;
        private String auctionName;
        private String address;
        /**
         * Kept as text, with no format enforced here.
         */
        private String timeInfo;
        private String companyPicUrl;
        /**
         * Compare auctionState with equals, since == on strings checks references.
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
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
