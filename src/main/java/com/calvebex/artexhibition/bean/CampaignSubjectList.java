/*
 * Carries a list of campaign subjects inside one ResultBean, each entry pairing a picture URL with
 * an integer subject id.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class CampaignSubjectList extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; getList returns this same list object, not a copy.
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
            /**
             * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
             */
            private int activitySubjectId;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public int getActivitySubjectId() {
                return activitySubjectId;
            }

            public void setActivitySubjectId(int activitySubjectId) {
                this.activitySubjectId = activitySubjectId;
            }
        }
    }
}
