/*
 * Holds a store name, an address and a double distance.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class StoreListBean {
    private String name;
    private double distance;
    private String address;
}
