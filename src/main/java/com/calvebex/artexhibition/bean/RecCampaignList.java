/*
 * Models a campaign list reply: the outer class wraps a ResultBean holding a top-level picUrl and
 * title next to the list of ListBean campaign rows. Everything is a plain field with a getter and
 * setter, and nothing is computed or checked.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class RecCampaignList extends ArtResponse {

    /**
     * Null until set, so check getResult() before reading its list or fields.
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
         * Null, not empty, when never set.
         */
        private List<ListBean> list;
        /**
         * This picUrl and title belong to the result as a whole, separate from each row's own
         * picUrl and title.
         */
        private String picUrl;
        private String title;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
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

        public static class ListBean {

            private String picUrl;
            private String title;
            private String timeInfo;
            /**
             * activityState is an int that defaults to 0 when never set, so an unset value reads
             * as 0; no state values are defined here.
             */
            private int activityState;
            private String intro;
            /**
             * labels is one String, not a list like NewExhibitionListResponse's labelList, so any
             * split into separate labels happens outside this class.
             */
            private String labels;
            /**
             * activityId is an int here, so passing it where a String id is expected needs
             * String.valueOf.
             */
            private int activityId;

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

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public int getActivityState() {
                return activityState;
            }

            public void setActivityState(int activityState) {
                this.activityState = activityState;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getLabels() {
                return labels;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

        }
    }
}
