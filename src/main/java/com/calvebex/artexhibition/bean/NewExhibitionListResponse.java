/*
 * Models a list reply for exhibitions: the outer class wraps a ResultBean whose only member is the
 * list of ListBean rows. Each row carries what one exhibition cell shows, including nested picture
 * and label lists. All members are plain fields with getters and setters, and no value is parsed,
 * validated or defaulted beyond Java's defaults. Counts and ids are held as Strings while the two
 * voice states are ints, so code that moves values between this bean and NewExhibitListBean must
 * convert them.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * A page of exhibitions (current list screens); cellTemplate picks the row layout.
 */
public class NewExhibitionListResponse extends ArtResponse {

    /**
     * Null until set, so check getResult() before reading the list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null, not empty, when never set, so callers should check it before taking size() or
         * iterating.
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
             * exhibitionId, resourceId and type are Strings here, unlike the ints in
             * NewExhibitListBean.ResultBean. String.valueOf or Integer.parseInt bridges them, and
             * parseInt throws NumberFormatException on null or non-digit text.
             */
            private String exhibitionId;
            private String resourceId;
            private String type;
            /**
             * cellTemplate is a String, so choosing a layout means comparing text values with
             * equals; a null or unknown value gets no handling in this class.
             */
            private String cellTemplate;
            private String title;
            private String picUrl;
            private String timeInfo;
            private String address;
            /**
             * distance and timeInfo are kept as received text, and nothing here formats or
             * computes them.
             */
            private String distance;
            private String infoResourceName;
            /**
             * Counts are Strings, so showing them needs no conversion, but any arithmetic needs
             * Integer.parseInt first, which throws on null or non-numeric text.
             */
            private String browseCount;
            /**
             * browseState, loveState, voiceState and ticketState are flags kept as Strings.
             * Compare them with equals, not ==, because == on Strings checks identity.
             */
            private String browseState;
            private String loveCount;
            private String loveState;
            private String voiceState;
            private String ticketState;
            /**
             * Only these two states are ints. They default to 0 when never set, so an unset value
             * cannot be told from a real 0.
             */
            private int voiceChargeState;
            private int voiceUserPayState;
            /**
             * Both lists stay null when never set, so each needs a null check before use.
             */
            private List<PicListBean> picList;
            private List<LabelListBean> labelList;

            public String getExhibitionId() {
                return exhibitionId;
            }

            public void setExhibitionId(String exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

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

            public String getCellTemplate() {
                return cellTemplate;
            }

            public void setCellTemplate(String cellTemplate) {
                this.cellTemplate = cellTemplate;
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

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }

            public String getBrowseCount() {
                return browseCount;
            }

            public void setBrowseCount(String browseCount) {
                this.browseCount = browseCount;
            }

            public String getBrowseState() {
                return browseState;
            }

            public void setBrowseState(String browseState) {
                this.browseState = browseState;
            }

            public String getLoveCount() {
                return loveCount;
            }

            public void setLoveCount(String loveCount) {
                this.loveCount = loveCount;
            }

            public String getLoveState() {
                return loveState;
            }

            public void setLoveState(String loveState) {
                this.loveState = loveState;
            }

            public String getVoiceState() {
                return voiceState;
            }

            public void setVoiceState(String voiceState) {
                this.voiceState = voiceState;
            }

            public String getTicketState() {
                return ticketState;
            }

            public void setTicketState(String ticketState) {
                this.ticketState = ticketState;
            }

            public int getVoiceChargeState() {
                return voiceChargeState;
            }

            public void setVoiceChargeState(int voiceChargeState) {
                this.voiceChargeState = voiceChargeState;
            }

            public int getVoiceUserPayState() {
                return voiceUserPayState;
            }

            public void setVoiceUserPayState(int voiceUserPayState) {
                this.voiceUserPayState = voiceUserPayState;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            public void setPicList(List<PicListBean> picList) {
                this.picList = picList;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<LabelListBean> labelList) {
                this.labelList = labelList;
            }

            /**
             * One picture of the row's picList, holding just its URL.
             */
            public static class PicListBean {

                private String picUrl;

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }

            /**
             * A label on the row, with its text and a color, both kept as received Strings;
             * nothing here parses the color.
             */
            public static class LabelListBean {

                private String text;
                private String color;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }
        }
    }
}
