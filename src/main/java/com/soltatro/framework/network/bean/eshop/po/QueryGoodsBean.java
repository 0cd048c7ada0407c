/*
 * Carries the filters and paging values of a goods query: category ids in three forms, brand ids,
 * a city code, a keyword, a store id, a sort rule and a page number and size. Every field has a
 * getter and setter that store and return the value as given, with no validation.
 */
package com.soltatro.framework.network.bean.eshop.po;

import java.util.List;

public class QueryGoodsBean {


    private List<Long> afterCategoryIds;

    private List<Long> brandIdList;

    /**
     * categoryId is a single String, while categoryIds and afterCategoryIds are lists of Long; the
     * bean keeps all three independently and does not reconcile them.
     */
    private String categoryId;

    private List<Long> categoryIds;

    private String cityCode;

    private String keyword;

    /**
     * pageNum and pageSize are primitive ints, so an unset bean reports 0 for both, and no range
     * is enforced here.
     */
    private int pageNum;

    private int pageSize;

    /**
     * Boxed Integer, so unlike the int paging fields it can be left null.
     */
    private Integer sortRule;

    private String storeId;

    public List<Long> getAfterCategoryIds() {
        return afterCategoryIds;
    }

    public List<Long> getBrandIdList() {
        return brandIdList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Integer getSortRule() {
        return sortRule;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setAfterCategoryIds(List<Long> afterCategoryIds) {
        this.afterCategoryIds = afterCategoryIds;
    }

    public void setBrandIdList(List<Long> brandIdList) {
        this.brandIdList = brandIdList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortRule(Integer sortRule) {
        this.sortRule = sortRule;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
