/*
 * Mutable holder for one collected goods item. Besides the product data it carries two boolean
 * flags for selection state, and every accessor just reads or overwrites its field.
 */
package com.soltatro.framework.network.bean.mypage;

public class MyCollectionBean {

    private int categoryGoodsType;
    /**
     * Stored as an int code whose meaning is not fixed in this class; a missing value stays 0.
     */
    private int effective;
    private String favoritesNumInfo;
    private String goodsCode;
    private String goodsId;
    private String goodsName;
    private String imageUrl;
    /**
     * Its accessors follow the boolean bean pattern, isSelect() and setSelect(), so tools that
     * derive properties from accessor names see a property named select rather than isSelect; both
     * booleans default to false.
     */
    private boolean isSelect;
    private boolean isShowSelect;
    /**
     * A boxed Long, so it can be null, and unboxing a null into a long throws
     * NullPointerException. No unit or scale is applied here, so callers format the raw number
     * themselves.
     */
    private Long price;
    private String storeName;
    private String unitName;

    public int getCategoryGoodsType() {
        return categoryGoodsType;
    }

    public int getEffective() {
        return effective;
    }

    public String getFavoritesNumInfo() {
        return favoritesNumInfo;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getPrice() {
        return price;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setCategoryGoodsType(int categoryGoodsType) {
        this.categoryGoodsType = categoryGoodsType;
    }

    public void setEffective(int effective) {
        this.effective = effective;
    }

    public void setFavoritesNumInfo(String favoritesNumInfo) {
        this.favoritesNumInfo = favoritesNumInfo;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
