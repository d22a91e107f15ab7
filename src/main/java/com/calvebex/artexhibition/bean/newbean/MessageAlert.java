/*
 * Holds four counts as strings, each with a plain getter and setter. Nothing checks that they are
 * numeric, so code that needs a number must parse them and handle null or bad text.
 */
package com.calvebex.artexhibition.bean.newbean;

public class MessageAlert {

    /**
     * Null, meaning never set, and "0" are distinct values here.
     */
    private String commentCount;
    private String loveCount;
    private String friendsCount;
    private String sysInfoCount;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(String loveCount) {
        this.loveCount = loveCount;
    }

    public String getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(String friendsCount) {
        this.friendsCount = friendsCount;
    }

    public String getSysInfoCount() {
        return sysInfoCount;
    }

    public void setSysInfoCount(String sysInfoCount) {
        this.sysInfoCount = sysInfoCount;
    }
}
