/*
 * Describes a page of cloud entries: a ResultBean holds the list, and each ListBean carries a
 * type, a nested picture list, title and intro, an info-resource name, two counts, three state
 * fields and three ids. Every value, counts and states included, is stored as a String with no
 * parsing, and setters and getters pass references straight through, so code sharing a list shares
 * its changes.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class CloudDataBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set, so code iterating it needs a null check first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String type;
            /**
             * Each PicListBean holds only a picture URL; this list may be null or empty for an
             * entry, and nothing here enforces a size.
             */
            private List<PicListBean> picList;
            private String title;
            private String intro;
            private String infoResourceName;
            /**
             * Counts are Strings, so a caller doing arithmetic must parse them and handle null or
             * non-numeric text.
             */
            private String browseCount;
            private String loveCount;
            /**
             * The state fields are kept as raw text; this class does not decode their values.
             */
            private String browseState;
            private String loveState;
            private String subscribeState;
            /**
             * Three separate ids sit side by side here (infoResourceId, resourceId, exhibitionId);
             * none is derived from another, and each is null unless set.
             */
            private String infoResourceId;
            private String resourceId;
            private String exhibitionId;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            public void setPicList(List<PicListBean> picList) {
                this.picList = picList;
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

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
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

            public String getBrowseState() {
                return browseState;
            }

            public void setBrowseState(String browseState) {
                this.browseState = browseState;
            }

            public String getLoveState() {
                return loveState;
            }

            public void setLoveState(String loveState) {
                this.loveState = loveState;
            }

            public String getSubscribeState() {
                return subscribeState;
            }

            public void setSubscribeState(String subscribeState) {
                this.subscribeState = subscribeState;
            }

            public String getInfoResourceId() {
                return infoResourceId;
            }

            public void setInfoResourceId(String infoResourceId) {
                this.infoResourceId = infoResourceId;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getExhibitionId() {
                return exhibitionId;
            }

            public void setExhibitionId(String exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

            /**
             * Nested inside ListBean so each entry owns its own picture list; being static, it is
             * built without an enclosing ListBean instance.
             */
            public static class PicListBean {

                private String picUrl;

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }
        }
    }
}
