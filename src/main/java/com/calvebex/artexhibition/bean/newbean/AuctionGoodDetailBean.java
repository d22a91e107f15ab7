/*
 * Holds the detail of one auction good: its ids, neighbouring ids, position within its set, audio,
 * bid amounts, deposit and pictures. It does not extend ArtResponse, so it carries only this
 * payload, with no response code or message. Every scalar is a String, including prices, counts
 * and times, and each getter returns exactly what was stored, or null when never set. Pictures
 * come as a list of PicListBean, each holding three URL variants of one image.
 */
package com.calvebex.artexhibition.bean.newbean;

import java.util.List;

public class AuctionGoodDetailBean {


    /**
     * All ids are strings, so compare two of them with equals, not ==.
     */
    private String auctionGoodId;
    private String auctionGoodName;
    private String lot;
    private String loveState;
    private String content;
    /**
     * previousId and nextId are stored as given, and nothing here checks them against
     * auctionGoodId or against each other.
     */
    private String previousId;
    private String nextId;
    /**
     * Index and total are strings, so a label like "3/10" can be built directly, but any bounds
     * check needs both parsed to numbers first.
     */
    private String auctionGoodIndex;
    private String auctionGoodTotal;
    private String voiceState;
    private String voiceUrl;
    private String lotAuctionState;
    private String deposit;
    /**
     * Each price and its Format variant are independent fields; setting one does not update the
     * other, so code that changes a price has to set both to keep them consistent.
     */
    private String initialBidPrice;
    private String initialBidPriceFormat;
    private String increasePrice;
    private String increasePriceFormat;
    /**
     * Stored as text with no unit given here, so a countdown has to parse it first.
     */
    private String remainTime;
    private String depositState;
    private String servicePhone;
    /**
     * The wildcard type means callers cannot add elements and read each one back as Object, so
     * check each element's runtime type before casting.
     */
    private List<?> yinjianPicList;
    /**
     * Null when never set. The getter returns the stored list itself, so changes made through it
     * show up in this bean.
     */
    private List<PicListBean> picList;

    private String resourceId;
    /**
     * A String here, unlike the int type column in MyGuideEveryBean, so the two cannot be compared
     * directly without converting.
     */
    private String type;
    private String auctionId;
    private String zhuanchangId;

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

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getLoveState() {
        return loveState;
    }

    public void setLoveState(String loveState) {
        this.loveState = loveState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPreviousId() {
        return previousId;
    }

    public void setPreviousId(String previousId) {
        this.previousId = previousId;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getAuctionGoodIndex() {
        return auctionGoodIndex;
    }

    public void setAuctionGoodIndex(String auctionGoodIndex) {
        this.auctionGoodIndex = auctionGoodIndex;
    }

    public String getAuctionGoodTotal() {
        return auctionGoodTotal;
    }

    public void setAuctionGoodTotal(String auctionGoodTotal) {
        this.auctionGoodTotal = auctionGoodTotal;
    }

    public String getVoiceState() {
        return voiceState;
    }

    public void setVoiceState(String voiceState) {
        this.voiceState = voiceState;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getLotAuctionState() {
        return lotAuctionState;
    }

    public void setLotAuctionState(String lotAuctionState) {
        this.lotAuctionState = lotAuctionState;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getInitialBidPrice() {
        return initialBidPrice;
    }

    public void setInitialBidPrice(String initialBidPrice) {
        this.initialBidPrice = initialBidPrice;
    }

    public String getInitialBidPriceFormat() {
        return initialBidPriceFormat;
    }

    public void setInitialBidPriceFormat(String initialBidPriceFormat) {
        this.initialBidPriceFormat = initialBidPriceFormat;
    }

    public String getIncreasePrice() {
        return increasePrice;
    }

    public void setIncreasePrice(String increasePrice) {
        this.increasePrice = increasePrice;
    }

    public String getIncreasePriceFormat() {
        return increasePriceFormat;
    }

    public void setIncreasePriceFormat(String increasePriceFormat) {
        this.increasePriceFormat = increasePriceFormat;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getDepositState() {
        return depositState;
    }

    public void setDepositState(String depositState) {
        this.depositState = depositState;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public List<?> getYinjianPicList() {
        return yinjianPicList;
    }

    public void setYinjianPicList(List<?> yinjianPicList) {
        this.yinjianPicList = yinjianPicList;
    }


    /**
     * Static nested, so picture entries can be created without an enclosing detail bean; one
     * instance stands for one image.
     */
    public static class PicListBean {
        /**
         * Three URL variants of the same picture, each independent and null until set, so display
         * code should not assume all three are present.
         */
        private String picUrl;
        private String picUrlMin;
        private String picUrlMid;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicUrlMin() {
            return picUrlMin;
        }

        public void setPicUrlMin(String picUrlMin) {
            this.picUrlMin = picUrlMin;
        }

        public String getPicUrlMid() {
            return picUrlMid;
        }

        public void setPicUrlMid(String picUrlMid) {
            this.picUrlMid = picUrlMid;
        }
    }

}
