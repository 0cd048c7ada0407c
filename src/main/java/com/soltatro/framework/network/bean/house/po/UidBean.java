/*
 * Wraps a single uid string.
 */
package com.soltatro.framework.network.bean.house.po;

import lombok.Data;

@Data
public class UidBean {
    private String uid;
}
