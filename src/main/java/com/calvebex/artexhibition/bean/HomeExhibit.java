/*
 * Maps an exhibit list response: the outer class carries a ResultBean, whose list holds one
 * ListBean per exhibit. Readers go getResult(), then getList(), then each item. Every level is a
 * plain field that stays null until its setter runs, and nothing validates the values.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class HomeExhibit extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * getList returns this field itself, so edits to the returned list show up in the bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * exhibitId is text, so ids are compared with equals, and an absent id is null rather
             * than zero.
             */
            private String exhibitId;
            private String type;
            private String picUrl;
            private String title;
            /**
             * authorName is a display string only; the entry holds no author id to match against
             * HomeAuthor entries.
             */
            private String authorName;
            private String intro;
            /**
             * browseCount and loveCount are kept as strings and need parsing before arithmetic or
             * numeric ordering.
             */
            private String browseCount;
            private String loveCount;
            /**
             * voiceState and videoState are strings with no fixed set of values in this class;
             * callers decide how each value is shown.
             */
            private String voiceState;
            private String videoState;

            public String getExhibitId() {
                return exhibitId;
            }

            public void setExhibitId(String exhibitId) {
                this.exhibitId = exhibitId;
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

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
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
        }
    }
}
