/*
 * Holds a category id and name as strings, with Lombok accessors.
 */
package com.soltatro.framework.network.bean.bill431;

import lombok.Data;

@Data
public class BillCategoryBean {
    private String id;
    private String categoryName;
}
