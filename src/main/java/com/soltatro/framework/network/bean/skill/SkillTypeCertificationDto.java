package com.soltatro.framework.network.bean.skill;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

/**
 * One skill type's certification data: a FileBean image, names, an int state, isPutGrey with
 * putGreyReason, and separate counts of certified and total skill packages.
 */
@Data
public class SkillTypeCertificationDto {
    private FileBean fileDto;
    private String stateName;
    private String name;
    private int isPutGrey;
    private String putGreyReason;
    private int certificationState;
    private int certSkillPackageNum;
    private int totalSkillPackageNum;
    private Long id;
}
