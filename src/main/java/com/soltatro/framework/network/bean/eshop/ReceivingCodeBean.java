/*
 * Declares an empty data type; @Data adds only generated equality.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class ReceivingCodeBean {
}
