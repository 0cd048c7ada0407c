/*
 * Holds the name, explanation and image string of one event, with accessors from @Data.
 */
package com.soltatro.framework.network.bean.order;

import lombok.Data;

@Data
public class WorkEventDetailBean {
    private String eventsName;
    private String eventsExplain;
    private String eventsImage;
}
