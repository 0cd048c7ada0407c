/*
 * Read-only description of a skill package: its name, type id and type name, two separate colour
 * strings and an open value. The two colour fields, skillPackageTypeColour and color, are
 * independent, and neither is derived from the other here.
 */
package com.soltatro.framework.network.bean.mypage;

public class SkillPackageBean {
    private String skillPackageTypeColour;
    private String skillPackageTypeName;
    private String skillPackageName;
    private String color;
    private String skillPackageTypeId;
    /**
     * isOpen is an int rather than a boolean, so callers compare it to a number; it reads 0 when
     * never set.
     */
    private int isOpen;

    public String getSkillPackageTypeColour() {
        return skillPackageTypeColour;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    public String getColor() {
        return color;
    }

    public String getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
