/*
 * Reply carrying a list of update items: ArtResponse adds a ResultBean whose list holds ListBean
 * entries. Each entry mixes text fields about the item and its author with three nested lists:
 * PicListBean pictures, LoveUserListBean users and CommentListBean comments. All nested classes
 * are static, so each can be built on its own through its no-argument constructor. Every field
 * starts null until set, and the getters return stored references without copies or defaults.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class UpdatasList extends ArtResponse {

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

        /**
         * One update item. It holds its id, content and timeInfo; the author's userId, nickname,
         * icon and verification; loveState and friendState as text; counts as text; and media as
         * picList or as videoUrl with videoPicUrl. Nothing here ties isVideo to which media fields
         * are filled, so pictures and video fields can both be set or both be null.
         */
        public static class ListBean {

            private String updatesId;
            private String loveState;
            /**
             * isVideo is a String, not a boolean, so any check compares text. "x".equals(isVideo)
             * simply returns false when it is null, while isVideo.equals(...) throws
             * NullPointerException.
             */
            private String isVideo;
            private List<PicListBean> picList;
            private String videoUrl;
            private String videoPicUrl;
            private String userId;
            private String friendState;
            /**
             * loveUserList and commentList are separate from loveCount and commentCount. Nothing
             * keeps a count equal to its list's size, and either the list or the count may be
             * null.
             */
            private List<LoveUserListBean> loveUserList;
            private List<CommentListBean> commentList;
            private String commentCount;
            private String userIconUrl;
            /**
             * verified is a boxed Boolean, so it can be null. Code such as if (getVerified())
             * unboxes it and throws NullPointerException when it is unset, while
             * Boolean.TRUE.equals(getVerified()) treats null as false.
             */
            private Boolean verified;
            private String verifiedType;
            private String content;
            private String timeInfo;
            /**
             * loveCount is text, so treating it as a number needs parsing. For example,
             * Integer.parseInt("7") + 1 gives 8, and parseInt throws NumberFormatException on null
             * or non-numeric text.
             */
            private String loveCount;
            private String nickname;
            private String resourceId;
            private String type;

            public String getUpdatesId() {
                return updatesId;
            }

            public void setUpdatesId(String updatesId) {
                this.updatesId = updatesId;
            }

            public String getLoveState() {
                return loveState;
            }

            public void setLoveState(String loveState) {
                this.loveState = loveState;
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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getFriendState() {
                return friendState;
            }

            public void setFriendState(String friendState) {
                this.friendState = friendState;
            }

            public List<LoveUserListBean> getLoveUserList() {
                return loveUserList;
            }

            public void setLoveUserList(List<LoveUserListBean> loveUserList) {
                this.loveUserList = loveUserList;
            }

            public List<CommentListBean> getCommentList() {
                return commentList;
            }

            public void setCommentList(List<CommentListBean> commentList) {
                this.commentList = commentList;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getLoveCount() {
                return loveCount;
            }

            public void setLoveCount(String loveCount) {
                this.loveCount = loveCount;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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

            /**
             * Wrapper around one picture URL. The list element is an object rather than a String,
             * so a picture's URL is read as getPicList().get(i).getPicUrl().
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

            /**
             * One comment: its content plus the sender's and recipient's ids and nicknames.
             * Nothing requires the recipient side to be present, so toUserNickname and toUserId
             * can each be null.
             */
            public static class CommentListBean {

                private String toUserNickname;
                private String fromUserNickname;
                private String content;
                private String fromUserId;
                private String toUserId;

                public String getToUserNickname() {
                    return toUserNickname;
                }

                public void setToUserNickname(String toUserNickname) {
                    this.toUserNickname = toUserNickname;
                }

                public String getFromUserNickname() {
                    return fromUserNickname;
                }

                public void setFromUserNickname(String fromUserNickname) {
                    this.fromUserNickname = fromUserNickname;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getFromUserId() {
                    return fromUserId;
                }

                public void setFromUserId(String fromUserId) {
                    this.fromUserId = fromUserId;
                }

                public String getToUserId() {
                    return toUserId;
                }

            }

            /**
             * One user in loveUserList: id, icon URL and verification. It has the same shape as
             * the matching author fields on ListBean but no nickname. Its verified field is a
             * boxed Boolean too, so it can be null and needs the same care before unboxing.
             */
            public static class LoveUserListBean {

                private String userId;
                private String userIconUrl;
                private Boolean verified;
                private String verifiedType;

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

            }
        }
    }
}
