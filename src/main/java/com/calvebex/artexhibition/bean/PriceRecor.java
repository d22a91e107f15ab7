/*
 * Holds one bid: who bid, the price, the time and an isMe flag, all as Strings with plain getters
 * and setters. isMe is text, not a boolean, so callers compare its value with equals.
 */
package com.calvebex.artexhibition.bean;

public class PriceRecor {

    private String username;
    private String bidPrice;
    private String bidTime;
    private String isMe;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getBidTime() {
        return bidTime;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }

    public String getIsMe() {
        return isMe;
    }

    public void setIsMe(String isMe) {
        this.isMe = isMe;
    }

}
