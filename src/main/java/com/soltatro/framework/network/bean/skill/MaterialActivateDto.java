package com.soltatro.framework.network.bean.skill;

import lombok.Data;

/**
 * Holds a state string and a mobile; it has the same fields as MaterialAuditDto but is a separate
 * type.
 */
@Data
public class MaterialActivateDto {
    private String state;
    private String mobile;
}
