/*
 * An empty @Data class with no fields, so every instance equals every other.
 */
package com.soltatro.framework.network.bean.billing;

import lombok.Data;

@Data
public class BillingAuthorizationSwitchBean {
}
