/*
 * Holds the material and construction BillSkillBean lists, CityBean city codes and an int
 * hasSkillCertification flag, with Lombok accessors.
 */
package com.soltatro.framework.network.bean.bill431;

import com.soltatro.framework.network.bean.common.CityBean;

import java.util.List;

import lombok.Data;

@Data
public class BillConditionBean {
    private List<BillSkillBean> materialSptList;
    private List<BillSkillBean> constructionSptList;
    private List<CityBean> cityCodes;
    private int hasSkillCertification;
}
