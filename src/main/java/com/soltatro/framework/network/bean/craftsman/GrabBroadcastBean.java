/*
 * Holds a createDate and a houseName, both as strings.
 */
package com.soltatro.framework.network.bean.craftsman;

import lombok.Data;

@Data
public class GrabBroadcastBean {
    private String createDate;
    private String houseName;
}
