/*
 * Holds one house entry for a list; Lombok's @Data generates getters, setters, equals, hashCode
 * and toString from these fields.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class HouseListBean {
    /**
     * Protected rather than private, so subclasses can reach it directly besides the generated
     * accessors.
     */
    protected Long houseId;
    private double square;
    private String backImage;
    private FileBean backImageFileType;
    private String address;
    private boolean hasBuildPaper;
    private boolean hasCostList;
    private int handpickCaseId;
    private int houseDecorateTypeId;
    private String houseModel;
    private Long housePrice;
}
