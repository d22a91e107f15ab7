/*
 * Holds one withdrawal record: account type, balance, description, apply and approve times, a
 * withdraw state and the withdraw apply id. It extends nothing, so it is filled by its setters
 * alone, and every field stays null until set.
 */
package com.calvebex.artexhibition.bean;

public class WithdrawDetail {

    private String accountType;
    /**
     * Text rather than a number; parse it, for example with new BigDecimal, before any arithmetic.
     */
    private String balance;
    private String description;
    /**
     * applyTime and approveTime are separate strings; nothing here requires approveTime to be set
     * or later.
     */
    private String applyTime;
    private String withdrawState;
    private String approveTime;
    private String withdrawApplyId;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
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

    public String getWithdrawApplyId() {
        return withdrawApplyId;
    }

    public void setWithdrawApplyId(String withdrawApplyId) {
        this.withdrawApplyId = withdrawApplyId;
    }

}
