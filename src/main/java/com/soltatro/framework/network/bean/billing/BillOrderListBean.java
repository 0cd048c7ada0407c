/*
 * Serializable summary row for one order or material-pick bill in a list, holding identifiers,
 * status codes, delivery details and image and label lists. It only stores and returns values: no
 * method derives one field from another or checks the coded ints. The two list fields are stored
 * and returned by reference, so changes a caller makes to a returned list show up in this bean.
 * Serializing an instance also serializes the SkillPackageBean and FileBean elements held in those
 * lists.
 */
package com.soltatro.framework.network.bean.billing;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.mypage.SkillPackageBean;

import java.io.Serializable;
import java.util.List;

public class BillOrderListBean implements Serializable {
    
    private List<SkillPackageBean> artisanSptLabel; // 该工匠所拥有的技能包标签
    private int billType; // 单据类型(0: 购物单, 1:领料单)
    private String billingId; // 单据ID
    private String bizId; // 业务ID(商品单时为商品单Id, 领料单时为领料单clId)
    private String buyDate; // 购买时间
    /**
     * Kept as the raw string; nothing in this class parses or checks the format.
     */
    private String createDate; // 订单创建日期(格式 yyyy.MM.dd hh:mm:ss)
    /**
     * An instance with no value set defaults to 0, which this legend reads as not finished.
     */
    private int finishStatus; // 工人完成状态 0：未完成，1：已完成
    private List<FileBean> goodsImages; // 商品icon文件组
    private int goodsTotal; // 商品总数量(领料单时有货品ID时算作一个商品)
    private String houseId; // 一口价时 用于跳转
    private String id; // 订单ID(为商品单才有)
    /**
     * Defaults to 0, which this legend reads as a purchased bill rather than a picked-up one.
     */
    private int isBuy; // 0:购买的单子，1：领取的单子
    private int isScan; // 是否扫码
    private String realName; // 姓名
    private String sendName; // 第三方物流名称,0没有物流
    /**
     * Set separately from sendTypeName and sendName; nothing in this class keeps the code, its
     * display name and the carrier name in step.
     */
    private int sendType; // 送货方式(0:客户自提，1第三方物流，2工人送货)
    private String sendTypeName; // 送货方式名称(0:客户自提，1第三方物流，2工人送货)
    
    /**
     * Returns the stored list itself, possibly null if it was never set.
     */
    public List<SkillPackageBean> getArtisanSptLabel() {
        return artisanSptLabel;
    }
    
    public int getBillType() {
        return billType;
    }
    
    public String getBillingId() {
        return billingId;
    }
    
    public String getBizId() {
        return bizId;
    }
    
    public String getBuyDate() {
        return buyDate;
    }
    
    public String getCreateDate() {
        return createDate;
    }
    
    public int getFinishStatus() {
        return finishStatus;
    }
    
    public List<FileBean> getGoodsImages() {
        return goodsImages;
    }
    
    public int getGoodsTotal() {
        return goodsTotal;
    }
    
    public String getHouseId() {
        return houseId;
    }
    
    public String getId() {
        return id;
    }
    
    public int getIsBuy() {
        return isBuy;
    }
    
    public int getIsScan() {
        return isScan;
    }
    
    public String getRealName() {
        return realName;
    }
    
    public String getSendName() {
        return sendName;
    }
    
    public int getSendType() {
        return sendType;
    }
    
    public String getSendTypeName() {
        return sendTypeName;
    }
    
    public void setArtisanSptLabel(List<SkillPackageBean> artisanSptLabel) {
        this.artisanSptLabel = artisanSptLabel;
    }
    
    public void setBillType(int billType) {
        this.billType = billType;
    }
    
    public void setBillingId(String billingId) {
        this.billingId = billingId;
    }
    
    public void setBizId(String bizId) {
        this.bizId = bizId;
    }
    
    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }
    
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    
    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }
    
    /**
     * Stores the caller's list without copying, so later edits to that list are visible through
     * getGoodsImages.
     */
    public void setGoodsImages(List<FileBean> goodsImages) {
        this.goodsImages = goodsImages;
    }
    
    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }
    
    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }
    
    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }
    
    public void setRealName(String realName) {
        this.realName = realName;
    }
    
    public void setSendName(String sendName) {
        this.sendName = sendName;
    }
    
    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
    
    public void setSendTypeName(String sendTypeName) {
        this.sendTypeName = sendTypeName;
    }
}
