/*
 * Pairs a category name with an average kept as a string.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class StoreScoreBean {
    private String categoryName;
    private String average;
}
