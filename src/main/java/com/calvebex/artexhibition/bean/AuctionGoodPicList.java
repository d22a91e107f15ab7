/*
 * Holds one picture of an auction good as two URL strings, a full-size one and a smaller one, each
 * set and read through plain accessors.
 */
package com.calvebex.artexhibition.bean;

public class AuctionGoodPicList {

    private String picUrl;
    private String picUrlMin;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrlMin() {
        return picUrlMin;
    }

    public void setPicUrlMin(String picUrlMin) {
        this.picUrlMin = picUrlMin;
    }
}
