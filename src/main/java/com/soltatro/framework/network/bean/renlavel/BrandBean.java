/*
 * Holds a brand id and name plus isChoose, which is the only field with a setter.
 */
package com.soltatro.framework.network.bean.renlavel;

public class BrandBean {
    /**
     * isChoose is an int, 0 by default, and it is the one field callers can change after the
     * object is filled.
     */
    private int isChoose;
    private Long brandId;
    private String brandName;

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public Long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
