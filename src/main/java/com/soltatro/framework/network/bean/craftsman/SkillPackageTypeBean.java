/*
 * Carries a skill package type's numeric id, its display name and two colour strings.
 */
package com.soltatro.framework.network.bean.craftsman;

import lombok.Data;

@Data
public class SkillPackageTypeBean {
    private String bgColor;
    private String colourValue;
    private String skillPackageTypeName;
    private int skillPackageTypeId;
}
