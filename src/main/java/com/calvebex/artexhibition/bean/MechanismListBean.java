/*
 * Carries one page of auctions under result.list. Each row names the auction and its state, the
 * auction house with its picture, a time text and an address. All values are strings, the class
 * has no logic, and unset fields are null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of an auction house's auctions.
 */
public class MechanismListBean extends ArtResponse {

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
             * The key of one auction; the same name and type appear in the collected-goods rows.
             */
            private String auctionId;
            private String auctionName;
            /**
             * A string state code; compare it with equals, since == on Strings tests identity, and
             * handle a null state first.
             */
            private String auctionState;
            private String companyName;
            private String companyPicUrl;
            /**
             * Already formatted text, not a timestamp, so ordering by it compares text, not time.
             */
            private String timeInfo;
            private String address;

            public String getAuctionId() {
                return auctionId;
            }

            public void setAuctionId(String auctionId) {
                this.auctionId = auctionId;
            }

            public String getAuctionName() {
                return auctionName;
            }

            public void setAuctionName(String auctionName) {
                this.auctionName = auctionName;
            }

            public String getAuctionState() {
                return auctionState;
            }

            public void setAuctionState(String auctionState) {
                this.auctionState = auctionState;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyPicUrl() {
                return companyPicUrl;
            }

            public void setCompanyPicUrl(String companyPicUrl) {
                this.companyPicUrl = companyPicUrl;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
