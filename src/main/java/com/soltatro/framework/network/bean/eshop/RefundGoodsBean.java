/*
 * Describes one goods line in a refund or return. It holds ids for the delivery item, order item,
 * SKU and goods, display text, BigDecimal quantities, Long prices and money, an optional
 * paid-service bean, and a few selection and count fields. All methods plainly get or set one
 * field, with no checks and no link between fields, so for example nothing here bounds refundCount
 * by canRefundCount. It is Serializable, so it can be serialized inside RefundDetailInfoBean's
 * goods list.
 */
package com.soltatro.framework.network.bean.eshop;

import java.io.Serializable;
import java.math.BigDecimal;

public class RefundGoodsBean implements Serializable {
    private String deliveryItemId;//（字符串）（配送订单商品明细id）
    private String orderItemId;//（字符串）（订单商品item项id）
    private String goodsSkuId;//（字符串）（商品skuId）
    private String goodsName;//（字符串）（商品名称）
    private String specsVal;//（字符串）（规格值）
    private String goodsId;//（字符串）（商品id）
    private String goodsImage;//（字符串）（商品主图）
    private String unitName;//（字符串）（商品单位名字）
    /**
     * Counts are BigDecimal, so fractional quantities such as 2.5 are kept exactly. Compare them
     * with compareTo, because equals also compares scale and treats 2.5 and 2.50 as different.
     */
    private BigDecimal canRefundCount;//（可退货商品数量）
    private BigDecimal refundCount;//（消费者选择退回数量）
    private BigDecimal applyCount;//（该商品申请时退货数量，待商家确认）
    private BigDecimal sendCount;//（该商品配送单商品明细-配送数量）
    private BigDecimal allCount;//（该商品配送单商品明细-配送后累计数量）
    private String orderStatusName;//（字符串）（订单状态名称）
    private String notReason;//（字符串）（该商品不可退原因）
    private String goodsCode;//（字符串）（商品编码）
    /**
     * An unset instance reads 0, which is the documented value for not selectable.
     */
    private int isCanChoose;//是否可以选择（0：不可选择，1：可以选择）
    private Long price;//商品原价
    /**
     * Multiplying this Long by a BigDecimal count needs a conversion, as in
     * BigDecimal.valueOf(actualPrice).multiply(refundCount). With 1200 and 2.5 that gives 3000.0,
     * and a null actualPrice throws on unboxing.
     */
    private Long actualPrice;//实际购买单价（商家定价-商家选择优惠券均摊金额-消费者选择优惠券均摊金额）【计算可退金额：退回商品实际购买单价 * 退回商品数量】

    private Long refundMoney;//退款金额
    private Long porterageMoney;//搬运费

    /**
     * Null until set; the getter returns the same PaidSpecsValBean instance, not a copy.
     */
    private PaidSpecsValBean paidService;//付费服务

    /**
     * Primitive booleans default to false, so a new item starts unselected with isInitRefundCount
     * false until a setter changes them.
     */
    private boolean isInitRefundCount;
    /**
     * The accessors are named isSelect and setSelect after the bean property select, while the
     * field itself is isSelect, so field-based and accessor-based mappers see different property
     * names.
     */
    private boolean isSelect;
    /**
     * surplusCount, selectCount and maxNum are plain holders with no link to the other counts in
     * this class, and each reads null until set.
     */
    private BigDecimal surplusCount;//剩余回填量
    private BigDecimal selectCount;//已选择回填量
    private BigDecimal maxNum;//最大量

    /**
     * Held as a primitive double, unlike the BigDecimal counts, and reads 0.0 when unset.
     * BigDecimal.valueOf converts it through its decimal string, so 0.1 becomes exactly 0.1 rather
     * than the binary expansion that new BigDecimal(0.1) gives.
     */
    private double oldVersionCount;

    public double getOldVersionCount() {
        return oldVersionCount;
    }

    public void setOldVersionCount(double oldVersionCount) {
        this.oldVersionCount = oldVersionCount;
    }

    public Long getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Long actualPrice) {
        this.actualPrice = actualPrice;
    }

    public BigDecimal getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(BigDecimal maxNum) {
        this.maxNum = maxNum;
    }

    public PaidSpecsValBean getPaidService() {
        return paidService;
    }

    public void setPaidService(PaidSpecsValBean paidService) {
        this.paidService = paidService;
    }

    public Long getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(Long refundMoney) {
        this.refundMoney = refundMoney;
    }

    public BigDecimal getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(BigDecimal selectCount) {
        this.selectCount = selectCount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public BigDecimal getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(BigDecimal surplusCount) {
        this.surplusCount = surplusCount;
    }

    public boolean isInitRefundCount() {
        return isInitRefundCount;
    }

    public void setInitRefundCount(boolean initRefundCount) {
        isInitRefundCount = initRefundCount;
    }

    public Long getPorterageMoney() {
        return porterageMoney;
    }

    public void setPorterageMoney(Long porterageMoney) {
        this.porterageMoney = porterageMoney;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getDeliveryItemId() {
        return deliveryItemId;
    }

    public void setDeliveryItemId(String deliveryItemId) {
        this.deliveryItemId = deliveryItemId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecsVal() {
        return specsVal;
    }

    public void setSpecsVal(String specsVal) {
        this.specsVal = specsVal;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BigDecimal getCanRefundCount() {
        return canRefundCount;
    }

    public void setCanRefundCount(BigDecimal canRefundCount) {
        this.canRefundCount = canRefundCount;
    }

    public BigDecimal getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(BigDecimal refundCount) {
        this.refundCount = refundCount;
    }

    public BigDecimal getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(BigDecimal applyCount) {
        this.applyCount = applyCount;
    }

    public BigDecimal getSendCount() {
        return sendCount;
    }

    public void setSendCount(BigDecimal sendCount) {
        this.sendCount = sendCount;
    }

    public BigDecimal getAllCount() {
        return allCount;
    }

    public void setAllCount(BigDecimal allCount) {
        this.allCount = allCount;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getNotReason() {
        return notReason;
    }

    public void setNotReason(String notReason) {
        this.notReason = notReason;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public int getIsCanChoose() {
        return isCanChoose;
    }

    public void setIsCanChoose(int isCanChoose) {
        this.isCanChoose = isCanChoose;
    }


}
