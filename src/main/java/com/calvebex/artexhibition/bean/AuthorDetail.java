package com.calvebex.artexhibition.bean;

public class AuthorDetail extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A property never set stays null, and no setter validates or trims its input.
     */
    public static class ResultBean {

        private String authorName;
        private String picUrl;
        /**
         * Count and state are both held as text, so any arithmetic on the count or numeric test of
         * the state needs parsing first, for example "5" to 5.
         */
        private String loveCount;
        private String descrip;
        private String loveState;
        private String resourceId;
        private String type;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLoveCount() {
            return loveCount;
        }

        public void setLoveCount(String loveCount) {
            this.loveCount = loveCount;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public String getLoveState() {
            return loveState;
        }

        public void setLoveState(String loveState) {
            this.loveState = loveState;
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
