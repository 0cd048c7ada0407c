/*
 * Holds a village's name, id, a second name string and its coordinates.
 */
package com.soltatro.framework.network.bean.design;

import lombok.Data;

@Data
public class VillageBean {
    private String name;
    private String villageId;
    private String cName;
    private double lat;
    private double lng;

    /**
     * These names match cName's accessors case-insensitively, so Lombok generates none for it, and
     * getcName and setcName are the only accessors for that field.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }
}
