/*
 * Pairs a skill package name with a boolean enabled flag.
 */
package com.soltatro.framework.network.bean.dispatch;

import lombok.Data;

@Data
public class DispatchSkillPackageBean {
    private String sptName;
    private boolean enabled;
}
