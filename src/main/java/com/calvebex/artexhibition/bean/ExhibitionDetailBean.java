/*
 * Holds the detail of one exhibition. The outer object holds a ResultBean with text about the
 * exhibition, its venue and sources, counts, several text states, two int voice states, and five
 * lists: authors, labels, sources, activities and related discover entries. Values move only
 * through plain setters and getters, so unset strings and lists read null and unset ints read 0.
 * ActivityListBean here has the same five fields as DiscoverDetailBean.ActivityListBean but is a
 * different type, so a list of one cannot hold the other.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * Exhibition detail (both detail screens read it).
 */
public class ExhibitionDetailBean extends ArtResponse {

    /**
     * The only field this class declares. Calling getResult().getTitle() when no result was ever
     * set throws NullPointerException.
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
         * resourceId and type are free text, and type is not restricted to any fixed set here.
         */
        private String resourceId;
        private String type;
        private String title;
        private String content;
        /**
         * timeInfo and endTime are separate strings, so setting one never changes the other.
         * endTime is not parsed into a date here, so comparing it with the current time needs
         * parsing first.
         */
        private String timeInfo;
        private String endTime;
        private String address;
        /**
         * coverPicUrl and blurredPicUrl are independent URLs. Nothing derives the blurred one from
         * the cover, so each must be set on its own.
         */
        private String coverPicUrl;
        private String blurredPicUrl;
        /**
         * These three describe one source directly on the result, while infoResourceList holds
         * sources of the same three-field shape. The code keeps no link between the single fields
         * and the list.
         */
        private String infoResourceId;
        private String infoResourceName;
        private String infoResourcePicUrl;
        /**
         * Counts are strings, so showing or changing them as numbers means parsing, for example
         * Integer.parseInt on browseCount, which throws on empty or non-numeric text.
         */
        private String browseCount;
        private String loveCount;
        /**
         * Both states are raw text with no allowed set enforced here, so callers compare the
         * strings themselves.
         */
        private String loveState;
        private String subscribeState;
        /**
         * scheduleId and scheduleState are kept apart. Nothing here links them, so a non-null id
         * does not imply any particular state.
         */
        private String scheduleId;
        private String scheduleState;
        /**
         * ticketState and exhibitsState are also plain text, so any check on them compares raw
         * strings, where case and spacing must match exactly.
         */
        private String ticketState;
        private String exhibitsState;
        private String voiceState;
        /**
         * Primitive ints, unlike the string states above, so an unset value reads 0 and looks the
         * same as an explicit 0.
         */
        private int voiceChargeState;
        private int voiceUserPayState;
        /**
         * All five lists are stored by reference from their setters and returned as is. Each reads
         * null, not empty, when never set.
         */
        private List<AuthorListBean> authorList;
        private List<LabelListBean> labelList;
        private List<InfoResourceListBean> infoResourceList;
        private List<ActivityListBean> activityList;
        private List<DiscoverListBean> discoverList;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTimeInfo() {
            return timeInfo;
        }

        public void setTimeInfo(String timeInfo) {
            this.timeInfo = timeInfo;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCoverPicUrl() {
            return coverPicUrl;
        }

        public void setCoverPicUrl(String coverPicUrl) {
            this.coverPicUrl = coverPicUrl;
        }

        public String getBlurredPicUrl() {
            return blurredPicUrl;
        }

        public void setBlurredPicUrl(String blurredPicUrl) {
            this.blurredPicUrl = blurredPicUrl;
        }

        public String getInfoResourceId() {
            return infoResourceId;
        }

        public void setInfoResourceId(String infoResourceId) {
            this.infoResourceId = infoResourceId;
        }

        public String getInfoResourceName() {
            return infoResourceName;
        }

        public void setInfoResourceName(String infoResourceName) {
            this.infoResourceName = infoResourceName;
        }

        public String getInfoResourcePicUrl() {
            return infoResourcePicUrl;
        }

        public void setInfoResourcePicUrl(String infoResourcePicUrl) {
            this.infoResourcePicUrl = infoResourcePicUrl;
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

        public String getLoveState() {
            return loveState;
        }

        public void setLoveState(String loveState) {
            this.loveState = loveState;
        }

        public String getSubscribeState() {
            return subscribeState;
        }

        public void setSubscribeState(String subscribeState) {
            this.subscribeState = subscribeState;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getScheduleState() {
            return scheduleState;
        }

        public void setScheduleState(String scheduleState) {
            this.scheduleState = scheduleState;
        }

        public String getTicketState() {
            return ticketState;
        }

        public void setTicketState(String ticketState) {
            this.ticketState = ticketState;
        }

        public String getExhibitsState() {
            return exhibitsState;
        }

        public void setExhibitsState(String exhibitsState) {
            this.exhibitsState = exhibitsState;
        }

        public String getVoiceState() {
            return voiceState;
        }

        public void setVoiceState(String voiceState) {
            this.voiceState = voiceState;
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

        public List<AuthorListBean> getAuthorList() {
            return authorList;
        }

        /**
         * Replaces the stored reference, so passing null clears it and getAuthorList then returns
         * null.
         */
        public void setAuthorList(List<AuthorListBean> authorList) {
            this.authorList = authorList;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        public List<InfoResourceListBean> getInfoResourceList() {
            return infoResourceList;
        }

        public void setInfoResourceList(List<InfoResourceListBean> infoResourceList) {
            this.infoResourceList = infoResourceList;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        public List<DiscoverListBean> getDiscoverList() {
            return discoverList;
        }

        public void setDiscoverList(List<DiscoverListBean> discoverList) {
            this.discoverList = discoverList;
        }

        /**
         * Author entry with id, name and picture URL, all text. Nothing checks that authorId is
         * unique within authorList.
         */
        public static class AuthorListBean {

            private String authorId;
            private String authorName;
            private String authorPic;

            public String getAuthorId() {
                return authorId;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getAuthorPic() {
                return authorPic;
            }

            public void setAuthorPic(String authorPic) {
                this.authorPic = authorPic;
            }
        }

        /**
         * Label entry pairing display text with a color string. The color is neither parsed nor
         * checked here, so its format is up to the reader.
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

        /**
         * Source entry with the same three fields as the infoResource fields on ResultBean,
         * declared as its own class.
         */
        public static class InfoResourceListBean {

            private String infoResourceId;
            private String infoResourceName;
            private String infoResourcePicUrl;

            public String getInfoResourceId() {
                return infoResourceId;
            }

            public void setInfoResourceId(String infoResourceId) {
                this.infoResourceId = infoResourceId;
            }

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }

            public String getInfoResourcePicUrl() {
                return infoResourcePicUrl;
            }

            public void setInfoResourcePicUrl(String infoResourcePicUrl) {
                this.infoResourcePicUrl = infoResourcePicUrl;
            }
        }

        /**
         * activityId is an int, so an unset id reads 0. The other four fields are text, and labels
         * is a single string rather than a list of LabelListBean.
         */
        public static class ActivityListBean {

            private int activityId;
            private String picUrl;
            private String timeInfo;
            private String title;
            private String labels;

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
        }

        /**
         * Related entry with resource id, type, title, picture URL and source name, all text. type
         * is not checked against any set, so code that branches on it must handle unknown values.
         */
        public static class DiscoverListBean {

            private String resourceId;
            private String type;
            private String title;
            private String picUrl;
            private String infoResourceName;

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

            public String getInfoResourceName() {
                return infoResourceName;
            }

            public void setInfoResourceName(String infoResourceName) {
                this.infoResourceName = infoResourceName;
            }
        }
    }
}
