/*
 * Carries one artisan entry of a call-order list as a plain mutable bean. Each private field is
 * reached only through its own getter and setter, with no validation, conversion or derived
 * values. Values go in through the setters and come out of the getters unchanged. No method reads
 * any field but its own, so the calls need no particular order. The cancel, evaluate-button and
 * steward states are held as int codes, while the selection state is a real boolean.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

/**
 * The wrapper Long ids (artisanId, callOrderId, houseId, sptId) stay null until they are set. The
 * int flags, the boolean and the double coordinates start at 0, false and 0.0, so an unset flag
 * reads the same as an explicit 0.
 */
public class ArtisanListBean{

    /**
     * 申请描述（null表示不展示）
     */
    private String applyDesc;
    /**
     * 工匠id
     */
    private Long artisanId;
    /**
     * 工匠头像
     */
    private String avatarUrl;
    /**
     * 呼单订单id
     */
    private Long callOrderId;
    /**
     * 呼单状态
     */
    private int callStatus;
    /**
     * 呼单状态描述
     */
    private String callStatusDesc;
    /**
     * 家id
     */
    private Long houseId;
    /**
     * im账号
     */
    private String imAccount;
    /**
     * 工人是否取消
     */
    private int isArtisanCancel;
    /**
     * 业主是否取消
     */
    private int isCustomerCancel;
    /**
     * 是否已选择
     */
    private boolean isSelect;
    /**
     * 是否显示评价按钮
     */
    private int isShowEvaluateButton;
    /**
     * 是否管家
     */
    private int isSteward;
    /**
     * 工匠手机号
     */
    private String mobile;
    /**
     * 工匠姓名
     */
    private String realName;
    /**
     * 抽成比例
     */
    private String selectRatio;
    /**
     * 服务介绍
     */
    private String serviceIntroduce;
    /**
     * 人员纬度
     */
    private double siteLat;
    /**
     * 人员经度
     */
    private double siteLng;
    /**
     * 头衔背景色
     */
    private String sptBgColor;
    /**
     * 头衔文字色
     */
    private String sptColor;
    /**
     * 头衔id
     */
    private Long sptId;
    /**
     * 标签
     */
    private List<String> sptTags;
    /**
     * 头衔
     */
    private String sptTitle;
    /**
     * 工匠介绍
     */
    private String workerIntroduce;

    public String getApplyDesc() {
        return applyDesc;
    }

    /**
     * Returns the boxed Long as stored, so it may be null, and unboxing it to a long without a
     * check throws NullPointerException.
     */
    public Long getArtisanId() {
        return artisanId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getCallOrderId() {
        return callOrderId;
    }

    /**
     * Returns the raw status code with no mapping. callStatusDesc is stored separately, and
     * nothing here keeps the two in step.
     */
    public int getCallStatus() {
        return callStatus;
    }

    public String getCallStatusDesc() {
        return callStatusDesc;
    }

    public Long getHouseId() {
        return houseId;
    }

    public String getImAccount() {
        return imAccount;
    }

    /**
     * This is an int rather than a boolean, so any value can be stored, and callers decide which
     * codes count as cancelled.
     */
    public int getIsArtisanCancel() {
        return isArtisanCancel;
    }

    public int getIsCustomerCancel() {
        return isCustomerCancel;
    }

    public int getIsShowEvaluateButton() {
        return isShowEvaluateButton;
    }

    public int getIsSteward() {
        return isSteward;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getSelectRatio() {
        return selectRatio;
    }

    public String getServiceIntroduce() {
        return serviceIntroduce;
    }

    /**
     * Because the field is a primitive double, an unset latitude reads 0.0, the same as a real
     * zero.
     */
    public double getSiteLat() {
        return siteLat;
    }

    public double getSiteLng() {
        return siteLng;
    }

    public String getSptBgColor() {
        return sptBgColor;
    }

    public String getSptColor() {
        return sptColor;
    }

    public Long getSptId() {
        return sptId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * bean's tags. The result is null if the tags were never set.
     */
    public List<String> getSptTags() {
        return sptTags;
    }

    public String getSptTitle() {
        return sptTitle;
    }

    public String getWorkerIntroduce() {
        return workerIntroduce;
    }

    /**
     * The isSelect/setSelect pair fits the JavaBean pattern for a boolean property named select,
     * while the field itself is named isSelect. Mappers that work through accessors and mappers
     * that work through fields therefore see different names.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public void setArtisanId(Long artisanId) {
        this.artisanId = artisanId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCallOrderId(Long callOrderId) {
        this.callOrderId = callOrderId;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setCallStatusDesc(String callStatusDesc) {
        this.callStatusDesc = callStatusDesc;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public void setIsArtisanCancel(int isArtisanCancel) {
        this.isArtisanCancel = isArtisanCancel;
    }

    public void setIsCustomerCancel(int isCustomerCancel) {
        this.isCustomerCancel = isCustomerCancel;
    }

    public void setIsShowEvaluateButton(int isShowEvaluateButton) {
        this.isShowEvaluateButton = isShowEvaluateButton;
    }

    public void setIsSteward(int isSteward) {
        this.isSteward = isSteward;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The field can be assigned without this because the parameter name select differs from the
     * field name isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The ratio is kept as text exactly as given, with no parsing or range check.
     */
    public void setSelectRatio(String selectRatio) {
        this.selectRatio = selectRatio;
    }

    public void setServiceIntroduce(String serviceIntroduce) {
        this.serviceIntroduce = serviceIntroduce;
    }

    public void setSiteLat(double siteLat) {
        this.siteLat = siteLat;
    }

    public void setSiteLng(double siteLng) {
        this.siteLng = siteLng;
    }

    public void setSptBgColor(String sptBgColor) {
        this.sptBgColor = sptBgColor;
    }

    public void setSptColor(String sptColor) {
        this.sptColor = sptColor;
    }

    public void setSptId(Long sptId) {
        this.sptId = sptId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getSptTags.
     */
    public void setSptTags(List<String> sptTags) {
        this.sptTags = sptTags;
    }

    public void setSptTitle(String sptTitle) {
        this.sptTitle = sptTitle;
    }

    public void setWorkerIntroduce(String workerIntroduce) {
        this.workerIntroduce = workerIntroduce;
    }
}
