/*
 * Wraps an order's paid price and order time in a ResultBean, both kept as received Strings.
 * Nothing here parses the price or the time, so callers that compute with them must convert first.
 */
package com.calvebex.artexhibition.bean;

public class OrderDetailBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String payPrice;
        private String orderTime;

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

    }
}
