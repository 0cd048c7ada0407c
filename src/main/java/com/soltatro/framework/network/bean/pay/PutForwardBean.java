/*
 * Carries one record of 25 fields about a withdrawal, the bank account it targets, and its audit
 * and operator details, through plain getters and setters with no logic between them. The class
 * implements Serializable, and every field is a String, int or Long, so an instance can be written
 * whole with Java serialization. Amounts use mixed types: balanceAmount is a String while
 * withdrawalAmount is a Long, so code that compares them must convert one side first.
 */
package com.soltatro.framework.network.bean.pay;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before the change can no
 * longer be read back.
 */
public class PutForwardBean implements Serializable {
    /**
     * auditState and state are primitive ints, so an instance built without their setters reports
     * 0 rather than null; the code gives no meaning to 0 or any other value.
     */
    private int auditState;
    private String balanceAmount;
    private String bankBranch;
    private String bankCity;
    private String bankId;
    private String bankLogo;
    private String bankName;
    private String bankNumber;
    private String bankProvince;
    /**
     * createDate, modifyDate and submitDate are kept as raw strings with no enforced format, so
     * ordering or comparing them needs parsing by the caller.
     */
    private String createDate;
    private String id;
    private String modifyDate;
    private String name;
    private String operatorId;
    private String operatorName;
    private String payAccountType;
    /**
     * reviewRemarks and withdrawalRemarks are separate fields; setting one leaves the other
     * untouched.
     */
    private String reviewRemarks;
    private int state;
    private String submitDate;
    private String tradeNo;
    private String userName;
    private String userType;
    /**
     * The only boxed number here; it is null until set, and unboxing a null from
     * getWithdrawalAmount into a long throws NullPointerException.
     */
    private Long withdrawalAmount;
    private String withdrawalNo;
    private String withdrawalRemarks;

    public int getAuditState() {
        return this.auditState;
    }

    public String getBalanceAmount() {
        return this.balanceAmount;
    }

    public String getBankBranch() {
        return this.bankBranch;
    }

    public String getBankCity() {
        return this.bankCity;
    }

    public String getBankId() {
        return this.bankId;
    }

    public String getBankLogo() {
        return this.bankLogo;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankNumber() {
        return this.bankNumber;
    }

    public String getBankProvince() {
        return this.bankProvince;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getId() {
        return this.id;
    }

    public String getModifyDate() {
        return this.modifyDate;
    }

    public String getName() {
        return this.name;
    }

    public String getOperatorId() {
        return this.operatorId;
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public String getPayAccountType() {
        return this.payAccountType;
    }

    public String getReviewRemarks() {
        return this.reviewRemarks;
    }

    public int getState() {
        return this.state;
    }

    public String getSubmitDate() {
        return this.submitDate;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserType() {
        return this.userType;
    }

    public Long getWithdrawalAmount() {
        return this.withdrawalAmount;
    }

    public String getWithdrawalNo() {
        return this.withdrawalNo;
    }

    public String getWithdrawalRemarks() {
        return this.withdrawalRemarks;
    }

    /**
     * Setters store the argument with no validation: negative, empty or repeated values are kept
     * as given, and nothing ties state to auditState.
     */
    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPayAccountType(String payAccountType) {
        this.payAccountType = payAccountType;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Accepts null, which clears the amount rather than setting it to zero.
     */
    public void setWithdrawalAmount(Long withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public void setWithdrawalNo(String withdrawalNo) {
        this.withdrawalNo = withdrawalNo;
    }

    public void setWithdrawalRemarks(String withdrawalRemarks) {
        this.withdrawalRemarks = withdrawalRemarks;
    }
}
