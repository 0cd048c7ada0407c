/*
 * A Lombok-generated data holder that pairs a stage name and sptId with its nodes.
 */
package com.soltatro.framework.network.bean.house;

import java.util.List;

import lombok.Data;

@Data
public class PlatformAcceptanceCriteriaBean {

    private List<NodeListBean> nodeList;
    private Integer sptId;
    private String stageName;
}
