/*
 * Pairs a wallet name with a wallet phone number, both Strings that stay null until set and come
 * back exactly as stored.
 */
package com.calvebex.artexhibition.bean.newbean;

public class DirectOpenUser {

    private String walletName;
    private String walletPhone;

    public String getWalletPhone() {
        return walletPhone;
    }

    public void setWalletPhone(String walletPhone) {
        this.walletPhone = walletPhone;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
