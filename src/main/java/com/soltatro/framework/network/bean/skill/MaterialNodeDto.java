package com.soltatro.framework.network.bean.skill;

import lombok.Data;

/**
 * Holds a type and a name, both strings, for one node entry.
 */
@Data
public class MaterialNodeDto {
    private String type;
    private String name;
}
