package com.soltatro.framework.network.bean.bill431;

import lombok.Data;

/**
 * 获取账单浮动标价接口 返回参数
 */
@Data
public class BillFloatBean {
    /**
     * 浮动标价金额
     */
    private Long floatingGold;
    /**
     * 总金额
     */

    private Long totalMoney;

}
