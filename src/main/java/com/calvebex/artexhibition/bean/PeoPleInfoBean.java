/*
 * Models a user's profile reply as a ResultBean of plain fields with getters and setters, with
 * nothing computed. Compared with NewUserInfoBean.ResultBean, it adds friendState, names the
 * nickname userNickname and has no couponCount.
 */
package com.calvebex.artexhibition.bean;

public class PeoPleInfoBean extends ArtResponse {

    /**
     * Null until set, so check getResult() before reading fields.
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
         * friendState is a String flag with no values defined here. Compare it with equals, and
         * expect null when it was never set.
         */
        private String friendState;
        private String userId;
        private String userNickname;
        private String userIconUrl;
        /**
         * A Boolean that may be null. Boolean.TRUE.equals(getVerified()) reads null as false,
         * where plain unboxing would throw NullPointerException.
         */
        private Boolean verified;
        private String verifiedType;
        /**
         * The three counts are Strings, so parse them with Integer.parseInt before any arithmetic;
         * it throws NumberFormatException on null or non-numeric text.
         */
        private String followersCount;
        private String friendsCount;
        private String photosCount;
        /**
         * signature and verifiedInfo are free text kept as received.
         */
        private String signature;
        private String verifiedInfo;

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

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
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

        public String getFollowersCount() {
            return followersCount;
        }

        public void setFollowersCount(String followersCount) {
            this.followersCount = followersCount;
        }

        public String getFriendsCount() {
            return friendsCount;
        }

        public void setFriendsCount(String friendsCount) {
            this.friendsCount = friendsCount;
        }

        public String getPhotosCount() {
            return photosCount;
        }

        public void setPhotosCount(String photosCount) {
            this.photosCount = photosCount;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getVerifiedInfo() {
            return verifiedInfo;
        }

        public void setVerifiedInfo(String verifiedInfo) {
            this.verifiedInfo = verifiedInfo;
        }

    }
}
