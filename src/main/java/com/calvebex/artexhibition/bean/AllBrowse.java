/*
 * Pairs an exhibit id with a picture URL, both text, set and read without checks; each is null
 * until set.
 */
package com.calvebex.artexhibition.bean;

public class AllBrowse {

    private String exhibitId;
    private String picUrl;

    public String getExhibitId() {
        return exhibitId;
    }

    public void setExhibitId(String exhibitId) {
        this.exhibitId = exhibitId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
