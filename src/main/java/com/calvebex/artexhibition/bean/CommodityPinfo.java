/*
 * Holds commodity figures: transport fee and price as Strings, and remainNumber and picNumber as
 * ints.
 */
package com.calvebex.artexhibition.bean;

public class CommodityPinfo extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String transportFee;
        /**
         * Money values are text, so any sum must parse them first and handle null.
         */
        private String price;
        /**
         * Both int fields default to 0 if never set, which reads the same as a real count of zero.
         */
        private int remainNumber;
        private int picNumber;

        public String getTransportFee() {
            return transportFee;
        }

        public void setTransportFee(String transportFee) {
            this.transportFee = transportFee;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getRemainNumber() {
            return remainNumber;
        }

        public void setRemainNumber(int remainNumber) {
            this.remainNumber = remainNumber;
        }

        public int getPicNumber() {
            return picNumber;
        }

        public void setPicNumber(int picNumber) {
            this.picNumber = picNumber;
        }
    }
}
