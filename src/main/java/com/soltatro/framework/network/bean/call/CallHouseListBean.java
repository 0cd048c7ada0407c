/*
 * Plain Lombok data holder for one house record, with generated getters, setters, equals, hashCode
 * and toString.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

@Data
public class CallHouseListBean {

    private String address;
    private FileBean backImageFileType;
    private Integer handpickCaseId;
    /**
     * These boxed fields stay null until set, unlike primitives.
     */
    private Boolean hasBuildPaper;
    private Boolean hasCostList;
    private String houseId;
    private Double square;

}
