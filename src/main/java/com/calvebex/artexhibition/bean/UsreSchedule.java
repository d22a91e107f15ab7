/*
 * Models a response whose result wraps a list of schedule entries, each with a schedule time, a
 * date flag, title, address, picture URL, remaining days, remark, a type and a resource id. The
 * flow matches the other list beans: getResult, then getList, then each ListBean, with every field
 * a string that stays null until set.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class UsreSchedule extends ArtResponse {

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
             * Held unparsed as the given text.
             */
            private String scheduleTime;
            /**
             * An opaque flag string whose values are not defined here.
             */
            private String dateFlag;
            private String picUrl;
            private String address;
            private String title;
            /**
             * A string even though it counts days: Integer.parseInt("3") gives 3, while text with
             * non-digits throws NumberFormatException, and nothing here recomputes it from
             * scheduleTime.
             */
            private String remainDays;
            private String remark;
            /**
             * type and resourceId are kept apart; this class does not tie one to the other.
             */
            private String type;
            private String resourceId;

            public String getScheduleTime() {
                return scheduleTime;
            }

            public void setScheduleTime(String scheduleTime) {
                this.scheduleTime = scheduleTime;
            }

            public String getDateFlag() {
                return dateFlag;
            }

            public void setDateFlag(String dateFlag) {
                this.dateFlag = dateFlag;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRemainDays() {
                return remainDays;
            }

            public void setRemainDays(String remainDays) {
                this.remainDays = remainDays;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

        }
    }
}
