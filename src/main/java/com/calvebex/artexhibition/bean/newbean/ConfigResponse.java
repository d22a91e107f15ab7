/*
 * Carries a set of configuration values, each a String that is null until its setter runs and is
 * returned unchanged. They cover service contact details, a shop link, start ad and start picture
 * values, and a key. No accessor validates a phone number or URL.
 */
package com.calvebex.artexhibition.bean.newbean;

public class ConfigResponse {

    private String key;
    private String servicePhone;
    private String serviceTime;

    /**
     * These accessors come before the startPicUrl field they use; Java allows this, so reordering
     * the members changes nothing.
     */
    public String getStartPicUrl() {
        return startPicUrl;
    }

    public void setStartPicUrl(String startPicUrl) {
        this.startPicUrl = startPicUrl;
    }

    private String shopUrl;
    private String startAdUrl;
    private String startAdTitle;
    private String startPicUrl;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStartAdUrl() {
        return startAdUrl;
    }

    public void setStartAdUrl(String startAdUrl) {
        this.startAdUrl = startAdUrl;
    }

    public String getStartAdTitle() {
        return startAdTitle;
    }

    public void setStartAdTitle(String startAdTitle) {
        this.startAdTitle = startAdTitle;
    }
}
