/*
 * Holds the pictures of an exhibition: result wraps a ResultBean whose list pairs each exhibitId
 * with the URL of its picture. The accessors store and return fields unchanged, and anything unset
 * stays null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * The exhibit pictures of an exhibition.
 */
public class ExhibitionPicList extends ArtResponse {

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

        /**
         * An entry keyed by exhibitId. Nothing here stops two entries from sharing the same id.
         */
        public static class ListBean {

            private String exhibitId;
            private String originPicUrl;

            public String getExhibitId() {
                return exhibitId;
            }

            public void setExhibitId(String exhibitId) {
                this.exhibitId = exhibitId;
            }

            public String getOriginPicUrl() {
                return originPicUrl;
            }

            public void setOriginPicUrl(String originPicUrl) {
                this.originPicUrl = originPicUrl;
            }
        }
    }
}
