/*
 * Holds one node of home-page configuration data as plain fields with get and set accessors and no
 * logic of its own. Several list fields hold HomeConfigBean again, so one response can nest into a
 * tree whose depth is set only by the data. Goods appear as GoodsBean lists, and images mostly as
 * FileBean. Which fields are filled for a given node is not enforced here. Every field is
 * independent, and lists are stored and returned by reference.
 */
package com.soltatro.framework.network.bean.config;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.mypage.SkillPackageBean;

import java.util.List;

/**
 * 基础配置信息
 */
public class HomeConfigBean {
    private String id;//主键
    private String channelId;//渠道id
    private String channelName;//渠道名称
    private String title;//标题
    private String subtitle;//副标题
    private String code;//编号
    private String name;//名称
    /**
     * An unset instance holds 0, which matches none of the codes 1 to 6 listed in the comment, and
     * no range check is made.
     */
    private int typeCode;//类型code 1:分类 2:品牌 3:商品 4:首页自定义内容配置 5：首页服务类型配置6：首页热点配置
    private FileBean image;//图片（对象）
    private FileBean configImage;//首页配置表配置图片
    /**
     * Nothing here filters on this flag, so entries marked deleted stay in any list that holds
     * them until a caller skips them.
     */
    private int isDelete;//是否删除 0：否 1：是
    private String createDate;//创建时间
    private String modifyDate;//修改更新时间
    /**
     * brandId is a nullable Long while the other ids are strings, and brandImage is a string
     * rather than a FileBean like the other images.
     */
    private Long brandId;//品牌id
    private String brandName;//品牌名称
    private String brandImage;//品牌图片
    private int sort;//排序
    /**
     * This is a self-typed list, as are serviceList, channelBrandList and channelHotList. A
     * recursive walk has no depth limit here, and a list that is set to contain one of its own
     * ancestors would make such a walk loop forever.
     */
    private List<HomeConfigBean> customList;//自定义内容
    private List<GoodsBean> goodsList;//商品列表
    private List<HomeConfigBean> serviceList;//服务类型
    private FileBean inviteImage;//页面配置邀请图片
    private String inviteTitle;//页面配置邀请标题
    /**
     * The activity and category id lists hold Long values, while goodsIds holds strings, so ids
     * taken from them are not directly comparable.
     */
    private List<Long> activityIdList;
    private List<Long> categoryIdList;//分类id集合
    private List<String> goodsIds;//商品id集合
    /**
     * This single goodsId is not kept in sync with the goodsIds list.
     */
    private String goodsId;
    private String goodsImage;
    private List<SkillPackageBean> skillPackageTypeList;//套餐分类生成的热点
    /**
     * The int sales and the string salesStr are stored separately, with no conversion between
     * them.
     */
    private int sales;
    private List<SecondCategoryBean> channelFrontList;
    private List<GoodsBean> preferredGoodsList;
    private List<HomeConfigBean> channelBrandList;
    private List<HomeConfigBean> channelHotList;
    private FileBean channelImage;
    private String cityCode;
    private String cityName;
    private String categoryId;
    private String salesStr;
    private List<SkillPackageBean> channelPackageTypeList;
    private FileBean iconImage;
    private String channelWorksId;
    private String channelWorksName;
    private String channelServiceId;
    private String channelServiceName;
    private String skillPackageTypeId;
    private String skillPackageTypeImage;
    private List<GoodsBean> channelHotInfoList;
    /**
     * Defaults to false when it is never set.
     */
    private boolean noChannelWork;
    private String skipLink; // 跳转地址
    /**
     * The field is named isSelect, but under JavaBeans naming the accessor pair isSelect() and
     * setSelect() describes a property named select.
     */
    private boolean isSelect; // 是否被选中
    private FileBean selectImage; // 选中时的图片
    /**
     * An int rather than a boolean, so an unset instance reads as 0.
     */
    private int isOpen; // 是否启用
    /**
     * Stays null until it is set, so readers must check it before use.
     */
    private LimitCountDownBean endTimeCountdown; // 限时活动需要的倒计时

    public List<Long> getActivityIdList() {
        return activityIdList;
    }

