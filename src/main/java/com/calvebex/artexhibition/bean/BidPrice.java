/*
 * Holds a bid-price response as plain data. The result carries the current, bid and increase
 * prices, each as a raw String and a separate formatted String, plus a state, a count and a
 * history list. Nothing is derived or validated, so whoever fills the bean must keep each pair in
 * step.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * @类描述:竞拍价格
 */
public class BidPrice extends ArtResponse{

    /**
     * Null until setResult runs; reading getResult() fields on a response without a result throws
     * NullPointerException.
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
         * currentPrice and currentPriceFormat are stored separately, and updating one leaves the
         * other as it was.
         */
        private String currentPrice;
        private String currentPriceFormat;
        private String bidPrice;
        private String bidPriceFormat;
        /**
         * lotAuctionState is a String held without any range check, as in the detail bean.
         */
        private String lotAuctionState;
        private String increasePrice;
        private String increasePriceFormat;
        /**
         * bidCount is a String; to compare it with the history size, parse it first, e.g.
         * Integer.parseInt("3") == list.size().
         */
        private String bidCount;
        /**
         * History entries keep whatever order the setter received; nothing here sorts them by
         * bidTime.
         */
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

        public static class BidHistoryListBean {
            private String bidPrice;
            /**
             * phone is stored as given; this class neither masks nor checks it.
             */
            private String phone;
            /**
             * isMe and leadState are Strings, so a flag test needs equals; == compares references
             * and can be false even for equal text.
             */
            private String isMe;
            private String leadState;
            /**
             * bidTime is text, so ordering by it is string order unless it is parsed.
             */
            private String bidTime;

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
}
