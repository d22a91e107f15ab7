/*
 * Models the current user's profile reply: the outer class wraps one ResultBean of plain fields
 * with getters and setters, and nothing is computed or checked. It overlaps
 * PeoPleInfoBean.ResultBean but names the nickname field nickname rather than userNickname, adds
 * couponCount and has no friendState, so code that handles both must map them by hand.
 */
package com.calvebex.artexhibition.bean;

public class NewUserInfoBean extends ArtResponse {

    /**
     * Null until set, in which case getResult() returns null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String userId;
        private String userIconUrl;
        /**
         * verified is a Boolean, not a boolean, so it may be null. Unboxing it in an if or a
         * boolean assignment then throws NullPointerException, so compare with
         * Boolean.TRUE.equals(...) instead.
         */
        private Boolean verified;
        /**
         * verifiedType and verifiedInfo are plain Strings carried alongside verified, and nothing
         * here ties them to it.
         */
        private String verifiedType;
        private String nickname;
        /**
         * All counts, couponCount included, are Strings. Integer.parseInt is needed for any
         * arithmetic and throws NumberFormatException on null or non-numeric text.
         */
        private String followersCount;
        private String friendsCount;
        private String photosCount;
        private String signature;
        private String verifiedInfo;
        private String couponCount;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(String couponCount) {
            this.couponCount = couponCount;
        }

    }
}
