/*
 * Carries one string, result.introduction, holding the page's HTML; reaching it goes through
 * result, which is null when never set.
 */
package com.calvebex.artexhibition.bean;

/**
 * The points (credit) introduction page, as HTML.
 */
public class IntegrateDuctionBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Raw HTML text, stored unparsed.
         */
        private String introduction;

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }
}
