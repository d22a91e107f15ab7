/*
 * Holds a list of banner items: result wraps a ResultBean whose list has one ListBean per banner,
 * with a resourceId, a type, the picture URL and a url. Accessors only store and return fields,
 * and unset values are null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * Banner items of a page.
 */
public class ExhibitionViewPagerResponse extends ArtResponse {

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
         * resourceId and url are independent Strings. Nothing here checks that either one is set,
         * so callers must handle both being null.
         */
        public static class ListBean {

            private String resourceId;
            private String type;
            private String picUrl;
            private String url;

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

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
