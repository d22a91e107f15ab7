/*
 * Holds a search result in three nested levels: the outer bean owns a ResultBean, which owns a
 * List of ListBean rows. The rows are string records except for content, which is typed Object and
 * can hold any value. Each level overrides toString and nests the next level's output, so printing
 * the outer bean logs the whole tree. Nothing here validates, copies or converts data, and result
 * and list stay null until set.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * 拍卖会搜索/作品搜索接口。
 */
public class ExhibitionSearchOpusBean extends ArtResponse
{
    /**
     * Null until setResult runs, so guard getResult before reaching into the list.
     */
    private ResultBean result;

    /**
     * Concatenation invokes ResultBean.toString, or prints null when no result was set.
     */
    @Override
    public String toString()
    {
        return "ExhibitionSearchOpusBean{" + "result=" + result + '}';
    }

    public ResultBean getResult()
    {
        return result;
    }

    /**
     * Replaces the whole nested result at once. The old ResultBean is then no longer reachable
     * from this bean.
     */
    public void setResult(ResultBean result)
    {
        this.result = result;
    }

    public static class ResultBean
    {
        /**
         * Starts null rather than empty, so a null check is needed before iterating. toString
         * shows the two cases as list=null and list=[].
         */
        private List<ListBean> list;

        public List<ListBean> getList()
        {
            return list;
        }

        /**
         * Stores the list reference without a copy, so later changes to that list are seen by this
         * bean.
         */
        public void setList(List<ListBean> list)
        {
            this.list = list;
        }

        /**
         * List.toString prints the elements in brackets, separated by a comma and a space. Two
         * rows print as list=[ListBean{...}, ListBean{...}].
         */
        @Override
        public String toString()
        {
            return "ResultBean{" + "list=" + list + '}';
        }

        /**
         * One flat record for every search hit. Fields that are never set stay null.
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
             * Typed Object instead of String, so any value fits. Check the runtime type with
             * instanceof before casting, or a ClassCastException follows at the cast.
             */
            private Object content;
            private String auctionId;
            private String zhuanchangId;
            private String auctionGoodId;
            private String auctionGoodName;
            /**
             * lot, valuation and dealPrice are strings, so parse them before numeric sorting or
             * totals. As text, "9" sorts after "10".
             */
            private String lot;
            private String valuation;
            private String dealPrice;
            private String companyName;
            private String auctionName;
            private String address;
            /**
             * Held as text with no date parsing here, so sorting by time needs conversion by the
             * caller.
             */
            private String timeInfo;
            private String companyPicUrl;
            /**
             * Free text. No allowed values are checked here.
             */
            private String auctionState;
            private String zhuanchangName;

            /**
             * Every String field is single-quoted, so an unset title prints title='null',
             * identical to the text null. Quotes inside values are not escaped. With resourceId
             * "8" and type "3", the output opens ListBean{resourceId='8', type='3', picUrl=...
             */
            @Override
            public String toString()
            {
                // One long concatenation in which content alone is added without quotes, through
                // its own toString. A String abc prints as content=abc, and null prints as
                // content=null. A new field appears in logs only after it is added here.
                return "ListBean{" + "resourceId='" + resourceId + '\'' + ", type='" + type + '\'' +
                    ", picUrl='" + picUrl + '\'' + ", picUrlMid='" + picUrlMid + '\'' +
                    ", title='" + title + '\'' + ", intro='" + intro + '\'' + ", content=" +
                    content + ", auctionId='" + auctionId + '\'' + ", zhuanchangId='" +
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

            public Object getContent()
            {
                return content;
            }

            /**
             * Accepts any object, including null, without a type check, so a wrong type only shows
             * up where the value is later cast.
             */
            public void setContent(Object content)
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
