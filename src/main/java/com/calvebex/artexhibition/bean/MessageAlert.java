/*
 * Holds four message counters in a nested ResultBean, all stored as strings, with no logic beyond
 * getters and setters.
 */
package com.calvebex.artexhibition.bean;

/**
 * 消息首页接口。
 */
public class MessageAlert extends ArtResponse
{
    /**
     * Null until setResult runs, so check it before calling getResult().getCommentCount().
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
     * The counts are strings, so showing a badge or comparing against zero needs parsing.
     * Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, so guard
     * each value first.
     */
    public static class ResultBean
    {
        private String commentCount;// 收到的评论数量
        private String loveCount;// 收到的赞数量
        private String friendsCount;// 新的朋友数量
        private String sysInfoCount;// 系统消息数量

        public String getCommentCount()
        {
            return commentCount;
        }

        public void setCommentCount(String commentCount)
        {
            this.commentCount = commentCount;
        }

        public String getLoveCount()
        {
            return loveCount;
        }

        public void setLoveCount(String loveCount)
        {
            this.loveCount = loveCount;
        }

        public String getFriendsCount()
        {
            return friendsCount;
        }

        public void setFriendsCount(String friendsCount)
        {
            this.friendsCount = friendsCount;
        }

        public String getSysInfoCount()
        {
            return sysInfoCount;
        }

        public void setSysInfoCount(String sysInfoCount)
        {
            this.sysInfoCount = sysInfoCount;
        }
    }
}
