/*
 * Holds an AdvertsListBean list, with bitWidth and bitLength kept as strings.
 */
package com.soltatro.framework.network.bean.config;

import java.util.List;

import lombok.Data;

@Data
public class AdvertPlaceBean {
    private List<AdvertsListBean> advertsList;
    private String bitWidth;
    private String bitLength;
}
