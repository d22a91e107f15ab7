/*
 * Holds a configuration response as plain data: the result carries nine independent String fields,
 * and nothing here reads, checks or combines them. Every field, and the result itself, stays null
 * until its setter runs.
 */
package com.calvebex.artexhibition.bean;

/**
 * @类描述: 配置信息
 */
public class ConfigResponse extends ArtResponse{

    /**
     * getResult() is null until setResult is called, so any getResult().getX() call needs a null
     * check first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built and filled without an enclosing ConfigResponse.
     */
    public static class ResultBean {
        private String servicePhone;
        private String serviceTime;
        private String key;
        /**
         * shopUrl and the other URL fields are unvalidated Strings, so a caller opening them must
         * handle null or empty values.
         */
        private String shopUrl;
        private String startPicUrl;
        /**
         * activityFlag is a String, not a boolean, so a flag check must compare text with equals;
         * null matches no value.
         */
        private String activityFlag;
        private String infoResourceUrl;

        /**
         * startAdTitle and startAdUrl are set separately, so one may be present while the other is
         * null.
         */
        private String startAdTitle;
        private String startAdUrl;

        public String getInfoResourceUrl() {
            return infoResourceUrl;
        }

        public void setInfoResourceUrl(String infoResourceUrl) {
            this.infoResourceUrl = infoResourceUrl;
        }

        public String getActivityFlag() {
            return activityFlag;
        }

        public void setActivityFlag(String activityFlag) {
            this.activityFlag = activityFlag;
        }

        public String getStartPicUrl() {
            return startPicUrl;
        }

        public void setStartPicUrl(String startPicUrl) {
            this.startPicUrl = startPicUrl;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getStartAdUrl() {
            return startAdUrl;
        }

        public void setStartAdUrl(String startAdUrl) {
            this.startAdUrl = startAdUrl;
        }

        public String getStartAdTitle() {
            return startAdTitle;
        }

        public void setStartAdTitle(String startAdTitle) {
            this.startAdTitle = startAdTitle;
        }
    }
}
