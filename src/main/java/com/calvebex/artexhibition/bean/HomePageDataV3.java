/*
 * Maps the v3 home page response: the outer class adds a ResultBean, which holds one search hint
 * string and four section objects. Each section has the same shape, a textDisplay flag, a text and
 * a list of its own item type, so screens read getResult(), pick a section, then walk getList().
 * Every object is a plain holder filled only by setters; unset references read null and unset
 * primitives read 0 or false.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * Home page (v3) sections: activities, institutions, audio guides, reading, and the search hint.
 */
public class HomePageDataV3 extends ArtResponse {

    /**
     * result is null until setResult runs, so every section read starts with a null check on it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * ResultBean has no logic and no constructor, so a freshly made instance has all five fields
     * null.
     */
    public static class ResultBean {

        /**
         * Each of the four section fields is independent, so one may be null while others are set;
         * check each before reading its list.
         */
        private ActivityBean activity;
        private InfoResourceBean infoResource;
        /**
         * searchRecommendText is a bare string on the result rather than a section, so it has no
         * display flag of its own.
         */
        private String searchRecommendText;
        private VoiceBean voice;
        private ReadingBean reading;

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public InfoResourceBean getInfoResource() {
            return infoResource;
        }

        public void setInfoResource(InfoResourceBean infoResource) {
            this.infoResource = infoResource;
        }

        public String getSearchRecommendText() {
            return searchRecommendText;
        }

