/*
 * Carries paging parameters: a page number and a page size.
 */
package com.soltatro.framework.network.bean.eshop.po;

import lombok.Data;

@Data
public class CollectOrdersReBean {
    private int pageNum;
    private int pageSize;
}
