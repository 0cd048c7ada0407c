/*
 * Mutable holder for one house's details: Lombok @Data generates accessors, equals and hashCode
 * over every field, and since all fields are boxed or references, each may be null.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class CallNearHouseBean {

    private String address;

    private FileBean backImageFileType;

    private Integer handpickCaseId;

    private Boolean hasBuildPaper;

    private Boolean hasCostList;

    private Integer houseDecorateTypeId;

    private String houseId;

    private String houseModel;

    private Integer housePrice;

    private Double square;
}
