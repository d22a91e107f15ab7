/*
 * Carries one page of subscribed infoResource rows under result.list, each with an id, a name and
 * a picture URL. MySubscriptionExhibitionBean extends this class without adding anything, so both
 * pages share this shape and these accessors.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of the institutions the user subscribes to (reading side; the exhibition side has the same rows).
 */
public class MySubscriptionDiscoverBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when never set, so an absent list differs from an empty one; check for null before
         * calling size().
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
             * The key of the infoResource; the collected-exhibition rows carry only its name and
             * picture, not this id.
             */
            private String infoResourceId;
            private String infoResourceName;
            private String infoResourcePicUrl;

            public String getInfoResourceId() {
                return infoResourceId;
            }

            public void setInfoResourceId(String infoResourceId) {
                this.infoResourceId = infoResourceId;
            }

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }

            public String getInfoResourcePicUrl() {
                return infoResourcePicUrl;
            }

            public void setInfoResourcePicUrl(String infoResourcePicUrl) {
                this.infoResourcePicUrl = infoResourcePicUrl;
            }
        }
    }
}
