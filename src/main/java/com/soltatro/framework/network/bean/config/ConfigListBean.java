/*
 * Represents one item in the construction page configuration list: its identifiers, parent link,
 * image, name, sort order, show and delete flags, and a client-side selection flag. All members
 * are plain getters and setters with no checks, and none of this code filters by isShow or
 * isDelete or orders items by sort.
 */
package com.soltatro.framework.network.bean.config;

/**
 * 施工页面配置列表
 */
public class ConfigListBean {
    private String code;              //策略ID
    private String configId;          //配置项ID
    private CommonImageBean configImage;    //配置项内容（图片）
    private String configParentId;    //配置项父ID
    private String id;                //主键ID
    /**
     * Kept as an int like isShow, so a value that was never set reads as 0.
     */
    private int isDelete;             //是否删除标识
    private int isShow;               //是否显示
    /**
     * The date is kept as the received string; no parsing or format check is done.
     */
    private String modifyDate;        //修改日期
    private String name;              //配置项名称
    private int sort;                 //配置项排序
    private String tagId;             //标签ID

    /**
     * The selection state starts false; its accessor pair is isSelect and setSelect, following the
     * boolean naming style.
     */
    private boolean isSelect;         //是否选中状态

    public String getCode() {
        return code;
    }

    public String getConfigId() {
        return configId;
    }

    public CommonImageBean getConfigImage() {
        return configImage;
    }

    public String getConfigParentId() {
        return configParentId;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getTagId() {
        return tagId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setConfigImage(CommonImageBean configImage) {
        this.configImage = configImage;
    }

    public void setConfigParentId(String configParentId) {
        this.configParentId = configParentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Assigns the field without this., because the parameter is named select and so does not
     * shadow isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
