/*
 * Holds a technology name, a rectify time string, an int rectifyState and an id.
 */
package com.soltatro.framework.network.bean.accept;

import lombok.Data;

@Data
public class RectifyBean {
    private String technologyName;
    private String rectifyTime;
    private int rectifyState;
    private String rectifyId;
}
