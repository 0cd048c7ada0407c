/*
 * Serializable goods line item for a billing sheet, holding catalogue, pricing, packaging and
 * display fields behind plain getters and setters. The only behaviour beyond field access is
 * myClone, which copies the object by serializing it to a byte array in memory and reading it
 * straight back. The copy is deep for every field reached by serialization, so editing the copy's
 * image or strings does not touch the source object. Several int flags use 0 for a meaningful
 * state, so a freshly constructed instance already carries those states before any setter runs.
 */
package com.soltatro.framework.network.bean.billing;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BillGoodsBean implements Serializable {
    private String categoryId;                      //品类id
    private String categoryName;                    //品类名称
    private String createDate;                      //创建时间
    private String goodsCode;                       //商品编码
    private String goodsName;                       //商品名称
    private int goodsNum;                           //商品数量
    /**
     * Boxed Long, so the price can be null when no value was set; unboxing it into a long
     * arithmetic expression would then throw NullPointerException.
     */
    private Long goodsPrice;                        //商品价格
    private int goodsType;                          //商品类型（0-商品；1-货品）
    /**
     * Because 0 means "has" in this legend and ints default to 0, an instance whose value was
     * never set reads as having common goods.
     */
    private int hasCommonGoods;                     //是否有常用口 0：有，1：没有
    private String id;
    /**
     * FileBean must itself be serializable for myClone to succeed when this field is non-null,
     * since writeObject walks into it.
     */
    private FileBean image;                         //品牌图片
    private int isCertification;                    //是否认证品牌 0：否，1：是
    /**
     * An instance with no value set defaults to 0, which this legend reads as deleted rather than
     * enabled.
     */
    private int isEnable;                           //商品是否启用(0-删除；1-启用；2禁用)
    private String packQuantity;                    //单位包装更换量 52.00%/桶
    private String saleUnit;                        //售卖单位 桶、卷
    /**
     * The accessors are isShowCommonTitle and setShowCommonTitle, so JavaBeans tools that go by
     * accessors see a property named showCommonTitle, while tools that go by fields see
     * isShowCommonTitle.
     */
    private boolean isShowCommonTitle;              //常用口头标题
    private int sort;                               //排序（字母+数字）升序
    private String specsStr;                        //规格 （52% 0.0135）
    /**
     * Unset instances default to 0, the first entry of the legend.
     */
    private int tag;                                //漆类型 0：底漆 1：色漆 2：色母
    private int typeNum;                            //色母种类  大于0 为色母
    private String uiOperationCategoryId;           // UI品类ID
    private String valuationMode;                   //计价方式 平方、支
    private String vgoodsId;                        //货品id
    private int viewType;
    
    /**
     * 通过序列化做深拷贝，失败时返回 null
     */
    public BillGoodsBean myClone() {
        // The output stream is written fully before its bytes are handed to the input side, so the
        // read sees one complete object graph; reading returns a new instance rather than this.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            // Throws NotSerializableException, a kind of IOException, if any reachable
            // non-transient field holds a non-serializable object.
            objOut.writeObject(this);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objIn = new ObjectInputStream(byteIn);
            return (BillGoodsBean) objIn.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public String getCategoryId() {
        return categoryId;
    }
    
    public String getCategoryName() {
        return categoryName;
    }
    
    public String getCreateDate() {
        return createDate;
    }
    
    public String getGoodsCode() {
        return goodsCode;
    }
    
    public String getGoodsName() {
        return goodsName;
    }
    
    public int getGoodsNum() {
        return goodsNum;
    }
    
    public Long getGoodsPrice() {
        return goodsPrice;
    }
    
    public int getGoodsType() {
        return goodsType;
    }
    
    public int getHasCommonGoods() {
        return hasCommonGoods;
    }
    
    public String getId() {
        return id;
    }
    
    public FileBean getImage() {
        return image;
    }
    
    public int getIsCertification() {
        return isCertification;
    }
    
    public int getIsEnable() {
        return isEnable;
    }
    
    public String getPackQuantity() {
        return packQuantity;
    }
    
    public String getSaleUnit() {
        return saleUnit;
    }
    
    public int getSort() {
        return sort;
    }
    
    public String getSpecsStr() {
        return specsStr;
    }
    
    public int getTag() {
        return tag;
    }
    
    public int getTypeNum() {
        return typeNum;
    }
    
    public String getUiOperationCategoryId() {
        return uiOperationCategoryId;
    }
    
    public String getValuationMode() {
        return valuationMode;
    }
    
    public String getVgoodsId() {
        return vgoodsId;
    }
    
    public int getViewType() {
        return viewType;
    }
    
    public boolean isShowCommonTitle() {
        return isShowCommonTitle;
    }
    
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
    
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    
    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
    
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    
    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
    
    public void setGoodsPrice(Long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
    
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
    
    public void setHasCommonGoods(int hasCommonGoods) {
        this.hasCommonGoods = hasCommonGoods;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setImage(FileBean image) {
        this.image = image;
    }
    
    public void setIsCertification(int isCertification) {
        this.isCertification = isCertification;
    }
    
    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
    
    public void setPackQuantity(String packQuantity) {
        this.packQuantity = packQuantity;
    }
    
    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }
    
    /**
     * The parameter drops the "is" prefix while the field keeps it, so the assignment needs no
     * "this." qualifier.
     */
    public void setShowCommonTitle(boolean showCommonTitle) {
        isShowCommonTitle = showCommonTitle;
    }
    
    public void setSort(int sort) {
        this.sort = sort;
    }
    
    public void setSpecsStr(String specsStr) {
        this.specsStr = specsStr;
    }
    
    public void setTag(int tag) {
        this.tag = tag;
    }
    
    public void setTypeNum(int typeNum) {
        this.typeNum = typeNum;
    }
    
    public void setUiOperationCategoryId(String uiOperationCategoryId) {
        this.uiOperationCategoryId = uiOperationCategoryId;
    }
    
    public void setValuationMode(String valuationMode) {
        this.valuationMode = valuationMode;
    }
    
    public void setVgoodsId(String vgoodsId) {
        this.vgoodsId = vgoodsId;
    }
    
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
