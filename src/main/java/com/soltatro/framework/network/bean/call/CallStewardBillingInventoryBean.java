/*
 * An empty @Data class that declares no fields or methods.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallStewardBillingInventoryBean {
}
