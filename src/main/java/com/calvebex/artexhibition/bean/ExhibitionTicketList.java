/*
 * Holds one ticket kind as plain String fields plus a boolean selected flag that callers set.
 * Unlike most beans in this package, it does not extend ArtResponse and has no nested result.
 * Accessors only get and set fields, so unset values read as null, or as false for selected.
 */
package com.calvebex.artexhibition.bean;

/**
 * One ticket kind of an exhibition (older ticket screen, parsed from a JSON array); selected is local state.
 */
public class ExhibitionTicketList {

    private String ticketId;
    private String ticketName;
    private String ticketTypeName;
    /**
     * price and priceFormat are independent Strings, and nothing here keeps them consistent.
     * Computing with price needs parsing, for example new BigDecimal("12.50"), which fails on null
     * or non-numeric text.
     */
    private String price;
    private String priceFormat;
    /**
     * number is also text, so parse it before comparing or adding quantities.
     */
    private String number;
    private String intro;
    /**
     * A primitive boolean, so every newly built instance starts unselected until setSelected(true)
     * is called.
     */
    private boolean selected;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceFormat() {
        return priceFormat;
    }

    public void setPriceFormat(String priceFormat) {
        this.priceFormat = priceFormat;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
