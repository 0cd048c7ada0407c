/*
 * Carries the data of one goods line in an order as plain mutable fields, each read by a getter
 * and written by a setter that stores its argument unchanged and runs no checks or calculations.
 * Amounts come in three forms: Long prices, String money values and BigDecimal quantities. Flags
 * and statuses are plain int codes. Nested data is held as PorterageDtoBean, PaidSpecsValBean, and
 * lists of ButtonBean and FileBean. The methods share no state beyond their own field, so calls
 * may come in any order. OrderListBean holds lists of these objects.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.common.FileBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used. After it runs, every
 * reference field is null and every primitive field is zero until a setter is called.
 */
public class OrderGoodsBean {
    /**
     * 活动价
     */
    private Long activityPrice;
    /**
     * 实际金额
     */
    private Long actualPrice;
    /**
     * Kept as text, unlike the Long price fields above. Nothing here parses it, so a caller that
     * needs arithmetic must convert it and handle null or non-numeric text itself.
     */
    private String actualTotalMoney;
    /**
     * 数量
     */
    private BigDecimal applyCount;
    private Long applyRefundTotalMoney;
    /*当前开单的货品数量*/
    private int billNum;
    /**
     * Held separately from moreButtonList. Each is replaced only through its own setter.
     */
    private List<ButtonBean> buttonList;
    private int categoryGoodsType;
    /**
     * 务工担保服务费金额
     */
    private String commissionMoney;
    private String completeOrderTime;
    private int confirmNum;
    private String couponMoney;
    private int deliveryCount;
    private String deliveryId;
    private String deliveryItemId;
    /**
     * A primitive long, so it defaults to 0 and can never be null, unlike the Long price fields.
     */
    private long estimatedDuration;
    private String floatingMoney;
    /**
     * 运费
     */
    private String freightMoney;
    private String goodsCode;
    private String goodsId;
    private String goodsImage;
    private String goodsName;
    private String goodsSkuCode;
    private String goodsSkuId;
    /**
     * The only Integer among the flag fields, so it alone can be null. Assigning it to an int
     * while it is null throws NullPointerException, which the int flags below never can.
     */
    private Integer isAfterSales;
    private int isBuyPaid;
    private int isConfigWarranty;
    /**
     * 是否支持下单购买
     */
    private int isPlaceOrderBuy;
    private int isSupportApplyWarranty;
    private int isSupportBuyWarranty;
    /**
     * 服务工匠
     */
    private int isWorkerEvents;
    /**
     * Like the other BigDecimal counts, this stands alone. No code here keeps it consistent with
     * applyCount, sendCount, receiveCount, returnCount, shopCount, showCount or surplusCount.
     */
    private BigDecimal makeCount;
    /**
     * 营销价
     */
    private Long marketingPrice;
    /**
     * An independent list. Setting buttonList never changes it.
     */
    private List<ButtonBean> moreButtonList;
    private String numberDesc;
    private String orderId;
    private String orderItemId;
    private String orderNumber;
    private String orderRefundItemId;
    private String orderRemark;
    /**
     * 运费信息
     */
    private PorterageDtoBean porterageDto;
    /**
     * 配送费
     */
    private String porterageMoney;
    private String price;
    private int priceType;
    private BigDecimal receiveCount;
    /*退货数量*/
    private BigDecimal returnCount;
    /*发货数量*/
    private BigDecimal sendCount;
    private String serviceMoney;
    private BigDecimal shopCount;
    private BigDecimal showCount;
    /**
     * 规格
     */
    private String specsVal;
    /**
     * 标准产品图片
     */
    private List<FileBean> standardImageList;
    private String storeId;
    /**
     * 可申请数量
     */
    private BigDecimal surplusCount;
    private Long svipPrice;
    private String totalMoney;
    private String unitId;
    private String unitName;
    /**
     * The field is named for warranty goods but typed PaidSpecsValBean, and its getter and setter
     * use that type.
     */
    private PaidSpecsValBean warrantyGoodsDto;
    /**
     * 服务工匠订单状态
     */
    private int workerEventsStatus;
    private String workerStartTime;
    /**
     * Separate from workerEventsStatus. Each int holds its own code and defaults to 0.
     */
    private int workerStatus;

