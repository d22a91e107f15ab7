package com.calvebex.artexhibition.bean;

import java.util.List;

public class AuctionViewPagerResponse extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds only the list, and getList returns whatever setList stored, null included.
     */
    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * An entry can carry all three ids at once, and nothing here checks that exactly one, or
         * any, of them is set.
         */
        public static class ListBean {

            private String url;
            private String type;
            private String auctionId;
            private String zhuanchangId;
            private String auctionGoodId;
            private String picUrl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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

            public String getAuctionGoodId() {
                return auctionGoodId;
            }

            public void setAuctionGoodId(String auctionGoodId) {
                this.auctionGoodId = auctionGoodId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
