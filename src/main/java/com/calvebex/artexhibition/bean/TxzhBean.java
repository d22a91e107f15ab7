/*
 * Reply listing accounts: ArtResponse adds a ResultBean whose list holds ListBean items. Each item
 * has an accountType, the account text, a createTime and a walletAccountId.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class TxzhBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The list is returned as the same reference it was set with and is null until setList
         * runs. A caller looping over it must treat a null list separately from an empty one.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String accountType;
            private String account;
            private String createTime;
            private String walletAccountId;

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getWalletAccountId() {
                return walletAccountId;
            }

            public void setWalletAccountId(String walletAccountId) {
                this.walletAccountId = walletAccountId;
            }

        }
    }
}
