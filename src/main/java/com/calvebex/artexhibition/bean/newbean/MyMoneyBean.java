/*
 * The result field has this same class, so one type describes both the outer reply and the nested
 * wallet. The balance fields are read through getResult(); on the outer object they stay null
 * unless set directly.
 */
package com.calvebex.artexhibition.bean.newbean;

import com.calvebex.artexhibition.bean.ArtResponse;

public class MyMoneyBean extends ArtResponse {

    /**
     * The reply carries the wallet under "result": {code, msg, result: {balance, balanceFormat}}.
     */
    private MyMoneyBean result;

    /**
     * balance and balanceFormat are set separately, and nothing here keeps them consistent.
     */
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

    public MyMoneyBean getResult() {
        return result;
    }

    public void setResult(MyMoneyBean result) {
        this.result = result;
    }
}
