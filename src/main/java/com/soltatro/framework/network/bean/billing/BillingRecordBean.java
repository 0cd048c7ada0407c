/*
 * Billing sheet record carrying header fields such as identifiers, city, customer or worker
 * contact, totals and status flags, plus the full list of BillGoodsBean line items. Unlike its
 * line items, this class is not Serializable, so it cannot be duplicated with the byte-stream
 * approach that BillGoodsBean.myClone uses; only its items can be copied that way one by one.
 * Totals are stored as given and are never computed from billingGoods, so goodsTotal and
 * goodsTotalMoney only match the item list if whoever fills the bean keeps them consistent. Lists
 * are stored and returned by reference.
 */
package com.soltatro.framework.network.bean.billing;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

public class BillingRecordBean {
    private String artisanId;
    private String avatarUrl;
    private String billId;
    private String billingName;                         //单据名称
    private String billingNum;                          //单据编号
    private String cityCode;                            //城市编号
    private String cityName;
    private String createDate;                          //创建时间
    private List<FileBean> goodsImages;                 //商品icon图片数组
    /**
     * Not derived from billingGoods; for example, a record with three items whose goodsNum values
     * are 2, 1 and 5 still reports whatever goodsTotal was set, not 8.
     */
    private int goodsTotal;                             //商品总数量
    /**
     * Boxed Long, so null when unset; unboxing it in arithmetic throws NullPointerException.
     */
    private Long goodsTotalMoney;                       //商品总额
    private int houseBilling;                           //是否是补充采购 0：否，1：是
    private String houseId;
    private String id;                                  //单据id
    /**
     * Because 0 means confirmed in this legend and ints default to 0, a record whose value was
     * never set reads as confirmed.
     */
    private int isConfirm;                              //客户是否确认 0：确认，1：未确认
    /**
     * Likewise 0 means shown, so an unset record is shown by default.
     */
    private int isShow;                                 //是否显示单据 0：显示， 1：不显示
    private int isShowShare;
    private String name;                                //客户名称/工人名称
    private String phone;                               //客户电话/工人电话
    private String realName;                            //装修师傅/客户真实名称
    private int sourceType;                             //单据来源(0:计算扣减清单，1：工匠新建清单)
    private String sptId;
    private int useStatus;                              //0未使用，1已使用
    /**
     * Each element is a serializable BillGoodsBean and can be deep-copied on its own with myClone,
     * which returns null on failure.
     */
    private List<BillGoodsBean> billingGoods;           //商品数据组
    /*客户或者业主的名字*/
    private String userName;
    /**
     * Holds plain strings; nothing here checks their content.
     */
    private List<String> userPhotos;
    public String getArtisanId() {
        return artisanId;
    }
    
    public String getAvatarUrl() {
        return avatarUrl;
    }
    
    public String getBillId() {
        return billId;
    }
    
    /**
     * Returns the stored list itself, so callers that add or remove items change this record's
     * contents.
     */
    public List<BillGoodsBean> getBillingGoods() {
        return billingGoods;
    }
    
    public String getBillingName() {
        return billingName;
    }
    
    public String getBillingNum() {
        return billingNum;
    }
    
    public String getCityCode() {
        return cityCode;
    }
    
    public String getCityName() {
        return cityName;
    }
    
    public String getCreateDate() {
        return createDate;
    }
    
    public List<FileBean> getGoodsImages() {
        return goodsImages;
    }
    
    public int getGoodsTotal() {
        return goodsTotal;
    }
    
    public Long getGoodsTotalMoney() {
        return goodsTotalMoney;
    }
    
    public int getHouseBilling() {
        return houseBilling;
    }
    
    public String getHouseId() {
        return houseId;
    }
    
    public String getId() {
        return id;
    }
    
    public int getIsConfirm() {
        return isConfirm;
    }
    
    public int getIsShow() {
        return isShow;
    }
    
    public int getIsShowShare() {
        return isShowShare;
    }
    
    public String getName() {
        return name;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public String getRealName() {
        return realName;
    }
    
    public int getSourceType() {
        return sourceType;
    }
    
    public String getSptId() {
        return sptId;
    }
    
    public int getUseStatus() {
        return useStatus;
    }
    
    public String getUserName() {
        return userName;
    }
    
    public List<String> getUserPhotos() {
        return userPhotos;
    }
    
    public void setArtisanId(String artisanId) {
        this.artisanId = artisanId;
    }
    
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    
    public void setBillId(String billId) {
        this.billId = billId;
    }
    
    public void setBillingGoods(List<BillGoodsBean> billingGoods) {
        this.billingGoods = billingGoods;
    }
    
    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }
    
    public void setBillingNum(String billingNum) {
        this.billingNum = billingNum;
    }
    
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    
    public void setGoodsImages(List<FileBean> goodsImages) {
        this.goodsImages = goodsImages;
    }
    
    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }
    
    public void setGoodsTotalMoney(Long goodsTotalMoney) {
        this.goodsTotalMoney = goodsTotalMoney;
    }
    
    public void setHouseBilling(int houseBilling) {
        this.houseBilling = houseBilling;
    }
    
    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }
    
    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
    
    public void setIsShowShare(int isShowShare) {
        this.isShowShare = isShowShare;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setRealName(String realName) {
        this.realName = realName;
    }
    
    /**
     * Takes a boxed Integer but stores into an int field, so passing null throws
     * NullPointerException on unboxing; any non-null value is stored unchanged.
     */
    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }
    
    public void setSptId(String sptId) {
        this.sptId = sptId;
    }
    
    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    /**
     * Stores the caller's list without copying it.
     */
    public void setUserPhotos(List<String> userPhotos) {
        this.userPhotos = userPhotos;
    }
}
