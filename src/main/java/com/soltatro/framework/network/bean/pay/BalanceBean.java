/*
 * Holds six balance and income figures as String values, each with a plain getter and setter that
 * store or return the field as given. No parsing, conversion or cross-field check happens here. A
 * caller that needs arithmetic must parse the strings itself and handle null, which each field
 * holds until its setter runs.
 */
package com.soltatro.framework.network.bean.pay;

public class BalanceBean {
    /**
     * 累计收益
     */
    private String amountIncome;
    /**
     * 可用余额/提现额
     */
    private String balance;

    /**
     * 冻结余额
     */
    private String frozenBalance;
    /**
     * 冻结总余额
     */
    private String frozenTotalBalance;
    /**
     * 总余额
     */
    private String totalBalance;
    /**
     * 保证金余额
     */
    private String warrantyBalance;

    /**
     * Returns the stored string unchanged, or null if setAmountIncome was never called.
     */
    public String getAmountIncome() {
        return amountIncome;
    }

    public String getBalance() {
        return balance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getFrozenTotalBalance() {
        return frozenTotalBalance;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getWarrantyBalance() {
        return warrantyBalance;
    }

    public void setAmountIncome(String amountIncome) {
        this.amountIncome = amountIncome;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setFrozenTotalBalance(String frozenTotalBalance) {
        this.frozenTotalBalance = frozenTotalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setWarrantyBalance(String warrantyBalance) {
        this.warrantyBalance = warrantyBalance;
    }
}
