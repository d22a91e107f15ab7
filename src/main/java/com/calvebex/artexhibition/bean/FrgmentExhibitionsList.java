/*
 * Carries one exhibition entry: text fields plus a nested list of PicList items, all exposed
 * through plain getters and setters with no logic.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * One exhibition of the older screens (parsed from a JSON array).
 */
public class FrgmentExhibitionsList {

    private String exhibitionId;
    private String type;
    private String title;
    private String intro;
    private String timeInfo;
    /**
     * infoResourcePicUrl is a single image link kept apart from picList; nothing here ties the two
     * together.
     */
    private String infoResourcePicUrl;
    /**
     * picList is stored and returned as the same List reference, with no copy, so a caller that
     * edits the returned list changes this entry. It stays null until set.
     */
    private List<PicList> picList;
    /**
     * browseCount, loveCount and commentCount are text, so they must be parsed before counting or
     * sorting numerically.
     */
    private String browseCount;
    private String loveCount;
    private String commentCount;
    /**
     * ticketState and voiceState are strings as well; the class attaches no meaning to their
     * values and accepts any text.
     */
    private String ticketState;
    private String voiceState;

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public String getInfoResourcePicUrl() {
        return infoResourcePicUrl;
    }

    public void setInfoResourcePicUrl(String infoResourcePicUrl) {
        this.infoResourcePicUrl = infoResourcePicUrl;
    }

    public List<PicList> getPicList() {
        return picList;
    }

    public void setPicList(List<PicList> picList) {
        this.picList = picList;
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

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getTicketState() {
        return ticketState;
    }

    public void setTicketState(String ticketState) {
        this.ticketState = ticketState;
    }

    public String getVoiceState() {
        return voiceState;
    }

    public void setVoiceState(String voiceState) {
        this.voiceState = voiceState;
    }
}
