/*
 * Carries one page of exhibitions under result.list; each row has an id, a kind, a title, a
 * picture URL, an address and a time text, all strings. There is no distance or position field, so
 * the rows hold no data to reorder them by nearness, and they stay in the list's own order.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of exhibitions near a place.
 */
public class NearbyExhibition extends ArtResponse {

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

            private String exhibitionId;
            private String type;
            private String title;
            private String picUrl;
            /**
             * Address text only, with no coordinates, so the class can't place the row on a map.
             */
            private String address;
            /**
             * Formatted text, as in the collection rows, not a date type.
             */
            private String timeInfo;

            public String getExhibitionId() {
                return exhibitionId;
            }

            public void setExhibitionId(String exhibitionId) {
                this.exhibitionId = exhibitionId;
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
        }
    }
}
