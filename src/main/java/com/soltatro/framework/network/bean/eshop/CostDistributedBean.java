/*
 * Holds one styled text fragment; Lombok generates accessors, equals, hashCode, toString, both
 * constructors and a builder.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Builder
public class CostDistributedBean {

    private String str;

    private int isBold;

    private String strColor;

    private int strPosition;
}
