/*
 * Holds a skill package's id, name and remark strings plus a boolean isSelect flag; the getters
 * and setters read and write these fields directly.
 */
package com.soltatro.framework.network.bean.user;

public class AllSkillPackageBean {
    private String id;
    private String skillPackageName;
    private String skillPackageRemark;
    private boolean isSelect;

    public String getId() {
        return this.id;
    }

    public String getSkillPackageName() {
        return this.skillPackageName;
    }

    public String getSkillPackageRemark() {
        return this.skillPackageRemark;
    }

    /**
     * The boolean accessors are named isSelect and setSelect, so under JavaBeans naming the
     * property is "select"; the flag starts false.
     */
    public boolean isSelect() {
        return this.isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSkillPackageName(String skillPackageName) {
        this.skillPackageName = skillPackageName;
    }

    public void setSkillPackageRemark(String skillPackageRemark) {
        this.skillPackageRemark = skillPackageRemark;
    }
}
