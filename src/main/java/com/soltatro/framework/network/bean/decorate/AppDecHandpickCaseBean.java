/*
 * Describes one handpicked decoration case for display, with Lombok getters and setters and no
 * other logic.
 */
package com.soltatro.framework.network.bean.decorate;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppDecHandpickCaseBean {
    /**
     * Boxed ids may be null when absent.
     */
    private Long id;
    private Long houseId;

    private String name;

    //案例的图片
    private FileBean caseImage;

    //案例的标签
    private List<String> caseTag;

    //小区名
    private String houseName;

    //面积
    private String square;

    //费用 万
    private Long expense;
}
