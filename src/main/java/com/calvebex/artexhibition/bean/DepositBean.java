/*
 * Holds the result of paying an auction-lot deposit: an outer response object that carries one
 * nested ResultBean made only of string fields. Values go in through the setters and come back out
 * through the getters. No method checks, converts or combines them, so every value stays null
 * until its setter runs.
 */
package com.calvebex.artexhibition.bean;

/**
 * 缴纳拍品保证金接口。
 */
public class DepositBean extends ArtResponse
{
    /**
     * Null until setResult is called. getResult returns this same reference, so a change made to
     * the returned ResultBean shows through this bean.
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
     * A static nested class, so it can be created without an outer DepositBean instance. Every
     * field is a String, amounts and ids included, so callers must parse values before any
     * arithmetic or numeric comparison.
     */
    public static class ResultBean
    {
        private String auctionDeposit;// 成功返回的拍卖保证金额度。

        /**
         * Stored as free text. Nothing here limits it to a fixed set of values, so callers that
         * branch on it compare the string themselves.
         */
        private String type;
        private String auctionGoodId;
        private String auctionGoodName;
        private String zhuanchangId;
        private String zhuanchangName;
        private String picUrl;
        private String companyName;
        private String lot;
        /**
         * Kept separate from auctionDeposit: the two setters are independent, and nothing here
         * keeps the two values in step.
         */
        private String deposit;

        private String auctionId;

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

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public String getAuctionGoodName()
        {
            return auctionGoodName;
        }

        public void setAuctionGoodName(String auctionGoodName)
        {
            this.auctionGoodName = auctionGoodName;
        }

        public String getZhuanchangName()
        {
            return zhuanchangName;
        }

        public void setZhuanchangName(String zhuanchangName)
        {
            this.zhuanchangName = zhuanchangName;
        }

        public String getCompanyName()
        {
            return companyName;
        }

        public void setCompanyName(String companyName)
        {
            this.companyName = companyName;
        }

        public String getPicUrl()
        {
            return picUrl;
        }

        public void setPicUrl(String picUrl)
        {
            this.picUrl = picUrl;
        }

        public String getLot()
        {
            return lot;
        }

        public void setLot(String lot)
        {
            this.lot = lot;
        }

        public String getDeposit()
        {
            return deposit;
        }

        public void setDeposit(String deposit)
        {
            this.deposit = deposit;
        }

        public String getAuctionDeposit()
        {
            return auctionDeposit;
        }

        public void setAuctionDeposit(String auctionDeposit)
        {
            this.auctionDeposit = auctionDeposit;
        }
    }
}
