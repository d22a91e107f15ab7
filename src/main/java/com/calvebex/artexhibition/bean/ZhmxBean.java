/*
 * Holds a JSON reply that Gson can fill because it extends ArtResponse, which HttpLoader.post
 * requires of the class it parses into. The reply carries a result with three balance figures and
 * a list of entries, each entry holding a description, an amount and a creation time. Every value
 * is kept as text exactly as the JSON gives it, so no arithmetic or formatting happens here.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class ZhmxBean extends ArtResponse {

    /**
     * Gson leaves this null when the reply has no "result" key, so readers must check it before
     * going deeper.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String balance;
        private String canUseBalance;
        private String frozenBalance;
        /**
         * Null rather than empty when the JSON has no "list" key; iterate only after a null check.
         */
        private List<ListBean> list;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCanUseBalance() {
            return canUseBalance;
        }

        public void setCanUseBalance(String canUseBalance) {
            this.canUseBalance = canUseBalance;
        }

        public String getFrozenBalance() {
            return frozenBalance;
        }

        public void setFrozenBalance(String frozenBalance) {
            this.frozenBalance = frozenBalance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; its "balance" is separate from the totals held by the enclosing
         * ResultBean.
         */
        public static class ListBean {

            private String description;
            private String balance;
            private String createTime;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

        }
    }
}
