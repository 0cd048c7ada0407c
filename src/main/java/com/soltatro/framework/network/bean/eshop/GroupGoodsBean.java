/*
 * Carries one group of goods with its price breakdown, fee totals, category and label lists, and
 * flags, as a plain mutable holder with no logic of its own. Every getter returns the field as
 * stored and every setter overwrites it, so nothing here computes, validates or reconciles the
 * totals. Any sum, such as materials plus labour plus freight, must be done by the caller. Money
 * amounts are boxed Long values that stay null until set, while the flags and type codes are
 * primitive int values that read as 0 until set.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.framework.network.bean.config.SecondCategoryBean;

import java.util.List;

public class GroupGoodsBean {
    private String goodsGroupName;
    private List<GoodLabelBean> labelDtoList;
    private String addressId;//地址ID
    /**
     * Amounts use Long rather than long, so an unset amount is null. Unboxing it in arithmetic, as
     * in getFreightFee() + 1, throws NullPointerException, so check for null before adding these.
     */
    private Long artificialTotalPrice;//人工所需金额
    private List<SecondCategoryBean> categoryList;//购物车小分类
    private Long freightFee;//总运费费用
    private Long goodsGroupTotalPrice;//商品标价总费用
    /**
     * Type code kept as a primitive int, so a group that never had it set reports 0; no value is
     * interpreted in this class.
     */
    private int goodsGroupType;
    private Long goodsTotalPrice;
    private IntroduceInfoBean introduceInfo;
    /**
     * This and the other is-prefixed fields are int, not boolean, so they can hold any integer and
     * read as 0 before a setter runs. Which values count as on is left to the code that reads
     * them.
     */
    private int isHasGoodsPurchase;
    private int isSurplusPurchase;
    private int isInvalid;
    private int isUseWaitDeliver;
    private int isHasWaitDeliverGoods;
    private Long materialsTotalPrice;//所有材料所需金额
    private Long porterageFee;
    private String selectSecondCategoryId;//选中的 购物车一类小分类Id

    /**
     * Also a primitive int that starts at 0; nothing here bounds its range.
     */
    private int skipPage;
    private Long stageGoodsTotalPrice;//阶段总商品标价
    private Long subsidyFee;
    private Long mainMaterialsTotalPrice;//主材总商品标价
    private String matchGoodsGroupId;//套餐ID
    /**
     * List fields here keep whatever reference the setter received and may be null, so callers
     * should check before iterating.
     */
    private List<RenlavelMatchingGoodsBean> matchGoodsList;//精算报价
    private String matchStageId;//阶段ID
    private Long lessPayMoney;//减免

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public Long getArtificialTotalPrice() {
        return artificialTotalPrice;
    }

    public void setArtificialTotalPrice(Long artificialTotalPrice) {
        this.artificialTotalPrice = artificialTotalPrice;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result also
     * changes this object's state.
     */
    public List<SecondCategoryBean> getCategoryList() {
        return categoryList;
    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list show through
     * getCategoryList().
     */
    public void setCategoryList(List<SecondCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public Long getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(Long freightFee) {
        this.freightFee = freightFee;
    }

    public String getGoodsGroupName() {
        return goodsGroupName;
    }

    public void setGoodsGroupName(String goodsGroupName) {
        this.goodsGroupName = goodsGroupName;
    }

    public Long getGoodsGroupTotalPrice() {
        return goodsGroupTotalPrice;
    }

    public void setGoodsGroupTotalPrice(Long goodsGroupTotalPrice) {
        this.goodsGroupTotalPrice = goodsGroupTotalPrice;
    }

    public int getGoodsGroupType() {
        return goodsGroupType;
    }

    public void setGoodsGroupType(int goodsGroupType) {
        this.goodsGroupType = goodsGroupType;
    }

    public Long getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(Long goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public IntroduceInfoBean getIntroduceInfo() {
        return introduceInfo;
    }

    public void setIntroduceInfo(IntroduceInfoBean introduceInfo) {
        this.introduceInfo = introduceInfo;
    }

    /**
     * Getter and setter names keep the is prefix of the field, giving getIsHasGoodsPurchase rather
     * than a boolean-style isHasGoodsPurchase.
     */
    public int getIsHasGoodsPurchase() {
        return isHasGoodsPurchase;
    }

    public void setIsHasGoodsPurchase(int isHasGoodsPurchase) {
        this.isHasGoodsPurchase = isHasGoodsPurchase;
    }

    public int getIsHasWaitDeliverGoods() {
        return isHasWaitDeliverGoods;
    }

    public void setIsHasWaitDeliverGoods(int isHasWaitDeliverGoods) {
        this.isHasWaitDeliverGoods = isHasWaitDeliverGoods;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public int getIsSurplusPurchase() {
        return isSurplusPurchase;
    }

    public void setIsSurplusPurchase(int isSurplusPurchase) {
        this.isSurplusPurchase = isSurplusPurchase;
    }

    public int getIsUseWaitDeliver() {
        return isUseWaitDeliver;
    }

    public void setIsUseWaitDeliver(int isUseWaitDeliver) {
        this.isUseWaitDeliver = isUseWaitDeliver;
    }

    public List<GoodLabelBean> getLabelDtoList() {
        return labelDtoList;
    }

    public void setLabelDtoList(List<GoodLabelBean> labelDtoList) {
        this.labelDtoList = labelDtoList;
    }

    /**
     * Returns the stored reduction amount, which is null rather than 0 when it was never set.
     */
    public Long getLessPayMoney() {
        return lessPayMoney;
    }

    public void setLessPayMoney(Long lessPayMoney) {
        this.lessPayMoney = lessPayMoney;
    }

    public Long getMainMaterialsTotalPrice() {
        return mainMaterialsTotalPrice;
    }

    public void setMainMaterialsTotalPrice(Long mainMaterialsTotalPrice) {
        this.mainMaterialsTotalPrice = mainMaterialsTotalPrice;
    }

    public String getMatchGoodsGroupId() {
        return matchGoodsGroupId;
    }

    public void setMatchGoodsGroupId(String matchGoodsGroupId) {
        this.matchGoodsGroupId = matchGoodsGroupId;
    }

    /**
     * Same reference as the matchGoodsList field; null when the setter has not run or was given
     * null.
     */
    public List<RenlavelMatchingGoodsBean> getMatchGoodsList() {
        return matchGoodsList;
    }

    public void setMatchGoodsList(List<RenlavelMatchingGoodsBean> matchGoodsList) {
        this.matchGoodsList = matchGoodsList;
    }

    public String getMatchStageId() {
        return matchStageId;
    }

    public void setMatchStageId(String matchStageId) {
        this.matchStageId = matchStageId;
    }

    public Long getMaterialsTotalPrice() {
        return materialsTotalPrice;
    }

    public void setMaterialsTotalPrice(Long materialsTotalPrice) {
        this.materialsTotalPrice = materialsTotalPrice;
    }

    public Long getPorterageFee() {
        return porterageFee;
    }

    public void setPorterageFee(Long porterageFee) {
        this.porterageFee = porterageFee;
    }

    public String getSelectSecondCategoryId() {
        return selectSecondCategoryId;
    }

    public void setSelectSecondCategoryId(String selectSecondCategoryId) {
        this.selectSecondCategoryId = selectSecondCategoryId;
    }

    public int getSkipPage() {
        return skipPage;
    }

    public void setSkipPage(int skipPage) {
        this.skipPage = skipPage;
    }

    public Long getStageGoodsTotalPrice() {
        return stageGoodsTotalPrice;
    }

    public void setStageGoodsTotalPrice(Long stageGoodsTotalPrice) {
        this.stageGoodsTotalPrice = stageGoodsTotalPrice;
    }

    public Long getSubsidyFee() {
        return subsidyFee;
    }

    public void setSubsidyFee(Long subsidyFee) {
        this.subsidyFee = subsidyFee;
    }
}
