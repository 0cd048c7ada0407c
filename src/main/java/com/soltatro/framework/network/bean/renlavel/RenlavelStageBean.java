package com.soltatro.framework.network.bean.renlavel;

/**
 * Read-only stage with a Long id and a name, whereas StageBean keeps its stageId as a String.
 */
public class RenlavelStageBean {
    private Long stageId;
    private String stageName;

    public Long getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }
}
