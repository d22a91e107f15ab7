package com.calvebex.artexhibition.bean;

public class BidHistory {

    public static class ResultBean {

        public static class ListBean {

            private String leadState;
            private String phone;
            /**
             * Compared as strings, "900" sorts after "1500", so bids must be parsed before their
             * amounts are compared.
             */
            private String bidPrice;
            private String bidTime;

            public String getLeadState() {
                return leadState;
            }

            public void setLeadState(String leadState) {
                this.leadState = leadState;
            }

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

            public String getBidTime() {
                return bidTime;
            }

            public void setBidTime(String bidTime) {
                this.bidTime = bidTime;
            }
        }
    }
}
