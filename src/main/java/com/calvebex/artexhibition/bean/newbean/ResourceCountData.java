/*
 * Stores three counts and four states for one resource as strings, each with a plain getter and
 * setter. Every field is independent, so updating a count does not touch the matching state, and
 * the reverse also holds. Fields never set read as null.
 */
package com.calvebex.artexhibition.bean.newbean;

public class ResourceCountData {

    /**
     * Counts are text; callers that add to them or compare them must parse the value and handle
     * null or non-numeric strings.
     */
    private String loveCount;
    private String browseCount;
    private String commentCount;
    /**
     * State fields accept any string; no allowed set of values is enforced in this class.
     */
    private String loveState;
    private String browseState;
    private String commentState;
    private String subscribeState;

    public String getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(String loveCount) {
        this.loveCount = loveCount;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLoveState() {
        return loveState;
    }

    public void setLoveState(String loveState) {
        this.loveState = loveState;
    }

    public String getBrowseState() {
        return browseState;
    }

    public void setBrowseState(String browseState) {
        this.browseState = browseState;
    }

    public String getCommentState() {
        return commentState;
    }

    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }

    public String getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(String subscribeState) {
        this.subscribeState = subscribeState;
    }
}
