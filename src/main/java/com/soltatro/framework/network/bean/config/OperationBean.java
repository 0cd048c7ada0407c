package com.soltatro.framework.network.bean.config;

import java.util.Map;

import lombok.Data;

/**
 * 运营信息
 */
@Data
public class OperationBean {
    /**
     * 运营活动结束时间
     */
    private String operationEndTime;
    /**
     * 运营扩展字段
     */
    private Map<String,String> operationParam;
    /**
     * 运营开始时间
     */
    private String operationStartTime;
    /**
     * 运营活动类型id
     */
    private String operationType;
}
