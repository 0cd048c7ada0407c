/*
 * Read-only account entry that mixes summary strings (timeTag, monthlyExpenses, monthlyIncome)
 * with trade fields such as type, amount, trade time, trade number and house name. Amounts are
 * Strings, so any arithmetic on them needs parsing first.
 */
package com.soltatro.framework.network.bean.pay;

public class AccountDetailBean {
    private String timeTag;
    private String monthlyExpenses;
    private String monthlyIncome;
    private String type;
    private String typeName;
    private int flow;
    private String amount;
    private String tradeTime;
    /**
     * id is a Long object and may be null, unlike the primitive flow, which defaults to 0.
     */
    private Long id;
    /**
     * current is a primitive boolean and reads false when never set.
     */
    private boolean current;
    private String tradeNo;
    private String houseName;

    public String getTimeTag() {
        return timeTag;
    }

    public String getMonthlyExpenses() {
        return monthlyExpenses;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getFlow() {
        return flow;
    }

    public String getAmount() {
        return amount;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public Long getId() {
        return id;
    }

    public boolean isCurrent() {
        return current;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getHouseName() {
        return houseName;
    }
}
