/*
 * Holds a list of photo entries, each with three picture URL strings. It also keeps a result of
 * the nested ResultBean type, which extends UserPhotos with no members of its own, so the result
 * has the same list and result fields.
 */
package com.calvebex.artexhibition.bean.newbean;

import com.calvebex.artexhibition.bean.ArtResponse;

import java.util.List;

public class UserPhotos extends ArtResponse {

    /**
     * Null until setList is called; getList returns the stored reference itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The three URLs are stored independently, and none is derived from another, so any size that
     * was not set stays null.
     */
    public static class ListBean {

        private String picUrl;
        private String picUrlMin;
        private String picUrlMid;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicUrlMin() {
            return picUrlMin;
        }

        public void setPicUrlMin(String picUrlMin) {
            this.picUrlMin = picUrlMin;
        }

        public String getPicUrlMid() {
            return picUrlMid;
        }

        public void setPicUrlMid(String picUrlMid) {
            this.picUrlMid = picUrlMid;
        }
    }

    /**
     * Reply of the old-style request: code and msg from ArtResponse, the data under "result".
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The data under "result" has the fields of this class.
     */
    public static class ResultBean extends UserPhotos {
    }
}
