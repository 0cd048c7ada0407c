/*
 * Groups the figures for a withdrawal: a balance and lower and upper limits as nullable Long
 * values, a nested BankCardInfoBean and a mobile string. Nothing here checks that minWithdrawal is
 * at most maxWithdrawal or that balanceAmount lies between them, so callers must do it.
 */
package com.soltatro.framework.network.bean.pay;

public class WithdrawalInfoBean {
    private Long balanceAmount;
    private BankCardInfoBean bankCard;
    private Long maxWithdrawal;
    private Long minWithdrawal;
    private String mobile;

    public Long getBalanceAmount() {
        return this.balanceAmount;
    }

    /**
     * Returns the same BankCardInfoBean reference that was set, so changes made through it show
     * here too.
     */
    public BankCardInfoBean getBankCard() {
        return this.bankCard;
    }

    public Long getMaxWithdrawal() {
        return this.maxWithdrawal;
    }

    public Long getMinWithdrawal() {
        return this.minWithdrawal;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setBalanceAmount(Long balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBankCard(BankCardInfoBean bankCard) {
        this.bankCard = bankCard;
    }

    public void setMaxWithdrawal(Long maxWithdrawal) {
        this.maxWithdrawal = maxWithdrawal;
    }

    public void setMinWithdrawal(Long minWithdrawal) {
        this.minWithdrawal = minWithdrawal;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
