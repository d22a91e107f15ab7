/*
 * A plain pair of picture URLs, picUrl and picUrlMid, with getters and setters; unlike the reply
 * classes here, it does not extend ArtResponse.
 */
package com.calvebex.artexhibition.bean;

public class PicList {

    private String picUrl;
    private String picUrlMid;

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

}
