/*
 * Describes one delivery of an order: delivery and order identifiers, an int state with a display
 * name, an int type, and the delivered goods as a list of RefundGoodsBean rows. Every accessor
 * only stores and returns values.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

public class DeliveryGoodsBean {

    private String deliveryId;
    private String deliveryNo;
    /**
     * Shared by reference through its getter and setter, and null until set. The row type is the
     * same RefundGoodsBean that ConfirmRefundBean uses for its goods.
     */
    private List<RefundGoodsBean> orderGoodsDeliveryList;
    private String orderId;
    private String orderNo;
    /**
     * state and stateName are set separately, so the bean can hold a name that does not match the
     * code; state reads 0 when never set.
     */
    private int state;
    private String stateName;
    private int type;

    public String getDeliveryId() {
        return this.deliveryId;
    }

    public String getDeliveryNo() {
        return this.deliveryNo;
    }

    public List<RefundGoodsBean> getOrderGoodsDeliveryList() {
        return this.orderGoodsDeliveryList;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public int getState() {
        return this.state;
    }

    public String getStateName() {
        return this.stateName;
    }

    public int getType() {
        return this.type;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setOrderGoodsDeliveryList(List<RefundGoodsBean> orderGoodsDeliveryList) {
        this.orderGoodsDeliveryList = orderGoodsDeliveryList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
