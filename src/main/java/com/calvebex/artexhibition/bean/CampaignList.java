package com.calvebex.artexhibition.bean;

import java.util.List;

public class CampaignList extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The list is stored and returned by reference; it is null until setList is called, and an
         * empty list is kept as given.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String picUrl;
            private String title;
            private String timeInfo;
            /**
             * activityState and fullState are primitives, so an entry whose state was never set
             * reads 0, the same as an explicit 0.
             */
            private int activityState;
            private int fullState;
            private String intro;
            /**
             * labels is one String, as in CampaignDetail, and no splitting into separate tags is
             * done here.
             */
            private String labels;
            private String resourceId;
            /**
             * This int can be passed straight to CampaignDetail's activityId without conversion.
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

            public int getFullState() {
                return fullState;
            }

            public void setFullState(int fullState) {
                this.fullState = fullState;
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

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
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
