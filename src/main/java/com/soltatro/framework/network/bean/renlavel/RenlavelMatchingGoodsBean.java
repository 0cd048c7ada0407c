/*
 * Holds one matching-goods row as a mutable container: each private field has one plain getter and
 * one setter, and no method reads or changes any field but its own. Callers fill a row through the
 * setters and read it back through the getters. Nothing is derived, so related prices, quantities
 * and totals stay exactly as each caller set them. Fields never set keep Java defaults: Long,
 * Integer, String, List and FileBean fields read null, numeric primitives read 0, and selected
 * alone starts true. Lists and image objects are kept by reference, so later changes a caller
 * makes to them show through this row.
 */
package com.soltatro.framework.network.bean.renlavel;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.config.LabelBean;

import java.util.List;

/**
 * Matching-goods row used both for renlavel material lines and, through the fields after storeId,
 * for virtual goods list entries. Fields are filled by whoever builds the row; no setter checks or
 * converts its input.
 */
public class RenlavelMatchingGoodsBean {
    private int categoryGoodsType;
    /**
     * The match IDs are Strings while goodsId and goodsSkuId are Long, so a caller comparing them
     * must convert one side itself.
     */
    private String matchGoodsId;
    private String stageMatchGoodsId;
    /**
     * The list and the single categoryId below are independent fields. Setting one leaves the
     * other untouched, so a caller that uses both must keep them in step.
     */
    private List<String> categoryIds;
    private String categoryId;
    /**
     * These Long IDs read null until set. Unboxing one into a primitive, as in long id =
     * getGoodsId(), throws NullPointerException for such a row.
     */
    private Long secondCategoryId;
    private Long goodsId;
    private Long goodsSkuId;
    private Long virtualGoodsId;
    private Long orderId;
    private Long orderItemId;
    /**
     * The quantities are plain doubles that are not rounded here, so a value like 2.56 is kept as
     * given and any display precision is up to the reader.
     */
    private double needQuantity;//需求量
    private double packQuantity;//包数量
    /**
     * The text form and unit are stored apart from packQuantity. setPackQuantity does not update
     * packQuantityStr, so both must be set together to agree.
     */
    private String packQuantityStr;//包数量字符串
    private String packQuantityUnit;//包数量单位
    /**
     * Counts such as hasBuyQuantity, goodsNum, buyQuantity and readyToGoNum are ints. Nothing here
     * stops a negative value or checks one count against another.
     */
    private int hasBuyQuantity;
    private String goodsName;
    /**
     * Stored as the very list passed to setLabelList, not a copy.
     */
    private List<LabelBean> labelList;
    private FileBean goodsImageDto;
    /**
     * The display name and the two unit codes are independent strings, and no method maps a code
     * to a name.
     */
    private String unitName;//商品售卖单位名称
    private String saleUnit;//销售单位（字典编码 KP:卡配）
    private String conversionUnit;//转化单位（字典编码 SMM:平方米:SHEET:张,UNIT:个,EA:个）
    /**
     * Any int is accepted, not only the two codes listed.
     */
    private int confirmBilling;//配材确认计价(0否 1是)
    private double renlavelQuantity;//配材实际量
    private double conversionQuantity;//转化数量,配材折算数量, 例：瓷砖实际量2.56 , 转化数量 0.64
    /**
     * None of the three quantities is computed from another here. Because this one is an int, the
     * caller must round the fractional conversion result before calling the setter. For example,
     * rounding 0.64 up stores 1, whereas a plain (int) cast of 0.64 would store 0.
     */
    private int conversionResultQuantity;//购买数量,最终配材采购量,例：瓷砖转化数量0.64 , 购买数量 1
    /**
     * An unset row reads 0, the first code in the comment, so it cannot be told apart from a row
     * explicitly set to that mode.
     */
    private int priceType;//计价方式(0标准 1赠送 2常规)
    private int priceTypeLabel;//选择商品 外部样式
    /**
     * The boolean selected starts true while the int isChoose starts 0, so a freshly built row
     * reports selected yet not chosen until a caller aligns the two. Neither setter touches the
     * other field.
     */
    private boolean selected = true;//选中
    private int isChoose;//是否选中(0否 1是)
    private int isBuyShop;
    /**
     * The chosen-SKU fields are kept separately from goodsSkuId and goodsSkuName, so setting the
     * choice does not change the row's own SKU.
     */
    private Long chooseGoodsSkuId;//选中商品sku主键
    private String chooseGoodsSkuName;//选中商品sku名称
    private String goodsSkuName;//商品Sku名称
    private int goodsNum;
    private int buyQuantity;
    /**
     * The money fields other than price are nullable Long and read null when unset. totalPrice is
     * not derived from price and a quantity here, so a caller that changes either must set
     * totalPrice again.
     */
    private Long consumerRebateMoney;//消费者返利金额
    private Long billRebateMoney;//账单返利金额
    private Long totalPrice;//总金额
    /**
     * Unlike the Long money fields, price is a primitive long, so it can never be null and an
     * unset row reports 0.
     */
    private long price;//商品价格
    private Long buyPrice;
    private Long rebatePrice;//返利单价
    private int readyToGoNum;//现货数量
    private String specs;
    /**
     * The is-prefixed int flags from here down are not booleans. They accept any int, so callers
     * compare them as numbers.
     */
    private int isMainPushGoods;//是否主推商品
    private int renlavelNum;//材料计算数量
    private int isNextDayArrive;//	是否次日达
    private int isNeedFreight;//是否需要运费
    private int isUnderShelf;//是否下架
    private int isRestore;//是否还原
    /**
     * The accessors are isShowStepper() and setShowStepper(), so JavaBeans-style introspection
     * sees a property named showStepper, not isShowStepper.
     */
    private boolean isShowStepper;
    /**
     * Kept by reference like labelList, and null until set.
     */
    private List<OldOrderInfoBean> oldOrderInfo;
    private int isShowGoodsRebateLabel;//	是否有返利标签
    //------------------虚拟商品列表数据----------------
    private long storeId;
    private String storeName;//门店名称
    /**
     * An Integer, so null and 0 are distinct values. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer stockNum;//库存
    private String realGoodsSaleUnitName;//销售单位
    private String virtualGoodsName;//虚拟商品名称
    private String materialName;
    private int hasPurchaseNum;
    private int isMatchingGoods;
    /**
     * Separate from goodsImageDto, so filling one image does not fill the other.
     */
    private FileBean virtualGoodsImage;//	虚拟商品列表主图
    private long virtualGroupId;//	虚拟商品分组ID


