/*
 * Flat holder for one schedule row, with nine String fields and a getter and setter for each.
 * Unlike ScheduleData it does not extend ArtResponse, so it carries only these fields and no reply
 * wrapper. Every field starts null until its setter is called.
 */
package com.calvebex.artexhibition.bean;

public class ScheduleList {

    private String scheduleTime;
    private String title;
    private String address;
    private String type;
    private String resourceId;
    private String scheduleId;
    private String infoResourceId;
    /**
     * dateFlag is kept as a String like the other fields. No check limits it to particular values,
     * so a reader must handle null and any text.
     */
    private String dateFlag;
    private String remark;

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getInfoResourceId() {
        return infoResourceId;
    }

    public void setInfoResourceId(String infoResourceId) {
        this.infoResourceId = infoResourceId;
    }

    public String getDateFlag() {
        return dateFlag;
    }

    public void setDateFlag(String dateFlag) {
        this.dateFlag = dateFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
