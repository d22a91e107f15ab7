/*
 * Holds a search result nested three deep: this bean owns a ResultBean, which owns a List of
 * ListBean rows made only of String fields. Each level overrides toString, and the outer one
 * builds on the inner ones, so one call prints the whole result tree, with lists rendered by
 * List.toString in square brackets. No method checks, copies or converts data. The result and the
 * list stay null until their setters run.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * 拍卖会搜索/机构搜索接口。
 */
public class ExhibitionSearchMechanismBean extends ArtResponse
{
    /**
     * Stays null until setResult runs. The toString below prints result=null in that case instead
     * of throwing.
     */
    private ResultBean result;

    /**
     * Declared before the accessors, but behaves the same wherever it sits. It delegates to
     * ResultBean.toString through string concatenation.
     */
    @Override
    public String toString()
    {
        return "ExhibitionSearchMechanismBean{" + "result=" + result + '}';
    }

    public ResultBean getResult()
    {
        return result;
    }

    /**
     * Replaces the whole result tree at once. The previous ResultBean is then no longer reachable
     * from this bean.
     */
    public void setResult(ResultBean result)
    {
        this.result = result;
    }

    public static class ResultBean
    {
        /**
         * Has no initial value, so callers must treat null and an empty list separately. toString
         * shows them as list=null and list=[].
         */
        private List<ListBean> list;

        /**
         * For one row the output reads ResultBean{list=[ListBean{resourceId='...', ...}]}, because
         * List.toString calls each element's toString.
         */
        @Override
        public String toString()
        {
            return "ResultBean{" + "list=" + list + '}';
        }

        public List<ListBean> getList()
        {
            return list;
        }

        /**
         * Keeps the caller's list reference as it is, so edits made to that list afterwards appear
         * in getList and in printed output.
         */
        public void setList(List<ListBean> list)
        {
            this.list = list;
        }

        /**
         * A row record shared by every hit type. Any field that is never set stays null and prints
         * as the text null.
         */
        public static class ListBean
        {
            private String resourceId;
            private String type;
            private String picUrl;
            private String picUrlMid;
            private String title;
            private String intro;
            /**
             * A String in this row type, so toString quotes it like its neighbours.
             */
            private String content;
            private String auctionId;
            private String zhuanchangId;
            private String auctionGoodId;
            private String auctionGoodName;
            /**
             * lot, valuation and dealPrice are text, so convert them before numeric use. As
             * strings, "100" sorts before "20".
             */
            private String lot;
            private String valuation;
            private String dealPrice;
            private String companyName;
            private String auctionName;
            private String address;
            /**
             * A String with no date parsing here, so ordering by time needs conversion by the
             * caller.
             */
            private String timeInfo;
            private String companyPicUrl;
            /**
             * Free text. No allowed set of values is checked here.
             */
            private String auctionState;
            private String zhuanchangName;

            /**
             * Lists the fields in declaration order, each wrapped in single quotes. An unset field
             * therefore shows as zhuanchangName='null', the same as a field holding the text null,
             * and quotes inside a value are not escaped. With resourceId "5" and type "2", the
             * output opens ListBean{resourceId='5', type='2', picUrl=...
             */
            @Override
            public String toString()
            {
                // One long concatenation: a new field shows up in logs only after its label and
                // quotes are added here by hand.
                return "ListBean{" + "resourceId='" + resourceId + '\'' + ", type='" + type + '\'' +
                    ", picUrl='" + picUrl + '\'' + ", picUrlMid='" + picUrlMid + '\'' +
                    ", title='" + title + '\'' + ", intro='" + intro + '\'' + ", content='" +
                    content + '\'' + ", auctionId='" + auctionId + '\'' + ", zhuanchangId='" +
                    zhuanchangId + '\'' + ", auctionGoodId='" + auctionGoodId + '\'' +
                    ", auctionGoodName='" + auctionGoodName + '\'' + ", lot='" + lot + '\'' +
                    ", valuation='" + valuation + '\'' + ", dealPrice='" + dealPrice + '\'' +
                    ", companyName='" + companyName + '\'' + ", auctionName='" + auctionName + '\'' +
                    ", address='" + address + '\'' + ", timeInfo='" + timeInfo + '\'' +
                    ", companyPicUrl='" + companyPicUrl + '\'' + ", auctionState='" + auctionState +
                    '\'' + ", zhuanchangName='" + zhuanchangName + '\'' + '}';
            }

