/*
 * Holds one page of exhibition cards: result wraps a ResultBean whose list has one ListBean per
 * card, with a picture, title, institution name, time text, and browse and love counters with
 * their states. Accessors only read or write fields with no conversion, and getList returns the
 * same list reference that was passed to setList. Every ListBean field is a String, so counters
 * and states are text that callers parse or compare as needed.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of exhibitions (older list adapter).
 */
public class ExhibitionList extends ArtResponse {

    /**
     * Null until setResult runs, so check it before calling getList.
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

        /**
         * Unlike the entries in ExhibitionRecommendResponse, this carries no exhibition id or
         * institution id, only display data.
         */
        public static class ListBean {

            private String picUrl;
            private String title;
            private String infoResourceName;
            private String timeInfo;
            /**
             * browseCount and loveCount are text. For example, "12" must go through
             * Integer.parseInt before any arithmetic, and a null or non-digit value throws
             * NumberFormatException there.
             */
            private String browseCount;
            /**
             * browseState and loveState are kept as raw Strings; nothing here maps them to
             * booleans.
             */
            private String browseState;
            private String loveCount;
            private String loveState;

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

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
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
