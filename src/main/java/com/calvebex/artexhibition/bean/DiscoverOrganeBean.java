/*
 * Wraps a ResultBean whose list holds ListBean entries with four text values each: resource id,
 * title, intro and picture URL. Every field is stored and returned as given, so the outer result,
 * the ResultBean and the list each read null until set. A caller walking getResult().getList()
 * must check each level.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * Institution ("organe") hits of the discover search.
 */
public class DiscoverOrganeBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stored by reference. An empty list and a null list stay distinct, because the getter
         * does not turn one into the other.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String resourceId;
            private String title;
            private String intro;
            private String picUrl;

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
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
