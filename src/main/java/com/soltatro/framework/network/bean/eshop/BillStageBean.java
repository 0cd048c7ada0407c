/*
 * Groups the data for one bill with stages: string identifiers for the form, address and house,
 * int flags, Long price totals, a double area value, and two nested lists, one of StagesBean and
 * one of RenlavelTableGoodsListBean rows. Each accessor reads or writes exactly one field, with no
 * checks and nothing derived, so the bean keeps no rule between fields. For example, totalPrice
 * and shareTotalPrice are never compared or summed here. Callers that read the boxed Long fields
 * must handle null, and getters of reference fields return the stored object itself.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.renlavel.RenlavelTableGoodsListBean;
import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

public class BillStageBean {
    private String acceptFormId;
    /**
     * getRenlavelTables returns this same list reference, so a caller that adds or removes rows
     * also changes the bean's contents. The field stays null until setRenlavelTables is called.
     */
    private List<RenlavelTableGoodsListBean> renlavelTables;
    private String addressId;
    private FileBean backImage;
    /**
     * Primitive int fields like this one and the has/is flags below read as 0 when never set, so a
     * stored 0 cannot be told apart from an unset value.
     */
    private int bizType;
    private int hasAllMatch;
    private int hasMainMaterial;
    private String houseDecTypeName;
    private String houseId;
    private int isAuditRenlavel;
    private int isHasOldRenlavelTable;
    private int isShowPlan;
    private int isShowSwitchButton;
    /**
     * Boxed Long, unlike the int flags, so it is null until set. Assigning getShareTotalPrice() to
     * a long unboxes it and throws NullPointerException on null. The same holds for sptId,
     * stewardSptId and totalPrice.
     */
    private Long shareTotalPrice;
    private Long sptId;
    /**
     * Stored as a double with no range check or rounding, so zero or negative values pass through
     * unchanged; this class does no arithmetic with it.
     */
    private double square;
    /**
     * Like renlavelTables, this list is shared by reference through getStages and setStages. The
     * class never creates an empty list, so null means no list was set.
     */
    private List<StagesBean> stages;
    private Long stewardSptId;
    private Long totalPrice;
    private String userNickName;
    private String villageBuildingName;

    public String getAcceptFormId() {
        return this.acceptFormId;
    }

    public List<RenlavelTableGoodsListBean> getRenlavelTables() {
        return this.renlavelTables;
    }

    public String getAddressId() {
        return this.addressId;
    }

    public FileBean getBackImage() {
        return this.backImage;
    }

    public int getBizType() {
        return this.bizType;
    }

    public int getHasAllMatch() {
        return this.hasAllMatch;
    }

    public int getHasMainMaterial() {
        return this.hasMainMaterial;
    }

    public String getHouseDecTypeName() {
        return this.houseDecTypeName;
    }

    public String getHouseId() {
        return this.houseId;
    }

    public int getIsAuditRenlavel() {
        return this.isAuditRenlavel;
    }

    public int getIsHasOldRenlavelTable() {
        return this.isHasOldRenlavelTable;
    }

    public int getIsShowPlan() {
        return this.isShowPlan;
    }

    public int getIsShowSwitchButton() {
        return this.isShowSwitchButton;
    }

    public Long getShareTotalPrice() {
        return this.shareTotalPrice;
    }

    public Long getSptId() {
        return this.sptId;
    }

    public double getSquare() {
        return this.square;
    }

    public List<StagesBean> getStages() {
        return this.stages;
    }

    public Long getStewardSptId() {
        return this.stewardSptId;
    }

    public Long getTotalPrice() {
        return this.totalPrice;
    }

    public String getUserNickName() {
        return this.userNickName;
    }

    public String getVillageBuildingName() {
        return this.villageBuildingName;
    }

    public void setAcceptFormId(String acceptFormId) {
        this.acceptFormId = acceptFormId;
    }

    public void setRenlavelTables(List<RenlavelTableGoodsListBean> renlavelTables) {
        this.renlavelTables = renlavelTables;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBackImage(FileBean backImage) {
        this.backImage = backImage;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setHasAllMatch(int hasAllMatch) {
        this.hasAllMatch = hasAllMatch;
    }

    public void setHasMainMaterial(int hasMainMaterial) {
        this.hasMainMaterial = hasMainMaterial;
    }

    public void setHouseDecTypeName(String houseDecTypeName) {
        this.houseDecTypeName = houseDecTypeName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setIsAuditRenlavel(int isAuditRenlavel) {
        this.isAuditRenlavel = isAuditRenlavel;
    }

    public void setIsHasOldRenlavelTable(int isHasOldRenlavelTable) {
        this.isHasOldRenlavelTable = isHasOldRenlavelTable;
    }

    public void setIsShowPlan(int isShowPlan) {
        this.isShowPlan = isShowPlan;
    }

    public void setIsShowSwitchButton(int isShowSwitchButton) {
        this.isShowSwitchButton = isShowSwitchButton;
    }

    public void setShareTotalPrice(Long shareTotalPrice) {
        this.shareTotalPrice = shareTotalPrice;
    }

    public void setSptId(Long sptId) {
        this.sptId = sptId;
    }

    public void setSquare(double square) {
        this.square = square;
    }

    public void setStages(List<StagesBean> stages) {
        this.stages = stages;
    }

    public void setStewardSptId(Long stewardSptId) {
        this.stewardSptId = stewardSptId;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setVillageBuildingName(String villageBuildingName) {
        this.villageBuildingName = villageBuildingName;
    }
}
