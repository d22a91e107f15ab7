package com.calvebex.artexhibition.bean;

/**
 * Sign-in reply: the session (userId + ticket) and the user's basics.
 */
public class NewLoginBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String userId;
        private String ticket;
        private String picUrl;
        private String keywordsState;
        private String phone;
        private String alias;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getKeywordsState() {
            return keywordsState;
        }

        public void setKeywordsState(String keywordsState) {
            this.keywordsState = keywordsState;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
