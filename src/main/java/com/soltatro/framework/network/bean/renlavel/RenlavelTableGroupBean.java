package com.soltatro.framework.network.bean.renlavel;

import com.soltatro.framework.network.bean.common.FileBean;

/**
 * Read-only row for one virtual goods item: a FileBean image, a name, pack specs, a unit name, a
 * quantity, its own id and a second-level category id.
 */
public class RenlavelTableGroupBean {
    private FileBean imageUrl;
    private String virtualGoodsName;
    private String packSpecs;
    private String renlavelUnitName;
    /**
     * renlavelQuantity is a double, so decimal fractions are inexact; for example, 0.1 + 0.2
     * evaluates to 0.30000000000000004.
     */
    private double renlavelQuantity;
    private Long virtualGoodsId;
    /**
     * Can be matched against RenlavelSecondTableBean.getSecondCategoryId, which is also a Long.
     */
    private Long secondCategoryId;

    public FileBean getImageUrl() {
        return imageUrl;
    }

    public String getVirtualGoodsName() {
        return virtualGoodsName;
    }

    public String getPackSpecs() {
        return packSpecs;
    }

    public String getRenlavelUnitName() {
        return renlavelUnitName;
    }

    public double getRenlavelQuantity() {
        return renlavelQuantity;
    }

    public Long getVirtualGoodsId() {
        return virtualGoodsId;
    }

    public Long getSecondCategoryId() {
        return secondCategoryId;
    }
}
