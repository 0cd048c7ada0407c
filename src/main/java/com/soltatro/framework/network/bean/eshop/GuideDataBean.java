/*
 * Describes a category node and its nested subcategories as plain data. The outer object holds one
 * category's codes, names, parent and top-level references, image and first level of children.
 * Each child is a CategoryChildListBean that can hold further children of the same type, forming a
 * tree of any depth. Code walks the tree by following getCategoryChildList() on each level until
 * it returns null or an empty list. No accessor copies or validates anything, so lists and images
 * are shared by reference with whoever set them.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.config.CommonImageBean;

import java.util.List;

public class GuideDataBean {

    private String categoryCode;
    private String categoryName;
    private String categoryParentCode;
    private String categoryParentName;
    /**
     * Primitive ints read as 0 when never set, unlike the String fields here, which stay null.
     */
    private int ownerShowMark;
    private int categoryType;
    private String categoryTopCode;
    private String categoryTopName;
    private CommonImageBean categoryImage;
    /**
     * The field is named categoryList but its accessors are getCategoryChildList and
     * setCategoryChildList. A mapper that binds by field name and one that binds by accessor name
     * therefore expect different keys for the same list.
     */
    private List<CategoryChildListBean> categoryList;
    /**
     * Returns the stored list of direct children, or null when none was set.
     */
    public List<CategoryChildListBean> getCategoryChildList() {
        return categoryList;
    }

    public void setCategoryChildList(List<CategoryChildListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }


    /**
     * Static so it can be created without an outer GuideDataBean instance, which reflection-based
     * deserializers need. It repeats the outer category fields and adds categoryId and id.
     */
    public static class CategoryChildListBean {

        private String categoryCode;
        private String categoryId;
        private String categoryName;
        private String categoryParentCode;
        private String categoryParentName;
        private int ownerShowMark;
        private int categoryType;
        private String categoryTopCode;
        private String categoryTopName;
        private String id;
        private CommonImageBean categoryImage;
        /**
         * Children of this node, of the same type, which makes the structure recursive; code
         * walking it should stop on a null or empty list.
         */
        private List<CategoryChildListBean> categoryChildList;

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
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

        public int getOwnerShowMark() {
            return ownerShowMark;
        }

        public void setOwnerShowMark(int ownerShowMark) {
            this.ownerShowMark = ownerShowMark;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }

        public String getCategoryTopCode() {
            return categoryTopCode;
        }

        public void setCategoryTopCode(String categoryTopCode) {
            this.categoryTopCode = categoryTopCode;
        }

        public String getCategoryTopName() {
            return categoryTopName;
        }

        public void setCategoryTopName(String categoryTopName) {
            this.categoryTopName = categoryTopName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CommonImageBean getCategoryImage() {
            return categoryImage;
        }

        public void setCategoryImage(CommonImageBean categoryImage) {
            this.categoryImage = categoryImage;
        }

        /**
         * Returns this node's own child list, not the outer object's. Both levels use the accessor
         * name getCategoryChildList, so check which level a call is on.
         */
        public List<CategoryChildListBean> getCategoryChildList() {
            return categoryChildList;
        }

        public void setCategoryChildList(List<CategoryChildListBean> categoryChildList) {
            this.categoryChildList = categoryChildList;
        }

    }

    /**
     * Outer category's name; the nested class keeps its own separate copy of these fields, so
     * setting one level never changes another.
     */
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

    public int getOwnerShowMark() {
        return ownerShowMark;
    }

    public void setOwnerShowMark(int ownerShowMark) {
        this.ownerShowMark = ownerShowMark;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryTopCode() {
        return categoryTopCode;
    }

    public void setCategoryTopCode(String categoryTopCode) {
        this.categoryTopCode = categoryTopCode;
    }

    public String getCategoryTopName() {
        return categoryTopName;
    }

    public void setCategoryTopName(String categoryTopName) {
        this.categoryTopName = categoryTopName;
    }

    /**
     * The image object is stored by reference, so mutating the returned CommonImageBean changes
     * what this category holds.
     */
    public CommonImageBean getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(CommonImageBean categoryImage) {
        this.categoryImage = categoryImage;
    }
}
