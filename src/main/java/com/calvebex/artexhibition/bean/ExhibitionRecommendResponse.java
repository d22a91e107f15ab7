/*
 * Holds a page of recommended items: result wraps a ResultBean whose list has one ListBean per
 * item. Each entry carries its id, type, display text and picture; the id, name and picture of an
 * institution; audio and video states; and browse and love counters with their states. All
 * accessors are plain reads and writes with no validation, and setList keeps the caller's list
 * reference. Every entry field is a String, so ids, counts and states are text that callers
 * convert when needed, and unset fields read as null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of recommended exhibitions.
 */
public class ExhibitionRecommendResponse extends ArtResponse {

    /**
     * Null until setResult runs.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * exhibitionId is a String here, while ExhibitionVoiceList.ResultBean keeps
             * exhibitionId as an int. Moving the value between them needs Integer.parseInt or
             * String.valueOf.
             */
            private String exhibitionId;
            /**
             * type is free text, and no set of values is checked here. By contrast,
             * ExhibitionSearchBean's group type is an int.
             */
            private String type;
            private String picUrl;
            private String title;
            private String label;
            private String timeInfo;
            /**
             * The three infoResource fields are independent Strings. Any of them may be null while
             * the others are set, so callers check each one.
             */
            private String infoResourceId;
            private String infoResourceName;
            private String infoResourcePicUrl;
            /**
             * voiceState and videoState are Strings rather than booleans, so any check must
             * compare text values.
             */
            private String voiceState;
            private String videoState;
            /**
             * Counts are text, so "0" and null are different states. Passing null to
             * Integer.parseInt throws NumberFormatException.
             */
            private String browseCount;
            private String browseState;
            private String loveCount;
            private String loveState;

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

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getInfoResourceId() {
                return infoResourceId;
            }

            public void setInfoResourceId(String infoResourceId) {
                this.infoResourceId = infoResourceId;
            }

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }

            public String getInfoResourcePicUrl() {
                return infoResourcePicUrl;
            }

            public void setInfoResourcePicUrl(String infoResourcePicUrl) {
                this.infoResourcePicUrl = infoResourcePicUrl;
            }

            public String getVoiceState() {
                return voiceState;
            }

            public void setVoiceState(String voiceState) {
                this.voiceState = voiceState;
            }

            public String getVideoState() {
                return videoState;
            }

            public void setVideoState(String videoState) {
                this.videoState = videoState;
            }

            public String getBrowseCount() {
                return browseCount;
            }

            public void setBrowseCount(String browseCount) {
                this.browseCount = browseCount;
            }

            public String getBrowseState() {
                return browseState;
            }

            public void setBrowseState(String browseState) {
                this.browseState = browseState;
            }

            public String getLoveCount() {
                return loveCount;
            }

            public void setLoveCount(String loveCount) {
                this.loveCount = loveCount;
            }

            public String getLoveState() {
                return loveState;
            }

            public void setLoveState(String loveState) {
                this.loveState = loveState;
            }
        }
    }
}
