/*
 * Carries a result type code, a list of reason strings and an account string.
 */
package com.soltatro.framework.network.bean.craftsman;

import java.util.List;

import lombok.Data;

@Data
public class GrabReasonBean {
    private int resultType;
    private List<String> reasons;
    private String imAccount;
}
