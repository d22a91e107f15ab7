/*
 * Holds a single cloud item rather than a list: one picture URL, a resource id and a type string
 * inside ResultBean.
 */
package com.calvebex.artexhibition.bean;

public class CloudFirstBean extends ArtResponse {

    /**
     * Null until set; getResult returns this same ResultBean, so edits made through it show up
     * here.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String picUrl;
        private String resourceId;
        private String type;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
