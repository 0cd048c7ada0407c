/*
 * Holds a name, a selectList of BillGoodsBean entries and a vgoodIds string list.
 */
package com.soltatro.framework.network.bean.billing;

import java.util.List;

import lombok.Data;

@Data
public class ConfirmBillBean {
    private String name;
    private List<BillGoodsBean> selectList;
    private List<String> vgoodIds;
}
