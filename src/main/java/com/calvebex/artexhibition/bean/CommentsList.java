/*
 * Holds one comment's poster picture URL and nickname, its time and its text, all as plain
 * strings; it does not extend ArtResponse, so it carries only these four fields.
 */
package com.calvebex.artexhibition.bean;

public class CommentsList {

    private String pictureUrl;
    private String userNickName;
    /**
     * The time is kept as unparsed text.
     */
    private String commentTime;
    private String content;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
