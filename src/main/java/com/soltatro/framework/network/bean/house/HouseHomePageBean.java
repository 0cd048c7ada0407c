/*
 * Holds the data for one house's home page as plain mutable state. Each private field has a public
 * getter that returns it and a setter that overwrites it, with no checks, conversions or derived
 * values between fields. Status and visibility flags are int codes rather than booleans, so an
 * unset flag reads as 0. Ids and totals typed Long stay null until set. The FileBean and list
 * fields are kept by reference, so a caller that edits a returned list edits the bean's own list.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.OptionBean;

import java.util.List;

/**
 * No constructor is declared, so Java's implicit no-argument one applies and every field starts at
 * 0, 0.0 or null; callers then fill it through the setters, one field at a time, in any order.
 */
public class HouseHomePageBean {

    /**
     * 圈子主图
     */
    private FileBean backImage;
    /**
     * 房屋编号
     */
    private Long id;
    /**
     * 0业主 1管家或0管家 2设计师或1设计师 3专设待删除，由handPickId代替 4精算师或2精算师
     */
    private int costType;
    /**
     * 小区名称
     */
    private String villageName;
    /**
     * 房屋名称
     */
    private String houseName;
    /**
     * 花卷图
     */
    private FileBean images;
    /**
     * 面积
     */
    private double square;
    /**
     * 设计师ID
     */
    private String renlavelId;
    /**
     * 1精算 0分销
     */
    private int hasCostList;
    /**
     * 圈子呼单Id
     */
    private String callOrderId;
    /**
     * 1已经授权 0未授权
     */
    private int isAuthorization;
    /**
     * 浏览量
     */
    private int browseNum;
    /**
     * 是否关注 0未关注 1已关注
     */
    private int isAttention;
    /**
     * 收藏数量
     */
    private int attentionNum;
    /**
     * 花卷数量
     */
    private int houseImageNum;
    /**
     * 前来关注数量
     */
    private Long houseOrderTotal;
    /**
     * 是否显示开工仪式
     */
    private int isShowCalculate;
    /**
     * 是否显示精算
     */
    private int isShowRenlavel;
    /**
     * 是否显示建造
     */
    private int isShowBuild;
    /**
     * 是否显示施工图
     */
    private int isShowDrawing;
    /**
     * 用户的昵称
     */
    private String nickName;
    /**
     * Typed Long, so it stays null until setSptId is called, and unboxing getSptId() into a long
     * then throws NullPointerException.
     */
    private Long sptId;
    /**
     * An int code with no mapping given in this class; an unset value reads as 0, the same as an
     * explicit 0.
     */
    private int isOwner;
    /**
     * 房产详情
     */
    private int isShowHouse;
    /**
     * 是否有主材
     */
    private List<String> selects;
    /**
     * 收藏列表
     */
    private List<OptionBean> selectList;
    /**
     * 精选案例id
     */
    private Long handpickId;
    /**
     * 圈子是否有新的更新 0无 1有
     */
    private int houseNewsIsExist;

    /**
     * The field comment calls this a designer ID while the name says renlavel. Go by how callers
     * use it, not by either label.
     */
    public String getRenlavelId() {
        // Returned as a String, while id, sptId and handpickId are Long, so comparing it with
        // those needs an explicit conversion.
        return renlavelId;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public FileBean getBackImage() {
        return backImage;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public String getCallOrderId() {
        return callOrderId;
    }

    /**
     * Returns the raw code as stored; setCostType does no range check, so any int, including ones
     * the field comment does not list, comes back unchanged.
     */
    public int getCostType() {
        return costType;
    }

    /**
     * Null when no id was set; assigning the result to a long unboxes it and throws
     * NullPointerException.
     */
    public Long getHandpickId() {
        return handpickId;
    }

    public int getHasCostList() {
        return hasCostList;
    }

    public int getHouseImageNum() {
        return houseImageNum;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getHouseNewsIsExist() {
        return houseNewsIsExist;
    }

    /**
     * Long rather than int, so null means never set, which differs from a count of 0.
     */
    public Long getHouseOrderTotal() {
        return houseOrderTotal;
    }

    /**
     * Null until setId is called; guard before unboxing or using it as a map key lookup value.
     */
    public Long getId() {
        return id;
    }

    public FileBean getImages() {
        return images;
    }

    /**
     * An unset bean reads 0 here, which the field comment treats the same as not followed.
     */
    public int getIsAttention() {
        return isAttention;
    }

    public int getIsAuthorization() {
        return isAuthorization;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getIsShowRenlavel() {
        return isShowRenlavel;
    }

    public int getIsShowBuild() {
        return isShowBuild;
    }

    public int getIsShowCalculate() {
        return isShowCalculate;
    }

    public int getIsShowDrawing() {
        return isShowDrawing;
    }

    public int getIsShowHouse() {
        return isShowHouse;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the stored list itself, not a copy; null when setSelectList was never called.
     */
    public List<OptionBean> getSelectList() {
        return selectList;
    }

    public List<String> getSelects() {
        return selects;
    }

    public Long getSptId() {
        return sptId;
    }

    /**
     * A double that defaults to 0.0 when unset, so 0.0 cannot tell a missing area from a zero one.
     */
    public double getSquare() {
        return square;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setRenlavelId(String renlavelId) {
        this.renlavelId = renlavelId;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setBackImage(FileBean backImage) {
        this.backImage = backImage;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setCallOrderId(String callOrderId) {
        this.callOrderId = callOrderId;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public void setHandpickId(Long handpickId) {
        this.handpickId = handpickId;
    }

    public void setHasCostList(int hasCostList) {
        this.hasCostList = hasCostList;
    }

    public void setHouseImageNum(int houseImageNum) {
        this.houseImageNum = houseImageNum;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseNewsIsExist(int houseNewsIsExist) {
        this.houseNewsIsExist = houseNewsIsExist;
    }

    public void setHouseOrderTotal(Long houseOrderTotal) {
        this.houseOrderTotal = houseOrderTotal;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(FileBean images) {
        this.images = images;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsAuthorization(int isAuthorization) {
        this.isAuthorization = isAuthorization;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsShowRenlavel(int isShowRenlavel) {
        this.isShowRenlavel = isShowRenlavel;
    }

    public void setIsShowBuild(int isShowBuild) {
        this.isShowBuild = isShowBuild;
    }

    public void setIsShowCalculate(int isShowCalculate) {
        this.isShowCalculate = isShowCalculate;
    }

    public void setIsShowDrawing(int isShowDrawing) {
        this.isShowDrawing = isShowDrawing;
    }

    public void setIsShowHouse(int isShowHouse) {
        this.isShowHouse = isShowHouse;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getSelectList.
     */
    public void setSelectList(List<OptionBean> selectList) {
        this.selectList = selectList;
    }

    public void setSelects(List<String> selects) {
        this.selects = selects;
    }

    public void setSptId(Long sptId) {
        this.sptId = sptId;
    }

    public void setSquare(double square) {
        this.square = square;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
