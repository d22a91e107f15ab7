/*
 * Carries one page of collected exhibits under result.list, each row holding only an id, a name
 * and a picture URL; values are stored and returned as set, and are null when absent.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of the user's collected exhibits.
 */
public class MyCollectionExhibitBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when the page carries no list; check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The exhibit key, a different field from exhibitionId in the exhibition rows, so code
             * reading ids calls getExhibitId() here and getExhibitionId() there.
             */
            private String exhibitId;
            private String exhibitName;
            private String picUrl;

            public String getExhibitId() {
                return exhibitId;
            }

            public void setExhibitId(String exhibitId) {
                this.exhibitId = exhibitId;
            }

            public String getExhibitName() {
                return exhibitName;
            }

            public void setExhibitName(String exhibitName) {
                this.exhibitName = exhibitName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
