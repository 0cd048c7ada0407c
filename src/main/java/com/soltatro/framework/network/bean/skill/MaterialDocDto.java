package com.soltatro.framework.network.bean.skill;

import lombok.Data;

/**
 * Holds a title and a document body, both plain strings.
 */
@Data
public class MaterialDocDto {
    private String title;
    private String document;
}
