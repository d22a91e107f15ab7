/*
 * Models a response whose result wraps a list of ticket orders. Each row joins details of the
 * resource the ticket belongs to (its id, name and picture URL) with the order itself: number,
 * time, state, pay price and mode, a number field, start, end and expiry times, exchange state,
 * captcha string and ticket type name. All seventeen row fields are strings, so callers parse any
 * money, count or time before using it.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class UserOrderTicketBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * infoResourcePicUrl and picUrl are independent fields; nothing here falls back from
             * one to the other when one is null.
             */
            private String infoResourcePicUrl;
            private String picUrl;
            private String infoResourceName;
            private String orderTime;
            /**
             * name and infoResourceName are likewise separate; neither is derived from the other.
             */
            private String name;
            private String startTime;
            private String endTime;
            private String orderState;
            /**
             * Held as text; parse it, for instance with new BigDecimal, before comparing or
             * summing, since string order puts "9" after "10".
             */
            private String payPrice;
            private String orderNumber;
            /**
             * A free string; no set of modes is defined or checked in this class.
             */
            private String payMode;
            /**
             * A String, not an int; Integer.parseInt turns it into a number and throws
             * NumberFormatException when the text holds non-digits.
             */
            private String number;
            /**
             * expireTime sits alongside startTime and endTime with no rule here tying them
             * together; any check that a ticket is still valid is the caller's.
             */
            private String expireTime;
            /**
             * exchangeState and orderState are separate strings; this class keeps no relation
             * between them.
             */
            private String exchangeState;
            /**
             * Held as received; this class neither generates nor verifies it.
             */
            private String captcha;
            /**
             * The only resource id in the row; infoResourceName and infoResourcePicUrl belong with
             * it but are set independently.
             */
            private String infoResourceId;
            private String ticketTypeName;

            public String getInfoResourcePicUrl() {
                return infoResourcePicUrl;
            }

            public void setInfoResourcePicUrl(String infoResourcePicUrl) {
                this.infoResourcePicUrl = infoResourcePicUrl;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getOrderState() {
                return orderState;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getPayMode() {
                return payMode;
            }

            public void setPayMode(String payMode) {
                this.payMode = payMode;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public String getExchangeState() {
                return exchangeState;
            }

            public void setExchangeState(String exchangeState) {
                this.exchangeState = exchangeState;
            }

            public String getCaptcha() {
                return captcha;
            }

            public void setCaptcha(String captcha) {
                this.captcha = captcha;
            }

            public String getInfoResourceId() {
                return infoResourceId;
            }

            public void setInfoResourceId(String infoResourceId) {
                this.infoResourceId = infoResourceId;
            }

            public String getTicketTypeName() {
                return ticketTypeName;
            }

            public void setTicketTypeName(String ticketTypeName) {
                this.ticketTypeName = ticketTypeName;
            }

        }
    }
}
