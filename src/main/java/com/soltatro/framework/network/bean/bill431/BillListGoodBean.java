/*
 * Pairs a list of billing-package BillGoodsBean entries with one BillCategoryBean.
 */
package com.soltatro.framework.network.bean.bill431;

import com.soltatro.framework.network.bean.billing.BillGoodsBean;

import java.util.List;

import lombok.Data;

@Data
public class BillListGoodBean {
    private List<BillGoodsBean> billVgoodsList;
    private BillCategoryBean billingCategoryDto;
}
