/*
 * Models a response whose result wraps a list of orders, each with an order number, name, picture
 * URL, deposit, price, start, end and order times, and an order state. Every value, money and
 * times included, is a string, so arithmetic or date checks need parsing by the caller.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class UserOrder extends ArtResponse {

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

            private String orderNumber;
            private String picUrl;
            private String name;
            /**
             * A string, not a number: new BigDecimal(getDeposit()) or Double.parseDouble turns it
             * into a number and throws NumberFormatException if the text is not a number.
             */
            private String deposit;
            /**
             * startTime and endTime are separate strings; nothing here checks that start comes
             * before end.
             */
            private String startTime;
            private String endTime;
            private String orderTime;
            /**
             * Its allowed values are not defined here, so compare against whatever the caller
             * expects.
             */
            private String orderState;
            /**
             * Like deposit, held as text; adding deposit and price as strings concatenates them,
             * e.g. "10" + "20" gives "1020", so parse both first.
             */
            private String price;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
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

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getOrderState() {
                return orderState;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

        }
    }
}
