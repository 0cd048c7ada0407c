/*
 * Holds one goods record as plain fields with a get and set pair for each; there is no logic,
 * validation or derived value anywhere in the class. Prices and the activity type code use the
 * wrapper types Long and Integer, so they can be null to mean absent. The int, long and double
 * fields start at 0 and cannot show absence, so an unset value reads the same as a real 0. Lists
 * and nested beans are stored and returned by reference, never copied, so one instance can be
 * shared by several holders.
 */
package com.soltatro.framework.network.bean.config;

import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

public class GoodsBean {
    /**
     * Three string identifiers (id, goodsId, goodsSkuId) are held independently, and nothing here
     * keeps them consistent with each other.
     */
    private String id;//id
    private String storeId;//门店id
    private String storeName;//门店名字
    private String goodsId;//商品id
    private String goodsName;//商品名称
    private String goodsSkuId;//商品规格id
    private String preferredId;//商品其他id
    private String specsValName;//规格名
    /**
     * The price fields are Long wrappers, so null means no price was supplied. Unboxing a null one
     * in arithmetic throws NullPointerException, so callers must check before computing.
     */
    private Long marketingPrice;//营销价格
    private Long activityPrice;//活动价格
    private Long price;//价格（原价）
    /**
     * These flags are plain ints with no range check, so any int is stored as is. 0 is also the
     * default, so an unset flag reads as "no".
     */
    private int isSubscription;//0：否，1：是
    private int isTurnOn;//0：否，1：是
    private String unitName;//单位名称
    private String unit;//单位
    private int state;//商品状态
    private int favorites;
    private String articleNumber;//货号
    private int productLabel;//商品标签
    private Long svipPrice;//会员价格
    private Long proposalPrice;//建议价格
    private int priceTypeLabel;//价格标签
    private String specsVal;//商品规格
    /**
     * goodsImages is a single CommonImageBean, not a list, and has the same type as goodsImage.
     */
    private CommonImageBean goodsImage;//商品主图
    private CommonImageBean goodsImages;//商品轮播图
    private String scene;//场景
    /**
     * homePageImage is a FileBean, while the two goods images are CommonImageBean, so code that
     * reads images has to handle both types.
     */
    private FileBean homePageImage;//首页场景图
    private int shelfStatus;//货架状态 0：下架 ，1 ：上架
    /**
     * Being a primitive long, an unset stock reads as 0 and cannot be told apart from real zero
     * stock.
     */
    private long stockNum;//库存
    /**
     * The quantity is a double, unlike the long stockNum, so fractional amounts are possible and
     * any comparison between the two mixes types.
     */
    private double shopCount;//商品数量（购物车）
    private int isNextDayArrive;//次日达
    /**
     * This is the only Integer field, so it alone among the type codes can be null. Assigning its
     * getter's result to an int unboxes it and fails when it is null.
     */
    private Integer activityTypeCode;//商品活动code
    private long residueTime;
    private String categoryCode;//品类id
    private String categoryName;//品类名
    private String activityId;//活动id
    private int isInviteBill;//是否是清单商品 0：否 1：是
    /**
     * The list is kept by reference and may be null if it was never set.
     */
    private List<ButtonBean> buttonList;//购物车按钮
    private Long consumerRebateMoney;//消费端返利人均金额
    /**
     * Dates are stored as raw strings, with no parsing or format check here.
     */
    private String createDate;
    private String endDate;
    private long number;
    private String name;
    private String imageUrl;
    private String billSptId;
    private String callSptId;
    private String billSptName;
    private String goodsCode;
    private String callTitle;//标题
    private String orderItemId;//订单项id
    private int isShowGoodsRebateLabel; // 是否显示商品的人均返利
    private Long billRebateMoney; // 清单返利(消费端)
    private long orderCount;
    /**
     * Going by the field comments, a value of 1 means opposite states in goodsStatus and
     * shelfStatus, so the two flags cannot be compared value for value.
     */
    private int goodsStatus;//商品详情页是否下架 1：下架 0：上架
    private int categoryGoodsType;//1.普通 2.预约 3.预售
    private String activityGoodsId;//商品sku活动id
    private int typeCode;//商品类型code 1:普通商品 2：限时商品
    /**
     * LabelBean has only an all-arguments constructor, so each item is built with its name and
     * type together.
     */
    private List<LabelBean> labelList;//标签
    private int sales;
    private long totalNum;
    private int sort;

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public String getActivityId() {
        return activityId;
    }

    public Long getActivityPrice() {
        return activityPrice;
    }

