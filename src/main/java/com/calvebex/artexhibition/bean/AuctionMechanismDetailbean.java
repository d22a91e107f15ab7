package com.calvebex.artexhibition.bean;

public class AuctionMechanismDetailbean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Flat record with one field per property; a property never set stays null, and the setters
     * accept null without any check.
     */
    public static class ResultBean {

        private String companyName;
        private String companyPicUrl;
        /**
         * Holds text such as "12", so any arithmetic needs Integer.parseInt first, with the result
         * written back as a string.
         */
        private String subscribeCount;
        private String subscribeState;
        private String resourceId;
        private String companyId;
        private String type;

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

        public String getSubscribeCount() {
            return subscribeCount;
        }

        public void setSubscribeCount(String subscribeCount) {
            this.subscribeCount = subscribeCount;
        }

        public String getSubscribeState() {
            return subscribeState;
        }

        public void setSubscribeState(String subscribeState) {
            this.subscribeState = subscribeState;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
