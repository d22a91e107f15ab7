/*
 * The outer class only wraps a ResultBean, which carries one exhibition's ids, name, voice cost,
 * charge and pay states, and a list of ListBean rows, one per exhibit. Every member is a plain
 * field with a getter and setter, and nothing is computed, checked or defaulted beyond Java's own
 * defaults. Anything else in the reply is inherited from ArtResponse.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * The exhibits (audio guide items) of an exhibition, with the guide's price and pay state.
 */
public class NewExhibitListBean extends ArtResponse {

    /**
     * Stays null until set, and getResult() then returns null, so callers must check it before
     * reading the exhibition or its list.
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
         * exhibitionId, resourceId and type are ints here but Strings in
         * NewExhibitionListResponse.ListBean, so carrying a value from one bean to the other needs
         * Integer.parseInt or String.valueOf.
         */
        private int exhibitionId;
        private String exhibitionName;
        private int resourceId;
        private int type;
        /**
         * voiceCost is returned exactly as set, as text, so any arithmetic on the price needs
         * parsing first.
         */
        private String voiceCost;
        /**
         * Both states are ints that default to 0 when never set, so an unset value reads the same
         * as a real 0.
         */
        private int voiceChargeState;
        private int voiceUserPayState;
        /**
         * May be null rather than empty when never set, so iterate only after a null check.
         */
        private List<ListBean> list;

        public int getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(int exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getExhibitionName() {
            return exhibitionName;
        }

        public void setExhibitionName(String exhibitionName) {
            this.exhibitionName = exhibitionName;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String exhibitId;
            private String exhibitName;
            private String authorName;
            private String picUrl;
            /**
             * Each exhibit has its own voiceState as a String, apart from the exhibition-wide
             * charge and pay states held in ResultBean.
             */
            private String voiceState;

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

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getVoiceState() {
                return voiceState;
            }

            public void setVoiceState(String voiceState) {
                this.voiceState = voiceState;
            }
        }
    }
}
