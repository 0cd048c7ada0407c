/*
 * Groups, for one artisan on a call order, identity, contact, location, title, visit-date text,
 * billing data and a set of int display flags. The getters and setters copy values in and out
 * unchanged, with no checks. No method reads any field but its own, so fields can be set in any
 * order. The billing data is an id plus a list of bill items, held by reference.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

/*
 * 呼单结果
 * */
public class CallArtisanBean {
    /**
     * Visit dates are held as preformatted description strings, not date types, and nothing here
     * parses or compares them.
     */
    private String appointmentVisitDateDesc;
    private Long artisanId;
    private String artisanVisitDateDesc;
    private String avatarUrl;
    /**
     * Boxed Long ids such as this one default to null when never set, and unboxing one without a
     * check throws NullPointerException.
     */
    private Long billingId;
    /**
     * getBillingItemList and setBillingItemList pass the same list reference in and out with no
     * copy, so outside changes show through. The list is null until it is set.
     */
    private List<BillItemBean> billingItemList;
    private Long callOrderId;
    private int callStatus;
    private Long grabOrderItemId;
    /**
     * Unlike the Long ids, this id is a primitive int and reads 0 when never set.
     */
    private int houseDecorateTypeId;
    private Long houseId;
    private String imAccount;
    /**
     * This bean has a single cancel flag rather than separate artisan and customer flags. Like
     * every is-prefixed field here, it is an int that defaults to 0 and accepts any value.
     */
    private int isCancel;
    /**
     * The isShow flags are independent ints, and no method derives one from another or from
     * callStatus.
     */
    private int isShowArtisan;
    private int isShowBillButton;
    private int isShowCallButton;
    private int isShowEvaluateButton;
    private int isShowMsgButton;
    private int isShowPhoneButton;
    private int isShowPlanButton;
    private int isSteward;
    private String mobile;
    private String realName;

    /**
     * These are primitive doubles, so a missing coordinate reads 0.0 and cannot be told apart from
     * a real zero.
     */
    private double siteLat;
    private double siteLng;

    private String sptColor;
    private Long sptId;
    /**
     * Unlike ArtisanListBean, this bean has sptName but no sptBgColor or sptTags, so the two types
     * do not match field for field despite sharing many names.
     */
    private String sptName;
    private String sptTitle;

    public String getAppointmentVisitDateDesc() {
        return appointmentVisitDateDesc;
    }

    public Long getArtisanId() {
        return artisanId;
    }

    public String getArtisanVisitDateDesc() {
        return artisanVisitDateDesc;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getBillingId() {
        return billingId;
    }

    public List<BillItemBean> getBillingItemList() {
        return billingItemList;
    }

    public Long getCallOrderId() {
        return callOrderId;
    }

    /**
     * Returns the raw int status as stored. Unlike ArtisanListBean, this bean holds no matching
     * description text.
     */
    public int getCallStatus() {
        return callStatus;
    }

    public Long getGrabOrderItemId() {
        return grabOrderItemId;
    }

    public int getHouseDecorateTypeId() {
        return houseDecorateTypeId;
    }

    public Long getHouseId() {
        return houseId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public int getIsShowArtisan() {
        return isShowArtisan;
    }

    public int getIsShowBillButton() {
        return isShowBillButton;
    }

    public int getIsShowCallButton() {
        return isShowCallButton;
    }

    public int getIsShowEvaluateButton() {
        return isShowEvaluateButton;
    }

    public int getIsShowMsgButton() {
        return isShowMsgButton;
    }

    public int getIsShowPhoneButton() {
        return isShowPhoneButton;
    }

    public int getIsShowPlanButton() {
        return isShowPlanButton;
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

    public double getSiteLat() {
        return siteLat;
    }

    public double getSiteLng() {
        return siteLng;
    }

    public String getSptColor() {
        return sptColor;
    }

    public Long getSptId() {
        return sptId;
    }

    public String getSptName() {
        return sptName;
    }

    public String getSptTitle() {
        return sptTitle;
    }

    public void setAppointmentVisitDateDesc(String appointmentVisitDateDesc) {
        this.appointmentVisitDateDesc = appointmentVisitDateDesc;
    }

    public void setArtisanId(Long artisanId) {
        this.artisanId = artisanId;
    }

    public void setArtisanVisitDateDesc(String artisanVisitDateDesc) {
        this.artisanVisitDateDesc = artisanVisitDateDesc;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBillingId(Long billingId) {
        this.billingId = billingId;
    }

    public void setBillingItemList(List<BillItemBean> billingItemList) {
        this.billingItemList = billingItemList;
    }

    public void setCallOrderId(Long callOrderId) {
        this.callOrderId = callOrderId;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setGrabOrderItemId(Long grabOrderItemId) {
        this.grabOrderItemId = grabOrderItemId;
    }

    public void setHouseDecorateTypeId(int houseDecorateTypeId) {
        this.houseDecorateTypeId = houseDecorateTypeId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    /**
     * Any int is accepted, and nothing limits the value to 0 or 1.
     */
    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public void setIsShowArtisan(int isShowArtisan) {
        this.isShowArtisan = isShowArtisan;
    }

    public void setIsShowBillButton(int isShowBillButton) {
        this.isShowBillButton = isShowBillButton;
    }

    public void setIsShowCallButton(int isShowCallButton) {
        this.isShowCallButton = isShowCallButton;
    }

    public void setIsShowEvaluateButton(int isShowEvaluateButton) {
        this.isShowEvaluateButton = isShowEvaluateButton;
    }

    public void setIsShowMsgButton(int isShowMsgButton) {
        this.isShowMsgButton = isShowMsgButton;
    }

    public void setIsShowPhoneButton(int isShowPhoneButton) {
        this.isShowPhoneButton = isShowPhoneButton;
    }

    public void setIsShowPlanButton(int isShowPlanButton) {
        this.isShowPlanButton = isShowPlanButton;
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
     * The value is stored as given, with no range check or rounding.
     */
    public void setSiteLat(double siteLat) {
        this.siteLat = siteLat;
    }

    public void setSiteLng(double siteLng) {
        this.siteLng = siteLng;
    }

    public void setSptColor(String sptColor) {
        this.sptColor = sptColor;
    }

    public void setSptId(Long sptId) {
        this.sptId = sptId;
    }

    public void setSptName(String sptName) {
        this.sptName = sptName;
    }

    public void setSptTitle(String sptTitle) {
        this.sptTitle = sptTitle;
    }
}
