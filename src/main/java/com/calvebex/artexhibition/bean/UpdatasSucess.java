/*
 * Holds one response whose result carries a content string, a share URL and a picture URL, reached
 * through getResult; the outer type adds only that result to what ArtResponse declares, and result
 * stays null until setResult is called.
 */
package com.calvebex.artexhibition.bean;

public class UpdatasSucess extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String content;
        private String shareUrl;
        private String picUrl;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

    }
}
