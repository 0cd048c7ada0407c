/*
 * Describes one virtual goods item as a mutable holder whose fields each have a plain getter and
 * setter with no logic, so every value comes back exactly as set. It carries nested beans for
 * specs, attributes, tags, unit conversions and the sale unit. virtualGoodsList holds further
 * VirtualGoodsBean objects, so one item can head a tree of items. Object fields read null until
 * set, while packQuantity, scaler and the two int flags read 0.
 */
package com.soltatro.framework.network.bean.renlavel;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

/**
 * 虚拟商品实体类
 */
public class VirtualGoodsBean {

    private Long id;//虚拟商品SKU ID
    private String goodsName;//商品名称
    private String goodsCode;//商品编号
    private String categoryName;// 类目名称
    /**
     * Only the joined string is kept and no method splits it. A caller needing the levels splits
     * on the slash itself; a value with one separator yields two level names.
     */
    private String categoryNameItem;// 类目名称,多级品类用 / 分隔
    private String cityCode;//城市code

    private FileBean image;//虚拟商品主图

    /**
     * A nullable Long, so a row with no price reads null, not 0.
     */
    private Long goodsPrice;//商品价格（分）
    private Long saleUnitId;//销售单位ID
    private Long packUnitId;//包数量单位ID
    /**
     * An Integer rather than an int because null is one of the listed values. Unboxing
     * getGoodsType() into an int throws NullPointerException in that case, so test for null before
     * comparing numbers.
     */
    private Integer goodsType;//商品类型(null标品 1计价面材 2定额面材 3中包围 4大包围)
    private List<VirtualGoodsSpecBean> specs;//规格
    /**
     * The tag ID list and goodsTagList are separate fields that no method keeps in step. Setting
     * one leaves the other as it was.
     */
    private List<Long> goodsTagIds;//商品标签ID列表
    private SaleUnitBean saleUnitDto;
    private Long categoryId;//类目ID
    private String purpose;//用途
    /**
     * The numeric packQuantity and packQuantityText are independent, so changing the number does
     * not refresh the text.
     */
    private double packQuantity;//包数量
    /**
     * A plain double with no unit or range check, and nothing here multiplies it with other
     * fields.
     */
    private double scaler;//标量
    /**
     * Kept as one comma-separated string, and nothing here parses it into its codes.
     */
    private String applicableRange;//经营零售模式 （1,2,3,4,zx代表装修商）
    /**
     * Separate from id. Setting either leaves the other unchanged, so code that needs both must
     * set both.
     */
    private Long virtualGoodsId;//虚拟商品ID
    private String packQuantityText;//包数量文本
    private String valuationMode;//计量方式

    /**
     * Stored and returned as the same list reference, as are all the list fields below.
     */
    private List<Long> physicalGoodsIds;
    private List<VirtualGoodsAttrBean> attributes;//虚拟商品属性
    private List<VirtualGoodsTagBean> goodsTagList;//商品标签列表
    /**
     * Holds children of this same type. The setter accepts any list, so an item placed inside its
     * own list forms a cycle on which a recursive walk would never end. A recursive walk must also
     * stop on a null list.
     */
    private List<VirtualGoodsBean> virtualGoodsList;

    /**
     * A list of conversion beans. This class picks none of them and does no unit arithmetic with
     * packQuantity or scaler.
     */
    private List<VirtualGoodsUnitConversionBean> unitConversions;//转化单位

    // 是否有同款商品
    private int hasCommonGoods;

    // 是否存在相同风格的虚拟商品
    private int isSameStyle;

    public String getApplicableRange() {
        return applicableRange;
    }

    public List<VirtualGoodsAttrBean> getAttributes() {
        return attributes;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameItem() {
        return categoryNameItem;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getGoodsPrice() {
        return goodsPrice;
    }

    public List<Long> getGoodsTagIds() {
        return goodsTagIds;
    }

    public List<VirtualGoodsTagBean> getGoodsTagList() {
        return goodsTagList;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public int getHasCommonGoods() {
        return hasCommonGoods;
    }

    public Long getId() {
        return id;
    }

    public FileBean getImage() {
        return image;
    }

    public int getIsSameStyle() {
        return isSameStyle;
    }

    public double getPackQuantity() {
        return packQuantity;
    }

    public String getPackQuantityText() {
        return packQuantityText;
    }

    public Long getPackUnitId() {
        return packUnitId;
    }

    public List<Long> getPhysicalGoodsIds() {
        return physicalGoodsIds;
    }

    public String getPurpose() {
        return purpose;
    }

    public SaleUnitBean getSaleUnitDto() {
        return saleUnitDto;
    }

    public Long getSaleUnitId() {
        return saleUnitId;
    }

    public double getScaler() {
        return scaler;
    }

    public List<VirtualGoodsSpecBean> getSpecs() {
        return specs;
    }

    public List<VirtualGoodsUnitConversionBean> getUnitConversions() {
        return unitConversions;
    }

    public String getValuationMode() {
        return valuationMode;
    }

    public Long getVirtualGoodsId() {
        return virtualGoodsId;
    }

    public List<VirtualGoodsBean> getVirtualGoodsList() {
        return virtualGoodsList;
    }

    public void setApplicableRange(String applicableRange) {
        this.applicableRange = applicableRange;
    }

    public void setAttributes(List<VirtualGoodsAttrBean> attributes) {
        this.attributes = attributes;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameItem(String categoryNameItem) {
        this.categoryNameItem = categoryNameItem;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(Long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsTagIds(List<Long> goodsTagIds) {
        this.goodsTagIds = goodsTagIds;
    }

    public void setGoodsTagList(List<VirtualGoodsTagBean> goodsTagList) {
        this.goodsTagList = goodsTagList;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setHasCommonGoods(int hasCommonGoods) {
        this.hasCommonGoods = hasCommonGoods;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(FileBean image) {
        this.image = image;
    }

    public void setIsSameStyle(int isSameStyle) {
        this.isSameStyle = isSameStyle;
    }

    public void setPackQuantity(double packQuantity) {
        this.packQuantity = packQuantity;
    }

    public void setPackQuantityText(String packQuantityText) {
        this.packQuantityText = packQuantityText;
    }

    public void setPackUnitId(Long packUnitId) {
        this.packUnitId = packUnitId;
    }

    public void setPhysicalGoodsIds(List<Long> physicalGoodsIds) {
        this.physicalGoodsIds = physicalGoodsIds;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setSaleUnitDto(SaleUnitBean saleUnitDto) {
        this.saleUnitDto = saleUnitDto;
    }

    public void setSaleUnitId(Long saleUnitId) {
        this.saleUnitId = saleUnitId;
    }

    public void setScaler(double scaler) {
        this.scaler = scaler;
    }

    public void setSpecs(List<VirtualGoodsSpecBean> specs) {
        this.specs = specs;
    }

    public void setUnitConversions(List<VirtualGoodsUnitConversionBean> unitConversions) {
        this.unitConversions = unitConversions;
    }

    public void setValuationMode(String valuationMode) {
        this.valuationMode = valuationMode;
    }

    public void setVirtualGoodsId(Long virtualGoodsId) {
        this.virtualGoodsId = virtualGoodsId;
    }

    public void setVirtualGoodsList(List<VirtualGoodsBean> virtualGoodsList) {
        this.virtualGoodsList = virtualGoodsList;
    }
}
