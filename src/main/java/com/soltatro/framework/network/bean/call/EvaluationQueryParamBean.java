/*
 * Lombok bean where callConfigId is boxed and starts null, while sortType defaults to 0.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

/**
 * description：查询评论时使用该参数列表
 */
@Data
public class EvaluationQueryParamBean {

    private Long callConfigId;
    private int sortType;
}
