/*
 * Holds one page of comments as a three-level tree: result holds a ResultBean with a total count
 * and the comments on this page, and each comment carries its author, text, time, support data and
 * a list of picture entries. Every accessor only reads or writes its field, with no checks,
 * parsing or copying, so a list given to a setter is the same list a getter later returns. Fields
 * that are never set keep Java defaults: null for objects and lists, 0 for total, and false for
 * verified.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of comments on a resource.
 */
public class ExhibitionDetailComment extends ArtResponse {

    /**
     * Stays null until setResult runs, so callers should check it before reaching into the page.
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
         * total is stored apart from list, and nothing here ties the two together. For example,
         * total 57 alongside a list of 10 entries is a valid state, so use list.size() for the
         * number of comments actually held.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One comment. resourceId and resourceType link it to the item it was written on, and
         * userId, userNickname and headPicUrl describe its author.
         */
        public static class ListBean {

            private String commentId;
            private String resourceId;
            private String resourceType;
            private String userId;
            private String userNickname;
            private String headPicUrl;
            /**
             * A primitive boolean, so a missing value reads as false rather than null;
             * verifiedType is a separate String.
             */
            private boolean verified;
            private String verifiedType;
            private String content;
            private String commentTime;
            /**
             * supportState and supportCount are both Strings. A caller that needs a number must
             * parse supportCount itself and handle null or non-numeric text.
             */
            private String supportState;
            private String supportCount;
            /**
             * May be null or empty. Each PicListBean wraps a single URL.
             */
            private List<PicListBean> picList;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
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

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            /**
             * Named getVerified rather than isVerified, even though the field is a boolean.
             */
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public String getSupportState() {
                return supportState;
            }

            public void setSupportState(String supportState) {
                this.supportState = supportState;
            }

            public String getSupportCount() {
                return supportCount;
            }

            public void setSupportCount(String supportCount) {
                this.supportCount = supportCount;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            public void setPicList(List<PicListBean> picList) {
                this.picList = picList;
            }

            /**
             * Wraps one picture URL as an object rather than as a bare String.
             */
            public static class PicListBean {

                private String picUrl;

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }
        }
    }
}