        public void setSearchRecommendText(String searchRecommendText) {
            this.searchRecommendText = searchRecommendText;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public void setVoice(VoiceBean voice) {
            this.voice = voice;
        }

        public ReadingBean getReading() {
            return reading;
        }

        public void setReading(ReadingBean reading) {
            this.reading = reading;
        }

        /**
         * First of the four section holders. It pairs a flag and text with a list of
         * ActivityListBean items, and getList returns the stored reference without a copy.
         */
        public static class ActivityBean {

            /**
             * textDisplay is a primitive boolean, so it reads false when never set, regardless of
             * whether text is null.
             */
            private boolean textDisplay;
            private String text;
            private List<ActivityListBean> list;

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

            public List<ActivityListBean> getList() {
                return list;
            }

            public void setList(List<ActivityListBean> list) {
                this.list = list;
            }

            public static class ActivityListBean {

                /**
                 * activityId is an int, so an activity built without it reads 0, which callers
                 * cannot tell apart from a real id of 0.
                 */
                private int activityId;
                private String picUrl;
                /**
                 * timeInfo is one display string, so nothing here derives start or end times from
                 * it.
                 */
                private String timeInfo;
                private String title;
                /**
                 * labels is one string; any splitting of it is left to callers.
                 */
                private String labels;
                private String intro;
                /**
                 * activityStateText is display text; the class stores no numeric state to branch
                 * on.
                 */
                private String activityStateText;

                public int getActivityId() {
                    return activityId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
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

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getLabels() {
                    return labels;
                }

                public void setLabels(String labels) {
                    this.labels = labels;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getActivityStateText() {
                    return activityStateText;
                }

                public void setActivityStateText(String activityStateText) {
                    this.activityStateText = activityStateText;
                }
            }
        }

        /**
         * This section has the same flag, text and list shape, with InfoResourceListBean items;
         * its list is returned as stored, not copied.
         */
        public static class InfoResourceBean {

            private boolean textDisplay;
            private String text;
            private List<InfoResourceListBean> list;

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

            public List<InfoResourceListBean> getList() {
                return list;
            }

            public void setList(List<InfoResourceListBean> list) {
                this.list = list;
            }

            public static class InfoResourceListBean {

                /**
                 * Each item carries two separate int ids, resourceId and infoResourceId, plus an
                 * int type; any of them reads 0 when unset.
                 */
                private int resourceId;
                private int type;
                private int infoResourceId;
                private String picUrl;
                private String title;
                /**
                 * infoResourcePicUrl is a second image link next to picUrl; the class does not
                 * choose between them.
                 */
                private String infoResourcePicUrl;
                /**
                 * subscribeState is an int whose values the class does not define; an unset state
                 * reads 0.
                 */
                private int subscribeState;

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

                public int getInfoResourceId() {
                    return infoResourceId;
                }

                public void setInfoResourceId(int infoResourceId) {
                    this.infoResourceId = infoResourceId;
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

                public String getInfoResourcePicUrl() {
                    return infoResourcePicUrl;
                }

                public void setInfoResourcePicUrl(String infoResourcePicUrl) {
                    this.infoResourcePicUrl = infoResourcePicUrl;
                }

                public int getSubscribeState() {
                    return subscribeState;
                }

                public void setSubscribeState(int subscribeState) {
                    this.subscribeState = subscribeState;
                }
            }
        }

        /**
         * This section has the shared shape, with VoiceListBean items.
         */
        public static class VoiceBean {

            private boolean textDisplay;
            private String text;
            private List<VoiceListBean> list;

            /**
             * The flag accessor here is getTextDisplay, not isTextDisplay as in the other three
             * sections, so code that reads the flag from every section cannot use one method name
             * for all.
             */
            public boolean getTextDisplay() {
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

            public List<VoiceListBean> getList() {
                return list;
            }

            public void setList(List<VoiceListBean> list) {
                this.list = list;
            }

            public static class VoiceListBean {

                /**
                 * exhibitionId is an int, matching the int ids of HomeExhibitionListV2 and
                 * GuideOrderBean, but it needs conversion for beans that keep ids as strings.
                 */
                private int exhibitionId;
                private String picUrl;
                private String title;
                /**
                 * voiceChargeState is an int with no values defined here; an item that never sets
                 * it reads 0.
                 */
                private int voiceChargeState;

                public int getExhibitionId() {
                    return exhibitionId;
                }

                public void setExhibitionId(int exhibitionId) {
                    this.exhibitionId = exhibitionId;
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

                public int getVoiceChargeState() {
                    return voiceChargeState;
                }

                public void setVoiceChargeState(int voiceChargeState) {
                    this.voiceChargeState = voiceChargeState;
                }
            }
        }

        /**
         * This section repeats the shape with ReadingListBean items, and getList hands back the
         * stored list itself.
         */
        public static class ReadingBean {

            /**
             * As in the other sections, textDisplay defaults to false and text to null when they
             * are not set.
             */
            private boolean textDisplay;
            private String text;
            private List<ReadingListBean> list;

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

            public List<ReadingListBean> getList() {
                return list;
            }

            public void setList(List<ReadingListBean> list) {
                this.list = list;
            }

            public static class ReadingListBean {

                /**
                 * resourceId and type are ints here, unlike the string fields of the same names in
                 * HomeDiscover, so ids taken from one must be converted for the other.
                 */
                private int resourceId;
                private int type;
                private String picUrl;
                private String title;
                /**
                 * browseCount and loveCount are ints in this bean, so they can be summed or
                 * compared directly, unlike the string counts in the older list beans; unset
                 * counts read 0.
                 */
                private int browseCount;
                private int loveCount;
                /**
                 * discoverTypeName is display text alongside the int type; nothing here keeps the
                 * two consistent.
                 */
                private String discoverTypeName;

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

                public int getBrowseCount() {
                    return browseCount;
                }

                public void setBrowseCount(int browseCount) {
                    this.browseCount = browseCount;
                }

                public int getLoveCount() {
                    return loveCount;
                }

                public void setLoveCount(int loveCount) {
                    this.loveCount = loveCount;
                }

                public String getDiscoverTypeName() {
                    return discoverTypeName;
                }

                public void setDiscoverTypeName(String discoverTypeName) {
                    this.discoverTypeName = discoverTypeName;
                }
            }
        }
    }
}
