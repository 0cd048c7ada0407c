/*
 * Holds one goods row: id, name, image, a price description string, a count, and a selection flag
 * that a caller flips through setSelect. It implements Serializable, so instances can go through
 * Java serialization only if the referenced FileBean object can as well.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;

public class CollectOrdersBean implements Serializable {

    private String goodsId;
    private FileBean goodsImages;
    private String goodsName;

    /**
     * Defaults to false. The accessor pair isSelect/setSelect gives the JavaBeans property the
     * name select rather than isSelect.
     */
    private boolean isSelect;

    private String priceDesc;
    private int shopCount;


    public String getGoodsId() {
        return this.goodsId;
    }

    public FileBean getGoodsImages() {
        return this.goodsImages;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getPriceDesc() {
        return this.priceDesc;
    }

    public int getShopCount() {
        return this.shopCount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImages(FileBean goodsImages) {
        this.goodsImages = goodsImages;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }
}
