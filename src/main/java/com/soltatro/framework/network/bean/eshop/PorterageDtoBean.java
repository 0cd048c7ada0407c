/*
 * Holds fee, floor, elevator and count values for one goods item as a mutable record. Each field
 * has its own getter and setter, and nothing is computed or checked.
 */
package com.soltatro.framework.network.bean.eshop;

public class PorterageDtoBean {

    /**
     * Fees are kept as strings, each paired with a separate Str field; nothing here parses them or
     * keeps the pair in agreement.
     */
    private String entryFee;
    private String entryFeeStr;
    private String everyFloorFee;
    private String everyFloorFeeStr;
    /**
     * Defaults to zero, and any int, including a negative one, is accepted by the setter.
     */
    private int floor;
    private String goodsId;
    /**
     * An int rather than a boolean, so it is not limited to two values; the setter stores any
     * number it is given.
     */
    private int isElevator;
    private String porterageId;
    /**
     * Not derived from entryFee, everyFloorFee, floor or shopCount; it holds only what was last
     * set.
     */
    private String porterageMoney;
    private String porteragePrice;
    /**
     * A long, unlike the int counts in the other records here, so its getter and setter take and
     * return long.
     */
    private long shopCount;
    private String templateName;

    public String getEntryFee() {
        return entryFee;
    }

    public String getEntryFeeStr() {
        return entryFeeStr;
    }

    public String getEveryFloorFee() {
        return everyFloorFee;
    }

    public String getEveryFloorFeeStr() {
        return everyFloorFeeStr;
    }

    public int getFloor() {
        return floor;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getIsElevator() {
        return isElevator;
    }

    public String getPorterageId() {
        return porterageId;
    }

    public String getPorterageMoney() {
        return porterageMoney;
    }

    public String getPorteragePrice() {
        return porteragePrice;
    }

    public long getShopCount() {
        return shopCount;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public void setEntryFeeStr(String entryFeeStr) {
        this.entryFeeStr = entryFeeStr;
    }

    public void setEveryFloorFee(String everyFloorFee) {
        this.everyFloorFee = everyFloorFee;
    }

    public void setEveryFloorFeeStr(String everyFloorFeeStr) {
        this.everyFloorFeeStr = everyFloorFeeStr;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setIsElevator(int isElevator) {
        this.isElevator = isElevator;
    }

    public void setPorterageId(String porterageId) {
        this.porterageId = porterageId;
    }

    public void setPorterageMoney(String porterageMoney) {
        this.porterageMoney = porterageMoney;
    }

    public void setPorteragePrice(String porteragePrice) {
        this.porteragePrice = porteragePrice;
    }

    public void setShopCount(long shopCount) {
        this.shopCount = shopCount;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
