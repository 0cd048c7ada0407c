/*
 * Holds a list of tag strings and an alias, with accessors made by Lombok.
 */
package com.soltatro.framework.network.bean.push;

import java.util.List;

import lombok.Data;

@Data
public class PushTagBean {
    private List<String> tags;
    private String alias;
}
