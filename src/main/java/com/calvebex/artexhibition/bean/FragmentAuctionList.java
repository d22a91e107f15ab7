/*
 * Carries one auction entry as eight text fields. Each field is read and written through a plain
 * getter and setter, with no checks, parsing or defaults beyond null.
 */
package com.calvebex.artexhibition.bean;

/**
 * One auction of the older auction tab (parsed from a JSON array).
 */
public class FragmentAuctionList {

    /**
     * auctionId and infoResourceId are kept as text, so comparing two entries needs equals rather
     * than ==, and a missing id reads as null.
     */
    private String auctionId;
    private String infoResourceId;
    private String name;
    private String picUrl;
    /**
     * startTime and endTime are stored as given, with no parsing or ordering check. timeInfo is a
     * separate field, so nothing keeps it in step with these two.
     */
    private String startTime;
    private String endTime;
    private String timeInfo;
    private String address;

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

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

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
