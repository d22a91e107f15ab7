/*
 * Reply carrying a balance summary and a list of entries. ArtResponse adds a ResultBean with
 * balance, withdrawingBalance and applyState, plus a list of ListBean items. Each item records an
 * accountType, a withdrawState, applyTime and approveTime, its own balance and a withdrawApplyId.
 * All values are Strings stored without parsing, so every amount and time stays as text.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class TxmxBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * balance and withdrawingBalance are separate Strings. Nothing here keeps them consistent
         * with each other or with the items' balances, so any total has to be worked out by the
         * caller after parsing.
         */
        private String balance;
        private String withdrawingBalance;
        private String applyState;
        private List<ListBean> list;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getWithdrawingBalance() {
            return withdrawingBalance;
        }

        public void setWithdrawingBalance(String withdrawingBalance) {
            this.withdrawingBalance = withdrawingBalance;
        }

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String accountType;
            private String withdrawState;
            /**
             * approveTime and applyTime are set independently, so either may be null on its own.
             * Code that formats them must allow for that.
             */
            private String approveTime;
            private String applyTime;
            private String balance;
            private String withdrawApplyId;

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getWithdrawState() {
                return withdrawState;
            }

            public void setWithdrawState(String withdrawState) {
                this.withdrawState = withdrawState;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public void setApproveTime(String approveTime) {
                this.approveTime = approveTime;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getWithdrawApplyId() {
                return withdrawApplyId;
            }

            public void setWithdrawApplyId(String withdrawApplyId) {
                this.withdrawApplyId = withdrawApplyId;
            }

        }
    }
}
