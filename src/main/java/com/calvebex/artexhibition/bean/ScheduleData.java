/*
 * Holds one schedule entry from a reply: the outer class extends ArtResponse and adds a single
 * result object, and ResultBean carries that entry's text fields. Both classes have only the
 * implicit no-argument constructor, so each instance starts with every field null and is filled
 * through its setters. The getters return whatever was set, with no parsing and no defaults.
 */
package com.calvebex.artexhibition.bean;

public class ScheduleData extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Every value here is a String, times included. Any date or time arithmetic therefore needs
     * the caller to parse startTime, endTime and scheduleTime first. A field that was never set
     * reads back as null.
     */
    public static class ResultBean {

        private String title;
        private String startTime;
        private String scheduleId;
        private String resourceId;
        private String endTime;
        private String scheduleTime;
        private String address;
        private String remark;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getScheduleTime() {
            return scheduleTime;
        }

        public void setScheduleTime(String scheduleTime) {
            this.scheduleTime = scheduleTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

    }
}
