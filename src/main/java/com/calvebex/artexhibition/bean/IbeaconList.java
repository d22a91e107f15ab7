/*
 * Serves two reply shapes with one class. The flat fields hold a beacon's major, names and
 * descriptions in two languages, an HTML page URL and an image URL; the nested result.list holds
 * name and htmlUrl pairs. Whichever shape filled an instance, the other shape's fields stay null
 * unless set. The class extends ArtResponse and adds its own result field, and nothing here checks
 * which shape arrived.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A beacon: as an item of the older beacon list (major, names, page) and as the smart-voice reply (result.list).
 */
public class IbeaconList extends ArtResponse {

    /**
     * major is a String, so comparing it with a numeric beacon reading needs a conversion;
     * String.valueOf(10) equals "10", but "010" does not.
     */
    private String major;
    private String name;
    private String nameEn;
    private String desc;
    private String descEn;
    private String htmlUrl;
    private String showImageUrl;
    /**
     * Null for items that carry only the flat fields; check it before calling getList().
     */
    private ResultBean result;

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescEn() {
        return descEn;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getShowImageUrl() {
        return showImageUrl;
    }

    public void setShowImageUrl(String showImageUrl) {
        this.showImageUrl = showImageUrl;
    }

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

        /**
         * One entry of the list: a name and an htmlUrl, the same pair of fields the flat part also
         * has.
         */
        public static class ListBean {

            private String name;
            private String htmlUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHtmlUrl() {
                return htmlUrl;
            }

            public void setHtmlUrl(String htmlUrl) {
                this.htmlUrl = htmlUrl;
            }
        }
    }
}
