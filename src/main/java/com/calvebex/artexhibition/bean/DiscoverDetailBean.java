/*
 * Holds the detail of one discover entry. The outer object holds a ResultBean with text about the
 * entry and its source (ids, names, picture URLs, title, content, love and subscribe states), plus
 * lists of ActivityListBean and ExhibitionListBean. Data moves only through setters and getters,
 * which never validate, copy or default anything, so unset strings and lists read null. These
 * nested classes are separate from the same-named ones in ExhibitionDetailBean, so an instance of
 * one cannot be put in a list typed with the other.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class DiscoverDetailBean extends ArtResponse {

    /**
     * Null until setResult runs, and it is the only field this class adds to what ArtResponse
     * declares.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * infoResourceId and resourceId are two separate ids held side by side, and setting one
         * never changes the other.
         */
        private String infoResourceId;
        private String picUrl;
        private String infoResourcePicUrl;
        private String infoResourceName;
        private String title;
        private String content;
        /**
         * Both states are kept as raw text, and nothing here limits them to a fixed set of values.
         */
        private String loveState;
        private String subscribeState;
        private String resourceId;
        /**
         * Both lists are stored by reference from their setters, so a caller that keeps and edits
         * the list it passed in changes what the getters return.
         */
        private List<ActivityListBean> activityList;
        private List<ExhibitionListBean> exhibitionList;

        public String getInfoResourceId() {
            return infoResourceId;
        }

        public void setInfoResourceId(String infoResourceId) {
            this.infoResourceId = infoResourceId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getInfoResourcePicUrl() {
            return infoResourcePicUrl;
        }

        public void setInfoResourcePicUrl(String infoResourcePicUrl) {
            this.infoResourcePicUrl = infoResourcePicUrl;
        }

        public String getInfoResourceName() {
            return infoResourceName;
        }

        public void setInfoResourceName(String infoResourceName) {
            this.infoResourceName = infoResourceName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        public List<ExhibitionListBean> getExhibitionList() {
            return exhibitionList;
        }

        public void setExhibitionList(List<ExhibitionListBean> exhibitionList) {
            this.exhibitionList = exhibitionList;
        }

        /**
         * activityId is an int while the other fields are strings, so an unset id reads 0 rather
         * than null and cannot be told apart from an explicit 0.
         */
        public static class ActivityListBean {

            private String picUrl;
            private String timeInfo;
            private String title;
            private int activityId;
            /**
             * labels holds one string rather than a list like labelList in ExhibitionDetailBean,
             * so separate labels would have to be split out by the reader.
             */
            private String labels;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getLabels() {
                return labels;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }
        }

        /**
         * exhibitionId is a String here, unlike the int activityId of ActivityListBean, so code
         * passing either id on needs to handle the two types differently.
         */
        public static class ExhibitionListBean {

            private String picUrl;
            private String title;
            private String infoResourceName;
            private String timeInfo;
            private String exhibitionId;
            private String type;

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
        }
    }
}
