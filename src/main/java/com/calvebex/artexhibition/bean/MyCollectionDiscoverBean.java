/*
 * Carries one page of collected reading items under result.list; each row holds an id, two kind
 * fields, a title and a picture URL, all strings. Getters return what was stored with no checks,
 * so result, list or any field may be null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of the user's collected reading items.
 */
public class MyCollectionDiscoverBean extends ArtResponse {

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
             * The key of the reading item; in the exhibition rows the key is exhibitionId instead.
             */
            private String discoverId;
            /**
             * discoverType and type are separate fields with no rule tying them, so a row can
             * carry one without the other.
             */
            private String discoverType;
            private String type;
            private String title;
            private String picUrl;

            public String getDiscoverId() {
                return discoverId;
            }

            public void setDiscoverId(String discoverId) {
                this.discoverId = discoverId;
            }

            public String getDiscoverType() {
                return discoverType;
            }

            public void setDiscoverType(String discoverType) {
                this.discoverType = discoverType;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
