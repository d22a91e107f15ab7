/*
 * Holds one auction card as seven String fields: picture, title, intro, love and browse counts,
 * love state and type. It does not extend ArtResponse, and each field is null until set.
 */
package com.calvebex.artexhibition.bean;

public class Auction {

    private String picUrl;
    private String title;
    private String intro;
    /**
     * Counts are text, so any change needs parse, add and format: "7" plus one gives "8". Null or
     * empty text throws on parse.
     */
    private String loveCount;
    private String browseCount;
    private String loveState;
    private String type;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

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

    public String getLoveState() {
        return loveState;
    }

    public void setLoveState(String loveState) {
        this.loveState = loveState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
