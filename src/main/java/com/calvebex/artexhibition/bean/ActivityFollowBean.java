/*
 * Models a response listing followed events: result holds a list of entries, and each entry
 * carries an event's picture, name, time, state, intro, labels and id. Access goes getResult(),
 * getList(), then an index, and each step can yield null when its value was not set.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class ActivityFollowBean extends ArtResponse {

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

            private String activityPicUrl;
            private String activityName;
            private String activityTime;
            /**
             * Primitive int, so an entry with no state reads as 0, the same as a real state of 0.
             */
            private int activityState;
            private String intro;
            /**
             * labels is a single String, not a list. Splitting it into separate labels, if needed,
             * is left to the reader.
             */
            private String labels;
            /**
             * An int that defaults to 0. ActivityApplyBean also holds activityId as an int, so ids
             * from the two beans can be matched directly.
             */
            private int activityId;

            public String getActivityPicUrl() {
                return activityPicUrl;
            }

            public void setActivityPicUrl(String activityPicUrl) {
                this.activityPicUrl = activityPicUrl;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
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
