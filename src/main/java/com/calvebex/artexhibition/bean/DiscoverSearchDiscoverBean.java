/*
 * Holds a discovery or discovery-search result in three levels: the outer bean owns one
 * ResultBean, which owns a List of ListBean items. Each item is a flat record of string fields
 * plus one untyped content value. Data moves only through setters and getters, and no method
 * filters, sorts or validates it. Nothing initialises the list, so a caller reading
 * result.getList() must handle null at either level. Getters return the stored references
 * directly, so changing a returned list changes the bean.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * 发现/发现搜索接口。
 */
public class DiscoverSearchDiscoverBean extends ArtResponse
{
    /**
     * Null until setResult runs, so check it before calling getList or a NullPointerException
     * follows.
     */
    private ResultBean result;

    public ResultBean getResult()
    {
        return result;
    }

    public void setResult(ResultBean result)
    {
        this.result = result;
    }

    public static class ResultBean
    {
        /**
         * Has no default value. An absent list stays null rather than empty, so iterate only after
         * a null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList()
        {
            return list;
        }

        /**
         * Stores the caller's list without copying it. Later additions or removals on that list
         * are visible through getList.
         */
        public void setList(List<ListBean> list)
        {
            this.list = list;
        }

        /**
         * One entry per result row. The same record shape carries resource, auction and lot
         * fields, and nothing here marks which of them are filled for a given entry, so fields
         * that are never set simply stay null.
         */
        public static class ListBean
        {
            private String resourceId;
            /**
             * Held as text, with no fixed set of values checked here. Callers that branch on the
             * kind of entry compare this string themselves.
             */
            private String type;
            private String picUrl;
            private String picUrlMid;
            private String title;
            private String intro;
            /**
             * Typed Object rather than String, so whatever value is stored is kept as it is. A
             * reader must check its runtime type with instanceof before casting, or a
             * ClassCastException follows.
             */
            private Object content;
            private String auctionId;
            private String zhuanchangId;
            private String auctionGoodId;
            private String auctionGoodName;
            /**
             * lot, valuation and dealPrice are all strings, so sorting or summing them needs
             * parsing first. For example, as text "10" sorts before "9".
             */
            private String lot;
            private String valuation;
            private String dealPrice;
            private String companyName;
            private String auctionName;
            private String address;
            private String timeInfo;
            private String companyPicUrl;
            /**
             * Kept as a string with no state transitions enforced, so a setter call can replace it
             * with any value at any time.
             */
            private String auctionState;
            private String zhuanchangName;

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
             * Accepts any object, including null, without a type check, so a mismatch only shows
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
