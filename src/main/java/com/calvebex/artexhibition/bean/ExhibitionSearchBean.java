/*
 * Holds home search results as two levels of lists: result wraps a ResultBean whose list has one
 * ListBeanX per group. Each group carries an int type code, an int count and its own list of
 * ListBean hits. Every hit has the same field layout in every group, including intro, address and
 * timeInfo. The accessors only read and write fields, and they keep list references as given.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * Home search: one group per resource type (10 exhibition, 11 auction, 12 reading, 20 exhibit, 23 institution, 24 artist).
 */
public class ExhibitionSearchBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * The group level. Both this class and ResultBean expose getList, so
         * result.getList().get(0).getList() yields the hits of the first group.
         */
        public static class ListBeanX {

            /**
             * type is an int, while ListBean.type below is a String. Comparing the two needs a
             * conversion such as String.valueOf(group.getType()).
             */
            private int type;
            /**
             * count is stored apart from list, and nothing ties the two together. For example,
             * count 25 with 3 hits in list is a valid state; list.size() gives the number of hits
             * actually held.
             */
            private int count;
            private List<ListBean> list;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * resourceId and type are Strings, and nothing checks that a hit's type agrees
                 * with the int type of its group.
                 */
                private String resourceId;
                private String type;
                private String picUrl;
                private String title;
                private String intro;
                private String address;
                private String timeInfo;
                /**
                 * browseCount and loveCount are text and need parsing before any arithmetic.
                 */
                private String browseCount;
                private String loveCount;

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

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getTimeInfo() {
                    return timeInfo;
                }

                public void setTimeInfo(String timeInfo) {
                    this.timeInfo = timeInfo;
                }

                public String getBrowseCount() {
                    return browseCount;
                }

                public void setBrowseCount(String browseCount) {
                    this.browseCount = browseCount;
                }

                public String getLoveCount() {
                    return loveCount;
                }

                public void setLoveCount(String loveCount) {
                    this.loveCount = loveCount;
                }
            }
        }
    }
}
