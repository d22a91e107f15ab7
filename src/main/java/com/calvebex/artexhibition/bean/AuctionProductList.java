package com.calvebex.artexhibition.bean;

public class AuctionProductList {

    private String auctionGoodId;
    private String picUrl;
    /**
     * The lot number is text, so sorting by it compares strings and "10" sorts before "9" unless
     * the values are parsed first.
     */
    private String lotNumber;
    private String author;
    private String name;
    private String evaluationRemark;
    /**
     * Both counts are text, so a value like "1200" must be parsed before it can be added to or
     * compared numerically.
     */
    private String browseCount;
    private String loveCount;

    public String getAuctionGoodId() {
        return auctionGoodId;
    }

    public void setAuctionGoodId(String auctionGoodId) {
        this.auctionGoodId = auctionGoodId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEvaluationRemark() {
        return evaluationRemark;
    }

    public void setEvaluationRemark(String evaluationRemark) {
        this.evaluationRemark = evaluationRemark;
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
}
