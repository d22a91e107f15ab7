/*
 * Holds one community post: who posted it (user id, nickname, icon URL, verified flag and type,
 * friend state), what it holds (text content, a picture list, or a video URL with its cover
 * picture) and its like state, like count and comment count. The fields are plain storage; nothing
 * here checks that isVideo agrees with which of picList or videoUrl is filled, so readers must
 * choose between them themselves.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class CommunityDetail extends ArtResponse {

    /**
     * Null until set; every value of the post sits behind this one reference.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String loveState;
        /**
         * Counts are Strings, so updating one means parsing, changing and writing back text,
         * handling null and non-numeric values.
         */
        private String loveCount;
        private String resourceId;
        private String type;
        private String updatesId;
        private String userIconUrl;
        /**
         * A boxed Boolean has three states, true, false and null when never set; unboxing it in a
         * condition throws NullPointerException on null.
         */
        private Boolean verified;
        private String verifiedType;
        private String timeInfo;
        private String userNickname;
        /**
         * isVideo is a String, not a boolean, so it must be compared as text; this class does not
         * define its accepted values.
         */
        private String isVideo;
        /**
         * Each PicListBean pairs a picUrl with a picUrlMin; the list is stored as passed and may
         * be null.
         */
        private List<PicListBean> picList;
        private String videoUrl;
        private String videoPicUrl;
        private String commentCount;
        private String content;
        /**
         * Stored as raw text; this class does not decode it.
         */
        private String friendState;
        private String userId;

        public String getLoveState() {
            return loveState;
        }

        public void setLoveState(String loveState) {
            this.loveState = loveState;
        }

        public String getLoveCount() {
            return loveCount;
        }

        public void setLoveCount(String loveCount) {
            this.loveCount = loveCount;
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

        public String getUpdatesId() {
            return updatesId;
        }

        public void setUpdatesId(String updatesId) {
            this.updatesId = updatesId;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public void setUserIconUrl(String userIconUrl) {
            this.userIconUrl = userIconUrl;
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

        public String getTimeInfo() {
            return timeInfo;
        }

        public void setTimeInfo(String timeInfo) {
            this.timeInfo = timeInfo;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(String isVideo) {
            this.isVideo = isVideo;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoPicUrl() {
            return videoPicUrl;
        }

        public void setVideoPicUrl(String videoPicUrl) {
            this.videoPicUrl = videoPicUrl;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFriendState() {
            return friendState;
        }

        public void setFriendState(String friendState) {
            this.friendState = friendState;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Static nested, so entries are created without a ResultBean; its two URLs are independent
         * and either may be null.
         */
        public static class PicListBean {

            private String picUrl;
            private String picUrlMin;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getPicUrlMin() {
                return picUrlMin;
            }

            public void setPicUrlMin(String picUrlMin) {
                this.picUrlMin = picUrlMin;
            }
        }
    }
}
