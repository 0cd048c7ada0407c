package com.soltatro.framework.network.bean.pay;

import java.util.List;

/**
 * Read-only payment setup data: names of the enabled pay ways, a countdown value, an order total
 * and an account balance.
 */
public class PayInitInfoBean {
    private List<String> enabledPayWays;
    /**
     * timeExpireDown is a primitive long, so an absent value reads as 0; the two amounts are
     * Strings.
     */
    private long timeExpireDown;
    private String orderTotalAmount;
    private String accountBalance;

    public List<String> getEnabledPayWays() {
        return enabledPayWays;
    }

    public long getTimeExpireDown() {
        return timeExpireDown;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getAccountBalance() {
        return accountBalance;
    }
}
