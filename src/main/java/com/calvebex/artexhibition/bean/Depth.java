/*
 * Keeps eight text values about one item, such as picture URL, title, author, counts and states,
 * as a flat object with no nested types. Unlike the beans around it, it does not extend
 * ArtResponse, so it carries only these fields.
 */
package com.calvebex.artexhibition.bean;

public class Depth {

    private String picUrl;
    private String title;
    private String author;
    /**
     * browseCount and loveCount are strings, so changing a count by one means parsing it, updating
     * it and formatting it back.
     */
    private String browseCount;
    private String loveCount;
    private String type;
    private String intro;
    private String loveState;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLoveState() {
        return loveState;
    }

    public void setLoveState(String loveState) {
        this.loveState = loveState;
    }
}
