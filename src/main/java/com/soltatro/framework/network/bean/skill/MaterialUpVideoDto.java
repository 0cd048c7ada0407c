package com.soltatro.framework.network.bean.skill;

import java.util.List;

import lombok.Data;

/**
 * Two MaterialUpVideoInfoDto lists, requiredList and chooseList, plus an int additionalCount and a
 * passState string.
 */
@Data
public class MaterialUpVideoDto {
    private List<MaterialUpVideoInfoDto> requiredList;
    private List<MaterialUpVideoInfoDto> chooseList;
    private int additionalCount;
    private String passState;
}
