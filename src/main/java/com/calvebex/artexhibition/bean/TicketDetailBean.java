/*
 * Ticket detail reply: ArtResponse adds a ResultBean with eleven String fields covering the
 * resource, its place, its time text, its price range and a notice. There is no parsing or
 * validation, so each field holds whatever was set, or null.
 */
package com.calvebex.artexhibition.bean;

public class TicketDetailBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String type;
        private String resourceId;
        /**
         * lat and lng are Strings, so using them as coordinates needs a parse. For example,
         * Double.parseDouble("31.2") gives 31.2; it throws NullPointerException on null and
         * NumberFormatException on text that is not a number.
         */
        private String lat;
        private String lng;
        private String name;
        private String picUrl;
        private String timeInfo;
        private String venue;
        private String address;
        /**
         * priceRange is a single String, not separate low and high values. It can be shown as
         * given, but comparing prices needs the caller to split and parse it.
         */
        private String priceRange;
        private String ticketNotice;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTimeInfo() {
            return timeInfo;
        }

        public void setTimeInfo(String timeInfo) {
            this.timeInfo = timeInfo;
        }

        public String getVenue() {
            return venue;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public String getTicketNotice() {
            return ticketNotice;
        }

        public void setTicketNotice(String ticketNotice) {
            this.ticketNotice = ticketNotice;
        }

    }
}
