/*
 * Mutable holder for one collected store: identifier, name, image and two count texts, plus the
 * same pair of selection flags as MyCollectionBean, with the same isX() and setX() accessor
 * naming.
 */
package com.soltatro.framework.network.bean.mypage;

public class MyCollectionStoreBean {

    /**
     * Both count fields are Strings, so any number they show arrives already formatted and is not
     * summed or parsed here.
     */
    private String favoritesDayNumInfo;
    private String favoritesNumInfo;
    private String imageUrl;
    /**
     * Both flags start false on a new instance and change only through their setters.
     */
    private boolean isSelect;
    private boolean isShowSelect;
    private String storeId;
    private String storeName;

    public String getFavoritesDayNumInfo() {
        return favoritesDayNumInfo;
    }

    public String getFavoritesNumInfo() {
        return favoritesNumInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setFavoritesDayNumInfo(String favoritesDayNumInfo) {
        this.favoritesDayNumInfo = favoritesDayNumInfo;
    }

    public void setFavoritesNumInfo(String favoritesNumInfo) {
        this.favoritesNumInfo = favoritesNumInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
