/*
 * Carries one reading item as nine text fields behind plain getters and setters; no method
 * validates, converts or derives any value.
 */
package com.calvebex.artexhibition.bean;

/**
 * One reading (discover) item of the older screens (parsed from a JSON array).
 */
public class FragmentDiscoverList {

    private String resourceId;
    /**
     * infoResourceId links the item to another record by id only; the class holds no reference to
     * that record.
     */
    private String infoResourceId;
    /**
     * type is free text here. Nothing in the class limits it to a set of values, so any branching
     * on it happens in callers.
     */
    private String type;
    private String title;
    private String intro;
    private String picUrl;
    /**
     * The three counters are strings, so callers must parse them before any arithmetic. A counter
     * left unset stays null rather than zero.
     */
    private String browseCount;
    private String loveCount;
    private String commentCount;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getInfoResourceId() {
        return infoResourceId;
    }

    public void setInfoResourceId(String infoResourceId) {
        this.infoResourceId = infoResourceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(String loveCount) {
        this.loveCount = loveCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
