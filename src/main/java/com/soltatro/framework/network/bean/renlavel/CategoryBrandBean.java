/*
 * Read-only grouping of a second-level category id and name with its list of BrandBean entries.
 */
package com.soltatro.framework.network.bean.renlavel;

import java.util.List;

public class CategoryBrandBean {
    private List<BrandBean> brandList;
    /**
     * secondCategoryId is a String here but a Long in RenlavelSecondTableBean, so comparing the
     * two needs a conversion.
     */
    private String secondCategoryId;
    private String secondCategoryName;

    public List<BrandBean> getBrandList() {
        return brandList;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }
}
