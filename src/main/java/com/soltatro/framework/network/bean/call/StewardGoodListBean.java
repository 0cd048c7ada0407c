/*
 * One goods entry for a service scene, with name, unit, sort order and a price that defaults to 0.
 */
package com.soltatro.framework.network.bean.call;

import java.io.Serializable;

import lombok.Data;

@Data
public class StewardGoodListBean implements Serializable {

    private String goodsId;
    private String goodsName;
    private long marketingPrice;
    private String serviceSceneId;
    private Integer sort;
    private String unitName;
}