    /**
     * May return null, unlike the int type codes, which default to 0.
     */
    public Integer getActivityTypeCode() {
        return activityTypeCode;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public Long getBillRebateMoney() {
        return billRebateMoney;
    }

    public String getBillSptId() {
        return billSptId;
    }

    public String getBillSptName() {
        return billSptName;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean.
     */
    public List<ButtonBean> getButtonList() {
        return buttonList;
    }

    public String getCallSptId() {
        return callSptId;
    }

    public String getCallTitle() {
        return callTitle;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public int getCategoryGoodsType() {
        return categoryGoodsType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getConsumerRebateMoney() {
        return consumerRebateMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFavorites() {
        return favorites;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public CommonImageBean getGoodsImage() {
        return goodsImage;
    }

    public CommonImageBean getGoodsImages() {
        return goodsImages;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public FileBean getHomePageImage() {
        return homePageImage;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsInviteBill() {
        return isInviteBill;
    }

    public int getIsNextDayArrive() {
        return isNextDayArrive;
    }

    public int getIsShowGoodsRebateLabel() {
        return isShowGoodsRebateLabel;
    }

    public int getIsSubscription() {
        return isSubscription;
    }

    public int getIsTurnOn() {
        return isTurnOn;
    }

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    public Long getMarketingPrice() {
        return marketingPrice;
    }

    public String getName() {
        return name;
    }

    public long getNumber() {
        return number;
    }

    public long getOrderCount() {
        return orderCount;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getPreferredId() {
        return preferredId;
    }

    public Long getPrice() {
        return price;
    }

    public int getPriceTypeLabel() {
        return priceTypeLabel;
    }

    public int getProductLabel() {
        return productLabel;
    }

    public Long getProposalPrice() {
        return proposalPrice;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public int getSales() {
        return sales;
    }

    public String getScene() {
        return scene;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public double getShopCount() {
        return shopCount;
    }

    public int getSort() {
        return sort;
    }

    public String getSpecsVal() {
        return specsVal;
    }

    public String getSpecsValName() {
        return specsValName;
    }

    public int getState() {
        return state;
    }

    public long getStockNum() {
        return stockNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Long getSvipPrice() {
        return svipPrice;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setActivityGoodsId(String activityGoodsId) {
        this.activityGoodsId = activityGoodsId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Accepts null, which clears the activity price.
     */
    public void setActivityPrice(Long activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setActivityTypeCode(Integer activityTypeCode) {
        this.activityTypeCode = activityTypeCode;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public void setBillRebateMoney(Long billRebateMoney) {
        this.billRebateMoney = billRebateMoney;
    }

    public void setBillSptId(String billSptId) {
        this.billSptId = billSptId;
    }

    public void setBillSptName(String billSptName) {
        this.billSptName = billSptName;
    }

    public void setButtonList(List<ButtonBean> buttonList) {
        this.buttonList = buttonList;
    }

    public void setCallSptId(String callSptId) {
        this.callSptId = callSptId;
    }

    public void setCallTitle(String callTitle) {
        this.callTitle = callTitle;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryGoodsType(int categoryGoodsType) {
        this.categoryGoodsType = categoryGoodsType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setConsumerRebateMoney(Long consumerRebateMoney) {
        this.consumerRebateMoney = consumerRebateMoney;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(CommonImageBean goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsImages(CommonImageBean goodsImages) {
        this.goodsImages = goodsImages;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setHomePageImage(FileBean homePageImage) {
        this.homePageImage = homePageImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsInviteBill(int isInviteBill) {
        this.isInviteBill = isInviteBill;
    }

    public void setIsNextDayArrive(int isNextDayArrive) {
        this.isNextDayArrive = isNextDayArrive;
    }

    public void setIsShowGoodsRebateLabel(int isShowGoodsRebateLabel) {
        this.isShowGoodsRebateLabel = isShowGoodsRebateLabel;
    }

    public void setIsSubscription(int isSubscription) {
        this.isSubscription = isSubscription;
    }

    public void setIsTurnOn(int isTurnOn) {
        this.isTurnOn = isTurnOn;
    }

    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    public void setMarketingPrice(Long marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setPreferredId(String preferredId) {
        this.preferredId = preferredId;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setPriceTypeLabel(int priceTypeLabel) {
        this.priceTypeLabel = priceTypeLabel;
    }

    public void setProductLabel(int productLabel) {
        this.productLabel = productLabel;
    }

    public void setProposalPrice(Long proposalPrice) {
        this.proposalPrice = proposalPrice;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setShelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    /**
     * No range check is made, so negative or fractional counts are stored unchanged.
     */
    public void setShopCount(double shopCount) {
        this.shopCount = shopCount;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecsVal(String specsVal) {
        this.specsVal = specsVal;
    }

    public void setSpecsValName(String specsValName) {
        this.specsValName = specsValName;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the value without comparing it to shopCount or any other count.
     */
    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Passing null marks the member price as absent, which a primitive field could not express.
     */
    public void setSvipPrice(Long svipPrice) {
        this.svipPrice = svipPrice;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * unitName and unit are set independently, and nothing keeps them in step.
     */
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
