/*
 * Holds a version-check result made of a version string, a content string and an appAddress
 * string, all stored as given with no parsing or comparison.
 */
package com.calvebex.artexhibition.bean;

public class CheckVersion extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String content;
        private String appAddress;
        /**
         * Kept as a String, so any ordering of versions has to be worked out by the caller; null
         * until set.
         */
        private String version;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAppAddress() {
            return appAddress;
        }

        public void setAppAddress(String appAddress) {
            this.appAddress = appAddress;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
