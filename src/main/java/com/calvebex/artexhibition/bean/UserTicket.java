/*
 * Holds the details of one exhibition ticket: exhibition id and name, price, ticket type name,
 * start and end times, address and notice text. Unlike the response beans here it extends nothing
 * and wraps no result, so it is filled by its setters alone and every field stays null until set.
 */
package com.calvebex.artexhibition.bean;

public class UserTicket {

    private String exhibitionId;
    private String exhibitionName;
    /**
     * Text rather than a number, so parse it before any arithmetic.
     */
    private String price;
    private String ticketTypeName;
    /**
     * Two independent strings; no ordering between start and end is enforced.
     */
    private String startTime;
    private String endTime;
    private String address;
    private String notice;

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

}
