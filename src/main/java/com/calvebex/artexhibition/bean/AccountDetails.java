/*
 * Holds one wallet account record as four text fields with plain getters and setters. Nothing is
 * checked or converted, and each field stays null until its setter runs.
 */
package com.calvebex.artexhibition.bean;

public class AccountDetails {

    /**
     * Kept as a String, so an id that arrives as a number must be turned into text before it is
     * set, and two ids are matched with equals, not ==.
     */
    private String walletAccountId;
    private String accountType;
    private String account;
    private String createTime;

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public void setWalletAccountId(String walletAccountId) {
        this.walletAccountId = walletAccountId;
    }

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
}
