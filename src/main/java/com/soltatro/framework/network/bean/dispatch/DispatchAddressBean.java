/*
 * Holds an address, a sort order and coordinates kept as strings.
 */
package com.soltatro.framework.network.bean.dispatch;

import lombok.Data;

@Data
public class DispatchAddressBean {
    private String address;
    private int sort;
    private String lat;
    private String lng;
}
