package com.soltatro.framework.network.bean.renlavel;

import java.util.List;

/**
 * Read-only pair of lists: RenlavelTableGroupBean rows and RenlavelSecondTableBean categories.
 */
public class RenlavelTableBean {
    /**
     * Each row's secondCategoryId is a Long, the same type as a category's secondCategoryId, so
     * the two can be matched directly.
     */
    private List<RenlavelTableGroupBean> renlavelTableList;
    private List<RenlavelSecondTableBean> categoryList;

    public List<RenlavelTableGroupBean> getRenlavelTableList() {
        return renlavelTableList;
    }

    public List<RenlavelSecondTableBean> getCategoryList() {
        return categoryList;
    }
}
