/*
 * Holds one auction house's profile as plain String fields: an id and name, intro text, two
 * picture URLs, several link fields, a type and a subscribeState. It does not extend ArtResponse
 * and has no nested result. Each accessor only stores or returns its field, so unset values are
 * null.
 */
package com.calvebex.artexhibition.bean;

/**
 * One auction house of the older auction tab's header row (parsed from a JSON array).
 */
public class FragmentAuctionHorizontalList {

    /**
     * A String with the same name as the infoResourceId fields in ExhibitionInstitutions and
     * ExhibitionRecommendResponse's entries, so the same value type fits all of them.
     */
    private String infoResourceId;
    private String name;
    private String intro;
    private String picUrl;
    /**
     * backPicUrl is separate from picUrl, and either may be null on its own.
     */
    private String backPicUrl;
    /**
     * resourceUrl, website, weibo and appAddress are stored exactly as given, with no format
     * check, so callers should validate them before opening them.
     */
    private String resourceUrl;
    private String website;
    private String weibo;
    private String appAddress;
    private String type;
    /**
     * subscribeState is text that setSubscribeState overwrites with no validation of the value.
     */
    private String subscribeState;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBackPicUrl() {
        return backPicUrl;
    }

    public void setBackPicUrl(String backPicUrl) {
        this.backPicUrl = backPicUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getAppAddress() {
        return appAddress;
    }

    public void setAppAddress(String appAddress) {
        this.appAddress = appAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(String subscribeState) {
        this.subscribeState = subscribeState;
    }
}
