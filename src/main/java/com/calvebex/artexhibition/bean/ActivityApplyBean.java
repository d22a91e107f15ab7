/*
 * Models a response listing event sign-ups: the inherited code and msg sit beside a result object,
 * which wraps a list of entries, and each entry holds one sign-up's event, applicant, fee and
 * order data. Reading an entry goes getResult(), then getList(), then an index, and any link can
 * be null when its value was never set. Getters hand back the held references, so a list changed
 * through getList() changes inside this bean too.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class ActivityApplyBean extends ArtResponse {

    /**
     * Null until setResult runs, so check it before calling getList().
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an ActivityApplyBean instance.
     */
    public static class ResultBean {

        /**
         * May be null or empty. An empty list still needs a size check before get(0), which would
         * otherwise throw IndexOutOfBoundsException.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String infoResourcePicUrl;
            private String activityPicUrl;
            private String activityName;
            private String applyTime;
            private String activityTime;
            private String applyName;
            private String phone;
            /**
             * The fee is text, so it must be parsed before any sum or comparison, and parsing null
             * or empty text throws.
             */
            private String activityFee;
            private String infoResourceName;
            /**
             * orderStatus, activityState and activityId are primitive ints, so a missing value
             * reads as 0 and looks the same as a real value of 0.
             */
            private int orderStatus;
            /**
             * The order number is text while activityId is an int, so the two are not
             * interchangeable keys.
             */
            private String orderNumber;
            private int activityState;
            private String timeInfo;
            private int activityId;
            /**
             * The expiry is text, so any countdown needs it parsed to a time first.
             */
            private String orderExpireTime;

            public String getInfoResourcePicUrl() {
                return infoResourcePicUrl;
            }

            public void setInfoResourcePicUrl(String infoResourcePicUrl) {
                this.infoResourcePicUrl = infoResourcePicUrl;
            }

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

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public String getApplyName() {
                return applyName;
            }

            public void setApplyName(String applyName) {
                this.applyName = applyName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getActivityFee() {
                return activityFee;
            }

            public void setActivityFee(String activityFee) {
                this.activityFee = activityFee;
            }

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public int getActivityState() {
                return activityState;
            }

            public void setActivityState(int activityState) {
                this.activityState = activityState;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getOrderExpireTime() {
                return orderExpireTime;
            }

            public void setOrderExpireTime(String orderExpireTime) {
                this.orderExpireTime = orderExpireTime;
            }
        }
    }
}
