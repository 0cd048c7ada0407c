/*
 * Read-only holder of a stage name and stage id; nothing in the class assigns either field, so
 * both stay null unless filled reflectively.
 */
package com.soltatro.framework.network.bean.housestage;

public class StageBean {
    private String name;
    private String stageId;

    public String getName() {
        return name;
    }

    public String getStageId() {
        return stageId;
    }
}