            public String getResourceId()
            {
                return resourceId;
            }

            public void setResourceId(String resourceId)
            {
                this.resourceId = resourceId;
            }

            public String getType()
            {
                return type;
            }

            public void setType(String type)
            {
                this.type = type;
            }

            public String getPicUrl()
            {
                return picUrl;
            }

            public void setPicUrl(String picUrl)
            {
                this.picUrl = picUrl;
            }

            public String getPicUrlMid()
            {
                return picUrlMid;
            }

            public void setPicUrlMid(String picUrlMid)
            {
                this.picUrlMid = picUrlMid;
            }

            public String getTitle()
            {
                return title;
            }

            public void setTitle(String title)
            {
                this.title = title;
            }

            public String getIntro()
            {
                return intro;
            }

            public void setIntro(String intro)
            {
                this.intro = intro;
            }

            public String getContent()
            {
                return content;
            }

            public void setContent(String content)
            {
                this.content = content;
            }

            public String getAuctionId()
            {
                return auctionId;
            }

            public void setAuctionId(String auctionId)
            {
                this.auctionId = auctionId;
            }

            public String getZhuanchangId()
            {
                return zhuanchangId;
            }

            public void setZhuanchangId(String zhuanchangId)
            {
                this.zhuanchangId = zhuanchangId;
            }

            public String getAuctionGoodId()
            {
                return auctionGoodId;
            }

            public void setAuctionGoodId(String auctionGoodId)
            {
                this.auctionGoodId = auctionGoodId;
            }

            public String getAuctionGoodName()
            {
                return auctionGoodName;
            }

            public void setAuctionGoodName(String auctionGoodName)
            {
                this.auctionGoodName = auctionGoodName;
            }

            public String getLot()
            {
                return lot;
            }

            public void setLot(String lot)
            {
                this.lot = lot;
            }

            public String getValuation()
            {
                return valuation;
            }

            public void setValuation(String valuation)
            {
                this.valuation = valuation;
            }

            public String getDealPrice()
            {
                return dealPrice;
            }

            public void setDealPrice(String dealPrice)
            {
                this.dealPrice = dealPrice;
            }

            public String getCompanyName()
            {
                return companyName;
            }

            public void setCompanyName(String companyName)
            {
                this.companyName = companyName;
            }

            public String getAuctionName()
            {
                return auctionName;
            }

            public void setAuctionName(String auctionName)
            {
                this.auctionName = auctionName;
            }

            public String getAddress()
            {
                return address;
            }

            public void setAddress(String address)
            {
                this.address = address;
            }

            public String getTimeInfo()
            {
                return timeInfo;
            }

            public void setTimeInfo(String timeInfo)
            {
                this.timeInfo = timeInfo;
            }

            public String getCompanyPicUrl()
            {
                return companyPicUrl;
            }

            public void setCompanyPicUrl(String companyPicUrl)
            {
                this.companyPicUrl = companyPicUrl;
            }

            public String getAuctionState()
            {
                return auctionState;
            }

            /**
             * Overwrites the value without checks, so any caller can set any state string.
             */
            public void setAuctionState(String auctionState)
            {
                this.auctionState = auctionState;
            }

            public String getZhuanchangName()
            {
                return zhuanchangName;
            }

            public void setZhuanchangName(String zhuanchangName)
            {
                this.zhuanchangName = zhuanchangName;
            }
        }
    }
}
