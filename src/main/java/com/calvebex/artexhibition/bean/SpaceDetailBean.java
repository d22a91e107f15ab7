/*
 * Detail reply for one space: the outer class extends ArtResponse and adds one ResultBean, which
 * holds nine String fields about the space and its subscription figures. Nothing is converted or
 * checked. A field missing from the filled data reads back as null, and values that look numeric
 * stay text.
 */
package com.calvebex.artexhibition.bean;

public class SpaceDetailBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * subscribeState is a String rather than a boolean, so any test of it means comparing
         * text. It has no default, and an unset state is null.
         */
        private String subscribeState;
        private String infoResourceId;
        private String type;
        private String resourceId;
        private String picUrl;
        private String infoResourceName;
        private String infoResourceNameEn;
        /**
         * subscribeCount is also text. Turning it into a number is left to the caller: for
         * example, Integer.parseInt("12") gives 12, and it throws NumberFormatException for null
         * or for non-numeric text.
         */
        private String subscribeCount;
        private String intro;

        public String getSubscribeState() {
            return subscribeState;
        }

        public void setSubscribeState(String subscribeState) {
            this.subscribeState = subscribeState;
        }

        public String getInfoResourceId() {
            return infoResourceId;
        }

        public void setInfoResourceId(String infoResourceId) {
            this.infoResourceId = infoResourceId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getInfoResourceName() {
            return infoResourceName;
        }

        public void setInfoResourceName(String infoResourceName) {
            this.infoResourceName = infoResourceName;
        }

        public String getInfoResourceNameEn() {
            return infoResourceNameEn;
        }

        public void setInfoResourceNameEn(String infoResourceNameEn) {
            this.infoResourceNameEn = infoResourceNameEn;
        }

        public String getSubscribeCount() {
            return subscribeCount;
        }

        public void setSubscribeCount(String subscribeCount) {
            this.subscribeCount = subscribeCount;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

    }
}
