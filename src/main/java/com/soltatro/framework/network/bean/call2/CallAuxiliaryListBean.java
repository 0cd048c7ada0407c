/*
 * Pairs a name with a list of BillGoodsBean entries from the billing package.
 */
package com.soltatro.framework.network.bean.call2;

import com.soltatro.framework.network.bean.billing.BillGoodsBean;

import java.util.List;

import lombok.Data;

@Data
public class CallAuxiliaryListBean {
    private List<BillGoodsBean> vgoodsList;
    private String name;
}
