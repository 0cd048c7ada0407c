package com.soltatro.framework.network.bean.house;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals and hashCode; standardList may be null, as the sample in the
 * field comment shows.
 */
@Data
public class NodeListBean {

    /**
     * nodeName : 水电定位放线
     * objective : 确定水电路施工路径，防止后期发生偏差，超出平方或打错位置。
     * standardList : null
     * stageName : 设计师
     * viewType : 0
     * sortNumber : 0
     */

    private String nodeName;
    private String objective;
    private List<StandardListBean> standardList;
    private String stageName;
    /**
     * Primitive ints: missing values read as 0, the same as the sample values.
     */
    private int viewType;
    private int sortNumber;
}
