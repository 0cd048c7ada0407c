/*
 * Holds the full detail of one refund or return request as a plain data holder. It carries state
 * flags and a step number with a progress list, order and refund reasons, lists of credential
 * files and buttons, money totals, and the returned goods as RefundGoodsBean items. Every method
 * is a getter or setter that reads or replaces one field, with no checks, copying or computed
 * values, so callers see exactly what was last set. It implements Serializable, so an instance can
 * go through Java serialization as long as every object held in its lists and nested beans is
 * serializable too.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PhoneBean;

import java.io.Serializable;
import java.util.List;

/**
 * The primitive int flags read 0 until set, so a flag such as isSuccessful looks the same whether
 * it was never set or was set to 0. The Long, String, list and bean fields read null until set
 * instead.
 */
public class RefundDetailInfoBean implements Serializable {

    private String id;//退货单id
    private String number;//退货单编号
    /**
     * Boxed Long, so an absent countdown stays null, and unboxing it for arithmetic, as in long
     * left = getAgreeResidueMs(), throws NullPointerException; check for null first.
     */
    private Long agreeResidueMs;//商家同意-倒计时剩余时间（毫秒）
    private int isTimeoutAgree;//1.商家同意-超时
    private int isSuccessful;//1.退款成功
    /**
     * Only 1 and 2 are documented, an unset instance reads 0, and nothing here rejects any other
     * value.
     */
    private int refundType;//1=仅退款，2=退货退款
    private int isShowArtisanButton;//是否显示工匠端按钮：0：不显示；1：显示
    private int isShowNegotiation;//1.显示协商介入/升级申请
    private String imAccount;//IM账号

    /**
     * Three values, 0 to 2, are documented; an unset instance reads 0, which matches the
     * not-complained value.
     */
    private int complainState;//投诉状态：0-未投诉；1-已投诉 2.已协商
    private String arbitrationRemark;//仲裁备注
    private String arbitrationDate;//仲裁时间

    private String stateName;//状态，待商家跟进,已同意退货,已取消申请
    /**
     * The step number, stateName and stateProgressList are set separately, and nothing here
     * derives one from another, so they agree only if whoever fills the bean sets them
     * consistently.
     */
    private int stateProgressStep;//状态流程顺序：1.已申请退货；2.提交退货凭证；3.协商；4.仲裁；5.负责人审核通过；6.退货完成/退款完成
    private List<StateProgressBean> stateProgressList;//状态进度列表
    private String stateExplain;//状态说明
    private String stateModifyDate;//状态修改时间
    private String deliveryId;//配送单id

    private String volatilityTip;//价格波动提示

    //订单信息
    private String orderId;
    private String orderNumber;
    /**
     * Held by reference, so the getter returns the same PhoneBean instance and a change made
     * through it shows up in this bean.
     */
    private PhoneBean orderDetailPhoneDto;//订单手机号码

    //退款信息
    private String refundChannel;
    private String refundReason;
    private String refundReasonId;
    private String applyRemark;//申请备注
    private String supplementExplain;//补充说明
    private String handleResolution;//商家处理意见
    private String storeRemark;//商家备注
    private String floatingRemark;//补差费用说明
    /**
     * These money amounts are nullable Long values, so any sum over them needs null checks; adding
     * actualPaidServiceMoney to actualFloatingMoney while one is null throws on unboxing.
     */
    private Long actualPaidServiceMoney;//商家同意-实际退款手续费
    private Long actualFloatingMoney;//商家同意-实际需要扣除补差费用
    private Long wagesMoney;//工钱
    /**
     * Lists are stored and returned as given, not copied, so a caller that adds to
     * getModifyCredentials() changes this bean's own list. A null list stays null rather than
     * becoming empty.
     */
    private List<FileBean> modifyCredentials;//已修改凭证
    private List<FileBean> refuseCredentials;//不同意凭证
    private List<ButtonBean> buttonList;//按钮权限

    //退款凭证
    private List<FileBean> applyCredentials;//申请退款凭证
    private String applyDate;//申请时间

    //交易信息
    private Long refundActualFreightMoney;//实际退运费
    private Long refundActualPorterageMoney;//实际退搬运费
    private Long refundActualGoodsTotalMoney;//商品实退总款
    private Long refundActualTotalMoney;//实际退款总金额

    //退货商品
    private List<RefundGoodsBean> refundGoodsList;

    public Long getActualPaidServiceMoney() {
        return actualPaidServiceMoney;
    }

    public void setActualPaidServiceMoney(Long actualPaidServiceMoney) {
        this.actualPaidServiceMoney = actualPaidServiceMoney;
    }

    public Long getActualFloatingMoney() {
        return actualFloatingMoney;
    }

    public void setActualFloatingMoney(Long actualFloatingMoney) {
        this.actualFloatingMoney = actualFloatingMoney;
    }

    public String getFloatingRemark() {
        return floatingRemark;
    }

    public void setFloatingRemark(String floatingRemark) {
        this.floatingRemark = floatingRemark;
    }

    public PhoneBean getOrderDetailPhoneDto() {
        return orderDetailPhoneDto;
    }

    public void setOrderDetailPhoneDto(PhoneBean orderDetailPhoneDto) {
        this.orderDetailPhoneDto = orderDetailPhoneDto;
    }

    public Long getRefundActualFreightMoney() {
        return refundActualFreightMoney;
    }

    public void setRefundActualFreightMoney(Long refundActualFreightMoney) {
        this.refundActualFreightMoney = refundActualFreightMoney;
    }

