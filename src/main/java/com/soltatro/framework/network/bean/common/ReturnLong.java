/*
 * Wraps a boxed Long value, so unlike ReturnInt its value may be null.
 */
package com.soltatro.framework.network.bean.common;

import lombok.Data;

@Data
public class ReturnLong {
    private Long value;
}
