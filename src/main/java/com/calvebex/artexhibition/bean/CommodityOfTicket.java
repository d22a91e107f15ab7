/*
 * Describes a ticket commodity: ResultBean carries the commodity id, name, pay mode and type, plus
 * an attribute list. Each AttrListBean names one attribute and holds a list of ListBean options,
 * and each option has a name, a type and a code, so the data nests three levels deep from result
 * to attribute to option.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class CommodityOfTicket extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; code walking the attributes must check both this list and each
         * attribute's inner list.
         */
        private List<AttrListBean> attrList;
        private String commodityId;
        private String commodityName;
        /**
         * The pay mode is stored as raw text and is not interpreted here.
         */
        private String payMode;
        private String type;

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public void setAttrList(List<AttrListBean> attrList) {
            this.attrList = attrList;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Static nested, so instances are built on their own; each holds its own option list
         * unless a caller passes the same list to two setters.
         */
        public static class AttrListBean {

            private String attrName;
            private List<ListBean> list;

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String name;
                private String type;
                /**
                 * The code sits beside name and type with no check for uniqueness within an
                 * attribute's list, so duplicates are kept as given.
                 */
                private String code;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
}
