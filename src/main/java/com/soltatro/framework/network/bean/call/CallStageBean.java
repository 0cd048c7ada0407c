/*
 * Holds an icon URL, a stage name and two Long ids, stageId and id.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallStageBean {
    private String iconUrl;
    private String stageName;
    private Long stageId;
    private Long id;
}
