/*
 * Holds a payment reply. The shared response fields come from ArtResponse, and the payment details
 * sit in the nested ResultBean, reached through getResult(). Neither class has logic: each getter
 * returns exactly what its setter last stored, so an unset int reads 0 and an unset String reads
 * null.
 */
package com.calvebex.artexhibition.bean;

public class PayResult extends ArtResponse{


    /**
     * Null until setResult is called, so callers must check it before reading any order detail.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be constructed on its own without an enclosing PayResult instance.
     */
    public static class ResultBean {

        /**
         * The int fields default to 0 when never set, so a 0 here cannot be told apart from a
         * value that never arrived.
         */
        private int orderType;
        private String shareBtnName;
        /**
         * The share URL, title, intro and picture URL are four separate strings, and nothing here
         * checks that they are filled together.
         */
        private String ticActShareUrl;
        private String ticActTitle;
        private String ticActIntro;
        private String ticActPicUrl;
        private int payType;
        private String orderNotes;
        private String ticketNotes;
        private String activityNotes;
        /**
         * Kept as a String, not a number, so any arithmetic or comparison on the price needs
         * parsing first, and parsing a null or non-numeric value throws.
         */
        private String orderPrice;
        private int tradeState;
        /**
         * An int here, while MyGuideEveryBean and AuctionGoodDetailBean keep resourceId as a
         * String, so values passed between these beans need converting.
         */
        private int resourceId;
        private int resourceType;
        private int ticketActivityIsN;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getShareBtnName() {
            return shareBtnName;
        }

        public void setShareBtnName(String shareBtnName) {
            this.shareBtnName = shareBtnName;
        }

        public String getTicActShareUrl() {
            return ticActShareUrl;
        }

        public void setTicActShareUrl(String ticActShareUrl) {
            this.ticActShareUrl = ticActShareUrl;
        }

        public String getTicActTitle() {
            return ticActTitle;
        }

        public void setTicActTitle(String ticActTitle) {
            this.ticActTitle = ticActTitle;
        }

        public String getTicActIntro() {
            return ticActIntro;
        }

        public void setTicActIntro(String ticActIntro) {
            this.ticActIntro = ticActIntro;
        }

        public String getTicActPicUrl() {
            return ticActPicUrl;
        }

        public void setTicActPicUrl(String ticActPicUrl) {
            this.ticActPicUrl = ticActPicUrl;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getOrderNotes() {
            return orderNotes;
        }

        public void setOrderNotes(String orderNotes) {
            this.orderNotes = orderNotes;
        }

        public String getTicketNotes() {
            return ticketNotes;
        }

        public void setTicketNotes(String ticketNotes) {
            this.ticketNotes = ticketNotes;
        }

        public String getActivityNotes() {
            return activityNotes;
        }

        public void setActivityNotes(String activityNotes) {
            this.activityNotes = activityNotes;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getTradeState() {
            return tradeState;
        }

        public void setTradeState(int tradeState) {
            this.tradeState = tradeState;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public int getTicketActivityIsN() {
            return ticketActivityIsN;
        }

        public void setTicketActivityIsN(int ticketActivityIsN) {
            this.ticketActivityIsN = ticketActivityIsN;
        }
    }
}
