package com.calvebex.artexhibition.bean;

/**
 * One institution of the older subscription / "more institutions" lists (parsed from a JSON array).
 */
public class ExhibitionInstitutions {

    private String infoResourceId;
    private String name;
    private String picUrl;

    public String getInfoResourceId() {
        return infoResourceId;
    }

    public void setInfoResourceId(String infoResourceId) {
        this.infoResourceId = infoResourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
