/*
 * Summarizes one refund record. It holds the record id, the total refunded amount, the store and
 * worker it belongs to, a display state, a handling deadline kept both as milliseconds and as a
 * date string, a deletion flag and a list of goods. The goods use the nested GoodsListBean type,
 * which keeps price and money as strings. All methods get or set one field, and neither class here
 * implements Serializable.
 */
package com.soltatro.framework.network.bean.eshop;

import java.math.BigDecimal;
import java.util.List;

public class RefundRecordBean {


    /**
     * handleEndMs and handleEndDate are set separately, and nothing here derives one from the
     * other, so they can disagree if only one is set.
     */
    private Long handleEndMs;
    private String handleEndDate;
    private String id;//退货单id

    /**
     * Long, so it stays null until set, and unboxing it in a sum throws NullPointerException.
     */
    private Long refundActualTotalMoney;//实际退款总金额

    private String storeId;//（字符串）（店铺id）

    private String storeName;//（字符串）（店铺名称）

    private String goodsId;

    private int storeType;//（int）（店铺类型）

    /**
     * Primitive int, so it reads 0 both when unset and when the state really is 0.
     */
    private int refundShowState;//退款状态

    private String workerName;//（字符串）（工匠）

    private String workerId;//（字符串）（工匠id）

    /**
     * Like the other int fields, it reads 0 until set; there is no boolean form, so callers
     * compare against the numeric code.
     */
    private int isDel;

    private List<GoodsListBean> goodsList;//商品集合

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getRefundShowState() {
        return refundShowState;
    }

    public void setRefundShowState(int refundShowState) {
        this.refundShowState = refundShowState;
    }

    public String getHandleEndDate() {
        return handleEndDate;
    }

    public void setHandleEndDate(String handleEndDate) {
        this.handleEndDate = handleEndDate;
    }

    public Long getHandleEndMs() {
        return handleEndMs;
    }

    public void setHandleEndMs(Long handleEndMs) {
        this.handleEndMs = handleEndMs;
    }

    public Long getRefundActualTotalMoney() {
        return refundActualTotalMoney;
    }

    public void setRefundActualTotalMoney(Long refundActualTotalMoney) {
        this.refundActualTotalMoney = refundActualTotalMoney;
    }

    /**
     * Static nested, so an instance needs no enclosing RefundRecordBean and can be created as new
     * RefundRecordBean.GoodsListBean().
     */
    public static class GoodsListBean{
        private String specsVal;

        private String goodsId;

        private String goodsName;

        /**
         * price and refundActualMoney are strings, so arithmetic needs parsing first, for example
         * new BigDecimal("12.50"). That constructor throws NumberFormatException on text that is
         * not a number and NullPointerException on null.
         */
        private String price;

        private BigDecimal refundCount;
        private BigDecimal applyCount;

        /**
         * A primitive double that reads 0.0 when unset, kept beside the BigDecimal refundCount and
         * applyCount with no conversion between them.
         */
        private double oldVersionCount;

        private String refundActualMoney;//退货商品实际总金额

        private String goodsImage;

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public BigDecimal getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(BigDecimal applyCount) {
            this.applyCount = applyCount;
        }

        public double getOldVersionCount() {
            return oldVersionCount;
        }

        public void setOldVersionCount(double oldVersionCount) {
            this.oldVersionCount = oldVersionCount;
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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public BigDecimal getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(BigDecimal refundCount) {
            this.refundCount = refundCount;
        }

        public String getRefundActualMoney() {
            return refundActualMoney;
        }

        public void setRefundActualMoney(String refundActualMoney) {
            this.refundActualMoney = refundActualMoney;
        }
    }
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }
}
