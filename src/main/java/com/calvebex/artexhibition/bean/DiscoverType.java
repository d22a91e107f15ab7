/*
 * Holds a list of names in two layers: the outer object holds a ResultBean whose list holds
 * ListBean entries, each with one text field, discoverTypeName. Nothing checks for duplicate or
 * empty names, and unset levels read null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class DiscoverType extends ArtResponse {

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

        public static class ListBean {

            private String discoverTypeName;

            public String getDiscoverTypeName() {
                return discoverTypeName;
            }

            public void setDiscoverTypeName(String discoverTypeName) {
                this.discoverTypeName = discoverTypeName;
            }
        }
    }
}
