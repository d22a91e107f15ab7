/*
 * Holds one price state of a lot under bidding plus its bid history, with every value kept as
 * text. Each price appears twice, as a raw string and as a matching Format string. The two are set
 * through separate setters and nothing keeps them in step, so updating one leaves the other stale
 * until it is set too. bidHistoryList is null until set and is returned as the same list object
 * that was stored.
 */
package com.calvebex.artexhibition.bean.newbean;

import java.util.List;

public class BidPrice {

    private String currentPrice;
    private String currentPriceFormat;
    private String bidPrice;
    private String bidPriceFormat;
    private String lotAuctionState;
    private String increasePrice;
    private String increasePriceFormat;
    /**
     * Kept as a String and not tied to the size of bidHistoryList. Arithmetic needs parsing first:
     * Integer.parseInt("12") gives 12, while null or an empty string throws NumberFormatException.
     */
    private String bidCount;
    private List<BidHistoryListBean> bidHistoryList;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCurrentPriceFormat() {
        return currentPriceFormat;
    }

    public void setCurrentPriceFormat(String currentPriceFormat) {
        this.currentPriceFormat = currentPriceFormat;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getBidPriceFormat() {
        return bidPriceFormat;
    }

    public void setBidPriceFormat(String bidPriceFormat) {
        this.bidPriceFormat = bidPriceFormat;
    }

    public String getLotAuctionState() {
        return lotAuctionState;
    }

    public void setLotAuctionState(String lotAuctionState) {
        this.lotAuctionState = lotAuctionState;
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

    public String getBidCount() {
        return bidCount;
    }

    public void setBidCount(String bidCount) {
        this.bidCount = bidCount;
    }

    public List<BidHistoryListBean> getBidHistoryList() {
        return bidHistoryList;
    }

    public void setBidHistoryList(List<BidHistoryListBean> bidHistoryList) {
        this.bidHistoryList = bidHistoryList;
    }

    /**
     * One recorded bid. isMe and leadState are raw strings, so checking them against a flag value
     * must compare text with equals rather than ==, which tests object identity.
     */
    public static class BidHistoryListBean {

        private String bidPrice;
        private String isMe;
        private String leadState;
        private String bidTime;
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBidPrice() {
            return bidPrice;
        }

        public void setBidPrice(String bidPrice) {
            this.bidPrice = bidPrice;
        }

        public String getIsMe() {
            return isMe;
        }

        public void setIsMe(String isMe) {
            this.isMe = isMe;
        }

        public String getLeadState() {
            return leadState;
        }

        public void setLeadState(String leadState) {
            this.leadState = leadState;
        }

        public String getBidTime() {
            return bidTime;
        }

        public void setBidTime(String bidTime) {
            this.bidTime = bidTime;
        }
    }
}
