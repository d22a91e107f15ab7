/*
 * Holds five strings of one push message with no logic or defaults; each is null when absent.
 */
package com.calvebex.artexhibition.bean;

/**
 * Extras of a push message; type selects the screen that opens ("10" exhibition, "16" activity, ...).
 */
public class JPushReceiverInfo {

    private String id;
    /**
     * A String code, so compare it with equals; "10".equals(type) stays false rather than throwing
     * when type is null.
     */
    private String type;
    private String title;
    private String url;
    private String orderType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
