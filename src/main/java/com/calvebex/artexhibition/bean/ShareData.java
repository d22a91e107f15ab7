package com.calvebex.artexhibition.bean;

public class ShareData extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The share fields {shareUrl,picUrl,title,intro}, the same as newbean.ShareData (the data of
     * the NewArtResponse form of this reply).
     */
    public static class ResultBean extends com.calvebex.artexhibition.bean.newbean.ShareData {
    }
}