    public int getRenlavelNum() {
        return renlavelNum;
    }

    public double getRenlavelQuantity() {
        return renlavelQuantity;
    }

    public Long getBillRebateMoney() {
        return billRebateMoney;
    }

    public Long getBuyPrice() {
        return buyPrice;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public int getCategoryGoodsType() {
        return categoryGoodsType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public Long getChooseGoodsSkuId() {
        return chooseGoodsSkuId;
    }

    public String getChooseGoodsSkuName() {
        return chooseGoodsSkuName;
    }

    public int getConfirmBilling() {
        return confirmBilling;
    }

    public Long getConsumerRebateMoney() {
        return consumerRebateMoney;
    }

    public double getConversionQuantity() {
        return conversionQuantity;
    }

    public int getConversionResultQuantity() {
        return conversionResultQuantity;
    }

    public String getConversionUnit() {
        return conversionUnit;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public FileBean getGoodsImageDto() {
        return goodsImageDto;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public Long getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getGoodsSkuName() {
        return goodsSkuName;
    }

    public int getHasBuyQuantity() {
        return hasBuyQuantity;
    }

    public int getHasPurchaseNum() {
        return hasPurchaseNum;
    }

    public int getIsBuyShop() {
        return isBuyShop;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public int getIsMainPushGoods() {
        return isMainPushGoods;
    }

    public int getIsMatchingGoods() {
        return isMatchingGoods;
    }

    public int getIsNeedFreight() {
        return isNeedFreight;
    }

    public int getIsNextDayArrive() {
        return isNextDayArrive;
    }

    public int getIsRestore() {
        return isRestore;
    }

    public int getIsShowGoodsRebateLabel() {
        return isShowGoodsRebateLabel;
    }

    public int getIsUnderShelf() {
        return isUnderShelf;
    }

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    public String getMatchGoodsId() {
        return matchGoodsId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public double getNeedQuantity() {
        return needQuantity;
    }

    public List<OldOrderInfoBean> getOldOrderInfo() {
        return oldOrderInfo;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getOrderItemId() {
        return orderItemId;
    }

    public double getPackQuantity() {
        return packQuantity;
    }

    public String getPackQuantityStr() {
        return packQuantityStr;
    }

    public String getPackQuantityUnit() {
        return packQuantityUnit;
    }

    public long getPrice() {
        return price;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getPriceTypeLabel() {
        return priceTypeLabel;
    }

    public int getReadyToGoNum() {
        return readyToGoNum;
    }

    public String getRealGoodsSaleUnitName() {
        return realGoodsSaleUnitName;
    }

    public Long getRebatePrice() {
        return rebatePrice;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public Long getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSpecs() {
        return specs;
    }

    public String getStageMatchGoodsId() {
        return stageMatchGoodsId;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public String getUnitName() {
        return unitName;
    }

    public Long getVirtualGoodsId() {
        return virtualGoodsId;
    }

    public FileBean getVirtualGoodsImage() {
        return virtualGoodsImage;
    }

    public String getVirtualGoodsName() {
        return virtualGoodsName;
    }

    public long getVirtualGroupId() {
        return virtualGroupId;
    }

    /**
     * Returns true for a new row because of the field initializer, until setSelected(false) is
     * called.
     */
    public boolean isSelected() {
        return selected;
    }

    public boolean isShowStepper() {
        return isShowStepper;
    }

    public void setRenlavelNum(int renlavelNum) {
        this.renlavelNum = renlavelNum;
    }

    public void setRenlavelQuantity(double renlavelQuantity) {
        this.renlavelQuantity = renlavelQuantity;
    }

    public void setBillRebateMoney(Long billRebateMoney) {
        this.billRebateMoney = billRebateMoney;
    }

    public void setBuyPrice(Long buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setCategoryGoodsType(int categoryGoodsType) {
        this.categoryGoodsType = categoryGoodsType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Stores the given list itself, so later additions or removals on that list appear in
     * getCategoryIds().
     */
    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setChooseGoodsSkuId(Long chooseGoodsSkuId) {
        this.chooseGoodsSkuId = chooseGoodsSkuId;
    }

    public void setChooseGoodsSkuName(String chooseGoodsSkuName) {
        this.chooseGoodsSkuName = chooseGoodsSkuName;
    }

    public void setConfirmBilling(int confirmBilling) {
        this.confirmBilling = confirmBilling;
    }

    public void setConsumerRebateMoney(Long consumerRebateMoney) {
        this.consumerRebateMoney = consumerRebateMoney;
    }

    public void setConversionQuantity(double conversionQuantity) {
        this.conversionQuantity = conversionQuantity;
    }

    public void setConversionResultQuantity(int conversionResultQuantity) {
        this.conversionResultQuantity = conversionResultQuantity;
    }

    public void setConversionUnit(String conversionUnit) {
        this.conversionUnit = conversionUnit;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImageDto(FileBean goodsImageDto) {
        this.goodsImageDto = goodsImageDto;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsSkuId(Long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsSkuName(String goodsSkuName) {
        this.goodsSkuName = goodsSkuName;
    }

    public void setHasBuyQuantity(int hasBuyQuantity) {
        this.hasBuyQuantity = hasBuyQuantity;
    }

    public void setHasPurchaseNum(int hasPurchaseNum) {
        this.hasPurchaseNum = hasPurchaseNum;
    }

    public void setIsBuyShop(int isBuyShop) {
        this.isBuyShop = isBuyShop;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public void setIsMainPushGoods(int isMainPushGoods) {
        this.isMainPushGoods = isMainPushGoods;
    }

    public void setIsMatchingGoods(int isMatchingGoods) {
        this.isMatchingGoods = isMatchingGoods;
    }

    public void setIsNeedFreight(int isNeedFreight) {
        this.isNeedFreight = isNeedFreight;
    }

    public void setIsNextDayArrive(int isNextDayArrive) {
        this.isNextDayArrive = isNextDayArrive;
    }

    public void setIsRestore(int isRestore) {
        this.isRestore = isRestore;
    }

    public void setIsShowGoodsRebateLabel(int isShowGoodsRebateLabel) {
        this.isShowGoodsRebateLabel = isShowGoodsRebateLabel;
    }

    public void setIsUnderShelf(int isUnderShelf) {
        this.isUnderShelf = isUnderShelf;
    }

    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    public void setMatchGoodsId(String matchGoodsId) {
        this.matchGoodsId = matchGoodsId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setNeedQuantity(double needQuantity) {
        this.needQuantity = needQuantity;
    }

    public void setOldOrderInfo(List<OldOrderInfoBean> oldOrderInfo) {
        this.oldOrderInfo = oldOrderInfo;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setPackQuantity(double packQuantity) {
        this.packQuantity = packQuantity;
    }

    public void setPackQuantityStr(String packQuantityStr) {
        this.packQuantityStr = packQuantityStr;
    }

    public void setPackQuantityUnit(String packQuantityUnit) {
        this.packQuantityUnit = packQuantityUnit;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setPriceTypeLabel(int priceTypeLabel) {
        this.priceTypeLabel = priceTypeLabel;
    }

    public void setReadyToGoNum(int readyToGoNum) {
        this.readyToGoNum = readyToGoNum;
    }

    public void setRealGoodsSaleUnitName(String realGoodsSaleUnitName) {
        this.realGoodsSaleUnitName = realGoodsSaleUnitName;
    }

    public void setRebatePrice(Long rebatePrice) {
        this.rebatePrice = rebatePrice;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public void setSecondCategoryId(Long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier and
     * writes isShowStepper directly.
     */
    public void setShowStepper(boolean showStepper) {
        isShowStepper = showStepper;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setStageMatchGoodsId(String stageMatchGoodsId) {
        this.stageMatchGoodsId = stageMatchGoodsId;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setVirtualGoodsId(Long virtualGoodsId) {
        this.virtualGoodsId = virtualGoodsId;
    }

    public void setVirtualGoodsImage(FileBean virtualGoodsImage) {
        this.virtualGoodsImage = virtualGoodsImage;
    }

    public void setVirtualGoodsName(String virtualGoodsName) {
        this.virtualGoodsName = virtualGoodsName;
    }

    public void setVirtualGroupId(long virtualGroupId) {
        this.virtualGroupId = virtualGroupId;
    }
}
