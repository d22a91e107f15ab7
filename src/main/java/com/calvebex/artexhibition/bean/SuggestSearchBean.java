/*
 * Reply of search suggestions grouped by category. ArtResponse adds a ResultBean whose list holds
 * ListBean categories, each with a classifyName and a classifyList of ClassifyListBean entries.
 * Each entry keeps its text in content, plus a type and several id fields, all Strings that stay
 * null unless set. Reaching one suggestion goes through result, then list, then a category, then
 * classifyList, and any of these may be null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class SuggestSearchBean extends ArtResponse {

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

            private List<ClassifyListBean> classifyList;
            private String classifyName;

            public List<ClassifyListBean> getClassifyList() {
                return classifyList;
            }

            public void setClassifyList(List<ClassifyListBean> classifyList) {
                this.classifyList = classifyList;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            /**
             * One suggestion holds resourceId, auctionId, zhuanchangId and auctionGoodId side by
             * side. The class does not link type to any of these id fields or require any of them
             * to be set, so each id may be null on its own.
             */
            public static class ClassifyListBean {

                private String resourceId;
                private String content;
                private String type;
                private String auctionId;
                private String zhuanchangId;
                private String auctionGoodId;

                public String getResourceId() {
                    return resourceId;
                }

                public void setResourceId(String resourceId) {
                    this.resourceId = resourceId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getAuctionId() {
                    return auctionId;
                }

                public void setAuctionId(String auctionId) {
                    this.auctionId = auctionId;
                }

                public String getZhuanchangId() {
                    return zhuanchangId;
                }

                public void setZhuanchangId(String zhuanchangId) {
                    this.zhuanchangId = zhuanchangId;
                }

                public String getAuctionGoodId() {
                    return auctionGoodId;
                }

                public void setAuctionGoodId(String auctionGoodId) {
                    this.auctionGoodId = auctionGoodId;
                }

            }
        }
    }
}
