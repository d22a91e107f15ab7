/*
 * Holds one ticket order as seventeen String fields, each behind a plain getter and setter with no
 * checks, so a value comes back exactly as it was set and an unset one is null. It does not extend
 * ArtResponse, so it carries no status code; msg is its only message slot.
 */
package com.calvebex.artexhibition.bean;

public class AccountTicket {

    private String orderNumber;
    private String picUrl;
    private String name;
    private String lotNumber;
    /**
     * Times are kept as text. Comparing or sorting them needs parsing first, since string order
     * matches time order only when every value shares one fixed-width format.
     */
    private String startTime;
    private String orderTime;
    /**
     * Amounts such as price, payPrice and deposit are Strings, so arithmetic needs a parse first.
     * Integer.parseInt or new BigDecimal throws on null or empty text.
     */
    private String price;
    /**
     * State fields are free text, and the bean does not limit them to any set of values. Testing
     * one needs equals rather than ==, since two equal texts may be distinct String objects.
     */
    private String orderState;
    private String ticketTypeName;
    private String endTime;
    private String payPrice;
    private String payState;
    private String deposit;
    private String number;
    private String orderDesc;
    private String orderType;
    /**
     * Declared here because this class does not inherit ArtResponse's msg.
     */
    private String msg;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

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

    public String getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
