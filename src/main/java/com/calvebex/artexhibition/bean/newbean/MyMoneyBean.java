package com.calvebex.artexhibition.bean.newbean;

/**
 * balance and balanceFormat are set separately; nothing here keeps the two in step.
 */
public class MyMoneyBean {

    private String balance;
    private String balanceFormat;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceFormat() {
        return balanceFormat;
    }

    public void setBalanceFormat(String balanceFormat) {
        this.balanceFormat = balanceFormat;
    }
}
