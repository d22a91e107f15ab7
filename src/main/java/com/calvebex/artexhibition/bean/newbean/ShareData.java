/*
 * Carries what a share needs: the address to share, a picture address, a title and an intro text.
 * There are only plain getters and setters with no defaults, so a field that is never set stays
 * null.
 */
package com.calvebex.artexhibition.bean.newbean;

public class ShareData {

    private String shareUrl;
    private String picUrl;
    private String title;
    private String intro;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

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

}
