/*
 * Holds one transaction line as three Strings: a description, a balance and a creation time. It
 * has no reply wrapper, and because balance stays text, no amount is summed or rounded here.
 */
package com.calvebex.artexhibition.bean;

public class TransactionsDetail {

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
