package com.soltatro.framework.network.bean.renlavel;

/**
 * Write-only pairing of a brand id with a second-level category id and name, set through setters
 * with no getters.
 */
public class SaveBrandBean {
    /**
     * brandId is a Long, matching BrandBean.getBrandId, while secondCategoryId is a String as in
     * CategoryBrandBean.
     */
    private Long brandId;
    private String secondCategoryId;
    private String secondCategoryName;

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
