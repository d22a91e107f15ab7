/*
 * Holds the detail of one exhibit. The outer object holds a ResultBean with ids and text for the
 * exhibit and its exhibition, previousId and nextId, voice fields, and a list of PicListBean
 * pictures. Every value passes through plain setters and getters with no conversion or check.
 * Strings and the list read null when unset, and the two int states read 0.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * One exhibit of an exhibition, with its audio guide and pictures.
 */
public class ExhibitDetailBean extends ArtResponse {

    /**
     * Null until setResult runs, so getResult() must be checked before any exhibit value is read.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String exhibitId;
        private String exhibitName;
        private String exhibitionId;
        private String exhibitionName;
        private String exhibitContent;
        private String exhibitDetailUrl;
        /**
         * exhibitIndex and exhibitTotal are both strings, and nothing keeps one in range of the
         * other. A reader showing them as, say, 3/12 must parse and check them itself.
         */
        private String exhibitIndex;
        private String exhibitTotal;
        /**
         * previousId and nextId are kept as text, and nothing here marks which value, null or
         * otherwise, means there is no entry on that side.
         */
        private String previousId;
        private String nextId;
        private String resourceId;
        private String type;
        private String loveState;
        /**
         * hasEnglish is text rather than a boolean, so a reader must compare it against the values
         * it expects instead of testing it directly.
         */
        private String hasEnglish;
        private String voiceId;
        private String voiceUrl;
        /**
         * voiceTime and voiceTimeFormat are two independent strings. Setting one never updates the
         * other, so both must be set together to stay consistent.
         */
        private String voiceTime;
        private String voiceTimeFormat;
        private String voiceState;
        /**
         * voiceCost is text, so any price arithmetic needs parsing first.
         */
        private String voiceCost;
        /**
         * These two states are primitive ints, unlike the string states around them. An unset
         * value reads 0 and cannot be told apart from an explicit 0.
         */
        private int voiceChargeState;
        private int voiceUserPayState;
        /**
         * Stored by reference from setPicList. The getter returns that same list, or null if it
         * was never set.
         */
        private List<PicListBean> picList;

        public String getExhibitId() {
            return exhibitId;
        }

        public void setExhibitId(String exhibitId) {
            this.exhibitId = exhibitId;
        }

        public String getExhibitName() {
            return exhibitName;
        }

        public void setExhibitName(String exhibitName) {
            this.exhibitName = exhibitName;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getExhibitionName() {
            return exhibitionName;
        }

        public void setExhibitionName(String exhibitionName) {
            this.exhibitionName = exhibitionName;
        }

        public String getExhibitContent() {
            return exhibitContent;
        }

        public void setExhibitContent(String exhibitContent) {
            this.exhibitContent = exhibitContent;
        }

        public String getExhibitDetailUrl() {
            return exhibitDetailUrl;
        }

        public void setExhibitDetailUrl(String exhibitDetailUrl) {
            this.exhibitDetailUrl = exhibitDetailUrl;
        }

        public String getExhibitIndex() {
            return exhibitIndex;
        }

        public void setExhibitIndex(String exhibitIndex) {
            this.exhibitIndex = exhibitIndex;
        }

        public String getExhibitTotal() {
            return exhibitTotal;
        }

        public void setExhibitTotal(String exhibitTotal) {
            this.exhibitTotal = exhibitTotal;
        }

        public String getPreviousId() {
            return previousId;
        }

        public void setPreviousId(String previousId) {
            this.previousId = previousId;
        }

        public String getNextId() {
            return nextId;
        }

        public void setNextId(String nextId) {
            this.nextId = nextId;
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

        public String getLoveState() {
            return loveState;
        }

        public void setLoveState(String loveState) {
            this.loveState = loveState;
        }

        public String getHasEnglish() {
            return hasEnglish;
        }

        public void setHasEnglish(String hasEnglish) {
            this.hasEnglish = hasEnglish;
        }

        public String getVoiceId() {
            return voiceId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getVoiceTime() {
            return voiceTime;
        }

        public void setVoiceTime(String voiceTime) {
            this.voiceTime = voiceTime;
        }

        public String getVoiceTimeFormat() {
            return voiceTimeFormat;
        }

        public void setVoiceTimeFormat(String voiceTimeFormat) {
            this.voiceTimeFormat = voiceTimeFormat;
        }

        public String getVoiceState() {
            return voiceState;
        }

        public void setVoiceState(String voiceState) {
            this.voiceState = voiceState;
        }

        public String getVoiceCost() {
            return voiceCost;
        }

        public void setVoiceCost(String voiceCost) {
            this.voiceCost = voiceCost;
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

        /**
         * Picture entry with a single URL string, and nothing checks that it is non-empty or well
         * formed.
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
    }
}
