/*
 * Carries a detail response as plain data: the ArtResponse subclass wraps one ResultBean, which
 * keeps every scalar value as a String plus two picture lists. Nothing is computed or checked, and
 * each getter returns the stored reference as is. Fields stay null until their setters run, and
 * getResult() is null until setResult is called, so callers must null-check the chain before
 * reading.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * @类描述: 专场拍品详情
 */
public class AuctionGoodDetailBean extends ArtResponse{

    /**
     * Null until setResult runs; any getResult().getX() chain throws NullPointerException on a
     * response without a result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created and filled without an outer AuctionGoodDetailBean
     * instance.
     */
    public static class ResultBean {
        private String resourceId;
        private String type;
        private String auctionId;
        private String zhuanchangId;
        /**
         * lot and the id fields are opaque strings; nothing here parses them or checks for empty
         * values.
         */
        private String lot;
        private String loveState;
        private String content;
        /**
         * previousId and nextId are stored independently of resourceId and auctionGoodId; no
         * method links or validates them.
         */
        private String previousId;
        private String nextId;
        /**
         * Index and total are Strings, so compare them only after parsing: as text
         * "3".compareTo("10") is positive, although 3 is less than 10.
         */
        private String auctionGoodIndex;
        private String auctionGoodTotal;
        /**
         * voiceState and voiceUrl are independent; a non-null voiceUrl is stored whatever
         * voiceState holds.
         */
        private String voiceState;
        private String voiceUrl;
        private String lotAuctionState;
        /**
         * deposit and the price fields are Strings, so any arithmetic needs parsing first, which
         * fails on null or non-numeric text.
         */
        private String deposit;
        private String initialBidPrice;
        /**
         * Kept separately from initialBidPrice; this class never derives one from the other, so
         * setting one does not update the other.
         */
        private String initialBidPriceFormat;
        private String increasePrice;
        /**
         * increasePrice and increasePriceFormat are set and read independently, just like the
         * initial bid pair.
         */
        private String increasePriceFormat;
        /**
         * remainTime is a String, so any countdown must parse it; this class records no unit for
         * it.
         */
        private String remainTime;
        private String depositState;
        private String servicePhone;
        private String auctionGoodId;
        private String auctionGoodName;
        /**
         * Each entry is a PicListBean exposing three picture URLs; the list itself is null when
         * never set.
         */
        private List<PicListBean> picList;
        /**
         * Because of the wildcard element type, callers can read entries only as Object and cannot
         * add anything but null.
         */
        private List<?> yinjianPicList;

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

        /**
         * Returns the stored wildcard list as is; casting its entries needs an instanceof check
         * because no element type is fixed.
         */
        public List<?> getYinjianPicList() {
            return yinjianPicList;
        }

        public void setYinjianPicList(List<?> yinjianPicList) {
            this.yinjianPicList = yinjianPicList;
        }

        /**
         * Holds three picture URL strings with no relation enforced between them; any one may be
         * null on its own.
         */
        public static class PicListBean {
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
}
