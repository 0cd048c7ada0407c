/*
 * Holds one progress node; Lombok @Data generates the accessors, equals, hashCode and toString for
 * these five fields.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallProgressBean {

    /**
     * 是否可取消节点
     */
    private Boolean cancellable;

    /**
     * 节点描述
     */
    private String desc;

    /**
     * 节点状态
     */
    private Integer nodeState;

    /**
     * 节点处理时间
     */
    private String processDate;

    /**
     * 节点标题
     */
    private String title;

}
