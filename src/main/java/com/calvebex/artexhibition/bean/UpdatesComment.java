/*
 * Models a response whose result wraps a list of comment rows; each row names a sender and a
 * receiver by nickname, with the sender's id, icon URL and verification data, the text, a time
 * string and a comment id. Callers go getResult, then getList, then read each ListBean, checking
 * each step for null, since nothing here fills in defaults.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class UpdatesComment extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stored and returned by reference, not copied, so changes a caller makes to the returned
         * list are seen by every later reader of this ResultBean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String fromUserNickname;
            private String toUserNickname;
            private String content;
            private String fromUserIconUrl;
            /**
             * Boxed Boolean: null when never set, and unboxing that null in an if or a boolean
             * assignment throws NullPointerException, so compare with Boolean.TRUE.equals instead.
             */
            private Boolean fromUserVerified;
            private String fromUserVerifiedType;
            /**
             * Kept as a ready-made string rather than a parsed time, so this class does no date
             * handling and sorting by it would compare text.
             */
            private String timeInfo;
            private String fromUserId;
            private String commentId;

            public String getFromUserNickname() {
                return fromUserNickname;
            }

            public void setFromUserNickname(String fromUserNickname) {
                this.fromUserNickname = fromUserNickname;
            }

            public String getToUserNickname() {
                return toUserNickname;
            }

            public void setToUserNickname(String toUserNickname) {
                this.toUserNickname = toUserNickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFromUserIconUrl() {
                return fromUserIconUrl;
            }

            public void setFromUserIconUrl(String fromUserIconUrl) {
                this.fromUserIconUrl = fromUserIconUrl;
            }

            public Boolean getFromUserVerified() {
                return fromUserVerified;
            }

            public void setFromUserVerified(Boolean fromUserVerified) {
                this.fromUserVerified = fromUserVerified;
            }

            public String getFromUserVerifiedType() {
                return fromUserVerifiedType;
            }

            public void setFromUserVerifiedType(String fromUserVerifiedType) {
                this.fromUserVerifiedType = fromUserVerifiedType;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public void setFromUserId(String fromUserId) {
                this.fromUserId = fromUserId;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

        }
    }
}
