/*
 * Lombok-generated data holder pairing an int count with a virtualGoodsId string, built by builder
 * or either constructor.
 */
package com.soltatro.framework.network.bean.bill431.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@Builder
@Data
@NoArgsConstructor
@ToString
public class BillCountBean {

    private int count;
    private String virtualGoodsId;
}
