/*
 * Plain value holder for a picture URL, a name and an intro, each a String that stays null until
 * its setter is called; it contains no logic.
 */
package com.calvebex.artexhibition.bean;

public class Source {

    private String picUrl;
    private String name;
    private String intro;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

}
