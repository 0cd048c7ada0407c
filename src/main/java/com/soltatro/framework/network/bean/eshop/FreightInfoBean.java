/*
 * Holds freight terms for goods: an int freeShipping flag, an address area string, and two further
 * values kept as strings, which a reader must parse before using them as numbers.
 */
package com.soltatro.framework.network.bean.eshop;

public class FreightInfoBean {
    private int freeShipping;
    private String freightAddressArea;
    private String fullMoneyGiveOnce;
    private String giveOnceFee;
    /**
     * Typed as Object, so the getter returns whatever was stored, such as a String or a number,
     * and readers must check its type before casting.
     */
    private Object goodsId;

    public int getFreeShipping() {
        return this.freeShipping;
    }

    public String getFreightAddressArea() {
        return this.freightAddressArea;
    }

    public String getFullMoneyGiveOnce() {
        return this.fullMoneyGiveOnce;
    }

    public String getGiveOnceFee() {
        return this.giveOnceFee;
    }

    public Object getGoodsId() {
        return this.goodsId;
    }

    public void setFreeShipping(int freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setFreightAddressArea(String freightAddressArea) {
        this.freightAddressArea = freightAddressArea;
    }

    public void setFullMoneyGiveOnce(String fullMoneyGiveOnce) {
        this.fullMoneyGiveOnce = fullMoneyGiveOnce;
    }

    public void setGiveOnceFee(String giveOnceFee) {
        this.giveOnceFee = giveOnceFee;
    }

    public void setGoodsId(Object goodsId) {
        this.goodsId = goodsId;
    }
}
