/*
 * One event with a name, a status code, two ids and a select flag that @Data makes settable.
 */
package com.soltatro.framework.network.bean.order;

import lombok.Data;

@Data
public class WorkEventSingleBean {
    private String eventName;
    private int eventsStatus;
    private boolean select;
    private String eventsId;
    private String workEventId;
}
