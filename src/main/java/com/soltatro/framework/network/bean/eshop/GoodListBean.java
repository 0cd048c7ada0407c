/*
 * Holds a GoodsBean list from the config package alongside a list of goods brands.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.config.GoodsBean;

import java.util.List;

import lombok.Data;

@Data
public class GoodListBean {
    private List<GoodsBean> list;
    private List<GoodsBrandListBean> brandList;
}
