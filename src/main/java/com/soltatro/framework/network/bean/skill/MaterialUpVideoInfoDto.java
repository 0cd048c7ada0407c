package com.soltatro.framework.network.bean.skill;

import lombok.Data;

/**
 * Holds one video item's title, passState, opinion and Long questionId.
 */
@Data
public class MaterialUpVideoInfoDto {
    private String actualTitle;
    private String passState;
    private String opinion;
    private Long questionId;
}