    public Long getBrandId() {
        return brandId;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<Long> getCategoryIdList() {
        return categoryIdList;
    }

    public List<HomeConfigBean> getChannelBrandList() {
        return channelBrandList;
    }

    public List<SecondCategoryBean> getChannelFrontList() {
        return channelFrontList;
    }

    public List<GoodsBean> getChannelHotInfoList() {
        return channelHotInfoList;
    }

    public List<HomeConfigBean> getChannelHotList() {
        return channelHotList;
    }

    public String getChannelId() {
        return channelId;
    }

    public FileBean getChannelImage() {
        return channelImage;
    }

    public String getChannelName() {
        return channelName;
    }

    public List<SkillPackageBean> getChannelPackageTypeList() {
        return channelPackageTypeList;
    }

    public String getChannelServiceId() {
        return channelServiceId;
    }

    public String getChannelServiceName() {
        return channelServiceName;
    }

    public String getChannelWorksId() {
        return channelWorksId;
    }

    public String getChannelWorksName() {
        return channelWorksName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCode() {
        return code;
    }

    public FileBean getConfigImage() {
        return configImage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<HomeConfigBean> getCustomList() {
        return customList;
    }

    public LimitCountDownBean getEndTimeCountdown() {
        return endTimeCountdown;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * bean.
     */
    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public FileBean getIconImage() {
        return iconImage;
    }

    public String getId() {
        return id;
    }

    public FileBean getImage() {
        return image;
    }

    public FileBean getInviteImage() {
        return inviteImage;
    }

    public String getInviteTitle() {
        return inviteTitle;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getName() {
        return name;
    }

    public List<GoodsBean> getPreferredGoodsList() {
        return preferredGoodsList;
    }

    public int getSales() {
        return sales;
    }

    public String getSalesStr() {
        return salesStr;
    }

    public FileBean getSelectImage() {
        return selectImage;
    }

    public List<HomeConfigBean> getServiceList() {
        return serviceList;
    }

    public String getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    public String getSkillPackageTypeImage() {
        return skillPackageTypeImage;
    }

    public List<SkillPackageBean> getSkillPackageTypeList() {
        return skillPackageTypeList;
    }

    public String getSkipLink() {
        return skipLink;
    }

    public int getSort() {
        return sort;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeCode() {
        return typeCode;
    }

    /**
     * Follows the boolean is-getter form, so the property name is noChannelWork.
     */
    public boolean isNoChannelWork() {
        return noChannelWork;
    }

    /**
     * Reads the isSelect field, and together with setSelect it forms the select property.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setActivityIdList(List<Long> activityIdList) {
        this.activityIdList = activityIdList;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIdList(List<Long> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public void setChannelBrandList(List<HomeConfigBean> channelBrandList) {
        this.channelBrandList = channelBrandList;
    }

    public void setChannelFrontList(List<SecondCategoryBean> channelFrontList) {
        this.channelFrontList = channelFrontList;
    }

    public void setChannelHotInfoList(List<GoodsBean> channelHotInfoList) {
        this.channelHotInfoList = channelHotInfoList;
    }

    public void setChannelHotList(List<HomeConfigBean> channelHotList) {
        this.channelHotList = channelHotList;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelImage(FileBean channelImage) {
        this.channelImage = channelImage;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelPackageTypeList(List<SkillPackageBean> channelPackageTypeList) {
        this.channelPackageTypeList = channelPackageTypeList;
    }

    public void setChannelServiceId(String channelServiceId) {
        this.channelServiceId = channelServiceId;
    }

    public void setChannelServiceName(String channelServiceName) {
        this.channelServiceName = channelServiceName;
    }

    public void setChannelWorksId(String channelWorksId) {
        this.channelWorksId = channelWorksId;
    }

    public void setChannelWorksName(String channelWorksName) {
        this.channelWorksName = channelWorksName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfigImage(FileBean configImage) {
        this.configImage = configImage;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustomList(List<HomeConfigBean> customList) {
        this.customList = customList;
    }

    public void setEndTimeCountdown(LimitCountDownBean endTimeCountdown) {
        this.endTimeCountdown = endTimeCountdown;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIconImage(FileBean iconImage) {
        this.iconImage = iconImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(FileBean image) {
        this.image = image;
    }

    public void setInviteImage(FileBean inviteImage) {
        this.inviteImage = inviteImage;
    }

    public void setInviteTitle(String inviteTitle) {
        this.inviteTitle = inviteTitle;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoChannelWork(boolean noChannelWork) {
        this.noChannelWork = noChannelWork;
    }

    public void setPreferredGoodsList(List<GoodsBean> preferredGoodsList) {
        this.preferredGoodsList = preferredGoodsList;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setSalesStr(String salesStr) {
        this.salesStr = salesStr;
    }

    /**
     * The parameter name differs from the field, which is why the assignment works without a this
     * qualifier.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectImage(FileBean selectImage) {
        this.selectImage = selectImage;
    }

    public void setServiceList(List<HomeConfigBean> serviceList) {
        this.serviceList = serviceList;
    }

    public void setSkillPackageTypeId(String skillPackageTypeId) {
        this.skillPackageTypeId = skillPackageTypeId;
    }

    public void setSkillPackageTypeImage(String skillPackageTypeImage) {
        this.skillPackageTypeImage = skillPackageTypeImage;
    }

    public void setSkillPackageTypeList(List<SkillPackageBean> skillPackageTypeList) {
        this.skillPackageTypeList = skillPackageTypeList;
    }

    public void setSkipLink(String skipLink) {
        this.skipLink = skipLink;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores any int without checking it against the documented codes.
     */
    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }
}
