/*
 * Holds a service item name, a URL and its list of spec values.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

import lombok.Data;

@Data
public class PaidServiceBan {
    private List<PaidSpecsValBean> specsValList;
    private String serviceItemName;
    private String serviceUrl;
}
