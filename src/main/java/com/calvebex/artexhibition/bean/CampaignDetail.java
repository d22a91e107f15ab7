package com.calvebex.artexhibition.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds the result payload to ArtResponse, and getResult is null until setResult runs.
 */
public class CampaignDetail extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Some ids here are ints where the list response uses strings:
     * CampaignList.ListBean.resourceId is a String but resourceId here is an int. Moving a value
     * across needs Integer.parseInt, for example "42" becoming 42.
     */
    public static class ResultBean {

        private int resourceId;
        private int type;
        /**
         * activityState and applyState are plain ints with no range check, so any int passed to
         * their setters is stored.
         */
        private int activityState;
        private int applyState;
        private String title;
        /**
         * Coordinates are held as text, so using them as numbers needs Double.parseDouble first,
         * for example "31.23" to 31.23.
         */
        private String lat;
        private String lng;
        private String commodityCode;
        /**
         * commodityId is an int while commodityCode and commodityPrice are strings, so a price
         * such as "99.00" keeps its exact formatting because nothing here parses it.
         */
        private int commodityId;
        private String commodityPrice;
        /**
         * An int here, whereas AuthorDetail keeps its loveState as a string, so code shared
         * between the two must convert one side.
         */
        private int loveState;
        private int startInfoResourceId;
        private String startInfoResourceName;
        private int activityCostState;
        /**
         * activityCost is a double while commodityPrice is text, so the two cost values need
         * different handling when compared or formatted. The double follows binary floating-point
         * rounding, so 0.1 + 0.2 does not equal 0.3 exactly.
         */
        private double activityCost;
        /**
         * ticketIsN and moreActCostIsN are ints stored as given, and no code here restricts them
         * to particular values.
         */
        private int ticketIsN;
        private int moreActCostIsN;
        /**
         * Each cost entry repeats timeInfo, applyState, remainNumber, activityState and
         * activityCost. Nothing links those to the same-named fields on ResultBean, so updating
         * one does not change the other.
         */
        private List<ActivityCostListBean> activityCostList;
        /**
         * labels is one string, not a list, so splitting it into separate labels does not happen
         * in this class.
         */
        private String labels;
        private String picUrl;
        private String activityScale;
        /**
         * timeInfo is kept as a String rather than a date type, so ordering by time needs parsing
         * outside this class.
         */
        private String timeInfo;
        /**
         * remainNumber is an int with no lower bound, so a negative value passed to its setter is
         * kept as is.
         */
        private int remainNumber;
        private String startInfoResourcePicUrl;
        /**
         * content is a single String of any length, and setContent neither trims nor validates it.
         */
        private String content;
        private String addressName;
        private String address;
        /**
         * exhibitionList and authorList are null until set. Their getters return the stored list
         * itself, so adding to a returned list changes this ResultBean.
         */
        private List<ExhibitionListBean> exhibitionList;
        private List<AuthorListBean> authorList;
        /**
         * activityId is an int here and also in CampaignList.ListBean, so it can be copied between
         * the list and detail types without conversion.
         */
        private int activityId;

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

        public int getActivityState() {
            return activityState;
        }

        public void setActivityState(int activityState) {
            this.activityState = activityState;
        }

        public int getApplyState() {
            return applyState;
        }

        public void setApplyState(int applyState) {
            this.applyState = applyState;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getCommodityCode() {
            return commodityCode;
        }

        public void setCommodityCode(String commodityCode) {
            this.commodityCode = commodityCode;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public int getLoveState() {
            return loveState;
        }

        public void setLoveState(int loveState) {
            this.loveState = loveState;
        }

        public int getStartInfoResourceId() {
            return startInfoResourceId;
        }

        public void setStartInfoResourceId(int startInfoResourceId) {
            this.startInfoResourceId = startInfoResourceId;
        }

        public String getStartInfoResourceName() {
            return startInfoResourceName;
        }

        public void setStartInfoResourceName(String startInfoResourceName) {
            this.startInfoResourceName = startInfoResourceName;
        }

        public int getActivityCostState() {
            return activityCostState;
        }

        public void setActivityCostState(int activityCostState) {
            this.activityCostState = activityCostState;
        }

        public double getActivityCost() {
            return activityCost;
        }

        public void setActivityCost(double activityCost) {
            this.activityCost = activityCost;
        }

        public int getTicketIsN() {
            return ticketIsN;
        }

        public void setTicketIsN(int ticketIsN) {
            this.ticketIsN = ticketIsN;
        }

        public int getMoreActCostIsN() {
            return moreActCostIsN;
        }

        public void setMoreActCostIsN(int moreActCostIsN) {
            this.moreActCostIsN = moreActCostIsN;
        }

        public List<ActivityCostListBean> getActivityCostList() {
            return activityCostList;
        }

        public void setActivityCostList(List<ActivityCostListBean> activityCostList) {
            this.activityCostList = activityCostList;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getActivityScale() {
            return activityScale;
        }

        public void setActivityScale(String activityScale) {
            this.activityScale = activityScale;
        }

        public String getTimeInfo() {
            return timeInfo;
        }

        public void setTimeInfo(String timeInfo) {
            this.timeInfo = timeInfo;
        }

        public int getRemainNumber() {
            return remainNumber;
        }

        public void setRemainNumber(int remainNumber) {
            this.remainNumber = remainNumber;
        }

        public String getStartInfoResourcePicUrl() {
            return startInfoResourcePicUrl;
        }

        public void setStartInfoResourcePicUrl(String startInfoResourcePicUrl) {
            this.startInfoResourcePicUrl = startInfoResourcePicUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<ExhibitionListBean> getExhibitionList() {
            return exhibitionList;
        }

        public void setExhibitionList(List<ExhibitionListBean> exhibitionList) {
            this.exhibitionList = exhibitionList;
        }

        public List<AuthorListBean> getAuthorList() {
            return authorList;
        }

        public void setAuthorList(List<AuthorListBean> authorList) {
            this.authorList = authorList;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        /**
         * Implements Serializable and holds only Strings and primitives, so every field of an
         * instance is written by Java serialization without extra handling.
         */
        public static class ActivityCostListBean implements Serializable {

            private String timeInfo;
            private String activityCostCode;
            /**
             * applyState, remainNumber and activityState are ints here, so each entry reads 0 for
             * any of them that was never set.
             */
            private int applyState;
            private int remainNumber;
            private int activityState;
            private double activityCost;

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public String getActivityCostCode() {
                return activityCostCode;
            }

            public void setActivityCostCode(String activityCostCode) {
                this.activityCostCode = activityCostCode;
            }

            public int getApplyState() {
                return applyState;
            }

            public void setApplyState(int applyState) {
                this.applyState = applyState;
            }

            public int getRemainNumber() {
                return remainNumber;
            }

            public void setRemainNumber(int remainNumber) {
                this.remainNumber = remainNumber;
            }

            public int getActivityState() {
                return activityState;
            }

            public void setActivityState(int activityState) {
                this.activityState = activityState;
            }

            public double getActivityCost() {
                return activityCost;
            }

            public void setActivityCost(double activityCost) {
                this.activityCost = activityCost;
            }
        }

        /**
         * Author entries use a String authorId while ExhibitionListBean uses an int exhibitionId,
         * so the two kinds of id are handled differently.
         */
        public static class AuthorListBean {

            private String authorId;
            private String authorPic;
            private String authorName;

            public String getAuthorId() {
                return authorId;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }

            public String getAuthorPic() {
                return authorPic;
            }

            public void setAuthorPic(String authorPic) {
                this.authorPic = authorPic;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }
        }

        /**
         * Each exhibition entry carries its own int type, separate from ResultBean's type, and
         * both read 0 when unset.
         */
        public static class ExhibitionListBean {

            private int exhibitionId;
            private int type;
            private String picUrl;
            private String title;
            private String infoResourceName;
            private String timeInfo;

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

            public String getTimeInfo() {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }
        }
    }
}
