/*
 * Wraps an organization's description, time text and coordinates in a ResultBean of plain String
 * fields, with no logic.
 */
package com.calvebex.artexhibition.bean;

public class OrganizationInfoBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String descip;
        private String timeInfo;
        /**
         * lat and lng are Strings. Double.parseDouble turns them into numbers, and it throws on
         * null or on text that is not a number, such as an empty string.
         */
        private String lat;
        private String lng;

        public String getDescip() {
            return descip;
        }

        public void setDescip(String descip) {
            this.descip = descip;
        }

        public String getTimeInfo() {
            return timeInfo;
        }

        public void setTimeInfo(String timeInfo) {
            this.timeInfo = timeInfo;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

    }
}
