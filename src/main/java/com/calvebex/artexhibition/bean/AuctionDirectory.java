/*
 * Holds one auction catalogue's details as fourteen String fields, including name, dates, address,
 * total price, catalogue and share URLs, and several ids. Nothing is checked or derived, so each
 * getter returns what its setter stored, or null before that.
 */
package com.calvebex.artexhibition.bean;

public class AuctionDirectory {

    private String picUrl;
    private String name;
    /**
     * startTime and endTime are text. Ordering them, or telling whether one has passed, needs
     * parsing to a time first.
     */
    private String startTime;
    private String endTime;
    private String auctionNumber;
    private String address;
    /**
     * totalPrice is a String, so sums or comparisons need a parse, and parsing null or empty text
     * throws.
     */
    private String totalPrice;
    private String catalogueUrl;
    private String intro;
    /**
     * resourceId and type are both kept here. AuctionGoodListBean holds the same pair on its
     * result and on each entry.
     */
    private String resourceId;
    private String type;
    private String loveState;
    private String shareUrl;
    /**
     * catlgId is separate from resourceId and auctionNumber, and the bean does not link them.
     */
    private String catlgId;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAuctionNumber() {
        return auctionNumber;
    }

    public void setAuctionNumber(String auctionNumber) {
        this.auctionNumber = auctionNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCatalogueUrl() {
        return catalogueUrl;
    }

    public void setCatalogueUrl(String catalogueUrl) {
        this.catalogueUrl = catalogueUrl;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoveState() {
        return loveState;
    }

    public void setLoveState(String loveState) {
        this.loveState = loveState;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCatlgId() {
        return catlgId;
    }

    public void setCatlgId(String catlgId) {
        this.catlgId = catlgId;
    }
}
