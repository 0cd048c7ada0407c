/*
 * Holds two int values, isPopup and showType, with Lombok accessors.
 */
package com.soltatro.framework.network.bean.accept;

import lombok.Data;

@Data
public class CheckStewardAcceptStateBean {
    private int isPopup;
    private int showType;
}
