/*
 * Declares an empty data type with only Lombok's equals, hashCode and toString.
 */
package com.soltatro.framework.network.bean.decorate;

import lombok.Data;

@Data
public class ToolInfoBean {
}