    public Long getRefundActualPorterageMoney() {
        return refundActualPorterageMoney;
    }

    public void setRefundActualPorterageMoney(Long refundActualPorterageMoney) {
        this.refundActualPorterageMoney = refundActualPorterageMoney;
    }

    public Long getRefundActualGoodsTotalMoney() {
        return refundActualGoodsTotalMoney;
    }

    public void setRefundActualGoodsTotalMoney(Long refundActualGoodsTotalMoney) {
        this.refundActualGoodsTotalMoney = refundActualGoodsTotalMoney;
    }

    public Long getRefundActualTotalMoney() {
        return refundActualTotalMoney;
    }

    public void setRefundActualTotalMoney(Long refundActualTotalMoney) {
        this.refundActualTotalMoney = refundActualTotalMoney;
    }

    public String getRefundChannel() {
        return refundChannel;
    }

    public void setRefundChannel(String refundChannel) {
        this.refundChannel = refundChannel;
    }

    public String getOrderId() {
        return orderId;
    }

    public Long getWagesMoney() {
        return wagesMoney;
    }

    public void setWagesMoney(Long wagesMoney) {
        this.wagesMoney = wagesMoney;
    }

    public String getSupplementExplain() {
        return supplementExplain;
    }

    public void setSupplementExplain(String supplementExplain) {
        this.supplementExplain = supplementExplain;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getComplainState() {
        return complainState;
    }

    public void setComplainState(int complainState) {
        this.complainState = complainState;
    }

    public List<FileBean> getModifyCredentials() {
        return modifyCredentials;
    }

    public void setModifyCredentials(List<FileBean> modifyCredentials) {
        this.modifyCredentials = modifyCredentials;
    }

    public List<FileBean> getRefuseCredentials() {
        return refuseCredentials;
    }

    public void setRefuseCredentials(List<FileBean> refuseCredentials) {
        this.refuseCredentials = refuseCredentials;
    }

    public String getStateExplain() {
        return stateExplain;
    }

    public void setStateExplain(String stateExplain) {
        this.stateExplain = stateExplain;
    }

    public String getStateModifyDate() {
        return stateModifyDate;
    }

    public void setStateModifyDate(String stateModifyDate) {
        this.stateModifyDate = stateModifyDate;
    }

    public String getStoreRemark() {
        return storeRemark;
    }

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public int getIsTimeoutAgree() {
        return isTimeoutAgree;
    }

    public void setIsTimeoutAgree(int isTimeoutAgree) {
        this.isTimeoutAgree = isTimeoutAgree;
    }

    public String getArbitrationRemark() {
        return arbitrationRemark;
    }

    public void setArbitrationRemark(String arbitrationRemark) {
        this.arbitrationRemark = arbitrationRemark;
    }

    public String getArbitrationDate() {
        return arbitrationDate;
    }

    public void setArbitrationDate(String arbitrationDate) {
        this.arbitrationDate = arbitrationDate;
    }

    public int getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(int isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public int getIsShowArtisanButton() {
        return isShowArtisanButton;
    }

    public void setIsShowArtisanButton(int isShowArtisanButton) {
        this.isShowArtisanButton = isShowArtisanButton;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public int getIsShowNegotiation() {
        return isShowNegotiation;
    }

    public void setIsShowNegotiation(int isShowNegotiation) {
        this.isShowNegotiation = isShowNegotiation;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVolatilityTip() {
        return volatilityTip;
    }

    public void setVolatilityTip(String volatilityTip) {
        this.volatilityTip = volatilityTip;
    }

    public String getRefundReasonId() {
        return refundReasonId;
    }

    public void setRefundReasonId(String refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getStateProgressStep() {
        return stateProgressStep;
    }

    public void setStateProgressStep(int stateProgressStep) {
        this.stateProgressStep = stateProgressStep;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getHandleResolution() {
        return handleResolution;
    }

    public void setHandleResolution(String handleResolution) {
        this.handleResolution = handleResolution;
    }

    public List<FileBean> getHandleCredentials() {
        return handleCredentials;
    }

    public void setHandleCredentials(List<FileBean> handleCredentials) {
        this.handleCredentials = handleCredentials;
    }

    /**
     * Declared after its own accessors; where a field sits in the class body has no effect on
     * which methods can reach it.
     */
    private List<FileBean> handleCredentials;//商家处理凭证

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public List<FileBean> getApplyCredentials() {
        return applyCredentials;
    }

    public void setApplyCredentials(List<FileBean> applyCredentials) {
        this.applyCredentials = applyCredentials;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    /**
     * Returns the stored milliseconds as they are, with no counting down, so a timer must subtract
     * the elapsed time itself. For example, a value set to 60000 and read 15000 ms later still
     * returns 60000.
     */
    public Long getAgreeResidueMs() {
        return agreeResidueMs;
    }

    public void setAgreeResidueMs(Long agreeResidueMs) {
        this.agreeResidueMs = agreeResidueMs;
    }

    public List<StateProgressBean> getStateProgressList() {
        return stateProgressList;
    }

    public void setStateProgressList(List<StateProgressBean> stateProgressList) {
        this.stateProgressList = stateProgressList;
    }

    public List<RefundGoodsBean> getRefundGoodsList() {
        return refundGoodsList;
    }

    public void setRefundGoodsList(List<RefundGoodsBean> refundGoodsList) {
        this.refundGoodsList = refundGoodsList;
    }

    public List<ButtonBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonBean> buttonList) {
        this.buttonList = buttonList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}
