/*
 * Carries counts and per-item states for one resource in the nested ResultBean, with the common
 * response fields inherited from ArtResponse. Every value, counts included, is a String, and each
 * getter returns what was stored, or null if nothing was.
 */
package com.calvebex.artexhibition.bean;

public class ResourceCountData extends ArtResponse {


    /**
     * Null until setResult runs, so check getResult() for null before reading any count.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Counts are strings, so showing one needs no conversion. Changing one, for example
         * turning "12" into 13 after a like, needs Integer.parseInt, which throws on null or
         * non-digit text.
         */
        private String loveCount;
        private String browseCount;
        private String commentCount;
        /**
         * States are strings too. Compare them with equals, not ==, since == on strings compares
         * references.
         */
        private String loveState;
        private String browseState;
        private String commentState;
        private String subscribeState;

        public String getLoveCount() {
            return loveCount;
        }

        public void setLoveCount(String loveCount) {
            this.loveCount = loveCount;
        }

        public String getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(String browseCount) {
            this.browseCount = browseCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getLoveState() {
            return loveState;
        }

        public void setLoveState(String loveState) {
            this.loveState = loveState;
        }

        public String getBrowseState() {
            return browseState;
        }

        public void setBrowseState(String browseState) {
            this.browseState = browseState;
        }

        public String getCommentState() {
            return commentState;
        }

        public void setCommentState(String commentState) {
            this.commentState = commentState;
        }

        public String getSubscribeState() {
            return subscribeState;
        }

        public void setSubscribeState(String subscribeState) {
            this.subscribeState = subscribeState;
        }
    }
}
