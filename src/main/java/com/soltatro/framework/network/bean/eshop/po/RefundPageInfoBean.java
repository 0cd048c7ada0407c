/*
 * Holds the inputs of one refund application: ids for the order item, delivery item, checked goods
 * and a repeat refund, a reason id, a remark, credential files, image attributes, a batch item
 * list, a count, a money value and a refund type. Besides plain accessors, isCache reports whether
 * any of the remark, the image list or the reason id holds a value.
 */
package com.soltatro.framework.network.bean.eshop.po;

import android.text.TextUtils;

import com.soltatro.framework.network.bean.common.FileBean;
import com.ralneno.bean.ImageAttr;

import app.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.List;

public class RefundPageInfoBean {
    private String againRefundId;

    private List<FileBean> applyCredentials;

    private String applyRemark;

    private List<BatchRefundGoodsBean> batchApplyItemList;

    private String checkGoodsId;

    private String deliveryItemId;

    private Long fillMoney;

    /**
     * The only field with an m prefix; its accessors drop the prefix and are named getImageAttrs
     * and setImageAttrs.
     */
    private List<ImageAttr> mImageAttrs;

    private String orderItemId;

    /**
     * BigDecimal allows a fractional count and stays null until set.
     */
    private BigDecimal refundCount;//退货数量

    private String refundReasonId;

    private int refundType;//退款类型

    public String getAgainRefundId() {
        return againRefundId;
    }

    public List<FileBean> getApplyCredentials() {
        return applyCredentials;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public List<BatchRefundGoodsBean> getBatchApplyItemList() {
        return batchApplyItemList;
    }

    public String getCheckGoodsId() {
        return checkGoodsId;
    }

    public String getDeliveryItemId() {
        return deliveryItemId;
    }

    public List<ImageAttr> getImageAttrs() {
        return mImageAttrs;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public BigDecimal getRefundCount() {
        return refundCount;
    }

    public String getRefundReasonId() {
        return refundReasonId;
    }

    public int getRefundType() {
        return refundType;
    }

    /**
     * The three checks are joined by ||, so the first one that passes returns true; for example, a
     * null remark and null reason with an image list that CollectionUtils does not report as empty
     * still give true, and only when all three are empty does it return false. TextUtils.isEmpty
     * treats both null and an empty string as empty, and other fields such as applyCredentials and
     * batchApplyItemList do not affect the result.
     */
    public boolean isCache(){
        if(!TextUtils.isEmpty(applyRemark)
                || !CollectionUtils.isEmpty(mImageAttrs)
                || !TextUtils.isEmpty(refundReasonId)) {
            return true;
        }else{
            return false;
        }
    }

    public void setAgainRefundId(String againRefundId) {
        this.againRefundId = againRefundId;
    }

    public void setApplyCredentials(List<FileBean> applyCredentials) {
        this.applyCredentials = applyCredentials;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public void setBatchApplyItemList(List<BatchRefundGoodsBean> batchApplyItemList) {
        this.batchApplyItemList = batchApplyItemList;
    }

    public void setCheckGoodsId(String checkGoodsId) {
        this.checkGoodsId = checkGoodsId;
    }

    public void setDeliveryItemId(String deliveryItemId) {
        this.deliveryItemId = deliveryItemId;
    }

    public void setFillMoney(Long fillMoney) {
        this.fillMoney = fillMoney;
    }

    public void setImageAttrs(List<ImageAttr> mImageAttrs) {
        this.mImageAttrs = mImageAttrs;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setRefundCount(BigDecimal refundCount) {
        this.refundCount = refundCount;
    }

    public void setRefundReasonId(String refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }
}
