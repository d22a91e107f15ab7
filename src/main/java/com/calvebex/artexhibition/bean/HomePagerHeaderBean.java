/*
 * Holds the home header: a code and message, then one result object carrying two lists. The lists
 * are carousel slides (a picture plus a url) and quick entries (a name, a picture and an
 * intent_uri). The nested classes only store values, getters return the same references that were
 * set, and unset fields stay null, or 0 for code.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * Home header reply of the app/v1 endpoint. Unlike ArtResponse, code is a number here (0 = success).
 */
public class HomePagerHeaderBean {

    /**
     * A primitive int, so it reads 0 when never assigned, which is the success value.
     */
    private int code;
    private String msg;
    /**
     * A single object, not a list as in the modules reply; it is null when never set, so reaching
     * carousel needs two null checks.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<CarouselBean> carousel;
        private List<QuickEntryBean> quickEntry;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<QuickEntryBean> getQuickEntry() {
            return quickEntry;
        }

        public void setQuickEntry(List<QuickEntryBean> quickEntry) {
            this.quickEntry = quickEntry;
        }

        /**
         * One carousel slide with two strings, a picture URL and a separate url; either may be
         * null.
         */
        public static class CarouselBean {

            private String picUrl;
            private String url;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One quick entry; unlike a slide, it links through intent_uri rather than url.
         */
        public static class QuickEntryBean {

            private String name;
            private String picUrl;
            private String intent_uri;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getIntent_uri() {
                return intent_uri;
            }

            public void setIntent_uri(String intent_uri) {
                this.intent_uri = intent_uri;
            }
        }
    }
}
