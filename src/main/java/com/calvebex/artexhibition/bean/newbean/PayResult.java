/*
 * Stores one trade state string; no allowed values are checked.
 */
package com.calvebex.artexhibition.bean.newbean;

public class PayResult {

    private String tradeState;

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }
}
