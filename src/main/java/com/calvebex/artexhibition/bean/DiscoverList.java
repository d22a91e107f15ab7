/*
 * Holds a list of discover items. The outer object holds a ResultBean whose list holds
 * ResultBean.ListBean entries. That nested class adds nothing to the outer ListBean, so each entry
 * exposes the same ten text fields.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class DiscoverList extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declares the ten text fields shared by every list entry. Counts and states are strings like
     * the rest, so numeric use needs parsing first.
     */
    public static class ListBean {

        private String resourceId;
        private String type;
        private String browseCount;
        private String browseState;
        private String loveCount;
        private String loveState;
        private String picUrl;
        private String title;
        private String cellTemplate;
        private String intro;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(String browseCount) {
            this.browseCount = browseCount;
        }

        public String getBrowseState() {
            return browseState;
        }

        public void setBrowseState(String browseState) {
            this.browseState = browseState;
        }

        public String getLoveCount() {
            return loveCount;
        }

        public void setLoveCount(String loveCount) {
            this.loveCount = loveCount;
        }

        public String getLoveState() {
            return loveState;
        }

        public void setLoveState(String loveState) {
            this.loveState = loveState;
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

        public String getCellTemplate() {
            return cellTemplate;
        }

        public void setCellTemplate(String cellTemplate) {
            this.cellTemplate = cellTemplate;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    public static class ResultBean {

        /**
         * Inside ResultBean, the simple name ListBean means ResultBean.ListBean, which shadows the
         * outer class. So the element type is the subclass, and a plain DiscoverList.ListBean
         * cannot be added to this list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Empty subclass whose getters and setters all come from DiscoverList.ListBean, so an
         * entry can be passed wherever the outer type is expected.
         */
        public static class ListBean extends DiscoverList.ListBean {
        }
    }
}
