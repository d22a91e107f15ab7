/*
 * Holds one page of users: result wraps a ResultBean whose list has one ListBean per user, with an
 * id, nickname, icon URL, verification data and friendState. Accessors only read and write fields,
 * and setList keeps the list reference it is given. String fields default to null and verified
 * defaults to false.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of a user's fans; friendState is the follow relation.
 */
public class FansBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Keeps no total, unlike ExhibitionDetailComment.ResultBean, so a caller knows only how many
     * entries this page holds.
     */
    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String userId;
            private String userNickname;
            /**
             * The user picture field is named userIconUrl here but headPicUrl in
             * ExhibitionDetailComment. Code that shows users from both beans reads different
             * getters.
             */
            private String userIconUrl;
            /**
             * A primitive boolean read through getVerified, so a missing value reads as false.
             */
            private boolean verified;
            private String verifiedType;
            /**
             * friendState is raw text. Nothing here restricts which values it holds, so callers
             * compare the text themselves.
             */
            private String friendState;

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

            public boolean getVerified() {
                return verified;
            }

            public void setVerified(boolean verified) {
                this.verified = verified;
            }

            public String getVerifiedType() {
                return verifiedType;
            }

            public void setVerifiedType(String verifiedType) {
                this.verifiedType = verifiedType;
            }

            public String getFriendState() {
                return friendState;
            }

            public void setFriendState(String friendState) {
                this.friendState = friendState;
            }
        }
    }
}
