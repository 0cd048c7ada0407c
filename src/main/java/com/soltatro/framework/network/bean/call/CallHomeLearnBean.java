/*
 * Holds an int state, a study name, a completed percentage string and a Long skillPackageTypeId.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallHomeLearnBean {
    private int state;
    private String studyName;
    private String completedPercentage;
    private Long skillPackageTypeId;
}
