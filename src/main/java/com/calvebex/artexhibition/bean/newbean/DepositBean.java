/*
 * Describes one auction item together with two deposit amounts, deposit and auctionDeposit. The
 * two amounts are separate fields set independently, and nothing derives one from the other or
 * checks that either is a number. Each value is null until set and comes back exactly as stored.
 */
package com.calvebex.artexhibition.bean.newbean;

public class DepositBean {

    /**
     * auctionId, zhuanchangId and auctionGoodId are three independent identifiers; setting one
     * never sets or clears the others.
     */
    private String auctionId;
    private String zhuanchangId;
    private String auctionGoodId;
    private String type;
    private String auctionGoodName;
    private String zhuanchangName;
    private String companyName;
    private String picUrl;
    private String lot;
    /**
     * An amount kept as text, so arithmetic needs parsing first. new BigDecimal("0.10") keeps the
     * value exact, while Double.parseDouble("0.10") yields the nearest binary double, which is not
     * exactly 0.1.
     */
    private String deposit;
    private String auctionDeposit;

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getZhuanchangId() {
        return zhuanchangId;
    }

    public void setZhuanchangId(String zhuanchangId) {
        this.zhuanchangId = zhuanchangId;
    }

    public String getAuctionGoodId() {
        return auctionGoodId;
    }

    public void setAuctionGoodId(String auctionGoodId) {
        this.auctionGoodId = auctionGoodId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuctionGoodName() {
        return auctionGoodName;
    }

    public void setAuctionGoodName(String auctionGoodName) {
        this.auctionGoodName = auctionGoodName;
    }

    public String getZhuanchangName() {
        return zhuanchangName;
    }

    public void setZhuanchangName(String zhuanchangName) {
        this.zhuanchangName = zhuanchangName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getAuctionDeposit() {
        return auctionDeposit;
    }

    public void setAuctionDeposit(String auctionDeposit) {
        this.auctionDeposit = auctionDeposit;
    }
}
