/*
 * Forms a tree: each category has an id, a name and a FileBean image, and holds its child
 * CategoryBean entries in categoryList.
 */
package com.soltatro.framework.network.bean.category;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class CategoryBean {
    private String id;
    private String categoryName;
    private FileBean categoryImage;
    private List<CategoryBean> categoryList;
}
