package com.calvebex.artexhibition.bean;

import java.util.List;

public class UserZambia extends ArtResponse {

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

            private String updatesId;
            private String messageId;
            private String fromUserIconUrl;
            private Boolean verified;
            private String verifiedType;
            private String fromUserNickname;
            private String timeInfo;
            private String picUrl;
            private String state;

            public String getUpdatesId() {
                return updatesId;
            }

            public void setUpdatesId(String updatesId) {
                this.updatesId = updatesId;
            }

            public String getMessageId() {
                return messageId;
            }

            public void setMessageId(String messageId) {
                this.messageId = messageId;
            }

            public String getFromUserIconUrl() {
                return fromUserIconUrl;
            }

            public void setFromUserIconUrl(String fromUserIconUrl) {
                this.fromUserIconUrl = fromUserIconUrl;
            }

            public Boolean getVerified() {
                return verified;
            }

            public void setVerified(Boolean verified) {
                this.verified = verified;
            }

            public String getVerifiedType() {
                return verifiedType;
            }

            public void setVerifiedType(String verifiedType) {
                this.verifiedType = verifiedType;
            }

            public String getFromUserNickname() {
                return fromUserNickname;
            }

            public void setFromUserNickname(String fromUserNickname) {
                this.fromUserNickname = fromUserNickname;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

        }
    }
}
