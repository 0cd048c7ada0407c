/*
 * Serializable holder for one second-level category entry like the sample payload below, with its
 * parent category code and name, an image, a display sort and an owner display mark. Every
 * accessor plainly reads or writes its field with no checks, so values stay exactly as assigned.
 * The last two fields are absent from the sample payload, so unless set they keep false and 0.
 */
package com.soltatro.framework.network.bean.config;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;

public class SecondCategoryBean implements Serializable {

    /**
     * categoryId : 2
     * categoryName : 精选推荐
     * categoryParentCode : 1
     * categoryParentName : 房屋
     * id : 7
     * ownerShowMark : 1
     * secondCategoryId : 2
     * secondCategoryName : 精选推荐
     * sort : 5
     */

    private String categoryId;
    /**
     * Serializing this object also serializes the FileBean it holds, so that instance must itself
     * be serializable or writeObject fails.
     */
    private FileBean categoryImage;
    private String categoryName;
    private String categoryParentCode;
    private String categoryParentName;
    /**
     * The id fields are strings even though the sample values are digits, so match them with
     * equals rather than numeric comparison.
     */
    private String id;
    private int ownerShowMark;
    private String secondCategoryId;
    private String secondCategoryName;
    /**
     * Primitive int fields default to 0, so a missing sort or ownerShowMark cannot be told apart
     * from an explicit 0.
     */
    private int sort;

    //自定义筛选字段
    private boolean isSelect;
    private int goodsNum;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public FileBean getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(FileBean categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryParentCode() {
        return categoryParentCode;
    }

    public void setCategoryParentCode(String categoryParentCode) {
        this.categoryParentCode = categoryParentCode;
    }

    public String getCategoryParentName() {
        return categoryParentName;
    }

    public void setCategoryParentName(String categoryParentName) {
        this.categoryParentName = categoryParentName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOwnerShowMark() {
        return ownerShowMark;
    }

    public void setOwnerShowMark(int ownerShowMark) {
        this.ownerShowMark = ownerShowMark;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The same flag is named two ways: the field is isSelect, but the accessors expose a property
     * named select, so field-based mapping and accessor-based mapping see different keys.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
