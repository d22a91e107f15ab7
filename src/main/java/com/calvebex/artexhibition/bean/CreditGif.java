/*
 * Holds a list of credit gifts inside one ResultBean, each with a name, current number, credit,
 * picture URL, price and gift id, all as Strings.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class CreditGif extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; getList returns this same list rather than a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            /**
             * Stored as text, so comparing it with a quantity needs parsing and handling of null
             * or non-numeric values.
             */
            private String currentNumber;
            /**
             * Credit and price are separate text fields; nothing in this class links or checks
             * them.
             */
            private String credit;
            private String picUrl;
            private String price;
            /**
             * This id is a String, unlike the int activityId in CampaignRecList, so it has no 0
             * default and is null until set.
             */
            private String creditGiftId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCurrentNumber() {
                return currentNumber;
            }

            public void setCurrentNumber(String currentNumber) {
                this.currentNumber = currentNumber;
            }

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCreditGiftId() {
                return creditGiftId;
            }

            public void setCreditGiftId(String creditGiftId) {
                this.creditGiftId = creditGiftId;
            }
        }
    }
}
