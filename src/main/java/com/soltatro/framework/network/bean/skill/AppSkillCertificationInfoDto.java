package com.soltatro.framework.network.bean.skill;

import lombok.Data;

/**
 * Holds a skill package certification summary; completedPercentage is a double and
 * certificationState is an int code.
 */
@Data
public class AppSkillCertificationInfoDto {
    private String skillPackageRemark;
    private String skillPackageName;
    private int certificationState;
    private double completedPercentage;
    private Long skillPackageId;
}
