/*
 * Holds a category tree: each category has a name, id and open flag, and can contain child
 * categories of the same type.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

import lombok.Data;

@Data
public class StoreCategoryListBean {
    private List<CategoryListBean> list;

    @Data
    public static class CategoryListBean {
        private String categoryName;
        private boolean open;
        private List<CategoryListBean> categoryList;
        private String categoryId;
    }
}
