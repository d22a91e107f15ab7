/*
 * Maps the second exhibition list format: the response adds a ResultBean holding a display flag, a
 * text and a list of ListBean entries. Unlike HomeExhibitionList, the id and type are ints, and
 * each entry adds a distance and a label with its colour. All values are plain fields set through
 * setters, with no parsing or checks.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class HomeExhibitionListV2 extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * textDisplay is a primitive boolean, so a result whose flag is never set reads false.
         * text is a separate field and is not tied to the flag.
         */
        private boolean textDisplay;
        private String text;
        /**
         * list is exposed as the stored reference, not a copy, and is null until set.
         */
        private List<ListBean> list;

        public boolean isTextDisplay() {
            return textDisplay;
        }

        public void setTextDisplay(boolean textDisplay) {
            this.textDisplay = textDisplay;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * exhibitionId and type are ints, so an entry that never has them set reads 0 rather
             * than null, and an id of 0 cannot be told apart from a missing one.
             */
            private int exhibitionId;
            private int type;
            private String picUrl;
            private String title;
            private String infoResourceName;
            /**
             * distance is text, so any ordering by distance needs parsing by the caller; the class
             * computes nothing itself.
             */
            private String distance;
            private String timeInfo;
            /**
             * label and labelColor are separate strings; nothing here checks that a colour is
             * present when a label is, or checks its format.
             */
            private String label;
            private String labelColor;

            public int getExhibitionId() {
                return exhibitionId;
            }

            public void setExhibitionId(int exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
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

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getLabelColor() {
                return labelColor;
            }

            public void setLabelColor(String labelColor) {
                this.labelColor = labelColor;
            }
        }
    }
}
