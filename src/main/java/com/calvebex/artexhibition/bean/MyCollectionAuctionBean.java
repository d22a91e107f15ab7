/*
 * Carries one page of collected auction goods under result.list. Each row ties a good to its
 * auction and to zhuanchangId, and carries a name, picture, lot, house, valuation, deal price and
 * like count. Every value is a String and there is no logic, so prices and counts reach the screen
 * as sent, and any arithmetic needs parsing first.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of the user's collected auction goods.
 */
public class MyCollectionAuctionBean extends ArtResponse {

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
             * auctionId, zhuanchangId and auctionGoodId are three separate keys, none derived from
             * another; auctionId uses the same name as in the auction list rows.
             */
            private String auctionId;
            private String zhuanchangId;
            private String auctionGoodId;
            private String auctionGoodName;
            private String picUrl;
            private String lot;
            private String companyName;
            /**
             * Stored as text; new BigDecimal("1200.50") parses a clean value but throws
             * NumberFormatException on text such as "1,200"; dealPrice below works the same way.
             */
            private String valuation;
            private String dealPrice;
            /**
             * A count kept as a String; Integer.parseInt("12") gives 12, while a null value makes
             * it throw NumberFormatException.
             */
            private String loveCount;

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

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getLot() {
                return lot;
            }

            public void setLot(String lot) {
                this.lot = lot;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getValuation() {
                return valuation;
            }

            public void setValuation(String valuation) {
                this.valuation = valuation;
            }

            public String getDealPrice() {
                return dealPrice;
            }

            public void setDealPrice(String dealPrice) {
                this.dealPrice = dealPrice;
            }

            public String getLoveCount() {
                return loveCount;
            }

            public void setLoveCount(String loveCount) {
                this.loveCount = loveCount;
            }
        }
    }
}
