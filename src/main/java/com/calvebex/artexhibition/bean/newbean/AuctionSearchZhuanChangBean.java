/*
 * Holds the reply to a search for auction entries, with every entry field kept as text. On top of
 * ArtResponse it offers two places for a page of entries: a top-level list and a nested result
 * whose list holds a subclass of the outer ListBean. Nothing links the two lists, and each is
 * filled only through its own setter. A list whose setter never ran stays null, so readers must
 * check both or know which one was filled. No accessor copies, checks or converts a value.
 */
package com.calvebex.artexhibition.bean.newbean;

import com.calvebex.artexhibition.bean.ArtResponse;

import java.util.List;

public class AuctionSearchZhuanChangBean extends ArtResponse {

    /**
     * The search reply itself ({code,msg,result:{list}}). The top-level list stays for the
     * result-only shape; result holds the list when the reply is parsed whole.
     */
    private ResultBean result;

    /**
     * Returns null until setResult is called, so reading result.getList() needs a null check on
     * the result first.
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
         * Typed with ResultBean.ListBean, not the outer ListBean. Java generics are invariant, so
         * this list cannot be passed to the outer setList even though every element is an outer
         * ListBean; copy the elements into a new list instead.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Adds no fields or methods, so an instance carries exactly the outer entry's twenty-one
         * fields and can be handed to any code that takes the outer ListBean.
         */
        public static class ListBean extends AuctionSearchZhuanChangBean.ListBean {
        }
    }


    /**
     * Kept apart from result.list: setting either leaves the other unchanged. getList returns the
     * very list object passed to setList, so later changes to that list show through.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One search hit. Every field is a String that holds exactly what its setter was given and is
     * null until then. Prices such as valuation and dealPrice are text, so comparing them as
     * strings orders by characters: "9000" sorts after "12000" because '9' follows '1'.
     */
    public static class ListBean {
        private String auctionGoodId;
        private String auctionGoodName;
        private String type;
        private String picUrlMid;
        private String picUrl;
        private String title;
        private String content;
        /**
         * auctionId, zhuanchangId and auctionGoodId are three separate identifiers; nothing here
         * ties them together or requires any of them to be set.
         */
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
