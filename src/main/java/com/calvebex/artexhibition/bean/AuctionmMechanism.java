package com.calvebex.artexhibition.bean;

import java.util.List;

public class AuctionmMechanism extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entries hold no link to their list or to each other, and duplicate ids are kept as
         * given.
         */
        public static class ListBean {

            private String companyId;
            private String companyPicUrl;
            private String companyName;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyPicUrl() {
                return companyPicUrl;
            }

            public void setCompanyPicUrl(String companyPicUrl) {
                this.companyPicUrl = companyPicUrl;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }
        }
    }
}
