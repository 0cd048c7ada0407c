package com.soltatro.framework.network.bean.skill;

import java.util.List;

import lombok.Data;

/**
 * Two SkillTypeCertificationDto lists, grouped and not grouped, each with its own description
 * string.
 */
@Data
public class SkillCertificationFrontPageDto {
    private List<SkillTypeCertificationDto> groupedCertificationList;
    private List<SkillTypeCertificationDto> notGroupedCertificationList;
    private String notGroupedDesc;
    private String groupedDesc;
}
