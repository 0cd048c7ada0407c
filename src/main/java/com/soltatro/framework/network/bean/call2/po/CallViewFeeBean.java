/*
 * Holds virtualGoodsId, an int needQuantity and the pack, unit and specs strings. Lombok adds a
 * builder plus no-args and all-args constructors.
 */
package com.soltatro.framework.network.bean.call2.po;

import lombok.Data;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CallViewFeeBean {
    private String virtualGoodsId;
    private int needQuantity;
    private String packQuantityStr;
    private String saleUnit;
    private String specsStr;
}
