/*
 * Holds an exhibition search result in three nested levels: the outer bean owns one ResultBean,
 * which owns a List of ListBean rows whose fields are all strings. Each level overrides toString,
 * and the outer one calls ResultBean's, which relies on List.toString to call each row's. Printing
 * the outer bean therefore dumps the whole tree as one string for logging. No method checks or
 * converts data, and result and list stay null until set.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class ExhibitionSearchExhibitionBean extends ArtResponse
{
    /**
     * Null until setResult runs. toString then prints result=null instead of failing, because
     * string concatenation turns a null reference into the text null.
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

    /**
     * Concatenation calls result.toString implicitly, so the output nests ResultBean{list=[...]}
     * inside ExhibitionSearchExhibitionBean{...}.
     */
    @Override
    public String toString()
    {
        return "ExhibitionSearchExhibitionBean{" + "result=" + result + '}';
    }

    public static class ResultBean
    {
        /**
         * Not initialised, so an empty result and a missing list differ: the first prints list=[]
         * and the second prints list=null.
         */
        private List<ListBean> list;

        public List<ListBean> getList()
        {
            return list;
        }

        /**
         * Stores the given reference without copying it, so later changes to that list show up in
         * getList and in toString.
         */
        public void setList(List<ListBean> list)
        {
            this.list = list;
        }

        /**
         * List.toString wraps the items in brackets, separated by a comma and a space. Two rows
         * therefore print as ResultBean{list=[ListBean{...}, ListBean{...}]}.
         */
        @Override
        public String toString()
        {
            return "ResultBean{" + "list=" + list + '}';
        }

        /**
         * A flat row record shared by every kind of search hit. Any field that is never set stays
         * null.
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
             * Typed String here, so toString prints it in quotes like the other fields.
             */
            private String content;
            private String auctionId;
            private String zhuanchangId;
            private String auctionGoodId;
            private String auctionGoodName;
            /**
             * lot, valuation and dealPrice are strings, so parse them before numeric sorting or
             * sums. As text, "10" orders before "9".
             */
            private String lot;
            private String valuation;
            private String dealPrice;
            private String companyName;
            private String auctionName;
            private String address;
            /**
             * Held as a String, with no date type or parsing involved here, so ordering rows by
             * time needs conversion by the caller.
             */
            private String timeInfo;
            private String companyPicUrl;
            /**
             * Free text. Nothing here restricts its values.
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

            /**
             * Every field is wrapped in single quotes, so a null field and the literal text null
             * look the same: with title unset, the output contains title='null'. Values are not
             * escaped, so a quote inside a field appears as it is. With resourceId "42" and type
             * "1", the output starts ListBean{resourceId='42', type='1', picUrl=...
             */
            @Override
            public String toString()
            {
                // This is one long concatenation, so adding a field means adding both its label
                // and its quotes here by hand. A field left out of it never appears in log output.
                return "ListBean{" + "resourceId='" + resourceId + '\'' + ", type='" + type + '\''
                    + ", picUrl='" + picUrl + '\'' + ", picUrlMid='" + picUrlMid + '\''
                    + ", title='" + title + '\'' + ", intro='" + intro + '\'' + ", content='"
                    + content + '\'' + ", auctionId='" + auctionId + '\'' + ", zhuanchangId='"
                    + zhuanchangId + '\'' + ", auctionGoodId='" + auctionGoodId + '\''
                    + ", auctionGoodName='" + auctionGoodName + '\'' + ", lot='" + lot + '\''
                    + ", valuation='" + valuation + '\'' + ", dealPrice='" + dealPrice + '\''
                    + ", companyName='" + companyName + '\'' + ", auctionName='" + auctionName
                    + '\'' + ", address='" + address + '\'' + ", timeInfo='" + timeInfo + '\''
                    + ", companyPicUrl='" + companyPicUrl + '\'' + ", auctionState='" + auctionState
                    + '\'' + ", zhuanchangName='" + zhuanchangName + '\'' + '}';
            }
        }
    }
}