    public Long getActivityPrice() {
        return activityPrice;
    }

    public Long getActualPrice() {
        return actualPrice;
    }

    public String getActualTotalMoney() {
        return actualTotalMoney;
    }

    public BigDecimal getApplyCount() {
        return applyCount;
    }

    public Long getApplyRefundTotalMoney() {
        return applyRefundTotalMoney;
    }

    public int getBillNum() {
        return billNum;
    }

    /**
     * Returns the same list object the setter stored, not a copy. Changes made through the
     * returned list are seen by every later caller.
     */
    public List<ButtonBean> getButtonList() {
        return buttonList;
    }

    public int getCategoryGoodsType() {
        return categoryGoodsType;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public String getCompleteOrderTime() {
        return completeOrderTime;
    }

    public int getConfirmNum() {
        return confirmNum;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryItemId() {
        return deliveryItemId;
    }

    public long getEstimatedDuration() {
        return estimatedDuration;
    }

    public String getFloatingMoney() {
        return floatingMoney;
    }

    public String getFreightMoney() {
        return freightMoney;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSkuCode() {
        return goodsSkuCode;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    /**
     * Callers comparing this with an int literal unbox it. Check for null first, since the field
     * may never have been set.
     */
    public Integer getIsAfterSales() {
        return isAfterSales;
    }

    public int getIsBuyPaid() {
        return isBuyPaid;
    }

    public int getIsConfigWarranty() {
        return isConfigWarranty;
    }

    public int getIsPlaceOrderBuy() {
        return isPlaceOrderBuy;
    }

    public int getIsSupportApplyWarranty() {
        return isSupportApplyWarranty;
    }

    public int getIsSupportBuyWarranty() {
        return isSupportBuyWarranty;
    }

    public int getIsWorkerEvents() {
        return isWorkerEvents;
    }

    public BigDecimal getMakeCount() {
        return makeCount;
    }

    public Long getMarketingPrice() {
        return marketingPrice;
    }

    public List<ButtonBean> getMoreButtonList() {
        return moreButtonList;
    }

    public String getNumberDesc() {
        return numberDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderRefundItemId() {
        return orderRefundItemId;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public PorterageDtoBean getPorterageDto() {
        return porterageDto;
    }

    public String getPorterageMoney() {
        return porterageMoney;
    }

    public String getPrice() {
        return price;
    }

    public int getPriceType() {
        return priceType;
    }

    public BigDecimal getReceiveCount() {
        return receiveCount;
    }

    public BigDecimal getReturnCount() {
        return returnCount;
    }

    public BigDecimal getSendCount() {
        return sendCount;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public BigDecimal getShopCount() {
        return shopCount;
    }

    public BigDecimal getShowCount() {
        return showCount;
    }

    public String getSpecsVal() {
        return specsVal;
    }

    public List<FileBean> getStandardImageList() {
        return standardImageList;
    }

    public String getStoreId() {
        return storeId;
    }

    public BigDecimal getSurplusCount() {
        return surplusCount;
    }

    /**
     * Returns null until setSvipPrice is called with a value, because the field is a Long with no
     * default.
     */
    public Long getSvipPrice() {
        return svipPrice;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public PaidSpecsValBean getWarrantyGoodsDto() {
        return warrantyGoodsDto;
    }

    public int getWorkerEventsStatus() {
        return workerEventsStatus;
    }

    public String getWorkerStartTime() {
        return workerStartTime;
    }

    public int getWorkerStatus() {
        return workerStatus;
    }

    public void setActivityPrice(Long activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setActualPrice(Long actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setActualTotalMoney(String actualTotalMoney) {
        this.actualTotalMoney = actualTotalMoney;
    }

    /**
     * Stores the given BigDecimal as is: null, negative values and any scale are all accepted.
     */
    public void setApplyCount(BigDecimal applyCount) {
        this.applyCount = applyCount;
    }

    public void setApplyRefundTotalMoney(Long applyRefundTotalMoney) {
        this.applyRefundTotalMoney = applyRefundTotalMoney;
    }

    public void setBillNum(int billNum) {
        this.billNum = billNum;
    }

    /**
     * Keeps the caller's list reference. Later additions to that list by the caller show up
     * through getButtonList.
     */
    public void setButtonList(List<ButtonBean> buttonList) {
        this.buttonList = buttonList;
    }

    public void setCategoryGoodsType(int categoryGoodsType) {
        this.categoryGoodsType = categoryGoodsType;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public void setCompleteOrderTime(String completeOrderTime) {
        this.completeOrderTime = completeOrderTime;
    }

    public void setConfirmNum(int confirmNum) {
        this.confirmNum = confirmNum;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryItemId(String deliveryItemId) {
        this.deliveryItemId = deliveryItemId;
    }

    public void setEstimatedDuration(long estimatedDuration) {
        this.estimatedDuration = estimatedDuration;
    }

    public void setFloatingMoney(String floatingMoney) {
        this.floatingMoney = floatingMoney;
    }

    public void setFreightMoney(String freightMoney) {
        this.freightMoney = freightMoney;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSkuCode(String goodsSkuCode) {
        this.goodsSkuCode = goodsSkuCode;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    /**
     * Accepts null, which clears the value back to its initial state.
     */
    public void setIsAfterSales(Integer isAfterSales) {
        this.isAfterSales = isAfterSales;
    }

    public void setIsBuyPaid(int isBuyPaid) {
        this.isBuyPaid = isBuyPaid;
    }

    public void setIsConfigWarranty(int isConfigWarranty) {
        this.isConfigWarranty = isConfigWarranty;
    }

    public void setIsPlaceOrderBuy(int isPlaceOrderBuy) {
        this.isPlaceOrderBuy = isPlaceOrderBuy;
    }

    public void setIsSupportApplyWarranty(int isSupportApplyWarranty) {
        this.isSupportApplyWarranty = isSupportApplyWarranty;
    }

    public void setIsSupportBuyWarranty(int isSupportBuyWarranty) {
        this.isSupportBuyWarranty = isSupportBuyWarranty;
    }

    public void setIsWorkerEvents(int isWorkerEvents) {
        this.isWorkerEvents = isWorkerEvents;
    }

    public void setMakeCount(BigDecimal makeCount) {
        this.makeCount = makeCount;
    }

    public void setMarketingPrice(Long marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public void setMoreButtonList(List<ButtonBean> moreButtonList) {
        this.moreButtonList = moreButtonList;
    }

    public void setNumberDesc(String numberDesc) {
        this.numberDesc = numberDesc;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderRefundItemId(String orderRefundItemId) {
        this.orderRefundItemId = orderRefundItemId;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setPorterageDto(PorterageDtoBean porterageDto) {
        this.porterageDto = porterageDto;
    }

    public void setPorterageMoney(String porterageMoney) {
        this.porterageMoney = porterageMoney;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setReceiveCount(BigDecimal receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setReturnCount(BigDecimal returnCount) {
        this.returnCount = returnCount;
    }

    public void setSendCount(BigDecimal sendCount) {
        this.sendCount = sendCount;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public void setShopCount(BigDecimal shopCount) {
        this.shopCount = shopCount;
    }

    public void setShowCount(BigDecimal showCount) {
        this.showCount = showCount;
    }

    public void setSpecsVal(String specsVal) {
        this.specsVal = specsVal;
    }

    /**
     * The list is kept by reference, not copied, so whoever passed it still shares it with this
     * object.
     */
    public void setStandardImageList(List<FileBean> standardImageList) {
        this.standardImageList = standardImageList;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSurplusCount(BigDecimal surplusCount) {
        this.surplusCount = surplusCount;
    }

    public void setSvipPrice(Long svipPrice) {
        this.svipPrice = svipPrice;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Replaces the whole nested object. Passing null leaves getWarrantyGoodsDto returning null.
     */
    public void setWarrantyGoodsDto(PaidSpecsValBean warrantyGoodsDto) {
        this.warrantyGoodsDto = warrantyGoodsDto;
    }

    public void setWorkerEventsStatus(int workerEventsStatus) {
        this.workerEventsStatus = workerEventsStatus;
    }

    public void setWorkerStartTime(String workerStartTime) {
        this.workerStartTime = workerStartTime;
    }

    /**
     * Like every setter here, this overwrites the field and returns nothing, so the last call
     * wins.
     */
    public void setWorkerStatus(int workerStatus) {
        this.workerStatus = workerStatus;
    }
}
