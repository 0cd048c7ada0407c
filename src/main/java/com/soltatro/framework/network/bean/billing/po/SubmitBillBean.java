/*
 * Carries a bill submission as plain fields behind unchecked getters and setters, so any value,
 * null included, is stored exactly as given.
 */
package com.soltatro.framework.network.bean.billing.po;

import com.soltatro.framework.network.bean.common.FileBean;

public class SubmitBillBean {
    //购买数量
    private int goodsNum;
    //商品goodsID
    private String id;
    //付款凭证
    private FileBean image;
    //品牌id
    private String vgoodsId;

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getId() {
        return id;
    }

    public FileBean getImage() {
        return image;
    }

    public String getVgoodsId() {
        return vgoodsId;
    }

    /**
     * Being a primitive int, the count is 0 until set, and zero or negative values are accepted
     * here without any check.
     */
    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(FileBean image) {
        this.image = image;
    }

    public void setVgoodsId(String vgoodsId) {
        this.vgoodsId = vgoodsId;
    }
}
