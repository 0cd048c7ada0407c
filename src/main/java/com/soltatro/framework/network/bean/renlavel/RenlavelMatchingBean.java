package com.soltatro.framework.network.bean.renlavel;

import java.util.List;

/**
 * Read-only match result: lists of RenlavelMatchingGoodsBean goods, RenlavelSecondTableBean
 * categories and RenlavelMatchingStoreBean stores, plus a result id.
 */
public class RenlavelMatchingBean {
    private List<RenlavelMatchingGoodsBean> goodsList;
    private List<RenlavelSecondTableBean> categoryList;
    /**
     * This is a nullable Long, while RenlavelConfirmChangePo.setRenlavelMatchResultId takes a
     * primitive long, so handing it a null throws NullPointerException on unboxing.
     */
    private Long renlavelMatchResultId;
    private List<RenlavelMatchingStoreBean> storeList;

    public List<RenlavelMatchingGoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<RenlavelSecondTableBean> getCategoryList() {
        return categoryList;
    }

    public Long getRenlavelMatchResultId() {
        return renlavelMatchResultId;
    }

    public List<RenlavelMatchingStoreBean> getStoreList() {
        return storeList;
    }
}
