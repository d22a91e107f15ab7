/*
 * Holds one picture entry: two image URLs, a title and intro, and resourceId, url and type, all as
 * Strings with plain getters and setters and no logic. Unlike the reply classes here, it does not
 * extend ArtResponse.
 */
package com.calvebex.artexhibition.bean;

public class PictureBy {

    private String picUrl;
    private String picUrlMid;
    private String title;
    private String intro;
    /**
     * resourceId and type are Strings here, so matching them against int ids elsewhere needs
     * String.valueOf or Integer.parseInt.
     */
    private String resourceId;
    private String url;
    private String type;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrlMid() {
        return picUrlMid;
    }

    public void setPicUrlMid(String picUrlMid) {
        this.picUrlMid = picUrlMid;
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

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
